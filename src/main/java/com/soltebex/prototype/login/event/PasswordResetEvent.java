/*
 * Carries the phone of a reset account from ForgetPasswordActivity to LoginActivity, which
 * prefills it.
 */
package com.soltebex.prototype.login.event;

public class PasswordResetEvent {
    private String username;

    public PasswordResetEvent(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
