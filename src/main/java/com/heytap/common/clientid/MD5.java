/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters; md5_16
 * keeps the middle 16 of them. If the MD5 algorithm is unavailable, both methods return an empty
 * string. Input bytes come from the platform default charset.
 */
package com.heytap.common.clientid;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class MD5 {

    static String md5(String str) {
        MessageDigest md;
        StringBuilder pass = new StringBuilder();
        try {
            // 生成一个MD5加密计算摘要
            md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            md.update(str.getBytes());
            byte[] temp_data = md.digest();
            for (int i = 0; i < temp_data.length; i++) {
                // Java bytes are signed, so adding 256 maps -1 to 255 (ff). Values below 16 get a
                // leading zero so each byte is exactly two characters, e.g. 10 becomes 0a.
                int b = temp_data[i];
                if (b < 0) {
                    b += 256;
                }
                if (b < 16) {
                    pass.append("0");
                }
                pass.append(Integer.toHexString(b));
            }
        } catch (NoSuchAlgorithmException e) {
            pass = new StringBuilder("");
        }
        return pass.toString();
    }

    static String md5_16(String str) {
        String ret = md5(str);
        if (!TextUtils.isEmpty(ret)) {
            // Characters 8 to 23 of the 32-character hex string, which are digest bytes 4 through
            // 11.
            ret = ret.substring(8, 24);
        }
        return ret;
    }
}
