/*
 * Supplies reusable RxInterceptor factories to compose onto Observable chains. The filter variants
 * drop unwanted emissions instead of raising errors: null items, empty lists, and mall responses
 * with no data. filterResponseNotNull builds on filterNotNull, so a response passes the null check
 * before its data field is read. The remaining functions each wrap a fresh HTTP processor instance
 * via RxTransformer.wrap, so every call yields a separate interceptor whose behaviour lies in that
 * processor class.
 */
@file:JvmName("RxFilter")

package com.heytap.store.util.rx

import com.heytap.store.http.processor.HttpAccessTokenRetryProcessor
import com.heytap.store.http.processor.HttpCommonProcessor
import com.heytap.store.http.processor.HttpCommonWithoutToastProcessor
import com.heytap.store.http.processor.HttpMallResponseErrorProcessor
import com.heytap.store.http.processor.HttpOrderListProcessor
import com.heytap.store.http.processor.HttpOrderListResponseErrorProcessor
import com.heytap.store.http.processor.HttpUserTokenErrorProcessor
import com.heytap.store.http.processor.alita.HttpAccessTokenErrorProcessor
import com.heytap.store.http.response.alita.BaseResponse
import com.heytap.store.http.response.mall.HttpMallResponse
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxInterceptor
import io.rxjava.transformer.interceptor.RxObservableInterceptor

/**
 * Rx过滤用操作
 */

/**
 * 判空
 */
fun <T> filterNotNull(): RxInterceptor<T> {
    return RxTransformer.wrap(object : RxObservableInterceptor<T> {
        override fun applyInterceptor(observable: Observable<T>): Observable<T> {
            // Null items are silently skipped, and the preceding filter is what keeps the non-null
            // assertion in map from throwing.
            return observable
                    .filter { it != null }
                    .map { it!! }
        }
    })
}

/**
 * 判空
 */
fun <T> filterListNotEmpty(): RxInterceptor<List<T>> {
    return RxTransformer.wrap(object : RxObservableInterceptor<List<T>> {
        override fun applyInterceptor(observable: Observable<List<T>>): Observable<List<T>> {
            // An empty list is dropped rather than passed on, so downstream sees no emission for
            // it.
            return observable
                .filter { it.isNotEmpty() }
        }
    })
}


/**
 * 判空
 */
fun <T> filterResponseNotNull(): RxInterceptor<HttpMallResponse<T>> {
    return RxTransformer.wrap(object : RxObservableInterceptor<HttpMallResponse<T>> {
        override fun applyInterceptor(observable: Observable<HttpMallResponse<T>>): Observable<HttpMallResponse<T>> {
            // Order matters: the null check runs first, otherwise reading data on a null response
            // would fail.
            return observable
                .compose(filterNotNull())
                .filter { it.data != null }
        }
    })
}

/**
 * accesstoken错误处理
 */
fun <T : BaseResponse> accessTokenExpiredProcessor(): RxInterceptor<T> {
    // Unlike the others, the type parameter is bounded to BaseResponse, so this interceptor fits
    // only streams of that response type.
    return RxTransformer.wrap(HttpAccessTokenErrorProcessor())
}

/**
 * accesstoken重新处理
 */
fun <T> accessTokenRetryProcessor(): RxInterceptor<T> {
    return RxTransformer.wrap(HttpAccessTokenRetryProcessor())
}

/**
 * 通用错误处理
 */
fun <T> commonProcessor(): RxInterceptor<T> {
    return RxTransformer.wrap(HttpCommonProcessor())
}

/**
 * 通用错误处理
 */
fun <T> commonProcessorWithoutToast(): RxInterceptor<T> {
    return RxTransformer.wrap(HttpCommonWithoutToastProcessor())
}

/**
 * mall错误处理
 */
fun <T> mallResProcessor(): RxInterceptor<T> {
    return RxTransformer.wrap(HttpMallResponseErrorProcessor())
}

/**
 * 订单 错误处理
 */
fun <T> orderResProcessor(): RxInterceptor<T> {
    return RxTransformer.wrap(HttpOrderListResponseErrorProcessor())
}

/**
 * 订单 错误处理
 */
fun <T> orderListProcessor(): RxInterceptor<T> {
    return RxTransformer.wrap(HttpOrderListProcessor())
}

/**
 * token 错误处理
 */
fun <T> tokenErrorProcessor(): RxInterceptor<T> {
    return RxTransformer.wrap(HttpUserTokenErrorProcessor())
}
