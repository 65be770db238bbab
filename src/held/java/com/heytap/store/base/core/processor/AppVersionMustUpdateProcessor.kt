/*
 * Moves the stream's emissions and errors onto the Android main thread, runs the app service's
 * version handler for the OnePlus app-version error, and then replaces that error with a no-toast
 * exception that has empty texts; other errors pass through unchanged.
 */
package com.heytap.store.base.core.processor

import com.heytap.store.base.core.http.error.Errors
import com.heytap.store.base.core.service.IAppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.rxjava.transformer.interceptor.RxObservableInterceptor

class AppVersionMustUpdateProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // doOnError sees the original error before retryWhen replaces it, and the
                    // retry handler only ever returns errors, so the stream is never resubscribed.
                    if (it is Errors.OnePlusAppVersionException) {
                        HTAliasRouter.getInstance().getService(IAppService::class.java)?.handleOnePlusVersionException()
                    }
                }.retryWhen { throwable ->
                    throwable.flatMap { error -> if (error is Errors.OnePlusAppVersionException) Observable.error(Errors.OnePlusNotShowToastException("", "")) else Observable.error(error) }}
    }
}
