/*
 * Decodes Base64 text to UTF-8 text without throwing.
 */
package com.platform.usercenter.mctools.algorithm;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Helper {
    /**
     * The UTF-8 text of a Base64 string; "" when it is empty or not Base64.
     */
    public static String base64Decode(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            // Bytes that are not valid UTF-8 become replacement characters rather than an error;
            // only bad Base64 throws, and that is caught.
            return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
