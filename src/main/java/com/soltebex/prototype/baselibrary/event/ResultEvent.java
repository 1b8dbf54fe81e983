/*
 * Immutable pair of a code and a text: both are set once in the constructor and only read
 * afterwards.
 */
package com.soltebex.prototype.baselibrary.event;

/**
 * 个人信息修改结果：code 0 头像、1 昵称、3 手机号、4 实名认证，text 为新的值
 */
public class ResultEvent {
    private int code;
    private String text;

    public ResultEvent(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
