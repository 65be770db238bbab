/*
 * Routes SDK log calls to Android's Log at the matching priority, splitting long messages into
 * labelled pieces so each stays within about 4000 bytes. The four level methods all delegate to
 * print, which measures the message in bytes. print uses cutStr to take a prefix of the remaining
 * bytes that ends on a whole character.
 */
package com.platform.usercenter.account.sdk.open.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.platform.account.net.log.ICloudConsoleLogProvider;

import java.util.Arrays;

class LogLongPrintImpl implements ICloudConsoleLogProvider {

    LogLongPrintImpl() {
    }

    /**
     * Returns null for null bytes or size below 1. When cutting, it drops the final decoded
     * character, where a multi-byte character split by the cut would land. The caller re-encodes
     * the result to learn how many bytes were consumed.
     */
    private String cutStr(byte[] bytes, int size) {
        if (bytes == null || size < 1) return null;
        if (size >= bytes.length) {
            return new String(bytes);
        } else {
            String temp = new String(Arrays.copyOf(bytes, size));
            return temp.substring(0, temp.length() - 1);
        }
    }

    private void print(int level, String tag, String msg) {
        // Under 1000 characters is always printed whole, skipping the byte encoding.
        if (msg.length() < 1000) {
            Log.println(level, tag, msg);
            return;
        }
        byte[] msgBytes = msg.getBytes();
        if (4000 >= msgBytes.length) {
            Log.println(level, tag, msg);
            return;
        }

        // A 10000-byte ASCII message prints 3999 bytes as part 1 and 3999 as part 2, then the last
        // 2002 bytes as part 3.
        int index = 1;
        String subStr;
        while (4000 < msgBytes.length) {
            subStr = cutStr(msgBytes, 4000);
            Log.println(level, tag, String.format("分段打印(%s):%s", index++, subStr));
            msgBytes = Arrays.copyOfRange(msgBytes, subStr.getBytes().length, msgBytes.length);
            // After nine parts the loop stops, and the whole remainder, which may exceed 4000
            // bytes, goes out as part 10.
            if (index == 10) {
                break;
            }
        }
        Log.println(level, tag, String.format("分段打印(%s):%s", index, new String(msgBytes)));
    }

    @Override
    public void d(@NonNull String tag, @NonNull String msg) {
        print(Log.DEBUG, tag, msg);
    }

    @Override
    public void e(@NonNull String tag, @NonNull String msg) {
        print(Log.ERROR, tag, msg);
    }

    @Override
    public void i(@NonNull String tag, @NonNull String msg) {
        print(Log.INFO, tag, msg);
    }

    @Override
    public void w(@NonNull String tag, @NonNull String msg) {
        print(Log.WARN, tag, msg);
    }
}
