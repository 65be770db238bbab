/*
 * Converts between byte arrays and hex strings: two lowercase digits per byte out, and
 * case-insensitive parsing back in.
 */
package com.oplus.account.netrequest.utils;

import android.text.TextUtils;

public class AcStringUtils {
    public static String bytes2Hexdecimal(byte[] bytes) {
        String hexStr = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 maps a negative byte into 0 to 255, e.g. -1 gives ff; 10 gives a,
            // padded to 0a.
            String str = Integer.toHexString(bytes[i] & 255);
            if (str.length() == 1) {
                str = "0" + str;
            }
            hexStr = hexStr + str;
        }
        return hexStr;
    }

    private static byte char2Byte(char ch) {
        return (byte) "0123456789ABCDEF".indexOf(ch);
    }

    public static byte[] hexdecimal2bytes(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Odd-length input drops its last character; null or empty input returns null.
        int resLen = content.toUpperCase().length() / 2;
        char[] mChar = content.toUpperCase().toCharArray();
        byte[] res = new byte[resLen];
        for (int i = 0; i < resLen; i++) {
            int pos = i * 2;
            res[i] = (byte) ((char2Byte(mChar[pos]) << 4) | char2Byte(mChar[pos + 1]));
        }
        return res;
    }
}
