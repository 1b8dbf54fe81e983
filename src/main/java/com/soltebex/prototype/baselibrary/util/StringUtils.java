package com.soltebex.prototype.baselibrary.util;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /**
     * 用分隔符连接列表，如上传后的图片地址用 '|' 连接
     */
    public static String join(List<String> items, char separator) {
        // For example, ["a","b"] with '|' gives "a|b".
        return TextUtils.join(String.valueOf(separator), items);
    }

    /**
     * 性别文字：1 为男，0 为女，其他为空
     */
    public static String pickLabel(int gender) {
        if (gender == 1) {
            return "男";
        } else if (gender == 0) {
            return "女";
        }
        return "";
    }

    /**
     * 把所有 \\uXXXX 转义还原成字符
     */
    public static String unescapeAllUnicode(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = UNICODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // Each escape's four hex digits become one char. quoteReplacement stops a decoded
            // backslash or dollar sign from being read as a group reference by appendReplacement.
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        // Copies whatever text follows the last escape.
        m.appendTail(sb);
        return sb.toString();
    }
}
