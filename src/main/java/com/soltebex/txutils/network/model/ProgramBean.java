/*
 * Empty bean with no fields; it only inherits `Serializable` from `BaseBean`.
 */
package com.soltebex.txutils.network.model;

public class ProgramBean extends BaseBean {
}
