/*
 * Shows server-supplied captcha HTML in a WebView and turns the page's JavaScript prompt()
 * messages into success or failure calls on a listener. It can also launch a full-screen or dialog
 * captcha activity, passing it a Messenger around the caller's Handler, and it posts results to
 * that Handler as UCCaptchaVerifyResult objects with what set to 111. getCaptchaView picks a
 * context and builds the WebView, then initWebView runs the view setup, attaches the clients and
 * settings, and loads the HTML last. State shared across calls is the lazily created singleton,
 * the one WebViewClient held by that instance, and the static debug flag in UCCaptchaConstants
 * that onJsPrompt reads.
 */
package com.platform.usercenter.sdk.captcha;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.oplus.compat.content.ContextNative;
import com.platform.usercenter.member.captcha.CaptchaPageResponse;
import com.platform.usercenter.member.captcha.UCCaptchaConstants;
import com.platform.usercenter.member.captcha.UCCaptchaDialogActivity3;
import com.platform.usercenter.member.captcha.UCCaptchaVerifyActivity;
import com.platform.usercenter.member.captcha.UCUtils;
import com.oplus.compat.utils.util.UnSupportedApiVersionException;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton entry point; the only instance state is the WebViewClient that every WebView it
 * configures shares.
 */
public class UCVerifyCaptcha {

