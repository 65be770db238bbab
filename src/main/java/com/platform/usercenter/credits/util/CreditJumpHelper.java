/*
 * Routes requests to open the credit market, credit instructions and sign-in pages, choosing
 * between an external deep link, an action handled by the user-center package, and activities
 * bundled in this SDK. Most entry points read the "EXTRA_IS_FORCE_SDK" flag from the caller's
 * Bundle. The market entry still tries a deep link first when the flag is set, while the
 * instructions and sign entries go straight to the in-SDK page. Otherwise a deep link or action is
 * tried first, and the in-SDK activity is the fallback when nothing resolves or starting throws.
 * URL getters prefer a value cached through CreditSpHelper under a config key and otherwise build
 * one from the credits market host.
 */
package com.platform.usercenter.credits.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.heytap.webpro.utils.WebProUrlWrapper;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.data.CreditUrlProvider;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.credits.sdk.CreditNetWrapper;
import com.platform.usercenter.credits.ui.CreditMarketNewActivity;
import com.platform.usercenter.credits.ui.CreditSignMainActivity;
import com.platform.usercenter.credits.ui.LoadingConfigUrlActivity;
import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.support.util.FlexibleActivityUtil;
import com.platform.usercenter.util.WhiteListManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CreditJumpHelper {

    private static final String TAG = "UcCreditSdk";


    /**
     * Query parameter name that, inside an http(s) URL, carries the deep link to launch; read only
     * by handlerDeeplinkUrl.
     */
    private static String HTTP_DEEPLINK = "deeplink";

    /**
     * 跳转联盟积分页面
     * SDK  会进行路由是否为深度链接，然后判定是否进行拦截
     *
     * @param context
     * @param exParam
     */
    public static void deeplinkUserCentMarker(Context context, Bundle exParam) {
        if (context == null || exParam == null) {
            McLogUtil.e(TAG, "deeplinkUserCentMarker context == null || exParam == null");
            return;
        }

        boolean bForceSdk = exParam.getBoolean("EXTRA_IS_FORCE_SDK", false);
        if (bForceSdk) {
            // 默认强制使用内置的
            startCreditMarketActivity(context, exParam);
            return;
        }

        // On the non-forced path a bundle without "url" opens nothing at all; the method only logs
        // and returns.
        String url = exParam.getString("url");
        if (TextUtils.isEmpty(url)) {
            McLogUtil.e(TAG, "deeplinkUserCentMarker TextUtils.isEmpty(url)");
            return;
        }

        // 只处理有地址的跳转
        String urlEncode;
        try {
            urlEncode = URLEncoder.encode(url, "UTF-8");
            String linkUrl = "uc://platform.usercenter.com/creditMarket?url=" + urlEncode;
            // try to  DeepLink activity first
            if (!startDeeplink(context, linkUrl, exParam)) {
                //install deeplink fail ,install in app
                startCreditMarketActivity(context, exParam);
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this is effectively
            // unreachable; if it ran, nothing would be opened.
            McLogUtil.e(TAG, e);
        }
    }

    /**
     * 拼接自动登录地址，当前页面地址作为 currentUrl 参数
     *
     * @param context
     * @param url
     * @return
     */
    public static String getCreditsAutoLogin(Context context, String url) {
        // A cached auto-login URL is returned as is, and the url argument is then ignored
        // entirely.
        String autoLoginFinalUrl = CreditSpHelper.getConfigCacheUrl(context, "creditMarketAutoLoginUrl");
        if (!TextUtils.isEmpty(autoLoginFinalUrl)) {
            McLogUtil.d(TAG, "h5 fixed getCreditsAutoLogin:" + autoLoginFinalUrl);
            return autoLoginFinalUrl;
        }

        // Built form is host + "/api/v2/autoLogin?currentUrl=" + encoded url, so the page can
        // return to the current address after logging in.
        StringBuffer sb = new StringBuffer(CreditUrlProvider.getCreditsMarketHost());
        sb.append("/api/v2/autoLogin?");

        // urlEncode
        String urlEncode;
        try {
            urlEncode = URLEncoder.encode(url, "UTF-8");
            sb.append("currentUrl=")
                    .append(urlEncode);

            McLogUtil.d(TAG, sb.toString());
        } catch (UnsupportedEncodingException e) {
            // If encoding failed the result would end at "?" with no currentUrl parameter.
            McLogUtil.e(TAG, e);
        }
        return sb.toString();
    }

    public static String getCreditsMarketIndex(Context context) {
        // Cached value under "creditMarketIndexUrl" wins; otherwise the bare market host is the
        // index.
        String autoLoginFinalUrl = CreditSpHelper.getConfigCacheUrl(context, "creditMarketIndexUrl");
        if (!TextUtils.isEmpty(autoLoginFinalUrl)) {
            McLogUtil.d(TAG, "h5 fixed getCreditsMarketHost:" + autoLoginFinalUrl);
            return autoLoginFinalUrl;
        }
        return CreditUrlProvider.getCreditsMarketHost();
    }

    public static String getCreditsMarketTab(Context context) {
        // Same fallback as getCreditsMarketIndex, so both return the same host when neither key is
        // cached.
        String autoLoginFinalUrl = CreditSpHelper.getConfigCacheUrl(context, "creditMarketTabUrl");
        if (!TextUtils.isEmpty(autoLoginFinalUrl)) {
            McLogUtil.d(TAG, "h5 fixed getCreditsMarketHost tab:" + autoLoginFinalUrl);
            return autoLoginFinalUrl;
        }
        return CreditUrlProvider.getCreditsMarketHost();
    }

    public static String getInstructionsUrl(Context context) {
        // Without a cached value the default is host + "/credit/instruction/index.html";
        // String.format with no arguments returns the pattern unchanged.
        String autoLoginFinalUrl = CreditSpHelper.getConfigCacheUrl(context, "creditInstructionsUrl");
        if (!TextUtils.isEmpty(autoLoginFinalUrl)) {
            McLogUtil.d(TAG, "h5 fixed getLoadUrl creditInstructions:" + autoLoginFinalUrl);
            return autoLoginFinalUrl;
        }

        // use default
        return CreditUrlProvider.getCreditsMarketHost() + String.format("/credit/instruction/index.html");
    }

    /**
     * 处理url中的deeplink跳转,没有则处理http的跳转
     *
     * @param context
     * @param exParam
     * @return
     */
    private static boolean handlerDeeplinkUrl(Context context, Bundle exParam) {
        // Returns true only when a deep-link activity was actually started; every other outcome
        // lets the caller fall back.
        if (exParam == null) {
            McLogUtil.w(TAG, "handlerDeeplinkUrl exParam == null");
            return false;
        }
        String url = exParam.getString("url");
        if (context == null || TextUtils.isEmpty(url)) {
            McLogUtil.w(TAG, "handlerDeeplinkUrl url == null");
            return false;
        }
        if (URLUtil.isNetworkUrl(url)) {
            //http链接
            Uri uri = Uri.parse(url);
            String deeplinkUrl = uri.getQueryParameter(HTTP_DEEPLINK);
            return startDeeplink(context, deeplinkUrl, exParam);
        } else {
            //deeplink 链接
            return startDeeplink(context, url, exParam);
        }
    }

    private static boolean isConfigUrlCacheExpire(Context context) {
        long lastConfigUrlTime = CreditSpHelper.getLastConfigUrlTime(context);

        //防止用户端时间修改导致的问题，当系统时间小于最后缓存时间的时候，重新刷新Url配置
        if (System.currentTimeMillis() < lastConfigUrlTime) {
            // A clock set earlier than the stored time would otherwise make the cache look fresh
            // forever, so this case counts as expired.
            return true;
        }

        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which fits in an int, so the constant does not
        // overflow before widening to long.
        return System.currentTimeMillis() - lastConfigUrlTime > (7 * 24 * 60 * 60 * 1000);
    }

    /**
     * 适应桥接跳转逻辑
     *
     * @param key
     * @param extraBundle
     * @param context
     */
    public static void loadingConfigUrl(Context context, String key, Bundle extraBundle) {
        String configUrl = CreditSpHelper.getConfigCacheUrl(context, key);
        // With no cached URL for the key, LoadingConfigUrlActivity receives the key and the extras
        // and handles the lookup instead.
        if (TextUtils.isEmpty(configUrl)) {
            LoadingConfigUrlActivity.openActivity(context, key, extraBundle);
        } else {
            // The caller's bundle is reused, so its "url" entry is overwritten with the cached
            // value.
            Bundle exParam = extraBundle;
            if (exParam == null) {
                exParam = new Bundle();
            }
            exParam.putString("url", configUrl);
            deeplinkUserCentMarker(context, exParam);
            // 如果缓存超过7天，重新网络检索url
            if (isConfigUrlCacheExpire(context)) {
                new CreditNetWrapper().getServerConfig();
            }
        }
    }

    /**
     * 在SDK内打开积分商城页面
     *
     * @param context
     * @param exParam
     * @return
     */
    public static boolean openMarketInSDK(Context context, Bundle exParam) {
        try {
            Intent intent = new Intent();
            // 标记首次加载
            intent.putExtra("extra_key_is_market_first_load", true);
            intent.setClass(context, CreditMarketNewActivity.class);
            intent.putExtra("ACTIVITY_EXTRA_APP_CODE",
                    CreditConstant.appCode);

            String url = "";
            if (exParam != null) {
                intent.putExtras(exParam);
                // A missing bundle leaves url as the empty string, which still goes through the
                // whitelist check.
                url = exParam.getString("url", "");
            }
            // URLs rejected by WhiteListManager return false without starting anything.
            if (!WhiteListManager.isInWhiteLists(context, url)) {
                return false;
            }

            //检查flexible相关参数并处理
            WebProUrlWrapper urlWrapper = WebProUrlWrapper.parse(url);
            String flexibleActivity = urlWrapper.getQueryParameter("isFlexibleActivity");
            if (TextUtils.equals(flexibleActivity, "true") && context instanceof Activity) {
                int position = Integer.parseInt(urlWrapper.getQueryParameter("flexiblePosition"));
                String isDescendantQuery = urlWrapper.getQueryParameter("isDescendant");
                boolean isDescendant = false;
                if (TextUtils.equals(isDescendantQuery, "true")) {
                    isDescendant = true;
                }
                FlexibleActivityUtil.startActivity((Activity) context, intent, position, isDescendant);
            } else {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, including an unresolvable intent, is logged and reported as false.
            McLogUtil.e(TAG, e);
            return false;
        }
        return true;
    }

    /**
     * 跳转积分说明页
     *
     * @param context
     * @param exParam
     * @return
     */
    public static boolean startCreditInstructionsActivity(Context context, Bundle exParam) {
        boolean bForceSdk = false;
        if (exParam != null) {
            bForceSdk = exParam.getBoolean("EXTRA_IS_FORCE_SDK", false);
        }
        McLogUtil.i(TAG, "------startCreditInstructionsActivity" + " bForceSdk:" + bForceSdk);

        if (bForceSdk) {
            return startCreditInstructionsActivityInSdk(context, exParam);
        }
        // The action comes from CreditActionHelper; startCreditInstructionsActivityAccordAction
        // falls back to the in-SDK page itself.
        String action = CreditActionHelper.getCreditInstructionsAction(context);
        return startCreditInstructionsActivityAccordAction(context, action, exParam);
    }

    private static boolean startCreditInstructionsActivityAccordAction(Context context, String action,
            Bundle exParam) {
        McLogUtil.i(TAG, "------startCreditInstructionsActivityAccordAction：" + action);

        // The explicit action is used only when it resolves; a failed start falls through to the
        // in-SDK page below.
        if (CreditsHelper.isIntentExisting(context, action)) {
            try {
                Intent intent = new Intent();
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setAction(action);
                // The intent is limited to the user-center package so that only that app can
                // handle the action.
                intent.setPackage(McApkInfoHelper.getUcPackage(context));
                intent.putExtra(
                        "APP_CODE",
                        CreditConstant.appCode);
                intent.putExtra("KEY_FROM_PKG", CreditPkgUtil.getAppPkg(context));
                // This path takes the region from ServiceManager, while the market and sign paths
                // use UcCreditDispatcherManager.getHostRegion().
                intent.putExtra("KEY_BUZ_REGION", ServiceManager.getInstance().getBuzRegion());

                // Caller extras are added last and override APP_CODE, KEY_FROM_PKG and
                // KEY_BUZ_REGION if they use the same keys.
                if (exParam != null) {
                    intent.putExtras(exParam);
                }
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                McLogUtil.e(TAG, e);
            }
        }

        return startCreditInstructionsActivityInSdk(context, exParam);
    }

    public static boolean startCreditInstructionsActivityInSdk(Context context, Bundle exParam) {
        Bundle bundle = exParam;
        if (exParam == null) {
            bundle = new Bundle();
        }
        // Any "url" in the caller's bundle is replaced with the instructions URL, and the bundle
        // itself is modified.
        bundle.putString("url", getInstructionsUrl(context));

        openMarketInSDK(context, bundle);
        // Always reports true, even when openMarketInSDK returned false.
        return true;
    }

    /**
     * 跳转联盟积分页面
     * SDK  会进行路由是否为深度链接，然后判定是否进行拦截
     *
     * @param context
     * @param exParam
     * @return
     */
    public static boolean startCreditMarketActivity(final Context context, Bundle exParam) {
        String url = "";
        boolean bForceSdk = false;
        if (exParam != null) {
            // url is read only for the log line below.
            url = exParam.getString("url");
            bForceSdk = exParam.getBoolean("EXTRA_IS_FORCE_SDK", false);
        }

        McLogUtil.i(TAG, "------startCreditMarketActivity" + " url：" + url + "  bForceSdk:" + bForceSdk);

        // deeplink or http
        if (handlerDeeplinkUrl(context, exParam)) {
            return true;
        }

        if (bForceSdk) {
            return openMarketInSDK(context, exParam);
        }

        return startCreditMarketActivityInApk(context, exParam);
    }

    private static boolean startCreditMarketActivityAccordAction(Context context, String action,
            Bundle exParam) {
        // Both an unresolvable action and a failed start end in openMarketInSDK, so the result is
        // that method's result.
        if (CreditsHelper.isIntentExisting(context, action)) {
            try {
                Intent intent = new Intent();
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setAction(action);
                intent.setPackage(McApkInfoHelper.getUcPackage(context));
                intent.putExtra("APP_CODE", CreditConstant.appCode);
                intent.putExtra("KEY_FROM_PKG", CreditPkgUtil.getAppPkg(context));
                intent.putExtra("KEY_BUZ_REGION",
                        UcCreditDispatcherManager.getInstance().getHostRegion());
                // Marks this as the market's first load, as openMarketInSDK does; exParam can
                // still override it below.
                intent.putExtra("extra_key_is_market_first_load", true);
                if (exParam != null) {
                    intent.putExtras(exParam);
                }
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                McLogUtil.e(TAG, e);
                return openMarketInSDK(context, exParam);
            }
        }
        return openMarketInSDK(context, exParam);
    }

    public static boolean startCreditMarketActivityInApk(Context context, Bundle exParam) {
        // The inner result is discarded, so callers always see true.
        startCreditMarketActivityInApkInner(context, exParam);
        return true;
    }

    public static boolean startCreditMarketActivityInApkInner(Context context, Bundle exParam) {
        String action = CreditActionHelper.getApkCreditMarketAction(context);
        return startCreditMarketActivityAccordAction(context, action, exParam);
    }

    /**
     * 跳转签到页面
     *
     * @param context
     * @param exParam
     * @return
     */
    public static boolean startCreditSignActivity(final Context context, Bundle exParam) {
        boolean bForceSdk = false;
        if (exParam != null) {
            bForceSdk = exParam.getBoolean("EXTRA_IS_FORCE_SDK", false);
        }
        McLogUtil.i(TAG, "------startCreditSignActivity" + " bForceSdk:" + bForceSdk);

        // Forced calls, or any call where Version.hasL() is false, open the in-SDK sign page, and
        // exParam is not passed to it.
        if (bForceSdk || !Version.hasL()) {
            return startCreditSignActivityInSdk(context);
        }

        String action = CreditActionHelper.getApkSignAction(context);
        return startCreditSignActivityAccordAction(context, action, exParam);
    }

    public static boolean startCreditSignActivityAccordAction(Context context, String action, Bundle exParam) {
        McLogUtil.i(TAG, "------ startCreditSignActivityAccordAction action:" + action);

        try {
            Intent intent = new Intent();
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // When the action does not resolve, the explicit CreditSignMainActivity intent carries
            // only the app code and drops exParam.
            if (CreditsHelper.isIntentExisting(context, action)) {
                intent.setAction(action);
                intent.setPackage(McApkInfoHelper.getUcPackage(context));
                intent.putExtra(
                        "APP_CODE",
                        CreditConstant.appCode);
                intent.putExtra("KEY_FROM_PKG", CreditPkgUtil.getAppPkg(context));
                intent.putExtra("KEY_BUZ_REGION",
                        UcCreditDispatcherManager.getInstance().getHostRegion());
                if (exParam != null) {
                    intent.putExtras(exParam);
                }
            } else {
                intent.setClass(context, CreditSignMainActivity.class);
                intent.putExtra(
                        "ACTIVITY_EXTRA_APP_CODE",
                        CreditConstant.appCode);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            McLogUtil.e(TAG, e);
            // After a failed start, the in-SDK page is tried once more and its result is returned.
            return startCreditSignActivityInSdk(context);
        }
    }

    public static boolean startCreditSignActivityInSdk(final Context context) {
        McLogUtil.i(TAG, "------startCreditSignActivityInSdk");
        try {
            Intent intent = new Intent();
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setClass(context, CreditSignMainActivity.class);
            intent.putExtra(
                    "ACTIVITY_EXTRA_APP_CODE",
                    CreditConstant.appCode);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            McLogUtil.e(TAG, e);
            // The only sign-in path that can report false.
            return false;
        }
    }

    /**
     * 通过action或者http跳转到deeplink
     *
     * @param context
     * @param url
     * @param extras
     * @return
     */
    private static boolean startDeeplink(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            McLogUtil.w(TAG, "startDeeplink exParam == null");
            return false;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // No activity can handle the URI, so return false and let the caller use the web or in-SDK
        // page.
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            //没安装可以支持该 deeplink 的应用，则走使用web的
            return false;
        }

        try {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // The whole bundle, including its "url" entry, travels with the VIEW intent.
            if (extras != null) {
                intent.putExtras(extras);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            McLogUtil.e(TAG, e);
        }
        return false;
    }

}
