/*
 * Resolves a JS API method name to an executor, caches it per name, and runs it for the owning
 * fragment on the thread that executor asks for.
 */
package com.heytap.webpro.jsapi

import androidx.annotation.UiThread
import com.heytap.basic.utils.ThreadPool
import com.heytap.webpro.annotation.JsApi
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

private const val UNSUPPORTED_OPERATION_METHOD_NAME = ""

/**
 * ClassName:      JsApiManager
 * PackageName:    com.heytap.webpro.jsapi
 */
internal class JsApiManager(
        private val fragment: IJsApiFragment
) {

    private val jsApiExecutors = ConcurrentHashMap<String, ExecutorInfo>()

    private val annotationFactory = AnnotationExecutorFactory(fragment)

    /**
     * A null name is looked up under the unsupported-operation key. The annotation factory is
     * tried before the register. The final fallback is not cached and runs on the UI thread.
     */
    private fun executorInfo(methodName: String?): ExecutorInfo {
        val executorType = methodName ?: UNSUPPORTED_OPERATION_METHOD_NAME
        return jsApiExecutors[executorType] ?: let {
            annotationFactory.createJsApiExecutor(executorType)?.apply { jsApiExecutors[executorType] = this }
        } ?: newInstance(executorType)?.apply { jsApiExecutors[executorType] = this }
        ?: let { ExecutorInfo(UnsupportedOperationExecutor(), true) }
    }

    /**
     * This is the reflective fallback. A class without the annotation runs on the UI thread, and a
     * failed instantiation yields null.
     */
    private fun newInstance(methodName: String): ExecutorInfo? {
        return JsApiRegister.getJsApiExecutor(methodName)?.let { executorClass ->
            val jsApi = executorClass.getAnnotation(JsApi::class.java)
            try {
                executorClass.newInstance()?.let {
                    ExecutorInfo(it, jsApi?.uiThread ?: true)
                }
            } catch (e: InstantiationException) {
                null
            } catch (e: IllegalAccessException) {
                null
            }
        }
    }

    @UiThread
    fun execute(methodName: String?, arguments: String?, callback: IJsApiCallback) {
        // When the fragment has no activity, the call is dropped and the callback is never
        // invoked.
        if (fragment.activity == null) return
        val info = executorInfo(methodName)
        ThreadPool.execute(info.uiThread) {
            // Parsing happens inside the task, and malformed or absent arguments become an empty
            // object.
            val obj = arguments?.let { JsApiObject.parse(it) } ?: JsApiObject()
            info.executor.execute(fragment, obj, callback)
        }
    }

    /**
     * Unlike execute, this has no activity check and wraps arguments that are already parsed.
     */
    fun post(methodName: String?, arguments: JSONObject?, callback: IJsApiCallback) {
        val info = executorInfo(methodName)
        ThreadPool.post(info.uiThread) {
            info.executor.execute(fragment, arguments?.let { JsApiObject(it) } ?: JsApiObject(), callback)
        }
    }
}
