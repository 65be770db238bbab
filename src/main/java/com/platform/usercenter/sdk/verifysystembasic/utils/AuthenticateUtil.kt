/*
 * Holds process-wide mutable verification state: the lock-screen support flag, a face supplier and
 * a device id, all unset at start.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

object AuthenticateUtil {

    /**
     * 本机是否支持抬头锁屏
     */
    var isSupportLockScreen: Boolean = false

    /**
     * 不支持抬头锁屏时返回 true
     */
    fun isLockScreenClear() : Boolean {
        return !isSupportLockScreen
    }

    var faceSupplier:String? = null

    var deviceId:String? = null
}
