package com.oplus.community.jsbridge.base

import com.oplus.community.jsbridge.bridge.ComBridgeCallback
import com.oplus.community.logger.LogUtils
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * assistant class for reflection operation
 */
class NativeMethodInjectHelper() : NoProguard {
    /**
     * stores the methods in the provided class object, and if the same is registered a second time, the registration is rejected
     */
    private val nativeMethodMap: MutableMap<String, Map<String, Method?>>

    /**
     * Verification methods in the provided class
     *
     * @param modifier method modifiers
     * @return true if it is the public method, false otherwise
     */
    private fun isPublishForModifier(modifier: Int): Boolean {
        return Modifier.isPublic(modifier)
    }

    /**
     * Verify that the method has a static modifier
     *
     * @param modifier method modifiers
     */
    private fun isStaticForModifier(modifier: Int): Boolean {
        return Modifier.isStatic(modifier)
    }

    /**
     * Check the parameter type to see if it is one of the predefined callback types
     *
     * @param clazz parameter type
     * @return true if it is a predefined parameter type, false otherwise
     */
    private fun isValidParams(clazz: Class<*>): Boolean {
        // Only these two exact types are accepted, so subtypes or other callback classes are not
        // registered.
        return clazz == IBaseBridgeCallBack::class.java || clazz == ComBridgeCallback::class.java
    }

    /**
     * Store methods and parameters in the provided class object
     */
    private fun putMethod(clazz: Class<*>?) {
        if (null == clazz) return
        // Methods with the same name overwrite each other, so only the last overload in
        // clazz.methods is kept.
        val nativeMap: MutableMap<String, Method?> = LinkedHashMap()
        // Only public methods, inherited ones included, are returned here.
        val methods = clazz.methods
        if (methods.isNotEmpty()) {
            for (method in methods) {
                val mod = method.modifiers
                if (isPublishForModifier(mod) && !isStaticForModifier(mod)) {
                    val parameterTypes = method.parameterTypes
                    // A method qualifies only if it has exactly (ScriptRequestBody, callback) as
                    // its parameters.
                    if (parameterTypes.isNotEmpty() && parameterTypes.size == 2) {
                        if (ScriptRequestBody::class.java == parameterTypes[0]) {
                            if (isValidParams(parameterTypes[1])) {
                                LogUtils.e(TAG, "putMethod name：" + method.name)
                                nativeMap[method.name] = method
                            }
                        }
                    }
                }
            }
            // A class with no qualifying methods still gets an empty map, which marks it as
            // scanned.
            nativeMethodMap[clazz.name] = nativeMap
        }
    }

    fun clearMethodsForClazz(clazz: Class<*>) {
        nativeMethodMap.remove(clazz.name)
    }

    fun findMethod(className: String?, methodName: String?): Method? {
        if (!className.isNullOrEmpty() && !methodName.isNullOrEmpty() && nativeMethodMap.containsKey(
                className
            )
        ) {
            val methodMap = nativeMethodMap[className]
            return if (methodMap?.containsKey(methodName) == true) {
                methodMap[methodName]
            } else {
                null
            }
        }
        return null
    }

    fun inject(clazz: Class<*>) {
        // A second inject for the same class name is skipped, so the first scan wins until
        // clearMethodsForClazz removes it.
        if (nativeMethodMap[clazz.name] == null) {
            putMethod(clazz)
        }
    }

    companion object {
        private const val TAG = "NativeMethodInjectHelper"
    }

    init {
        nativeMethodMap = LinkedHashMap()
    }
}
