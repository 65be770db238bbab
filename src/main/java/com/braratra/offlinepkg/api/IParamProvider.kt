package com.braratra.offlinepkg.api

/**
 * Supplies the identity values the offline package service needs from the host app.
 */
interface IParamProvider {
    /**
     * 获取业务方标识
     */
    fun getAppId():String

    /**
     * 获取应用版本号
     */
    fun getAppVersionCode():Int

    /**
     * 获取设备号
     */
    fun getDuid():String

    /**
     * 设备类型 手机还是平板
     */
    fun getModel():String
}
