/*
 * Lets a web page switch screen-capture protection on or off for its hosting activity's window
 * through "forbidScreenShot". It does this by adding or clearing FLAG_SECURE, then reports
 * success.
 */
package com.platform.account.webview.executor;

import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;

@JsApi(method = "forbidScreenShot", product = "vip")
@Keep
public class ScreenSecureExecutor extends BaseJsApiExecutor {

    private static final String TAG = "ScreenSecureExecutor";


    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) {
        // A missing "isForbid" key is treated as false, which clears the flag, so a call with no
        // argument lifts protection set by an earlier call.
        boolean hide = jsApiObject.getBoolean("isForbid", false);
        Window window = fragment.getActivity().getWindow();
        if (hide) {
            // With FLAG_SECURE set, Android treats the window contents as secure, blocking
            // screenshots and display on non-secure screens.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        invokeSuccess(callback);
    }
}
