/*
 * Builds the WebView user-agent through UwsUaBuilder, appending device, locale, theme,
 * accessibility and bridge-version fields, and returns the builder so callers can append more. In
 * open-SDK mode each field is appended explicitly and the brand comes from the caller. Otherwise
 * appendCommon supplies the shared fields and the brand is the runtime business system. The
 * private color helpers turn the theme's primary and primary-text attribute colors into CSS rgba()
 * strings, which are appended only on Android R or later.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.platform.usercenter.basic.provider.UCCommonXor8Provider
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.os.UCOSVersionUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.uws.util.UwsUaBuilder
import com.support.appcompat.R
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

object WebViewHelper {

    /**
     * One value reused as the JS bridge, web-fit, switch-host and encrypt version markers.
     */
    private const val JS_BRIDGE_METHOD_VERSIONCODE = "1"
    /**
     * Decoded once when the object is first initialized; it is the default openBrand and the
     * fallback for a null or empty one.
     */
    private val CUR_BRAND = UCCommonXor8Provider.getNormalStrByDecryptXOR8("@mq|ix")
    const val BUSINESS_ACCOUNT = "account"

    private fun getDeepColor(context: Context): String {
        return valueOf(COUIContextUtil.getAttrColor(context, R.attr.couiColorPrimary))
    }

    private fun getLightColor(context: Context): String {
        return valueOf(COUIContextUtil.getAttrColor(context, R.attr.couiColorPrimaryText))
    }

    private fun valueOf(@ColorInt color: Int): String {
        val alpha = Color.alpha(color)
        // Alpha is scaled to 0..1 and rounded half-up to two decimals, e.g. alpha 128 gives
        // 0.50196 then 0.5, so color 0x80FF0000 becomes rgba(255,0,0,0.5).
        val alphaFloat: Float = BigDecimal((alpha / 255.0)).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        return "rgba(" + Color.red(color) + ',' + Color.green(color) + ',' + Color.blue(color) + ',' + alphaFloat + ')'
    }

    /**
     * 获取UA Builder, 可以自己在此基础上再添加ua
     */
    fun getUaBuilder(
            previousUa: String?,
            context: Context?,
            isOpenSDK: Boolean = false,
            openBrand: String? = CUR_BRAND,
            openSdkIsExp: Boolean = false
    ): UwsUaBuilder? {
        // A null context throws NullPointerException here, before any field is appended.
        val uaBuilder = UwsUaBuilder.with(context!!, previousUa)
        if (isOpenSDK) {
            uaBuilder.append("IsExp", if (openSdkIsExp) "1" else "0")
            uaBuilder.append("ColorOSVersion", UCOSVersionUtil.getOsVersion())
            uaBuilder.append("language", UCDeviceInfoUtil.getLanguage())
            uaBuilder.append("languageTag", UCDeviceInfoUtil.getLanguageTag())
            uaBuilder.append("locale", Locale.getDefault().toString())
            uaBuilder.append("timeZone", Calendar.getInstance().timeZone.id)
            uaBuilder.append("model", UCDeviceInfoUtil.getModel())
            uaBuilder.append("appPackageName", context.packageName)
            uaBuilder.append("appVersion", ApkInfoHelper.getVersionCode(context).toString())
            // DayNight is 0 when getDarkLightStatus reports true and 1 otherwise.
            uaBuilder.append("DayNight", if (DayNightThemeUtils.getDarkLightStatus(context)) "0" else "1")
        } else {
            uaBuilder.appendCommon()
        }
        // Outside open-SDK mode the brand is the runtime business system; in open-SDK mode a null
        // or empty openBrand such as "" falls back to CUR_BRAND.
        uaBuilder.appendBrand(if (!isOpenSDK) {
            UCRuntimeEnvironment.getXBusinessSystem()
        } else if (TextUtils.isEmpty(openBrand)) CUR_BRAND else openBrand)
        uaBuilder.appendJsBridge(JS_BRIDGE_METHOD_VERSIONCODE)
        uaBuilder.appendClientType("UserCenter")
        uaBuilder.appendVersionName(ApkInfoHelper.getAppFormatVersion(context))
        uaBuilder.appendWebFitVersion(JS_BRIDGE_METHOD_VERSIONCODE)
        uaBuilder.appendSwitchHost(JS_BRIDGE_METHOD_VERSIONCODE)
        uaBuilder.appendEncrypt(JS_BRIDGE_METHOD_VERSIONCODE)
        uaBuilder.append("isTalkBackState",
                if (TelephonyManagerUtils.getTalkBackState(context)) "1" else "0")
        if(Version.hasR()){
            uaBuilder.appendColor(getDeepColor(context), getLightColor(context))
        }
        return uaBuilder
    }
}
