/*
 * Reads gender from the fixed-position digit of an ID card number.
 */
package com.soltebex.prototype.baselibrary.util;

/**
 * 身份证号工具
 */
public class IdCardUtils {

    /**
     * 性别：18 位号码第 17 位（15 位号码第 15 位）奇数为 "M"，偶数为 "F"；号码无效时返回 null
     */
    public static String getGender(String idNo) {
        if (idNo == null || (idNo.length() != 18 && idNo.length() != 15)) {
            return null;
        }
        char c = idNo.charAt(idNo.length() == 18 ? 16 : 14);
        if (!Character.isDigit(c)) {
            return null;
        }
        // A digit of 7 gives "M" and 4 gives "F"; a non-digit such as X has already returned null
        // above.
        return (c - '0') % 2 == 1 ? "M" : "F";
    }
}
