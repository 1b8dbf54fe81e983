/*
 * Holds the outcome of one upload, made of a success flag and an img string, both read-only here.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 上传单个文件的结果
 */
public class TxFile extends BaseBean {

    private boolean success;
    private String img;

    public boolean isSuccess() {
        return success;
    }

    public String getImg() {
        return img;
    }
}
