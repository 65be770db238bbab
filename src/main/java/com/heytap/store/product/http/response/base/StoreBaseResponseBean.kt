/*
 * Open base response bean that holds a return code, an error message and an error code.
 */
package com.heytap.store.product.http.response.base

open class StoreBaseResponseBean {

    companion object {
        const val SUCCESS_HANDLE = 1
        const val FAIL_HANDLE = 2
    }

    var ret = 0
    var errMsg = ""
        get() = field ?: ""
    // 错误码
    var errCode = 0
}
