/*
 * Hosts the SDK's web pages by extending the shared account web view activity. On create it takes
 * the result receiver passed in its launch intent and forwards trace-id extras to it. It also
 * listens on a local broadcast for login success, so the page closes itself. onNewIntent repeats
 * the trace-id forwarding for later intents, and onDestroy unregisters the receiver that onCreate
 * registered.
 */
package com.platform.usercenter.account.sdk.open.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.platform.account.webview.activity.AccountWebViewActivity;
import com.platform.usercenter.account.sdk.open.utils.AcOpenScreenUtil;
import com.platform.usercenter.common.util.AcLogUtil;

public class AcOpenWebActivity extends AccountWebViewActivity {

    private static final String TAG = "AcOpenWebActivity";
    /**
     * Taken from the launch intent and null if the caller passed none, in which case trace-id
     * extras are never forwarded.
     */
    private ResultReceiver mWebViewOpenResultReceiver;
    private LoginSuccessBroadcast mLoginSuccessBroadCast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter("com.account.open.action.broadcast.login_success");
        mLoginSuccessBroadCast = new LoginSuccessBroadcast();
        AcLogUtil.i(TAG, "register login success broadcast");

        // Must be read before saveTraceId, which sends through this receiver.
        mWebViewOpenResultReceiver = getIntent().getParcelableExtra("key_result_receiver");
        saveTraceId(getIntent());
        // Registered with the local broadcast manager, so only broadcasts sent inside this app's
        // process reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLoginSuccessBroadCast,
                intentFilter);
        AcOpenScreenUtil.setScreenPortraitBySmallWindow(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AcLogUtil.i(TAG, "unregister login broadcast");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginSuccessBroadCast);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        saveTraceId(intent);
    }

    /**
     * Does nothing unless the intent carries a non-empty trace-id callback extra. In that case all
     * of that intent's extras are delivered with RESULT_OK.
     */
    private void saveTraceId(final Intent intent) {
        if (TextUtils.isEmpty(intent.getStringExtra("TRACEID_CALLBACK_KEY"))) {
            return;
        }
        // 将带有 traceId 的 extras 转发给结果接收者，并在当前 Intent 中保存该接收者
        if (mWebViewOpenResultReceiver != null) {
            mWebViewOpenResultReceiver.send(Activity.RESULT_OK, intent.getExtras());
            // Puts the receiver back on the activity's current intent, so it is still there after
            // onNewIntent.
            getIntent().putExtra("key_result_receiver", mWebViewOpenResultReceiver);
        }
    }

    private class LoginSuccessBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AcLogUtil.i(TAG, "LoginSuccessBroadcast receive");
            // The action is checked again, although the filter registered in onCreate already
            // matches only this action.
            if ("com.account.open.action.broadcast.login_success".equals(intent.getAction())) {
                AcLogUtil.i(TAG, "LoginSuccessBroadcast receive LOGIN_SUCCESS_BROADCAST_ACTION, finish login page");
                finish();
            }
        }
    }
}
