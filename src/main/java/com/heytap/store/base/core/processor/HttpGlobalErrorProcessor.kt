/*
 * Logs the class name of every error and turns unknown-host, socket-timeout and network errors
 * into one ConnectFailedException, keeping the original as its cause; other errors are rethrown as
 * they were.
 */
package com.heytap.store.base.core.processor

import android.accounts.NetworkErrorException
import android.util.Log
import io.http2.error.Errors
import io.reactivex.Observable
import io.rxjava.transformer.interceptor.RxObservableInterceptor
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class HttpGlobalErrorProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.onErrorResumeNext{ t:Throwable ->
            Log.e("onErrorResumeNext:", t.javaClass.simpleName)
            val err: Throwable
            if (t is UnknownHostException || t is SocketTimeoutException || t is NetworkErrorException) {
                // A null message is replaced by an empty string before the wrapper is built.
                err = Errors.ConnectFailedException(message = t.message ?: "", cause = t)
            } else {
                err = t
            }
            Observable.error(err)
        }
    }
}
