/*
 * Validates form input through one shared instance. Each validate method stops at the first
 * failing check, shows a Toast through fail and returns false, or returns true when every check
 * passes. The mask and format methods reshape numbers for display and do not check them.
 */
package com.soltebex.prototype.baselibrary.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 输入校验（手机号、验证码、密码、姓名、身份证号）：不通过时提示并返回 false；以及号码的掩码显示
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
        // The empty check uses the raw text but the pattern uses the trimmed text, so "
        // 13800000000 " passes; matches needs the whole string to be 1 followed by ten digits.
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
        // The length counts the untrimmed text, and only the plain space character is rejected.
        if (password.length() < 6 || password.length() > 20) return fail(context, "密码长度为6-20位");
        if (password.contains(" ")) return fail(context, "密码不能包含空格");
        return true;
    }

    public boolean validateName(Context context, String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) return fail(context, "请输入姓名");
        return true;
    }

    public boolean validateIdNum(Context context, String idNum) {
        if (TextUtils.isEmpty(idNum)) return fail(context, "请输入身份证号");
        // Accepts either 17 digits followed by a digit, x or X, or exactly 15 digits.
        if (!idNum.trim().matches("\\d{17}[\\dxX]|\\d{15}")) return fail(context, "身份证号格式不正确");
        return true;
    }

    /**
     * 138****0000
     */
    public String maskPhone(String phone) {
        // Longer inputs still get exactly four stars between the first 3 and the last 4
        // characters.
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 前 4 位和后 4 位之外用 * 代替
     */
    public String maskIdNum(String idNum) {
        if (idNum == null || idNum.length() <= 8) return idNum;
        StringBuilder sb = new StringBuilder(idNum.substring(0, 4));
        // One star for each character beyond the eight that are kept, so an 18-character number
        // becomes 4 characters, 10 stars and 4 characters.
        for (int i = 8; i < idNum.length(); i++) sb.append('*');
        return sb.append(idNum.substring(idNum.length() - 4)).toString();
    }

    /**
     * 138 0000 0000
     */
    public String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) return phone;
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
