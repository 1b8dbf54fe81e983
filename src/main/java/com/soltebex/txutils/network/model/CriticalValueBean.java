/*
 * Empty serializable bean declaring no fields or methods of its own.
 */
package com.soltebex.txutils.network.model;

public class CriticalValueBean extends BaseBean {
}
