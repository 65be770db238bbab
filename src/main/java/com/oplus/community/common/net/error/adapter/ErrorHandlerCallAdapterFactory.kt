/*
 * Turns Retrofit interface methods that return CommunityCall<Foo> into wrappers around Retrofit's
 * Call, and maps every failed outcome to a CommunityException subtype. Retrofit asks the factory
 * for an adapter, and the adapter wraps each Call. The wrapper's enqueue sorts responses and
 * throwables, then passes them to callOnSuccess or callOnFailure. Those two run the callback
 * methods on Retrofit's callback executor when one exists. execute does the same sorting
 * synchronously and throws instead, and clone wraps a copy of the underlying Call.
 */
package com.oplus.community.common.net.error.adapter

import com.google.gson.JsonSyntaxException
import com.oplus.community.common.net.error.CommunityConvertException
import com.oplus.community.common.net.error.CommunityException
import com.oplus.community.common.net.error.CommunityHttpException
import com.oplus.community.common.net.error.CommunityNetException
import com.oplus.community.common.net.error.CommunityNullBodyException
import com.oplus.community.common.net.error.CommunitySSLHandshakeException
import com.oplus.community.common.net.error.CommunityUnexpectedException
import com.oplus.community.common.net.error.ErrorCode
import com.oplus.community.common.net.util.ExceptionUtils
import okhttp3.Request
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.cert.CertificateNotYetValidException
import java.util.concurrent.Executor
import javax.net.ssl.SSLHandshakeException

class ErrorHandlerCallAdapterFactory private constructor() : CallAdapter.Factory() {

    /**
     * Returns null for any other return type, so Retrofit moves on to its next registered factory;
     * only CommunityCall return types are claimed here.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != CommunityCall::class.java) {
            return null
        }
        // A raw CommunityCall without a type argument gives the converter no body type, so it is
        // rejected when the interface method is first resolved.
        if (returnType !is ParameterizedType) {
            throw IllegalArgumentException(
                "ForumCall return type must be parameterized as ForumCall<Foo> or ForumCall<? extends Foo>"
            )
        }
        // For CommunityCall<? extends Foo> this yields Foo, which responseType hands to Retrofit
        // to pick the body converter.
        val resultType = getParameterUpperBound(0, returnType)
        val callbackExecutor = retrofit.callbackExecutor()
        // The Any type argument is erased at runtime; the real body type travels only in
        // resultType.
        return ResponseCallAdapter<Any>(resultType, callbackExecutor)
    }

    companion object {
        fun create(): ErrorHandlerCallAdapterFactory {
            return ErrorHandlerCallAdapterFactory()
        }
    }

    /**
     * One instance serves one interface method, and adapt is called again for each invocation with
     * a fresh Call.
     */
    private class ResponseCallAdapter<R> internal constructor(
        /**
         * `Foo` in `ForumCall<Foo>`
         */
        private val mResponseType: Type,
        private val mCallbackExecutor: Executor?
    ) : CallAdapter<R, CommunityCall<R>> {
        override fun responseType(): Type {
            return mResponseType
        }

        override fun adapt(call: Call<R>): CommunityCall<R> {
            return object : CommunityCall<R> {
                /**
                 * Kept only so cancel can report onCancel; it stays null until enqueue runs, so
                 * cancelling before enqueue notifies no callback.
                 */
                var mCallback: CommunityCallback<R>? = null

                override fun isExecuted(): Boolean = call.isExecuted

                override fun isCanceled(): Boolean = call.isCanceled

                override fun cancel() {
                    call.cancel()
                    mCallback?.onCancel()
                }

                /**
                 * onStart runs synchronously on the caller's thread before the request is queued,
                 * unlike the outcome callbacks, which may be posted to the executor.
                 */
                override fun enqueue(callback: CommunityCallback<R>) {
                    mCallback = callback
                    callback.onStart()

                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            val code = response.code()
                            // Only a 2xx status counts as success. Any other status becomes a
                            // CommunityHttpException whose code is FORUM_HTTP_ERROR.mCode with the
                            // status bits OR-ed in, so a 404 and a 500 yield different codes.
                            if (code in 200..299) {
                                // A 2xx with no body, such as a 204, is treated as a failure, so
                                // onSuccess is only reached with a non-null body.
                                if (response.body() == null) {
                                    callOnFailure(
                                        callback,
                                        call,
                                        response,
                                        CommunityNullBodyException()
                                    )
                                } else {
                                    callOnSuccess(callback, response)
                                }
                            } else {
                                callOnFailure(
                                    callback,
                                    call,
                                    response,
                                    CommunityHttpException(ErrorCode.FORUM_HTTP_ERROR.mCode
                                            or code)
                                )
                            }
                        }

                        override fun onFailure(call: Call<R>, t: Throwable) {
                            // Tested before the IOException branch because SSLHandshakeException
                            // is itself an IOException and would otherwise be reported as a
                            // network error. The root-cause check also catches
                            // certificate-validity errors wrapped inside other exceptions.
                            if (ExceptionUtils.getRootCause(t) is CertificateNotYetValidException || t is SSLHandshakeException) {
                                callOnFailure(
                                    callback,
                                    call,
                                    CommunitySSLHandshakeException().setCause(t)
                                )
                            } else if (t is IOException) {
                                callOnFailure(
                                    callback,
                                    call,
                                    CommunityNetException(t.message).setCause(t)
                                )
                            } else if (t is JsonSyntaxException) {
                                // Gson failures while parsing the body become
                                // CommunityConvertException; anything else falls through to the
                                // unexpected case.
                                callOnFailure(
                                    callback,
                                    call,
                                    CommunityConvertException().setCause(t)
                                )
                            } else {
                                callOnFailure(
                                    callback,
                                    call,
                                    CommunityUnexpectedException().setCause(t)
                                )
                            }
                        }
                    })
                }

