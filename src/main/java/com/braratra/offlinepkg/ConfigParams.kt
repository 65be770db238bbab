package com.braratra.offlinepkg

import com.braratra.offlinepkg.constant.HttpApiConstant

/**
 * Request paths of the offline-package SDK.
 */
internal object ConfigParams {
    /** Config of the active packages, appended to the base URL. */
    const val URL_OFFLINE_PKG_INFO = HttpApiConstant.API_PATH_OFFLINE_PKG_CONFIG
}
