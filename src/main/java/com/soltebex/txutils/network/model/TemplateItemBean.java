/*
 * An empty subclass of BaseBean, adding no fields or methods.
 */
package com.soltebex.txutils.network.model;

public class TemplateItemBean extends BaseBean {
}
