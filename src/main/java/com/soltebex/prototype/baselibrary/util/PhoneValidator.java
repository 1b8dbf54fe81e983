package com.soltebex.prototype.baselibrary.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 输入校验（手机号、验证码、密码）：不通过时提示并返回 false
 */
public class PhoneValidator {

    private static final PhoneValidator INSTANCE = new PhoneValidator();

    public static PhoneValidator getInstance() {
        return INSTANCE;
    }

    private boolean fail(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        return false;
    }

    public boolean validatePhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) return fail(context, "请输入手机号");
        if (!phone.trim().matches("1\\d{10}")) return fail(context, "手机号格式不正确");
        return true;
    }

    public boolean validateCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) return fail(context, "请输入验证码");
        if (!code.trim().matches("\\d{4,6}")) return fail(context, "验证码格式不正确");
        return true;
    }

    /**
     * 密码：6-20 位，不含空格
     */
    public boolean validatePassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) return fail(context, "请输入密码");
        if (password.length() < 6 || password.length() > 20) return fail(context, "密码长度为6-20位");
        if (password.contains(" ")) return fail(context, "密码不能包含空格");
        return true;
    }
}
