/*
 * Fallback executor that ignores the fragment and the arguments and always answers the callback
 * with a not-supported result.
 */
package com.heytap.webpro.jsapi

/**
 * Answers a JS method that no executor is registered for.
 */
internal class UnsupportedOperationExecutor : IJsApiExecutor {
    override fun execute(fragment: IJsApiFragment, apiArguments: JsApiObject, callback: IJsApiCallback) {
        JsApiResponse.invokeNotSupported(callback, "unsupported operation")
    }
}
