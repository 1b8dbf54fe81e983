/*
 * Empty bean with no fields; it adds nothing beyond `BaseBean`.
 */
package com.soltebex.txutils.network.model;

public class DeptIntroBean extends BaseBean {
}
