/*
 * Unwraps mall HTTP responses into their payload: filterResponseNotNull first drops null responses
 * and those whose data is null, so the data!! in map never meets null, and such responses emit
 * nothing rather than an error.
 */
@file:JvmName("RxHelper")

package com.heytap.store.util.rx

import com.heytap.store.http.response.mall.HttpMallResponse
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.transfer.RxObservableTransfer
import io.rxjava.transformer.transfer.RxTransfer

/**
 * Rx快捷用操作
 */

/**
 * http数据通用处理
 */
fun <T> dataProcessor(): RxTransfer<HttpMallResponse<T>, T> {
    return RxTransformer.wrap(object : RxObservableTransfer<HttpMallResponse<T>, T> {
        override fun applyTransfer(observable: Observable<HttpMallResponse<T>>): Observable<T> {
            return observable
                    .compose(filterResponseNotNull<T>())
                    .map { it.data!! }
        }
    })
}
