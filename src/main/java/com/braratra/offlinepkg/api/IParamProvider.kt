/*
 * Supplies the identifying values for the caller: business id, app version code, device id and
 * device type.
 */
package com.braratra.offlinepkg.api

interface IParamProvider {
    /**
     * 获取业务方标识
     */
    val appId: String

    /**
     * 获取应用版本号
     */
    val appVersionCode: Int

    /**
     * 获取设备号
     */
    val duid: String

    /**
     * 设备类型 手机还是平板
     */
    val model: String
}
