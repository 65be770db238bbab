/*
 * Adjusts the hosting activity's navigation bar for a web page through the setNavigationBar call.
 * handleJsApi reads isImmerseNavigation, which defaults to true, and either applies immersion or
 * removes it. Both paths report success, even when immersion is skipped or fails. Immersion runs
 * only when Version.hasS() holds. It tints the bar with a colour from the page when the root view
 * already has a large bottom padding, and it installs an insets listener that adapts the bar each
 * time insets change.
 */
package com.platform.usercenter.mws.executor.other;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Insets;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.fragment.app.FragmentActivity;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.mctools.ui.McDisplayUtil;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;
import com.platform.usercenter.mws.util.UwsNavigationUtils;
import com.platform.usercenter.support.util.NavigationCommonUtils;

/**
 * desc: 适配导航手势
 *
 * <p>参数：</p>
 *      <li>说明: 是否沉浸式导航</li>
 *      <li>别名: isImmerseNavigation</li>
 *      <li>类型: boolean</li>
 *      <li>必填: false</li>
 *
 *      <li>说明: 导航栏背景色</li>
 *      <li>别名: navigationBgColor</li>
 *      <li>类型: String</li>
 *      <li>必填: false</li>
 *
 */
@Keep
@JsApi(method = "setNavigationBar", product = "vip")
@SecurityExecutor(score = 0)
public class NavigationBarExecutor extends MwsBaseExecutor {

    private static final String TAG = "NavigationBarExecutor";

    /**
     * Undoes immersion by clearing the decor view padding and dropping both hide-navigation flags,
     * so the system shows the navigation bar again and content is laid out above it.
     */
    private void cancelImmerseNavigation(Activity activity) {
        //Reset the padding
        activity.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION));
    }

    private void setImmerseNavigation(Activity activity, JsApiObject jsApiObject) {
        if (!Version.hasS()) {
            return;
        }
        // The colour is read as hex with or without a leading hash and defaults to ffffff; for
        // example, "1a2b3c" becomes "#1a2b3c" before parsing. An unparsable value makes
        // Color.parseColor throw, the catch below logs it, and the window stays untouched.
        String navigationBgColor = jsApiObject.getString("navigationBgColor", "ffffff");
        if (!navigationBgColor.startsWith("#")) {
            navigationBgColor = "#" + navigationBgColor;
        }
        try {
            int color = Color.parseColor(navigationBgColor);
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            View rootView = decorView.getRootView();

            // 处理导航栏背景色
            if (rootView.getPaddingBottom() > McDisplayUtil.dip2px(activity, 20f)) {
                window.setNavigationBarColor(color);
                decorView.setBackgroundColor(color);
                //pageNoNeedPadding，禁止Web底部留白
                UwsNavigationUtils.scrollPageNoNeedPadding(activity, decorView);
            }
            // 处理小白条
            decorView.setOnApplyWindowInsetsListener((view, insets) -> {
                Insets insetsTypeNavi = insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
                NavigationCommonUtils.taskbarAdapter(activity, insetsTypeNavi, color, view);
                return WindowInsets.CONSUMED;
            });

        } catch (Exception e) {
            McLogUtil.e(TAG, e);
        }
    }

    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) throws Throwable {
        //默认沉浸式
        boolean isImmerseNavigation = jsApiObject.getBoolean("isImmerseNavigation", true);
        FragmentActivity activity = fragment.getActivity();
        if (isImmerseNavigation) {
            setImmerseNavigation(activity, jsApiObject);
        } else {
            cancelImmerseNavigation(activity);
        }
        invokeSuccess(callback);
    }
}
