/*
 * Generic load callback that reports success with nullable data, or failure with an optional
 * message and code.
 */
package com.heytap.store.product.listener

interface LoadResult<T> {
    fun success(data: T?)
    fun fail(msg: String? = null, code: String? = null)
}
