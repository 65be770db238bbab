/*
 * Answers the "getClientContext" call of the "vip" product with a JSON object describing the
 * device, the app and the locale. The object is built from the SDK config and the open id stored
 * for this package. intercept returns true on every path that reaches its end, so the call is
 * always answered here by either onSuccess or onFailed. getClientContextJsonObject is public and
 * static, so it can build the same object outside a JS call.
 */
package com.platform.usercenter.account.sdk.open.web.interceptor;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.heytap.webpro.common.CommonResponse;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.sdk.open.AcOpenAccountManager;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenDeviceInfoUtil;
import com.platform.usercenter.common.util.AcEnvUtil;
import com.platform.usercenter.common.util.AcLogUtil;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class AcOpenGetClientContextInterceptorImpl extends BaseJsApiInterceptor {
    private static final String TAG = "OpenGetClientContextInterceptorImpl";

    public AcOpenGetClientContextInterceptorImpl() {
        super("vip", "getClientContext");
    }

    @Override
    public boolean intercept(@NonNull IJsApiFragment fragment, @NonNull JsApiObject jsApiObject,
                             @NonNull IJsApiCallback callback) throws Throwable {
        // Stays null when the fragment has no activity, which leads to onFailed below.
        CommonResponse<JSONObject> response = null;
        try {
            if (fragment.getActivity() != null) {
                AcOpenAccountConfig config = AcOpenAccountManager.getInstance().getConfig();
                if (null == config) {
                    response = new CommonResponse<>(true, new JSONObject(), "config is null");
                } else {
                    JSONObject data = getClientContextJsonObject(fragment.getActivity(), config);
                    response = CommonResponse.successCreate(data);
                }
            }
        } catch (Throwable e) {
            AcLogUtil.e(TAG, "handleJsApi failed! exception:" + e.getMessage());
            // Any error while building the object, including a missing stored open id or a JSON
            // failure, is logged and replaced by an empty response.
            response = new CommonResponse<>(true, new JSONObject(), "json transform");
        }
        // onSuccess is used only when a response exists, is marked successful and carries data;
        // every other case goes to onFailed.
        if (null != response && response.success && null != response.data) {
            onSuccess(callback, response.data);
        } else {
            onFailed(callback);
        }
        return true;
    }

    /**
     * The same stored open id fills "GUID", "deviceId" and "openId", and the package name fills
     * both "packagename" and "fromPackageName".
     */
    public static JSONObject getClientContextJsonObject(Context context, AcOpenAccountConfig config) throws Exception {
        JSONObject clientContext = new JSONObject();
        String packageName = context.getPackageName();
        String openid = AcOpenStorageHelper.getInstance(context).getOpenId(packageName);
        String region = config.getCountry();
        clientContext.put("GUID", openid);
        // model
        clientContext.put("model", Build.MODEL);
        // deviceid
        clientContext.put("deviceId", openid);
        // osversion
        clientContext.put("ColorOsVersion", "0");
        // display
        clientContext.put("romBuildDisplay", Build.DISPLAY);
        // packageName
        clientContext.put("packagename", packageName);
        // 版本
        clientContext.put("appVersion", AcEnvUtil.getPkgVersionCode(context));
        clientContext.put("openId", openid);
        // packageName
        clientContext.put("fromPackageName", packageName);
        // "language" comes from the device info util without a context, while "languageTag" takes
        // the context.
        clientContext.put("language", AcOpenDeviceInfoUtil.getLanguage());
        clientContext.put("languageTag", AcOpenDeviceInfoUtil.getLanguageTag(context));
        // 固定为0
        clientContext.put("payApkVersionCode", 0);
        //国家地区码，取自配置
        clientContext.put("deviceRegion", region);
        //业务地区，置空
        clientContext.put("buzRegion", "");
        //语言区域
        clientContext.put("locale", Locale.getDefault().toString());
        //时区
        clientContext.put("timeZone", Calendar.getInstance().getTimeZone().getID());
        //是否为体验包标识
        clientContext.put("isHTExp", AcOpenAppUtil.isExp());

        return clientContext;
    }

}
