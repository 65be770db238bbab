/*
 * Records which package launched a credits activity and which business region it serves. Both
 * values go into a returned map and into the ServiceManager singleton. The package comes from the
 * explicit argument or from the intent's KEY_FROM_PKG extra. The region comes from the
 * KEY_BUZ_REGION extra, then the stored region, then the device region. setRegion applies the same
 * region fallback without an intent.
 */
package com.platform.usercenter.credits.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.mctools.device.McDeviceInfoUtil;
import com.platform.usercenter.mctools.log.McLogUtil;

import java.util.HashMap;

public class CreditFromHelper {

    private static final String TAG = "Credit";

    public static HashMap<String, String> getFromInfoAndRemoveOtherAppStack(Activity act, String fromPkgName) {
        // Null is returned only when the activity has no intent. Otherwise the map always holds
        // both keys, even if a value is empty.
        HashMap<String, String> fromInfo = null;
        Intent intent = act.getIntent();
        if (intent == null) {
            return fromInfo;
        }

        String currPkgName = ServiceManager.getInstance().getFromPkgName();
        String fromPkg = "";
        String fromBusRegion = "";
        // Any non-null argument, even an empty one, wins over the intent extra. The one-argument
        // overload passes null so that the extra is read.
        if (fromPkgName == null) {
            try {
                fromPkg = intent.getStringExtra("KEY_FROM_PKG");
            } catch (Exception e) {
                McLogUtil.e(TAG, e);
            }
        } else {
            fromPkg = fromPkgName;
        }

        // Only a non-empty package replaces the stored one, so an earlier package survives a
        // launch without one. The map still receives the empty value.
        if (!TextUtils.isEmpty(fromPkg)) {
            ServiceManager.getInstance().setFromPkgName(fromPkg);
        }

        McLogUtil.e(TAG, "statistics compare fromPkg -> " + fromPkg + " currPkg -> " + currPkgName);

        fromInfo = new HashMap<String, String>();
        fromInfo.put("KEY_FROM_PKG", fromPkg);

        try {
            fromBusRegion = intent.getStringExtra("KEY_BUZ_REGION");
        } catch (Exception e) {
            McLogUtil.e(TAG, e);
        }

        McLogUtil.e(TAG, "fromBusRegion -> " + fromBusRegion);

        // Fallback order: intent extra, then stored region, then device region. For example, with
        // no extra and a stored "IN", "IN" is used and written back.
        if (TextUtils.isEmpty(fromBusRegion)) {
            fromBusRegion = ServiceManager.getInstance().getBuzRegion();
        }

        if (TextUtils.isEmpty(fromBusRegion)) {
            fromBusRegion = McDeviceInfoUtil.getCurRegion();
        }

        ServiceManager.getInstance().setBuzRegion(fromBusRegion);
        fromInfo.put("KEY_BUZ_REGION", fromBusRegion);

        return fromInfo;
    }

    public static void setRegion() {
        String fromBusRegion = "";

            // fromBusRegion starts empty, so the stored region is always read first here.
            if (TextUtils.isEmpty(fromBusRegion)) {
                fromBusRegion = ServiceManager.getInstance().getBuzRegion();
            }

        if (TextUtils.isEmpty(fromBusRegion)) {
            fromBusRegion = McDeviceInfoUtil.getCurRegion();
        }

        McLogUtil.e(TAG, "setRegion buzRegion -> " + fromBusRegion);
        ServiceManager.getInstance().setBuzRegion(fromBusRegion);
    }

    public static HashMap<String, String> getFromInfoAndRemoveOtherAppStack(Activity act) {
        return getFromInfoAndRemoveOtherAppStack(act, null);
    }
}
