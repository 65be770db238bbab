/*
 * Callback delivering a possibly null OfflinePkgConfig on success, or a failure signal.
 */
package com.heytap.store.web.iInterface

import com.heytap.store.web.config.OfflinePkgConfig

interface OfflineConfigCallback {
    fun onSuccess(config: OfflinePkgConfig?)
    fun onFail()
}
