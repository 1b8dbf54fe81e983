/*
 * Declares no fields or methods of its own; all it has comes from BaseBean.
 */
package com.soltebex.txutils.network.model;

public class TemplateBean extends BaseBean {
}
