/*
 * Wraps request failures as a checked exception that carries a message and, when built from an
 * `HttpResult`, the server's numeric error code.
 */
package com.soltebex.txutils.network.exception;

import com.soltebex.txutils.network.model.HttpResult;

/**
 * 请求异常：网络错误或服务器返回的错误码
 */
public class TxException extends Exception {

    private int resultCode;

    /**
     * Leaves `resultCode` at 0, the same value `HttpResult.isSuccess` treats as success.
     */
    public TxException(String message) {
        super(message);
    }

    /**
     * `result` must not be null, because its getters are called directly.
     */
    public TxException(HttpResult result) {
        super(result.getErrmsg());
        this.resultCode = result.getErrcode();
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Returns exactly what `getMessage()` returns.
     */
    public String getDetailMessage() {
        return getMessage();
    }
}
