/*
 * Login response bundling the user, the auth token result and the third-party account; any of the
 * three may be null.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 登录结果
 */
public class LoginResult extends BaseBean {

    private TxUser user;
    private TokenResult auth;
    /**
     * This is the same `AccountBean` type stored in its own database table, keyed by `source`.
     */
    private AccountBean account;

    public TxUser getUser() {
        return user;
    }

    public TokenResult getAuth() {
        return auth;
    }

    public AccountBean getAccount() {
        return account;
    }
}
