/*
 * Converts HttpMallResponse streams into their payloads, and walks or converts list emissions.
 * dataProcessor drops responses that have no data by relying on RxFilter.filterResponseNotNull.
 * listNullToEmpty and dataListProcessor keep every emission and substitute an empty list instead.
 * convertList routes the stream through RxFilter.commonProcessor before it converts each element.
 */
package com.heytap.store.base.core.rx

import com.heytap.store.base.core.bean.HttpMallResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.rxkotlin.flatMapIterable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxInterceptor
import io.rxjava.transformer.interceptor.RxObservableInterceptor
import io.rxjava.transformer.transfer.RxObservableTransfer
import io.rxjava.transformer.transfer.RxTransfer

object RxHelper {

    /**
     * 数据脱壳
     */
    @JvmStatic
    fun <T> dataProcessor(): RxTransfer<HttpMallResponse<T>, T> {
        // The `!!` below runs only after filterResponseNotNull has removed every response whose
        // data is null.
        return RxTransformer.wrap(object : RxObservableTransfer<HttpMallResponse<T>, T>{
            override fun applyTransfer(observable: Observable<HttpMallResponse<T>>): Observable<T> {
                return observable.compose(RxFilter.filterResponseNotNull<T>())
                        .map{ it.data!! }
            }

        })
    }

    /**
     * itemFunc runs for side effects on each element, with indices 0 to size-1 in order. The list
     * itself is passed downstream unchanged.
     */
    @JvmStatic
    fun <T> forEachItem(itemFunc: (index: Int, item: T) -> Unit): RxInterceptor<List<T>> {
        return RxTransformer.wrap(object : RxObservableInterceptor<List<T>> {
            override fun applyInterceptor(observable: Observable<List<T>>): Observable<List<T>> {
                return observable.doOnNext{ list ->
                    for (index in 0 until list.size) {
                        itemFunc(index, list[index])
                    }
                }
            }
        })
    }

    /**
     * 在lambda中赋值空的列表，如果原有值为null或空
     */
    @JvmStatic
    fun <T> listNullToEmpty(): RxTransfer<HttpMallResponse<List<T>>, List<T>> {
        return RxTransformer.wrap(object : RxObservableTransfer<HttpMallResponse<List<T>>, List<T>>{
            override fun applyTransfer(observable: Observable<HttpMallResponse<List<T>>>): Observable<List<T>> {
                return observable.map{
                    // Null data and an empty list both become a new emptyList(). For example,
                    // data=null emits [], and data=[a] emits [a].
                    if(it.data.isNullOrEmpty()){
                        emptyList()
                    }else{
                        it.data!!
                    }
                }
            }
        })
    }

    /**
     * 数据脱壳
     */
    @JvmStatic
    fun <T> dataListProcessor(): RxTransfer<HttpMallResponse<List<T>>, List<T>> {
        return RxTransformer.wrap(object : RxObservableTransfer<HttpMallResponse<List<T>>, List<T>>{
            override fun applyTransfer(observable: Observable<HttpMallResponse<List<T>>>): Observable<List<T>> {
                // A null payload becomes an empty list rather than being filtered out. Each
                // response therefore still produces one emission, unlike in dataProcessor.
                return observable.map{ it.data ?: emptyList<T>() }
            }

        })
    }

    @JvmStatic
    fun <T : Any, R : Any> convertList(convert: (T) -> R): ObservableTransformer<List<T>, List<R>> {
        return RxTransformer.wrap(object : RxObservableTransfer<List<T>, List<R>> {
            override fun applyTransfer(observable: Observable<List<T>>): Observable<List<R>> {
                // toList collects the converted items from every upstream list into a single list,
                // and emits it only when upstream completes. For example, if upstream emits [1,2]
                // and then [3] and then completes, the result is one emission
                // [convert(1),convert(2),convert(3)]. An upstream that never completes emits
                // nothing.
                return observable.compose(RxFilter.commonProcessor<List<T>>())
                        .flatMapIterable()
                        .map { convert(it) }
                        .toList()
                        .toObservable()
            }
        })
    }

}
