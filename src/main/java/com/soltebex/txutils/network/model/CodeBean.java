/*
 * Serializable holder for a single code string, with a getter only.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 二维码
 */
public class CodeBean extends BaseBean {

    private String code;

    public String getCode() {
        return code;
    }
}
