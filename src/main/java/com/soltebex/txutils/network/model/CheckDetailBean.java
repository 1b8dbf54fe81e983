package com.soltebex.txutils.network.model;

/**
 * desc: 检查明细
 *
 */

public class CheckDetailBean extends BaseBean {

}
