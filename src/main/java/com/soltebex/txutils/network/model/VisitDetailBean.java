/*
 * A subclass of BaseBean with no members of its own.
 */
package com.soltebex.txutils.network.model;

public class VisitDetailBean extends BaseBean {
}
