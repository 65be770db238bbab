/*
 * XORs each byte of a string's default-charset encoding with a key, 8 by default, and rebuilds a
 * string; null or empty input yields an empty string.
 */
package com.oplus.account.netrequest.utils;

import android.text.TextUtils;

public class AcXORUtil {
    public static final int XOR_ENCRYPT_K = 8;

    public static String encrypt(String info) {
        return encrypt(info, 8);
    }

    public static String encrypt(String info, int key) {
        if (TextUtils.isEmpty(info)) {
            return "";
        }
        byte[] infoBytes = info.getBytes();
        for (int i = 0; i < infoBytes.length; i++) {
            // For example, 'a' (0x61) ^ 8 = 0x69 'i', and XORing again restores 'a'.
            infoBytes[i] = (byte) (infoBytes[i] ^ key);
        }
        return new String(infoBytes);
    }
}
