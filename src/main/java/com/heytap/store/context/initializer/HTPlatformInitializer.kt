/*
 * Sets up in-app routing and image loading at startup. A fixed list of generated route class
 * names, root groups first and then providers, is passed one by one to LogisticsCenter's
 * register(String) through reflection. LogisticsCenter is then switched to registration by invoke,
 * and HTAliasRouter is initialized. ImageLoader is initialized last, whatever happened in the
 * routing steps.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.heytap.store.AppEnvironment
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.platform.htrouter.core.LogisticsCenter
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.imageloader.ImageLoader

internal class HTPlatformInitializer : ApplicationInitializer {
    private fun registerHTRouterManual() {
        // Both lists hold fully qualified class names; in Kotlin a backslash-escaped dollar is a
        // literal dollar sign, so each name contains the double-dollar separators as written.
        try {
            // 路由核心的模块
            val rootMap = listOf(
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$Core",
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$htrouter_api",
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$app",
                //登录模块跳转
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$user_impl",
                //订单模块跳转
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$order_in",
                //个人中心模块
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$usercenter_impl",
                //web模块
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$webview_impl",
                //Message模块
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$message_impl",
            )

            // 路由核心模块
            val providerMap = listOf(
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$Core",
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$htrouter_api",
                //providers模块跳转
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$app",
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$user_impl",
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$order_in",
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$usercenter_impl",
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$webview_impl",
                "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$message_impl",
            )
            val param = arrayOf<Class<*>>(String::class.java)
            // The single-String overload is looked up among declared methods, and setAccessible
            // lets the call go through even if it is not public. If the lookup fails, the outer
            // catch prints the error and no group is registered, but initialize continues.
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", *param)
            register.isAccessible = true
            for (proxy in (rootMap + providerMap)) {
                val args = arrayOf<Any>(proxy)
                // Each name has its own try, so a class that fails to register is printed and
                // skipped while the remaining names still register.
                try {
                    // LogisticsCenter, used as a value, is the receiver of the reflective call.
                    register.invoke(LogisticsCenter, *args)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initialize(application: Application) {
        try {
            registerHTRouterManual()
            // Runs after the manual loop; registerHTRouterManual catches its own exceptions, so a
            // failed registration does not skip this step.
            LogisticsCenter.setRegisterByInvoke(true)
            HTAliasRouter.init(application, AppEnvironment.isDebug)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Outside the try, so an exception in the routing steps does not stop image loader setup.
        ImageLoader.init(application)
    }

    companion object : ApplicationInitializerCreator<HTPlatformInitializer> {
        /**
         * 创建一个非单例的className对应的初始化器，
         * 一般情况下，请不要每次创建新的，
         * 由于涉及上下文的初始化器是唯一的，例如Lifecycle。
         *
         * @param parameter 初始化器参数。
         *
         * @return className对应的初始化器。
         */
        override fun createInitializer(parameter: Map<String, Any?>): HTPlatformInitializer {
            return HTPlatformInitializer()
        }
    }
}
