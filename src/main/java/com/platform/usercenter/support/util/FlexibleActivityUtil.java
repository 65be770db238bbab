/*
 * Launches and manages activities shown as floating flexible windows through
 * FlexibleWindowManager. isFlexibleActivity is the shared gate used by addUrlFlexibleParams,
 * addOutSideTouchListener and McScreenCompatUtil. It requires Android Q or later, a fold type
 * other than "2", the window manager's own check, and then fold mode "1" or a pad device. The
 * touch listener from addOutSideTouchListener calls finishFlexibleActivity when a press lands
 * outside the window. Calls into the window library sit inside try blocks, so a failure is logged
 * and the code falls back.
 */
package com.platform.usercenter.support.util;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oplus.flexiblewindow.FlexibleWindowManager;
import com.torlevex.usercenter.api.provider.IPublicServiceProvider;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.device.McDeviceInfoUtil;
import com.platform.usercenter.mctools.device.McDeviceTypeFactory;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.os.McOsVersionUtil;
import com.platform.usercenter.mctools.os.SystemPropertyUtils;

import java.lang.ref.Reference;
import java.util.List;

public class FlexibleActivityUtil {
    private static final String TAG = "FlexibleActivityUtil";

    public static final int FLEXIBLE_ACTIVITY_POSITION_RIGHT = 2;

    /**
     * support webView to open flexible activities anywhere.
     */
    public static String addUrlFlexibleParams(Configuration configuration, String url) {
        // Query parameters already in url are kept, and the flexible ones are appended after them.
        // isFlexibleActivity=true, flexiblePosition=2 and isDescendant=false are added whatever
        // the configuration.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("isFlexibleActivity", String.valueOf(true));
        builder.appendQueryParameter("flexiblePosition", String.valueOf(FLEXIBLE_ACTIVITY_POSITION_RIGHT));
        builder.appendQueryParameter("isDescendant", String.valueOf(false));
        // Only isHideStatusBarHeight depends on the configuration, and a null configuration gives
        // false. For example, ?a=1 becomes
        // ?a=1&isFlexibleActivity=true&flexiblePosition=2&isDescendant=false&isHideStatusBarHeight=false.
        if (configuration != null && isFlexibleActivity(configuration)) {
            builder.appendQueryParameter("isHideStatusBarHeight", String.valueOf(true));
        } else {
            builder.appendQueryParameter("isHideStatusBarHeight", String.valueOf(false));
        }
        return builder.toString();
    }

