/*
 * At construction, registers the qualifying public methods of the subclass's runtime class, then
 * lets callers invoke them by name through the invoke operator.
 */
package com.oplus.community.jsbridge.base

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

abstract class BaseBridgeHandler : NoProguard {
    private val nativeMethodInjectHelper: NativeMethodInjectHelper
    private var clazz: Class<*>? = null

    init {
        nativeMethodInjectHelper = NativeMethodInjectHelper()
        this.inject(this.javaClass)
    }

    private fun inject(clazz: Class<*>) {
        this.clazz = clazz
        nativeMethodInjectHelper.inject(clazz)
    }

    @Throws(NotFoundMethod::class, IllegalAccessException::class, InvocationTargetException::class)
    @Suppress("UNCHECKED_CAST")
    operator fun <T> invoke(methodName: String?, obj: Any?, vararg parameter: Any?): T? {
        // An unregistered name throws NotFoundMethod. The target and arguments go to reflection
        // unchanged, and the result is cast without checking.
        val method: Method = nativeMethodInjectHelper.findMethod(clazz!!.name, methodName)
            ?: throw NotFoundMethod()
        return method.invoke(obj, *parameter) as T?
    }
}
