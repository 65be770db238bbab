/*
 * Extends the base basic-info hook with credit fields. After the parent fills its maps, it adds
 * the calling package name, device region and business region to map80. It adds a store-support
 * flag and every ServiceManager extra entry to nonSensitiveMap, and extras overwrite keys already
 * present.
 */
package com.platform.usercenter.credits.widget.webview.Interceptor;

import android.content.Context;

import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.util.CreditHelper;
import com.platform.usercenter.mctools.device.McDeviceInfoUtil;
import com.platform.usercenter.mws.interceptor.MwsBasicInfoInterceptor;

/**
 * 自定义BasicInfo
 */
public class CreditBasicInfoInterceptor extends MwsBasicInfoInterceptor {

    @Override
    protected void handleCustomBasicInfo(Context context){
        super.handleCustomBasicInfo(context);
        map80.put("fromPackageName", context.getPackageName());
        map80.put("deviceRegion", McDeviceInfoUtil.getCurRegion());

        map80.put("buzRegion", ServiceManager.getInstance().getBuzRegion());

        nonSensitiveMap.put("isSupportHeytapStore", "" + CreditHelper.isSupportHeytapStore(context));

        nonSensitiveMap.putAll(ServiceManager.getInstance().getExtMap(context));
    }
}
