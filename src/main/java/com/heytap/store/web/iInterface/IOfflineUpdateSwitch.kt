/*
 * Contract reporting whether the update interval has elapsed, and setting that interval.
 */
package com.heytap.store.web.iInterface

/**
 * 动态控制离线包的更新，针对线上频繁下线更新离线包的场景，可以根据缓存时间去判断需不需要检查更新离线包
 */
interface IOfflineUpdateSwitch {

    /**
     * 是否开启离线包缓存时间
     */
    fun isOpenOfflineInterval(): Boolean

    fun setOfflineInterval(interval: Long?)

}
