/*
 * Reports the interval as open only when a positive interval is set, saveRequestTime has run, and
 * more than that many milliseconds have passed since then.
 */
package com.heytap.store.web.impl

import com.heytap.store.web.iInterface.IOfflineUpdateSwitch

class OfflineUpdateSwitchImpl : IOfflineUpdateSwitch {

    private var lastTime: Long = 0

    private var interval: Long = 0

    override fun isOpenOfflineInterval(): Boolean {
        if (interval > 0 && lastTime > 0 && (System.currentTimeMillis() - lastTime) > interval) {
            return true
        }
        return false
    }

    override fun setOfflineInterval(interval: Long?) {
        // A null interval becomes 0, which keeps the switch closed.
        this.interval = interval ?: 0
    }

    fun saveRequestTime() {
        lastTime = System.currentTimeMillis()
    }
}