                /**
                 * Blocking counterpart of enqueue. It returns the response only for a 2xx with a
                 * body, otherwise it throws, and it calls no callback methods.
                 */
                @Throws(CommunityException::class)
                override fun execute(): Response<R> {
                    try {
                        val response = call.execute()

                        val code = response.code()
                        if (code in 200..299) {
                            if (response.body() != null) {
                                return response
                            }
                        }

                        // A 2xx with a null body also reaches this line, so execute reports it as
                        // an HTTP error carrying the 2xx status rather than as
                        // CommunityNullBodyException.
                        throw CommunityHttpException(ErrorCode.FORUM_HTTP_ERROR.mCode or code)
                    } catch (e: Exception) {
                        // The exception thrown just above is caught by this same block, so it is
                        // rethrown unchanged before the checks below can wrap it.
                        if (e is CommunityHttpException) {
                            throw e
                        }

                        // Unlike enqueue, a plain SSLHandshakeException is not singled out here;
                        // it falls through to the IOException branch as a network error.
                        if (ExceptionUtils.getRootCause(e) is CertificateNotYetValidException) {
                            throw CommunitySSLHandshakeException().setCause(e)
                        }

                        if (e is IOException) {
                            throw CommunityNetException().setCause(e)
                        }

                        // Runtime exceptions, including Gson's JsonSyntaxException from body
                        // conversion, end up here as CommunityUnexpectedException.
                        throw CommunityUnexpectedException().setCause(e)
                    }
                }

                /**
                 * Wraps a clone of the underlying Call in a new wrapper, so the copy can run again
                 * and starts with no stored callback.
                 */
                @Throws(CloneNotSupportedException::class)
                public override fun clone(): Any = this@ResponseCallAdapter.adapt(call.clone())

                override fun request(): Request {
                    return call.request()
                }
            }
        }

        /**
         * Used for transport failures, where there is no HTTP response to pass on.
         */
        internal fun callOnFailure(
            callback: CommunityCallback<R>,
            call: Call<R>,
            e: CommunityException
        ) {
            callOnFailure(callback, call, null, e)
        }

        internal fun callOnFailure(
            callback: CommunityCallback<R>,
            call: Call<R>,
            response: Response<R>?,
            e: CommunityException
        ) {
            // Runs onFailure, onFailure2 and onFinish in that order inside one task, so onFinish
            // follows the failure callbacks on the same thread. Without an executor, they run on
            // the thread that delivered Retrofit's callback.
            if (mCallbackExecutor != null) {
                mCallbackExecutor.execute {
                    callback.onFailure(response, e)
                    callback.onFailure2(call, response, e)
                    callback.onFinish()
                }
            } else {
                callback.onFailure(response, e)
                callback.onFailure2(call, response, e)
                callback.onFinish()
            }
        }

        /**
         * Same dispatch as callOnFailure, but for success; onFinish is the last call on both
         * paths, so it marks the end of every completed request.
         */
        internal fun callOnSuccess(callback: CommunityCallback<R>, response: Response<R>) {
            if (mCallbackExecutor != null) {
                mCallbackExecutor.execute {
                    callback.onSuccess(response)
                    callback.onFinish()
                }
            } else {
                callback.onSuccess(response)
                callback.onFinish()
            }
        }
    }
}
