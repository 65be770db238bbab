/*
 * Finds the fragment's @JsApi methods by reflection and, on request, wraps one in an
 * IJsApiExecutor. The method table is built lazily on the first lookup by walking the class chain
 * from the runtime class up to Object, so the scan is done once per factory.
 */
package com.heytap.webpro.jsapi

import com.heytap.webpro.annotation.JsApi
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Makes executors of the fragment's own methods annotated with @JsApi, which take
 * (JsApiObject, IJsApiCallback).
 */
internal class AnnotationExecutorFactory(private val fragment: IJsApiFragment) {

    private val methods: Map<String, Pair<Method, JsApi>> by lazy {
        val found = HashMap<String, Pair<Method, JsApi>>()
        var clazz: Class<*>? = fragment.javaClass
        // Subclasses are scanned first and putIfAbsent keeps the first match, so a subclass method
        // wins over a superclass method with the same JS name.
        while (clazz != null && clazz != Any::class.java) {
            for (method in clazz.declaredMethods) {
                val jsApi = method.getAnnotation(JsApi::class.java) ?: continue
                val params = method.parameterTypes
                // Methods with any other signature are skipped without notice.
                if (params.size != 2 || params[0] != JsApiObject::class.java || params[1] != IJsApiCallback::class.java) continue
                method.isAccessible = true
                found.putIfAbsent(nameOf(jsApi), method to jsApi)
            }
            clazz = clazz.superclass
        }
        found
    }

    fun createJsApiExecutor(methodName: String): ExecutorInfo? {
        // Unknown names give null.
        val (method, jsApi) = methods[methodName] ?: return null
        val executor = object : IJsApiExecutor {
            override fun execute(fragment: IJsApiFragment, apiArguments: JsApiObject, callback: IJsApiCallback) {
                try {
                    method.invoke(fragment, apiArguments, callback)
                } catch (e: InvocationTargetException) {
                    // An exception thrown inside the method is unwrapped, so the page sees that
                    // exception's own message.
                    JsApiResponse.invokeFailed(callback, e.targetException?.message)
                } catch (e: ReflectiveOperationException) {
                    JsApiResponse.invokeFailed(callback, e.message)
                }
            }
        }
        return ExecutorInfo(executor, jsApi.uiThread)
    }

    companion object {
        fun nameOf(jsApi: JsApi): String =
            if (jsApi.product.isEmpty()) jsApi.method else "${jsApi.product}.${jsApi.method}"
    }
}
