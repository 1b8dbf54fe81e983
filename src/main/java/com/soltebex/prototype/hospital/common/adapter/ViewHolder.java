package com.soltebex.prototype.hospital.common.adapter;

/**
 * 列表行的视图持有者，ViewHolderAdapter 的子类在 initHolder 中填充
 */
public class ViewHolder {
}
