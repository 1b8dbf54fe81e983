/*
 * Generic envelope for every response: an error code, a message and a typed `data` payload. The
 * two boolean helpers reduce the code to the cases callers branch on.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 服务器返回的统一格式 {errcode, errmsg, data}
 */
public class HttpResult<T> extends BaseBean {

    /**
     * 0 成功，20004 token 过期
     */
    private int errcode;
    private String errmsg;
    /**
     * `data` may be null even when `isSuccess` is true, for example in the untyped `HttpResult`
     * that `SmsApi` returns.
     */
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }

    /**
     * If `errcode` is never assigned it stays 0, so this returns true.
     */
    public boolean isSuccess() {
        return errcode == 0;
    }

    public boolean isTokenExpired() {
        return errcode == 20004;
    }
}
