/*
 * Wraps an integer code; LoginActivity posts 3 after a login that follows a registration.
 */
package com.soltebex.prototype.login.event;

public class ResultEvent {
    private int code;

    public ResultEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
