package com.soltebex.txutils.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 请求参数与返回内容的编解码（URL 安全的 Base64）
 */
public class CodecUtils {

    /**
     * 编码：UTF-8 字节转 URL 安全的 Base64
     */
    public static String encrypt(String text) {
        return Base64.getUrlEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 解码：URL 安全的 Base64 转回 UTF-8 文本
     */
    public static String decrypt(String text) {
        return new String(Base64.getUrlDecoder().decode(text.trim()), StandardCharsets.UTF_8);
    }
}
