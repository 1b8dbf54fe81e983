/*
 * Carries a logged-in flag over the EventBus; LoginActivity posts it with true after each
 * successful login.
 */
package com.soltebex.prototype.login.event;

/**
 * 登录成功事件
 */
public class LoginSuccessEvent {
    private boolean loggedIn;

    public LoginSuccessEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
