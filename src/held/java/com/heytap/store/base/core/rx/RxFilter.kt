/*
 * Wraps HTTP response processors and null or empty filters as RxInterceptor objects through
 * RxTransformer.wrap, so callers can attach them to an Observable with compose. Every factory call
 * builds a new wrapper. filterResponseNotNull is built from filterNotNull plus a data check, so a
 * change to filterNotNull also changes it.
 */
package com.heytap.store.base.core.rx

import com.heytap.store.base.core.bean.BaseResponse
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.processor.AppVersionMustUpdateProcessor
import com.heytap.store.base.core.processor.HttpAccessTokenRetryProcessor
import com.heytap.store.base.core.processor.HttpCommonProcessor
import com.heytap.store.base.core.processor.HttpCommonWithoutToastProcessor
import com.heytap.store.base.core.processor.HttpMallResponseErrorProcessor
import com.heytap.store.base.core.processor.HttpUserTokenErrorProcessor
import com.heytap.store.base.core.processor.alita.HttpAccessTokenErrorProcessor
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxInterceptor
import io.rxjava.transformer.interceptor.RxObservableInterceptor

object RxFilter {

    /**
     * 数据脱壳，如果数据是null，则忽略结果
     */
    @JvmStatic
    fun <T> filterResponseNotNull(): RxInterceptor<HttpMallResponse<T>> {
        // The null-element filter from filterNotNull runs first. This means the following data
        // check only ever reads data from a response that is not null.
        return RxTransformer.wrap(object : RxObservableInterceptor<HttpMallResponse<T>> {
            override fun applyInterceptor(observable: Observable<HttpMallResponse<T>>): Observable<HttpMallResponse<T>> {
                return observable
                        .compose(filterNotNull<HttpMallResponse<T>>())
                        .filter{it.data != null}
            }
        })
    }

    /**
     * Each processor factory wraps a newly created processor instance on every call. The type
     * parameter T is not constrained, so the same processor can be used on any response stream.
     */
    @JvmStatic
    fun <T> commonProcessor(): RxInterceptor<T> {
        return RxTransformer.wrap(HttpCommonProcessor())
    }

    @JvmStatic
    fun <T> commonProcessorWithoutToast(): RxInterceptor<T> {
        return RxTransformer.wrap(HttpCommonWithoutToastProcessor())
    }

    @JvmStatic
    fun <T> accessTokenRetryProcessor(): RxInterceptor<T> {
        return RxTransformer.wrap(HttpAccessTokenRetryProcessor())
    }

    /**
     * This is the only factory that bounds T to BaseResponse.
     */
    @JvmStatic
    fun <T : BaseResponse> accessTokenExpiredProcessor(): RxInterceptor<T>{
        return RxTransformer.wrap(HttpAccessTokenErrorProcessor())
    }

    @JvmStatic
    fun <T> tokenErrorProcessor(): RxInterceptor<T> {
        return RxTransformer.wrap(HttpUserTokenErrorProcessor())
    }

    @JvmStatic
    fun <T> mallResProcessor(): RxInterceptor<T> {
        return RxTransformer.wrap(HttpMallResponseErrorProcessor())
    }

    @JvmStatic
    fun <T> mustUpdateVersionProcessor(): RxInterceptor<T> {
        return RxTransformer.wrap(AppVersionMustUpdateProcessor())
    }


    /**
     * The filter drops every null emission. The map then passes each remaining item through
     * unchanged.
     */
    @JvmStatic
    fun <T> filterNotNull(): RxInterceptor<T> {
        return RxTransformer.wrap(object : RxObservableInterceptor<T> {
            override fun applyInterceptor(observable: Observable<T>): Observable<T> {
                return observable
                        .filter { l -> l != null }
                        .map{it}
            }
        })
    }

    /**
     * Both a null list and an empty list are suppressed. For example, an upstream that emits []
     * and then completes delivers no onNext, but its completion still reaches downstream.
     */
    @JvmStatic
    fun <T> filterListNotEmpty(): RxInterceptor<List<T>> {
        return RxTransformer.wrap(object : RxObservableInterceptor<List<T>> {
            override fun applyInterceptor(observable: Observable<List<T>>): Observable<List<T>> {
                return observable
                        .filter { l -> l != null && l.isNotEmpty() }
            }
        })
    }


}
