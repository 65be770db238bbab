/*
 * Returns false for a null context or an empty url. Otherwise it starts an ACTION_VIEW intent for
 * the url and returns true.
 */
package com.platform.usercenter.ucrouter.wrapper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.platform.usercenter.mctools.log.McLogUtil;

/** Opens an "oaps" link (a page of the app market or of another app) with whichever app handles it. */
public class RouterOapsWrapper {
    private static final String TAG = "RouterOapsWrapper";

    public static boolean openOaps(Context context, String oapsUrl) {
        if (context == null || TextUtils.isEmpty(oapsUrl)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(oapsUrl));
            // From a non-Activity context, Android needs FLAG_ACTIVITY_NEW_TASK to start an
            // activity.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any exception, not only ActivityNotFoundException, is logged and turned into false.
            McLogUtil.e(TAG, "openOaps failed: " + e.getMessage());
            return false;
        }
    }
}