    private static final String TAG = "UCVerifyCaptcha";
    /**
     * Set as Message.what by both send callbacks so the receiving Handler can tell captcha results
     * apart from its other messages.
     */
    public static final int MSG_WHAT_UC_CAPTCHA_CALLBACK = 111;
    /**
     * Shared by all WebViews set up through this instance; each override only defers to the
     * WebViewClient default.
     */
    private final WebViewClient mWebClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    };
    /**
     * Created on first getVerifyCaptcha call and set back to null by onDestroy.
     */
    private static UCVerifyCaptcha sUCVerifyCaptcha;

    /**
     * Returns null when activity is null or when building or configuring the WebView throws; an
     * empty html still returns a WebView, but initWebView leaves it unconfigured and unloaded. The
     * height is taken as a pixel value for LayoutParams, with width always MATCH_PARENT.
     */
    public View getCaptchaView(Activity activity, String html, int height, UCCaptchaVerifyLisenter lisenter, boolean defaultToDeviceProtectedStorage) {
        if (activity == null) {
            Log.e(TAG, "activity context is " + "null");
            return null;
        }

        Context mContext;
        // When requested, the WebView is built on a credential-protected storage context, through
        // the wrapper Context on API 34 and up and through ContextNative below that.
        if (defaultToDeviceProtectedStorage) {
            /*
             * 将WebView依附到CredentialProtectedStorageContext。
             */
            Log.e(TAG, "need defaultToDeviceProtectedStorage");
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    mContext = new com.oplus.wrapper.content.Context(activity)
                            .createCredentialProtectedStorageContext();
                } else {
                    mContext = ContextNative.createCredentialProtectedStorageContext(activity);
                }
            } catch (UnSupportedApiVersionException e) {
                Log.e(TAG, "UnSupportedApiVersionException");
                // Sits outside the later try block, so an unsupported API version reaches the
                // caller as an unchecked exception instead of producing a null view.
                throw new RuntimeException(e);
            }
        } else {
            mContext = activity;
        }

        try {
            // Any exception from setOverScrollMode is swallowed, including the one made from
            // webViewConfig, so it cannot abort view creation.
            WebView webView = new WebView(mContext) {
                @Override
                public void setOverScrollMode(int overScrollMode) {
                    try {
                        super.setOverScrollMode(overScrollMode);
                    } catch (Exception e) {
                    }
                }
            };
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            initWebView(webView, html, lisenter);
            return webView;
        } catch (Exception e) {
            Log.e(TAG, "getContentView error! " + e.getMessage());
            return null;
        }
    }

    /**
     * Keeps the activity itself as the WebView context.
     */
    public View getCaptchaView(Activity activity, String html, int height, UCCaptchaVerifyLisenter lisenter) {
        return getCaptchaView(activity, html, height, lisenter, false);
    }

    private UCVerifyCaptcha() {

    }

    /**
     * The lazy singleton has no locking, so it relies on being called from one thread; onDestroy
     * clears it so the next call makes a fresh instance.
     */
    public static UCVerifyCaptcha getVerifyCaptcha() {
        Log.i(TAG, "captcha sdk version = 2.2.6");
        if (sUCVerifyCaptcha == null) {
            sUCVerifyCaptcha = new UCVerifyCaptcha();
        }
        return sUCVerifyCaptcha;
    }

    /**
     * Three inputs count as failure: an empty message, text that fromJSON cannot parse (for
     * example "not json", which yields null), and a parsed success flag of false. On success the
     * listener gets the raw JSON string, not the parsed object.
     */
    private void handleJsMsg(String jsonString, UCCaptchaVerifyLisenter lisenter) {
        UCCaptchaVerifyResult result;
        if (TextUtils.isEmpty(jsonString)) {
            if (lisenter != null) {
                lisenter.onVerifyFail();
            }
            return;
        }

        result = UCCaptchaVerifyResult.fromJSON(jsonString);
        if (result == null || !result.success) {
            if (lisenter != null) {
                lisenter.onVerifyFail();
            }
        } else {
            if (lisenter != null) {
                lisenter.onVerifySuccess(jsonString);
            }
        }
    }

    /**
     * 是否是debug模式（会打印log到控制台）
     *
     * @param isDebug
     */
    public static void isDebug(boolean isDebug) {
        // Static and process-wide; onJsPrompt checks it before logging every prompt message.
        UCCaptchaConstants.isDebug = isDebug;
    }

    /**
     * Only drops the singleton reference, and WebViews already created keep the old instance's
     * client and listener.
     */
    public static void onDestroy() {
        sUCVerifyCaptcha = null;
    }

    /**
     * Turns off overscroll effects and fading edges and blocks content and file access. Returning
     * true from the long-click listener consumes every long press, so the WebView's default
     * long-press handling never runs.
     */
    private void webViewConfig(WebView webView, UCCaptchaVerifyLisenter lisenter) {
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setFadingEdgeLength(0);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;// 长按禁用
            }
        });
    }

    private void webViewSetClient(WebView webView, UCCaptchaVerifyLisenter lisenter) {
        webView.setWebViewClient(mWebClient);
        // The page reports its result by calling prompt() with JSON as the message. cancel()
        // completes the prompt without a dialog, and returning true tells the WebView the prompt
        // has been handled.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
                if (UCCaptchaConstants.isDebug) {
                    Log.e(TAG, "onJsPrompt" + " message : " + message);
                }
                handleJsMsg(message, lisenter);
                jsPromptResult.cancel();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });
    }

    private void webViewSettingConfig(WebSettings webSettings, WebView webView, String html) {
        webSettings.setLoadsImagesAutomatically(true);
        try {
            // Removes the "searchBoxJavaBridge_" JavaScript interface by reflection; any failure
            // is only logged and setup continues.
            Method method = webView.getClass().getMethod("removeJavascriptInterface",
                    new Class[]{String.class});
            if (method != null) {
                method.invoke(webView, "searchBoxJavaBridge_");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        // Fixed 100 percent text zoom keeps the captcha layout independent of the system font
        // scale.
        webSettings.setTextZoom(100);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        // setForceDark only exists from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webSettings.setForceDark(WebSettings.FORCE_DARK_AUTO);
        }
        // Loading comes last so every setting and client above is already in place when the page's
        // scripts start. It uses an empty base URL and a null history URL.
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
        // A transparent background lets the host layout show behind the captcha page.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Public so callers can prepare their own WebView; an empty html returns before any setup,
     * leaving the view as it was. The clients are attached before webViewSettingConfig loads the
     * page, so no early prompt is missed.
     */
    public void initWebView(WebView webView, String html, UCCaptchaVerifyLisenter lisenter) {
        if (TextUtils.isEmpty(html)) {
            Log.e(TAG, "html content is " + "null");
            return;
        }

        webViewConfig(webView, lisenter);
        webViewSetClient(webView, lisenter);

        WebSettings webSettings;
        webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webViewSettingConfig(webSettings, webView, html);
    }

    /**
     * handler is used without a null check. The result carries success false and the given reason,
     * with result left null.
     */
    public void sendFailCallback(Handler handler, String failReson) {

        Message message = Message.obtain();
        message.what = MSG_WHAT_UC_CAPTCHA_CALLBACK;
        final UCCaptchaVerifyResult result = new UCCaptchaVerifyResult();
        result.failReson = failReson;
        result.success = false;
        message.obj = result;
        handler.sendMessage(message);
    }

    /**
     * Mirrors sendFailCallback, but sets success true and stores the result string while leaving
     * failReson null.
     */
    public void sendSuccessCallback(Handler handler, String result) {
        Message message = Message.obtain();
        message.what = MSG_WHAT_UC_CAPTCHA_CALLBACK;
        final UCCaptchaVerifyResult verifyResult = new UCCaptchaVerifyResult();
        verifyResult.success = true;
        verifyResult.result = result;
        message.obj = verifyResult;
        handler.sendMessage(message);
    }

    /**
     * 验证码页面入口
     */
    public void startCaptchaActivity(Context context, Handler callbackHandler, String html, boolean homeKey2Finish) {
        // A null context or handler makes the call a silent no-op, with no callback. The Handler
        // goes to the activity wrapped in a Messenger so it can reply through the intent.
        if (callbackHandler == null || context == null) {
            return;
        }
        Intent intent = new Intent(context, UCCaptchaVerifyActivity.class);
        intent.putExtra("EXTRA_CALLBACK_MESSENGER", new Messenger(callbackHandler));
        intent.putExtra("EXTRA_CAPTCHA_HTML", html);
        intent.putExtra("EXTRA_CAPTCHA_HOMEKEY_2_FINISH", homeKey2Finish);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When the activity is not declared, the caller still gets a failure message instead
            // of waiting forever.
            sendFailCallback(callbackHandler, "CAPTCHA_VERIFY_FAIL_REASON_CHECK_ERROR");
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 弹窗验证码入口
     *
     * @param callbackHandler 消息中心
     * @param dialogSize      弹窗大小
     */
    public void startCaptchaDialogActivity(Context context, Handler callbackHandler, CaptchaPageResponse.DialogSize dialogSize, String html, boolean homeKey2Finish) {
        // Fills in an empty actionName and false for device-protected storage.
        startCaptchaDialogActivity(context, callbackHandler, dialogSize, html, homeKey2Finish, "", false);
    }

    /**
     * 弹窗验证码入口
     *
     * @param callbackHandler                 消息中心
     * @param dialogSize                      弹窗大小
     * @param defaultToDeviceProtectedStorage 是否在锁屏状态保持WebView依附。
     */
    public void startCaptchaDialogActivity(Context context, Handler callbackHandler, CaptchaPageResponse.DialogSize dialogSize, String html, boolean homeKey2Finish, boolean defaultToDeviceProtectedStorage) {
        // Fills in an empty actionName and passes the storage flag through.
        startCaptchaDialogActivity(context, callbackHandler, dialogSize, html, homeKey2Finish, "", defaultToDeviceProtectedStorage);
    }

    /**
     * 弹窗验证码入口
     *
     * @param callbackHandler                 消息中心
     * @param dialogSize                      弹窗大小
     * @param actionName                      业务场景标识
     * @param defaultToDeviceProtectedStorage 是否在锁屏状态保持WebView依附。
     */
    public void startCaptchaDialogActivity(Context context, Handler callbackHandler, CaptchaPageResponse.DialogSize dialogSize, String html, boolean homeKey2Finish, String actionName, boolean defaultToDeviceProtectedStorage) {
        // Fills in false for hiding the navigation bar.
        startCaptchaDialogActivity(context, callbackHandler, dialogSize, html, homeKey2Finish, actionName, defaultToDeviceProtectedStorage, false);
    }

    /**
     * 弹窗验证码入口
     *
     * @param callbackHandler                 消息中心
     * @param dialogSize                      弹窗大小
     * @param actionName                      业务场景标识
     * @param defaultToDeviceProtectedStorage 是否在锁屏状态保持WebView依附。
     * @param needHideNavigationBar           是否隐藏底部导航栏
     */
    public void startCaptchaDialogActivity(Context context, Handler callbackHandler,
                                           CaptchaPageResponse.DialogSize dialogSize, String html,
                                           boolean homeKey2Finish, String actionName, boolean defaultToDeviceProtectedStorage, boolean needHideNavigationBar) {
        // Works like startCaptchaActivity, but targets the dialog activity and also passes the
        // dialog size, action name, storage flag and navigation-bar flag as extras.
        if (callbackHandler == null || context == null) {
            return;
        }
        Intent intent = new Intent(context, UCCaptchaDialogActivity3.class);
        intent.putExtra("EXTRA_CALLBACK_MESSENGER", new Messenger(callbackHandler));
        intent.putExtra("EXTRA_CAPTCHA_HTML", html);
        intent.putExtra("EXTRA_CAPTCHA_DIALOG_SIZE", dialogSize);
        intent.putExtra("EXTRA_CAPTCHA_HOMEKEY_2_FINISH", homeKey2Finish);
        intent.putExtra("action_name", actionName);
        intent.putExtra("key_defaultToDeviceProtectedStorage", defaultToDeviceProtectedStorage);
        intent.putExtra("key_need_hide_navigation_bar", needHideNavigationBar);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            // Only possible when the caller is an Activity; (0, 0) disables the enter and exit
            // animations so the dialog appears without a transition.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        } catch (ActivityNotFoundException e) {
            sendFailCallback(callbackHandler, "CAPTCHA_VERIFY_FAIL_REASON_CHECK_ERROR");
            e.printStackTrace();
        }
    }

    /**
     * Implemented by callers of getCaptchaView and initWebView; each prompt message from the page
     * produces exactly one of these calls.
     */
    public interface UCCaptchaVerifyLisenter {
        void onVerifySuccess(String result);

        void onVerifyFail();
    }

    /**
     * Travels as Message.obj and through a Parcel. The field order in writeToParcel and in the
     * Parcel constructor must match: success as a byte, then failReson, then result.
     */
    public static final class UCCaptchaVerifyResult implements Parcelable {

        public boolean success;
        public String failReson;
        public String result;

        public static final Creator<UCCaptchaVerifyResult> CREATOR = new Creator<UCCaptchaVerifyResult>() {
            @Override
            public UCCaptchaVerifyResult createFromParcel(Parcel in) {
                return new UCCaptchaVerifyResult(in);
            }

            @Override
            public UCCaptchaVerifyResult[] newArray(int size) {
                return new UCCaptchaVerifyResult[size];
            }
        };

        protected UCCaptchaVerifyResult(Parcel in) {
            // Reads must follow the write order exactly; any nonzero byte counts as true.
            success = in.readByte() != 0;
            failReson = in.readString();
            result = in.readString();
        }

        public UCCaptchaVerifyResult() {

        }

        /**
         * Returns null for empty input or malformed JSON. Only success and result are read, so
         * failReson is always null on a parsed result.
         */
        public static UCCaptchaVerifyResult fromJSON(String jsonString) {
            UCCaptchaVerifyResult result = null;
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    result = new UCCaptchaVerifyResult();
                    result.success = UCUtils.getJsonBoolean(jsonObject, "success");
                    result.result = UCUtils.getJsonString(jsonObject, "result");
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
            return result;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeByte((byte) (success ? 1 : 0));
            parcel.writeString(failReson);
            parcel.writeString(result);
        }

        @Override
        public String toString() {
            // The output includes the full result string, so logging it exposes the captcha
            // response text.
            return "UCCaptchaVerifyResult{" +
                    "success=" + success +
                    ", failReson='" + failReson + '\'' +
                    ", result='" + result + '\'' +
                    '}';
        }
    }

}
