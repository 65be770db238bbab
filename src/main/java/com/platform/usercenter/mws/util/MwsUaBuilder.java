/*
 * Extends the web user-agent builder with app-specific tokens, each appended to the inherited
 * mStringBuilder as " key/value". Instances come only from with(), which rejects a null context
 * because the append methods read mContext. appendCommon runs the parent's common section first
 * and then adds its own tokens, while appendCommonV2 adds screen, locale and OS details without
 * calling the parent. Both return this so calls can be chained.
 */
package com.platform.usercenter.mws.util;

import android.content.Context;
import android.os.Build;

import com.heytap.webpro.core.WebProUaBuilder;
import com.heytap.webpro.theme.H5ThemeHelper;
import com.heytap.webpro.utils.NavigationBarUtil;
import com.platform.usercenter.mcbasic.provider.EnvManager;
import com.platform.usercenter.mctools.device.McDeviceInfoUtil;
import com.platform.usercenter.mctools.device.McDeviceTypeFactory;
import com.platform.usercenter.mctools.os.McOsVersionUtil;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.mctools.ui.McDisplayUtil;

import java.util.Calendar;
import java.util.Locale;

public class MwsUaBuilder extends WebProUaBuilder {
    /**
     * Token prefixes start with a space so each appended pair stays separated from the previous
     * one.
     */
    public static final String IS_EXP = " IsExp/";
    public static final String HARDWARE_TYPE = " hardwareType/";
    public static final String COUNTRY = " country/";

    @Override
    public MwsUaBuilder appendCommon() {
        super.appendCommon();
        // The encryption flag is only exposed in debug builds; it reports true when JS encryption
        // is not closed.
        if (EnvManager.getInstance().isDebugApk()) {
            mStringBuilder.append(" H5HttpEncrypt/").append(!EnvManager.getInstance().isCloseJsEncrypt());
        }
        mStringBuilder
                .append(IS_EXP).append("1")
                .append(HARDWARE_TYPE).append(McDeviceTypeFactory.getDeviceType(mContext))
                .append(COUNTRY).append(McDeviceInfoUtil.getCurRegion());
        return this;
    }

    private MwsUaBuilder(Context context, String ua) {
        super(context, ua);
    }

    public static MwsUaBuilder with(Context context, String ua) {
        // Checked before construction since the parent and every appender use mContext; a null
        // context fails fast with a RuntimeException.
        if (context == null) {
            throw new RuntimeException("UwsUaBuilder context should not be null!");
        }
        return new MwsUaBuilder(context, ua);
    }

    public MwsUaBuilder appendCommonV2() {
        // DayNight is inverted from the helper's result: a true dark/light status writes 0, false
        // writes 1.
        mStringBuilder.append(" DayNight/").append(H5ThemeHelper.getDarkLightStatus(mContext) ? "0" : "1")
                .append(" ColorOSVersion/").append(McOsVersionUtil.getOsVersion())
                .append(" language/").append(McDeviceInfoUtil.getLanguage())
                .append(" languageTag/").append(McDeviceInfoUtil.getLanguageTag())
                .append(" locale/").append(Locale.getDefault())
                .append(" timeZone/").append(Calendar.getInstance().getTimeZone().getID())
                .append(" model/").append(Build.MODEL)
                .append(" appPackageName/").append(mContext.getPackageName())
                .append(" foldMode/").append(McDeviceInfoUtil.getFoldMode(mContext))
                .append(" largeScreen/").append(McDeviceInfoUtil.isLargeScreenDevice(mContext))
                .append(" displayWidth/").append(McDisplayUtil.getScreenDisplayWidth(mContext))
                .append(" displayHeight/").append(McDisplayUtil.getScreenDisplayHeight(mContext))
                .append(" realScreenWidth/").append(McDisplayUtil.getRealScreenWidth(mContext))
                .append(" realScreenHeight/").append(McDisplayUtil.getRealScreenHeight(mContext))
                .append(COUNTRY).append(McDeviceInfoUtil.getCurRegion());
        // navHeight is added only when Version.hasS() holds; on other versions the token is
        // absent.
        if (Version.hasS()) {
            mStringBuilder.append(" navHeight/").append(NavigationBarUtil.getNavigationBarHeight(mContext));
        }
        mStringBuilder.append(IS_EXP).append("1").append(HARDWARE_TYPE).append(McDeviceTypeFactory.getDeviceType(mContext));
        return this;
    }
}
