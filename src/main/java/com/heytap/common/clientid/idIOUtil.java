/*
 * Turns an input string into a tagged key. Every byte outside ASCII letters and digits becomes
 * '0', and the device model is prefixed. That text is reduced to a 16-character MD5 fragment. The
 * result is "G0", the fragment, a comma, then the calcCrc16 value of the fragment.
 */
package com.heytap.common.clientid;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

public class idIOUtil {

    private static String EXTRAS_KEY_GEN = "G0";

    private static boolean isHexDigit(byte b) {
        // Accepts every ASCII letter, not only a to f, so only bytes outside 0-9, A-Z and a-z are
        // replaced.
        return (b >= '0' && b <= '9') || (b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z');
    }

    static boolean isNullOrEmpty(String s) {
        if (s == null) {
            return true;
        } else {
            return "".equals(s.trim());
        }
    }

    @SuppressLint("DefaultLocale")
    public static String replaceNonHexChar(String str) {
        // Null or whitespace-only input is returned unchanged, with no prefix or checksum.
        if (isNullOrEmpty(str)) return str; // cannot be hexed at all

        // Under a multi-byte default charset such as UTF-8, a non-ASCII character becomes several
        // bytes, each replaced by '0'.
        byte[] chars = str.getBytes();
        for (int i = 0; i < chars.length; i++) {
            if (!isHexDigit(chars[i]))
                chars[i] = (byte) '0';
        }
        String hash = MD5.md5_16(Build.MODEL + new String(chars));
        if (TextUtils.isEmpty(hash)) hash = "";
        return EXTRAS_KEY_GEN + hash + "," + CRC16.calcCrc16(hash.getBytes());
    }

}
