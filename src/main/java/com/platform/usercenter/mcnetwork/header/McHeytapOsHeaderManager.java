/*
 * Supplies the OS header values for one device profile: isExp always returns true and
 * isExternalDevice always returns false, the business system comes from McCommonXor8Provider, and
 * both region values come from the same current-region lookup.
 */
package com.platform.usercenter.mcnetwork.header;

import android.content.Context;

import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;
import com.platform.usercenter.mctools.device.McDeviceInfoUtil;
import com.platform.usercenter.mctools.device.McDeviceTypeFactory;

class McHeytapOsHeaderManager implements IOsHeader {

    @Override
    public boolean isExp(Context context) {
        return true;
    }

    @Override
    public String getBusinessSystem(Context context) {
        return McCommonXor8Provider.getBrandGreenUppercase();
    }

    @Override
    public boolean isExternalDevice(Context context) {
        return false;
    }

    /**
     * 获取设备区域信息
     */
    @Override
    public String getSettingRegion(Context context) {
       return McDeviceInfoUtil.getCurRegion();
    }

    /**
     * 获取运行主机区域信息
     */
    @Override
    public String getHostRegion(Context context) {
        // Uses the same source as getSettingRegion, so the setting and host regions always match
        // here.
        return McDeviceInfoUtil.getCurRegion();
    }

    /**
     * 获取设备类型
     */
    @Override
    public String getDeviceType(Context context) {
        // Hands the caller's context to the device type factory.
        return McDeviceTypeFactory.getDeviceType(context);
    }
}
