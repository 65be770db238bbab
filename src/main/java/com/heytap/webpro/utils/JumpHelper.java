/*
 * Starts activities in other apps in two ways. The first opens an app's launch entry by package
 * name and reports success as a boolean. The second builds an intent from an action, an optional
 * target package and JSON extras. Only the first catches and logs failures; the second does
 * nothing when the context is null or the action is empty.
 */
package com.heytap.webpro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.heytap.basic.utils.log.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JumpHelper {
    private static final String TAG = "JumpHelper";

    public static boolean openAppByPkg(Context context, String appPkg) {
        boolean isSuccess = false;
        // Any exception from the lookup or the start, such as an unknown package, is logged and
        // the method returns false.
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(appPkg);
            context.startActivity(intent);
            isSuccess = true;
        } catch (Exception e) { // context.startActivity fail
            Logger.e(TAG, e);
        }
        return isSuccess;
    }


    /**
     * 通过action启动Activity页面
     */
    public static void startActivityByAction(Context context, String action, String pkgName, JSONObject extJson) throws JSONException {
        if (context != null && !TextUtils.isEmpty(action)) {
            Intent intent = new Intent(action);
            if (!TextUtils.isEmpty(pkgName)) {
                intent.setPackage(pkgName);
            }

            if (extJson != null) {
                //遍历extJson，将键值放入intent的extras
                Iterator iterator = extJson.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    // Every extra is stored as a String because optString converts other types, so
                    // {"id":5} arrives as the extra "id" = "5".
                    String value = extJson.optString(key);
                    intent.putExtra(key, value);
                }
            }

            //非activity的启动需要设置FLAG
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
