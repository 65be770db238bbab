/*
 * Reads one identifier string from a content provider, but only after DeviceIds.invokeStaticPair
 * returns a value equal to a fixed decoded string. queryProviderId yields null when that check
 * fails, when the cursor is null or empty, when the value is empty, or when the query throws.
 */
package com.netease.mobsec.device;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class IdProviderReader {
    // Decodes an obfuscated string literal.
    public static String decodeString(char[] chars, String key) {
        // Same in-place transform as ApiClient.decodeString except for its two offset constants,
        // so the two methods give different output for the same input.
        int keyLen = key.length();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c > 255) {
                chars[i] = (char) ((c ^ (key.charAt(i % keyLen) & 255)) & 65535);
            } else {
                int mixed = ((((((((c << 7) | (c >> 1)) & 255) + i) & 255) ^ i) & 255) + 105) & 255;
                int shifted = ((((mixed << 7) & 255) ^ ((mixed >> 1) & 255)) - 151) & 255;
                chars[i] = (char) (((((shifted << 5) & 255) | ((shifted >> 3) & 255)) ^ key.charAt(i % keyLen)) & 255);
            }

        }
        return new String(chars);
    }

    public static String queryProviderId(Context context) {
        String value = DeviceIds.invokeStaticPair(decodeString(new char[]{}, ""),
                decodeString(new char[]{}, ""));
        // Calling equals on the decoded constant lets a null value fail the check instead of
        // throwing.
        if (!decodeString(new char[]{}, "").equals(value)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(decodeString(new char[]{}, ""));
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String providerId = cursor.getString(cursor.getColumnIndexOrThrow(decodeString(new char[]{}, "")));
                // The cursor is closed before the emptiness check, so both outcomes release it.
                DeviceIds.closeQuietly(cursor);
                if (!TextUtils.isEmpty(providerId)) {
                    return providerId;
                }
            } else {
                DeviceIds.closeQuietly(cursor);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
