/*
 * Builds the client-context JSON that the old bridge hands to pages, and copies text to the
 * clipboard for the copyCode call. getClientContext caches one static JSONObject. Identifiers and
 * build details are filled only on first use. The caller package, language, payment-app version,
 * IP, region, locale, time zone and store-support fields are rewritten on every call. Every caller
 * receives that same object.
 */
package com.platform.usercenter.credits.widget.webview.old;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.webpro.utils.ClipboardUtil;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.util.CreditHelper;
import com.platform.usercenter.credits.util.pay.PayTaskHelper;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.algorithm.MD5Util;
import com.platform.usercenter.mctools.device.McDeviceInfoUtil;
import com.platform.usercenter.mctools.device.McOpenIDHelper;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS公共接口类
 */

@Keep
public class JsCommData {

    private static JSONObject sClientContext;


    /**
     * 获取不到的字段丢空字符串
     */
    public static JSONObject getClientContext(Context context) throws JSONException, IllegalArgumentException {
        // A null context throws before the cache is touched.
        if (null == context) {
            throw new IllegalArgumentException();
        }

        // Runs on the first call only, and later calls reuse these values even when a different
        // context is passed.
        if (null == sClientContext) {
            sClientContext = new JSONObject();

            String imei = "";
            String imeiMD5 = "";


            if (!TextUtils.isEmpty(imei)) {
                imeiMD5 = MD5Util.md5Hex(imei);
            }
            sClientContext.put("imei", imei);
            sClientContext.put("imei1", imeiMD5);


            sClientContext.put("APID", McOpenIDHelper.getAPID());
            sClientContext.put("GUID", McOpenIDHelper.getGUID());
            sClientContext.put("AUID", McOpenIDHelper.getAUID());
            sClientContext.put("DUID", McOpenIDHelper.getDUID());
            sClientContext.put("OUID", McOpenIDHelper.getOUID());

            sClientContext.put("model", McDeviceInfoUtil.getModel());
            sClientContext.put("serial", "");
            sClientContext.put("deviceId", "");
            sClientContext.put("mac", "");
            sClientContext.put("ColorOsVersion", McDeviceInfoUtil.getOsVersion());
            sClientContext.put("romBuildDisplay", McDeviceInfoUtil.getRomBuildDisplay());
            sClientContext.put("isHTExp", true);
            sClientContext.put("packagename", context.getPackageName());
            sClientContext.put("appVersion", McApkInfoHelper.getVersionCode(context));

            sClientContext.put("openId", McOpenIDHelper.getOpenIDJson(McBaseApp.getContext()));
        }

        // These keys are overwritten on each call, so values that can change at runtime stay
        // current.
        sClientContext.put("fromPackageName", ServiceManager.getInstance().getFromPkgName());

        sClientContext.put("language", McDeviceInfoUtil.getLanguage());
        sClientContext.put("languageTag", McDeviceInfoUtil.getLanguageTag());

        sClientContext.put("payApkVersionCode", PayTaskHelper.getPayApkVersionCode(context));
        sClientContext.put("ip", McDeviceInfoUtil.getIpAddress(context));

        // 给webview中的页面提供设备地区、语言、时区等信息
        sClientContext.put("deviceRegion", McDeviceInfoUtil.getCurRegion());
        sClientContext.put("buzRegion", ServiceManager.getInstance().getBuzRegion());
        sClientContext.put("locale", Locale.getDefault().toString());
        sClientContext.put("timeZone", Calendar.getInstance().getTimeZone().getID());
        sClientContext.put("isSupportHeytapStore", CreditHelper.isSupportHeytapStore(context));

        // The cached object itself is returned, so a caller that edits it changes what later
        // callers see.
        return sClientContext;
    }

    /**
     * 拷贝内容
     */
    public static void copyCode(Context context, JSONObject data) throws JSONException, IllegalArgumentException {
        if (null == data) {
            throw new IllegalArgumentException();
        }

        // A missing "code" key defaults to "", which throws IllegalArgumentException just like an
        // explicit empty code. Null data throws the same exception.
        String copyCode = data.optString("code", "");
        if (TextUtils.isEmpty(copyCode)) {
            throw new IllegalArgumentException();
        }

        ClipboardUtil.setClipboardText(context, copyCode);
    }

}
