/*
 * Wraps a single token string behind a getter and has no setter.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: token
 */
public class TokenResult extends BaseBean {

    private String token;

    public String getToken() {
        return token;
    }
}
