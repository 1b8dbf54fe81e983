/*
 * Normalises price strings to two decimal places, optionally with the yuan sign in front.
 */
package com.soltebex.prototype.baselibrary.util;

import java.math.BigDecimal;

/**
 * 价格显示
 */
public class PriceUtils {

    /**
     * 保留两位小数，如 "12.5" -> "12.50"；空值为 "0.00"，不是数字的原样返回
     */
    public static String format(String price) {
        if (price == null || price.trim().length() == 0) {
            return "0.00";
        }
        try {
            // "12.345" rounds half-up to "12.35", and toPlainString turns "1E3" into "1000.00"
            // instead of exponent form.
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // The original, untrimmed text is returned.
            return price;
        }
    }

    /**
     * 带人民币符号的价格，如 "12.5" -> "￥12.50"
     */
    public static String formatPrice(String price) {
        return "￥" + format(price);
    }
}
