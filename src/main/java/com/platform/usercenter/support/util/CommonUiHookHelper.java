package com.platform.usercenter.support.util;

import android.app.Activity;
import android.content.Intent;

import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.ui.CustomToast;
import com.platform.usercenter.ui.R;

public class CommonUiHookHelper {
    private static final String ACTION_FROM_PUSH = "com.veldatia.action.activity.FROM_PUSH";

    // Press the return key to return to the slip page key of the main page.
    public static final String BACK_MAIN = "backMain";

    public static final String TRUE = "true";
    /**
     * Time of the last back press that showed the exit toast; it is per instance, so the
     * double-press window only works if the same helper instance is reused.
     */
    private long mFirstTime = 0;
    public static final String EXIT_REMIND = "exit_remind";
    public static final int CONTINUOUS_CLICK_TIME_INTERVAL = 2000;
    public static final String KEY_TAB_TYPE = "KEY_TAB_TYPE";//往主页跳转时携带的key

    /**
     * Finish和onBackPressed时的UI交叉逻辑
     *
     * @param activity
     * @param intent
     * @return true 结束 false 拦截掉
     */
    public boolean hookFinish(Activity activity, Intent intent) {
        // Returning to the main page takes precedence; the exit prompt is only considered when no
        // redirect to main happened.
        if (hookFinishBackMain(activity, intent)) {
            return true;
        }

        if (hookFinishBackAlert(activity, intent)) {
            return true;
        }

        return false;
    }

    public boolean hookFinishBackAlert(Activity activity, Intent intent) {
        // Only take effect at the top of mission stack, other logic will not take effect.
        if (!activity.isTaskRoot()) {
            // An activity that is not the task root always finishes at once and never shows the
            // exit prompt.
            return true;
        }

        // onBackPressed to close the alert box, the default is true
        if (intent.getIntExtra(EXIT_REMIND, 0) == 0) {
            // With EXIT_REMIND absent or 0, the first press shows a toast and blocks finishing; a
            // second press within 2000 ms is allowed through.
            long secondTime = System.currentTimeMillis();
            if (secondTime - mFirstTime > CONTINUOUS_CLICK_TIME_INTERVAL) {// Two consecutive clicks timed over 2s
                mFirstTime = secondTime;
                CustomToast.showToast(activity, activity.getString(R.string.vip_press_again_quit_tip, McApkInfoHelper.getAppName(activity, activity.getPackageName())));
                return false;
            }
        }

        return true;
    }

    public boolean hookFinishBackMain(Activity activity, Intent intent) {
        try {
            // A push origin is recognised from a boolean extra, the intent action, or a string
            // extra equal to "true".
            boolean isFromPush = intent.getBooleanExtra(ACTION_FROM_PUSH, false) ||
                    (ACTION_FROM_PUSH.equals(intent.getAction())) ||
                    (TRUE.equals(intent.getStringExtra(ACTION_FROM_PUSH)));
            if (intent.getBooleanExtra(BACK_MAIN, false)
                    || TRUE.equals(intent.getStringExtra(BACK_MAIN))) {
                Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                // Limited to this package so that ACTION_MAIN resolves to this app's own main
                // activity.
                mainIntent.setPackage(activity.getPackageName());
                //继承属性
                mainIntent.putExtra(ACTION_FROM_PUSH, isFromPush);
                mainIntent.putExtra(KEY_TAB_TYPE, intent.getStringExtra(KEY_TAB_TYPE));
                // CLEAR_TOP brings an existing main activity forward and drops the activities
                // above it.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(mainIntent);
                return true;
            }

        } catch (Exception e) {
            // Any failure while reading extras or starting the activity is treated as "no
            // redirect", so the caller goes on to the exit check.
            return false;
        }
        return false;

    }
}
