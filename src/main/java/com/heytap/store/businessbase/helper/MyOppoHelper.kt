/*
 * Checks whether a listed companion package is installed and combines that with the device brand
 * from DeviceUtils. A device counts as external unless its brand matches and a listed package is
 * present.
 */
package com.heytap.store.businessbase.helper

import com.heytap.store.platform.tools.AppUtils
import com.heytap.store.platform.tools.DeviceUtils

import java.util.Locale

/**
 * @Description 判断是否安装MyOppo相关应用
 */
object MyOppoHelper {
    private val myOppoAppList = setOf("com.oplus.member")

    /**
     * 是否是外置设备 true代表外置设备
     * 非oppo都是外置设备，oppo手机判断m家军是否安装
     */
    fun isExternalDevice(): Boolean {
        // Uppercasing with Locale.ROOT makes the brand match case-insensitive and keeps the
        // device's language from changing it.
        if ("OPPO" == DeviceUtils.getBrand().uppercase(Locale.ROOT)) {
            return isInstalledMyOppo().not()
        }
        return true
    }

    /**
     * 判断是否已经安装m家军
     */
    fun isInstalledMyOppo(): Boolean {
        // Finding any one installed package is enough; an empty set would return false.
        myOppoAppList.forEach {
            if (AppUtils.isAppInstalled(it)) {
                return true
            }
        }
        return false
    }

    /**
     * 是否是OPPO设备 并且已安装m家军
     */
    fun isOppoInstalledMyOppo(): Boolean {
        return "OPPO" == DeviceUtils.getBrand().uppercase(Locale.ROOT) && isInstalledMyOppo()
    }
}
