/*
 * Starts a native payment and turns the pay app's answer into one callback. pay checks its input,
 * builds an ACTION_PAY intent carrying the token and the order JSON, and confirms that some app
 * handles it. It then registers a one-shot receiver on the application context, lets the binder's
 * lifecycle unregister it, and only then starts the pay activity. getPayApkVersionCode resolves
 * the same action to report the handling app's version.
 */
package com.platform.usercenter.credits.util.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.mctools.log.McLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native pay for a web page: the order the page sends goes to the pay app, whose answer comes
 * back as the BROADCAST_ACTION_NEARME_PAY_RESPONSE broadcast from a sender that holds the
 * CreditConstant.getComponentSafe() permission.
 */
public class PayTaskHelper {
    private static final String TAG = "PayTaskHelper";
    public static final String ACTION_PAY = "com.heytap.credit.sdk.action.NEARME_PAY";
    /**
     * These extra keys are shared with the pay app: token and order go out on the request, while
     * resultCode, resultMsg and resultData come back on the answer.
     */
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_ORDER = "order";
    public static final String EXTRA_RESULT_CODE = "resultCode";
    public static final String EXTRA_RESULT_MSG = "resultMsg";
    public static final String EXTRA_RESULT_DATA = "resultData";
    /**
     * 支付成功
     */
    public static final int PAY_SUCCESS = 1001;

    /**
     * Hands each receiver to the page's lifecycle so it is let go when the page goes.
     */
    public interface LifecycleBinder {
        void bind(LifecycleObserver observer);
    }

    /**
     * Version code of the app that takes ACTION_PAY, -1 when there is none.
     */
    public static long getPayApkVersionCode(Context context) {
        // A null context gives -1, the same answer as when no app handles the action.
        if (context == null) {
            return -1;
        }
        // When several apps resolve the action, only the first one's version is reported.
        java.util.List<android.content.pm.ResolveInfo> infos =
                context.getPackageManager().queryIntentActivities(new Intent(ACTION_PAY), 0);
        if (infos.isEmpty()) {
            return -1;
        }
        try {
            // PackageInfoCompat returns the full long version code on every API level, so the
            // result is comparable across devices.
            return androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.getPackageManager()
                    .getPackageInfo(infos.get(0).activityInfo.packageName, 0));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // This covers a package that is removed between the query and the lookup; it is
            // reported like a missing app.
            return -1;
        }
    }

    /**
     * Without a context or a callback this returns silently. Bad input or a missing pay app gets
     * an immediate false result. Otherwise the callback runs when the answer arrives, and never if
     * the binder's lifecycle ends first.
     */
    public static void pay(Context context, String token, JSONObject params, PayTaskCallback callback, LifecycleBinder binder) {
        if (context == null || callback == null) {
            return;
        }
        if (params == null || TextUtils.isEmpty(token)) {
            // TextUtils.isEmpty treats a null token and an empty one alike.
            callback.onPayTaskResult(false, null, "params or token is empty");
            return;
        }
        Intent payIntent = new Intent(ACTION_PAY)
                .putExtra(EXTRA_TOKEN, token)
                .putExtra(EXTRA_ORDER, params.toString());
        // The same intent is checked here that is started below, so startActivity is not reached
        // when no activity handles it.
        if (context.getPackageManager().queryIntentActivities(payIntent, 0).isEmpty()) {
            McLogUtil.w(TAG, "no pay app");
            callback.onPayTaskResult(false, null, "pay app not installed");
            return;
        }
        // The receiver is registered on the application context so it does not hold the calling
        // activity. Unregistering must use this same context, as both unregister calls do.
        final Context appContext = context.getApplicationContext();
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                try {
                    // The receiver unregisters first, so any later broadcast is ignored and the
                    // callback fires at most once from here. An exception means the lifecycle
                    // observer already removed it.
                    appContext.unregisterReceiver(this);
                } catch (IllegalArgumentException ignore) {
                    // already let go with the page
                }
                // A missing code becomes -1, which never equals PAY_SUCCESS, so that case counts
                // as failure.
                int code = intent.getIntExtra(EXTRA_RESULT_CODE, -1);
                String msg = intent.getStringExtra(EXTRA_RESULT_MSG);
                JSONObject result = new JSONObject();
                try {
                    result.put("code", code);
                    String data = intent.getStringExtra(EXTRA_RESULT_DATA);
                    // Data is added only when non-empty. Malformed data throws JSONException,
                    // which is logged, and the result then holds the code alone.
                    if (!TextUtils.isEmpty(data)) {
                        result.put("data", new JSONObject(data));
                    }
                } catch (JSONException e) {
                    McLogUtil.e(TAG, e);
                }
                // Success means exactly code 1001. msg may be null when the pay app sent no
                // message.
                callback.onPayTaskResult(code == PAY_SUCCESS, result, msg);
            }
        };
        // Only a sender holding the SDK's component permission can deliver the answer, as for the
        // account broadcasts; another app cannot fake a result.
        ContextCompat.registerReceiver(appContext, receiver,
                new IntentFilter(CreditConstant.BroadcastConfig.BROADCAST_ACTION_NEARME_PAY_RESPONSE),
                CreditConstant.getComponentSafe(), null, ContextCompat.RECEIVER_EXPORTED);
        // Without a binder the receiver stays registered until an answer arrives.
        if (binder != null) {
            binder.bind(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    try {
                        appContext.unregisterReceiver(receiver);
                    } catch (IllegalArgumentException ignore) {
                        // the answer came already
                    }
                }
            });
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof android.app.Activity)) {
            payIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The activity starts only after the receiver is registered, so an answer that comes back
        // quickly is not missed.
        context.startActivity(payIntent);
    }
}
