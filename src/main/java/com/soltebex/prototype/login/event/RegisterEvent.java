/*
 * Event that carries the username and password of a new registration, set once in the constructor
 * and read through getters.
 */
package com.soltebex.prototype.login.event;

/**
 * 注册成功事件：LoginActivity 收到后填入账号密码并登录
 */
public class RegisterEvent {
    private String username;
    private String password;

    public RegisterEvent(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
