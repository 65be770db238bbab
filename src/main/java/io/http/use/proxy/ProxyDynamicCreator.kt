/*
 * Builds a JDK dynamic proxy over the target's interfaces and serves as its handler, forwarding
 * each call to the current target.
 */
package io.http.use.proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

open class ProxyDynamicCreator<T : Any>(override var target: T) : IProxyCreator<T>, InvocationHandler {

    override fun createProxy(): T {
        val c = target::class.java
        // Only interfaces declared directly on the target's class are implemented, not those
        // inherited from its superclasses.
        return Proxy.newProxyInstance(c.classLoader, c.interfaces, this) as T
    }

    override fun invoke(proxy: Any?, method: Method?, args: Array<Any>?): Any? {
        try {
            return method?.invoke(target, *(args ?: emptyArray<Any>()))
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            // Rethrows the target method's own exception instead of the reflection wrapper.
            throw e.cause!!
        }
        return null
    }

}
