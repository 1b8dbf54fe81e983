/*
 * Declares nothing beyond what BaseBean provides.
 */
package com.soltebex.txutils.network.model;

public class VisitBean extends BaseBean {
}
