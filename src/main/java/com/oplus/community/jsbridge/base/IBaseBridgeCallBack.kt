/*
 * Callback that builds a JavaScript string from a body or evaluates one.
 */
package com.oplus.community.jsbridge.base

interface IBaseBridgeCallBack<T> {

    fun createJavascript(body: T?): String
    fun evaluateJavascript(body: T?)
}
