/*
 * Shows a short toast from text or a string resource, doing nothing for a null context or empty
 * text.
 */
package com.platform.usercenter.mctools.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class CustomToast {
    public static void showToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding on to an activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int strId) {
        if (context == null) {
            return;
        }
        // An unknown strId throws Resources.NotFoundException here; a string that resolves to
        // empty text shows nothing.
        showToast(context, context.getString(strId));
    }
}
