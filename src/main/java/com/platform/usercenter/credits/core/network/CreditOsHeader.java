/*
 * Implements IOsHeader by forwarding every query to the UcCreditDispatcherManager singleton,
 * passing the Context through. The class is package-private; CreditBizHeaderManager creates and
 * caches it once an external info dispatcher is present.
 */
package com.platform.usercenter.credits.core.network;

import android.content.Context;

import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.mcnetwork.header.IOsHeader;

class CreditOsHeader implements IOsHeader {
    @Override
    public boolean isExp(Context context) {
        return UcCreditDispatcherManager.getInstance().isExp(context);
    }

    @Override
    public String getSettingRegion(Context context) {
        return UcCreditDispatcherManager.getInstance().getSettingRegion(context);
    }

    /**
     * This is the one method that ignores its Context, because the dispatcher's getHostRegion
     * takes no argument.
     */
    @Override
    public String getHostRegion(Context context) {
        return UcCreditDispatcherManager.getInstance().getHostRegion();
    }

    @Override
    public String getBusinessSystem(Context context) {
        return UcCreditDispatcherManager.getInstance().getBusinessSystem(context);
    }

    @Override
    public boolean isExternalDevice(Context context) {
        return UcCreditDispatcherManager.getInstance().isExternalDevice(context);
    }

    @Override
    public String getDeviceType(Context context) {
        return UcCreditDispatcherManager.getInstance().getDeviceType(context);
    }
}