    /**
     * start  flexible  activity.
     *
     * @param activity target cur activity
     * @param intent   Start-jump intent
     */
    public static void startActivity(Activity activity, Intent intent, int flexiblePosition, boolean isDescendant) {
        // FlexibleWindowManager merges the extras into basic ActivityOptions. If building the
        // options or the launch throws an Exception, it is logged and the intent is started again
        // without options, so the navigation still happens.
        if (McOsVersionUtil.getOSVersionCode() >= android.os.Build.VERSION_CODES.Q) {
            try {
                ActivityOptions activityOptions = ActivityOptions.makeBasic();
                Bundle bundle = new Bundle();
                bundle.putBoolean("androidx.activity.StartFlexibleActivity", true);
                bundle.putInt("androidx.activity.FlexiblePosition", flexiblePosition);
                bundle.putBoolean("androidx.activity.FlexibleDescendant", isDescendant);
                Bundle options = FlexibleWindowManager.getInstance().setExtraBundle(activityOptions, bundle);
                activity.startActivity(intent, options);
            } catch (Exception e) {
                McLogUtil.e(TAG, e);
                activity.startActivity(intent);
            }
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Check Whether the flexible OPEN activity is supported.
     */
    public static boolean isFlexibleActivity(Configuration configuration) {
        boolean isFlexibleActivitySupported = false;
        // Below Q the result is false without reading any property or calling the window library.
        if (McOsVersionUtil.getOSVersionCode() < android.os.Build.VERSION_CODES.Q) {
            return false;
        }
        try {
            // When ro.hw.foldtype reads "2", the window check is skipped and the flag stays false.
            // A missing property defaults to "0", which lets the check run.
            if (!TextUtils.equals("2", SystemPropertyUtils.get("ro.hw.foldtype", "0"))) {
                isFlexibleActivitySupported = FlexibleWindowManager.isFlexibleActivity(configuration);
            }
            // Passing the window check is not enough: the device must also report fold mode "1" or
            // be a pad. For example, a flexible configuration with fold mode "0" on a phone gives
            // false.
            if (isFlexibleActivitySupported) {
                return TextUtils.equals("1", McDeviceInfoUtil.getFoldMode(McBaseApp.getContext())) ||
                        McDeviceTypeFactory.isPad(McBaseApp.getContext());
            }
            return false;
        } catch (Throwable e) {
            McLogUtil.e(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * Sets the navigation bar color when running as a flexible activity in fold mode.
     */
    public static void setStatusBarColorValue(Activity activity, @ColorInt int color) {
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            // This check ignores the fold-type property and the pad case, so only fold mode "1"
            // changes the colour. Any failure leaves the colour untouched.
            if (McOsVersionUtil.getOSVersionCode() >= android.os.Build.VERSION_CODES.Q && FlexibleWindowManager.isFlexibleActivity(configuration)) {
                if (TextUtils.equals("1", McDeviceInfoUtil.getFoldMode(McBaseApp.getContext()))) {
                    activity.getWindow().setNavigationBarColor(color);
                }
            }
        } catch (Throwable e) {
            McLogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * This determines whether the specified coordinate point exceeds the FLEXIBLE_ACTIVITY container.
     */
    private static boolean isOutOfBounds(View view, MotionEvent event) {
        // Float coordinates are truncated to int, and the bounds are inclusive, so a point exactly
        // on the right or bottom edge counts as inside.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        return (x < view.getLeft() || x > view.getRight()
                || y < view.getTop() || y > view.getBottom());
    }

    /**
     * A listener who monitors the touch screen click events of the entire FLEXIBLE_ACTIVITY Activity.
     * When the user clicks outside the activity container, finish the clicked FLEXIBLE_ACTIVITY activity.
     */
    public static void addOutSideTouchListener(Activity activity) {
        // The listener is installed only if the activity is flexible at call time, and it replaces
        // any touch listener already set on the decor view.
        if (isFlexibleActivity(activity.getResources().getConfiguration())) {
            activity.getWindow().getDecorView().setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //When the user clicks outside the activity container, finish the clicked FLEXIBLE_ACTIVITY activity.
                    if (isOutOfBounds(v, event)) {
                        finishFlexibleActivity();
                    }
                }
                // Returning false leaves the event unconsumed, so normal touch handling still
                // runs.
                return false;
            });
        }
    }

    /**
     * When the user clicks outside the activity container, finish the clicked FLEXIBLE_ACTIVITY activity.
     */
    private static void finishFlexibleActivity() {
        IPublicServiceProvider publicServiceProvider = (IPublicServiceProvider) ARouter.getInstance()
                .build("/PublicService/provider").navigation();
        // When ARouter finds no provider at this path, nothing is finished.
        if (publicServiceProvider != null) {
            // Every tracked activity in every group is examined, not only the touched one. Null or
            // empty lists and cleared references are skipped, and each activity whose
            // configuration passes isFlexibleActivitySuitable is finished.
            SparseArray<List<Reference<Activity>>> currentActivities = publicServiceProvider.getCreateActivity();
            for (int i = 0; i < currentActivities.size(); i++) {
                List<Reference<Activity>> activities = currentActivities.valueAt(i);
                if (activities == null || activities.isEmpty()) {
                    continue;
                }
                for (Reference<Activity> activityReference : activities) {
                    if (activityReference != null && activityReference.get() != null) {
                        Activity activity = activityReference.get();
                        Configuration configuration = activity.getResources().getConfiguration();
                        // The try sits inside the loop, so a failure for one activity is logged
                        // and the rest are still checked.
                        try {
                            if (FlexibleWindowManager.isFlexibleActivitySuitable(configuration)) {
                                activity.finish();
                            }
                        } catch (Throwable e) {
                            McLogUtil.e(TAG, e.getMessage());
                        }
                    }
                }
            }
        }
    }

}
