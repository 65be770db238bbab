/*
 * Holds one routing decision: the match type, the postcard to navigate with, an optional custom
 * handler taking the URL and bundle, and an error value. Construction fails with InitException
 * when the type is CUSTOM_METHOD and no handler is given.
 */
package com.heytap.store.platform.htrouter.launcher.business.base

import android.os.Bundle
import com.heytap.store.platform.htrouter.exception.InitException
import com.heytap.store.platform.htrouter.facade.Postcard

/**
 * NavCard
 *
 * 当 [RouteMatchType.CUSTOM_METHOD] 时：使用 [method] 的方法做为跳转体，[method] 不可为空
 */
class NavCard(
    var type: RouteMatchType,
    var postcard: Postcard,
    var method: ((url: String, bundle: Bundle) -> Unit)? = null,
    var navError: Any? = null
) {
    init {
        when (type) {
            RouteMatchType.CUSTOM_METHOD -> {
                if (method == null) throw InitException("HTRouter::Init NavCard error, method can be null when type point to CUSTOM_METHOD")
            }
            else -> {
                // Nothing to do.
            }
        }
    }
}
