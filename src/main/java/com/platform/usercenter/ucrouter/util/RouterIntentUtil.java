/*
 * resolveActivity returning null means no installed activity handles the intent; false is returned
 * instead of letting startActivity throw. The options are passed as they are.
 */
package com.platform.usercenter.ucrouter.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Opens an intent only when an installed app handles it. */
public class RouterIntentUtil {
    public static boolean openInstalledApp(Context context, Intent intent, Bundle options) {
        if (context == null || intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent, options);
        return true;
    }
}
