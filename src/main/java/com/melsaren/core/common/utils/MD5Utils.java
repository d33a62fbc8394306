/*
 * Hashes text to lowercase hex MD5, and builds a request sign from a parameter map sorted by key.
 */
package com.melsaren.core.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class MD5Utils {

    /**
     * 32 位小写 md5，空字符串返回 ""
     */
    public static String getMD5(String text) {
        if (EmptyUtils.isEmpty(text)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive, so each of the 16 bytes gives
                // exactly two hex digits, 32 in all.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * 参数按 key 排序后拼成 key=value&key=value 再取 md5
     */
    public static String getSign2(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // TreeMap sorts keys in natural order, so {b=2, a=1} becomes "a=1&b=2". Values are not
        // encoded, and an empty map hashes "" and so returns "".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return getMD5(builder.toString());
    }
}
