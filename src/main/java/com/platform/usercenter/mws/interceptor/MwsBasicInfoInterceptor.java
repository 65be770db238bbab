/*
 * Hooks into the parent interceptor's basic-info step to put two more entries into the inherited
 * nonSensitiveMap.
 */
package com.platform.usercenter.mws.interceptor;

import android.content.Context;

import com.heytap.webpro.jsbridge.interceptor.impl.BasicInfoInterceptor;
import com.platform.usercenter.mctools.device.McDeviceInfoUtil;

/**
 * vip.getBasicInfo of the member web container: adds the device's language and model.
 */
public class MwsBasicInfoInterceptor extends BasicInfoInterceptor {
    @Override
    protected void handleCustomBasicInfo(Context context) {
        // The context argument is not read; both values come from McDeviceInfoUtil.
        nonSensitiveMap.put("language", McDeviceInfoUtil.getLanguage());
        nonSensitiveMap.put("model", McDeviceInfoUtil.getModel());
    }
}
