/*
 * Holds the outcome of a multi-file upload, made of a success flag and a list of result strings;
 * the list is null when never set.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 上传多个文件的结果
 */
public class TxMultiFile extends BaseBean {

    private boolean success;
    private List<String> result;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getResult() {
        return result;
    }
}
