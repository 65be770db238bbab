/*
 * Generic server reply envelope holding a return code, error code and message, a typed payload and
 * a page number.
 */
package com.heytap.store.businessbase.bean

open class BaseResponse<T> {

    companion object {
        //首次处理
        const val SUCCESS_HANDLE = 1

        //处理失败
        const val FAIL_HANDLE = 2
    }

    var ret: Int? = 0

    var errCode: String? = null

    var errMsg: String? = null

    var data: T? = null

    var page: Int? = null
}
