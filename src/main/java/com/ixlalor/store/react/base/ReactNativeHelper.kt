/*
 * Prepares the React Native runtime for the oppo_homefragment module. Both preloadReactNative
 * overloads first call soLoaderInit, which loads native libraries once per process. Then, unless
 * the window is in split mode or a forced update is configured for that module, they ask
 * ReactNativeUtils to preload its instance manager, sized to the real screen width. The Activity
 * overload also passes a callback that preloads the OppoReactNativeStoreHome root view into the
 * given container. Preload errors are only printed, while a failed library load ends the process.
 */
package com.ixlalor.store.react.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.view.ViewGroup
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import kotlin.system.exitProcess

object ReactNativeHelper {

    /**
     * Set only after SoLoader.init returns, so a failed init never marks the loader ready.
     */
    private var isSoInit = false

    /**
     * 预加载rn
     * 目前预加载首页
     */
    fun preloadReactNative(context: Context){
        soLoaderInit(context)
        // 不支持分屏 不支持强制更新 可以预加载
        if (!SplitUtils.isRealSpitWindow && !ConfigManagerDataHelper.getRnForceUpdate("oppo_homefragment")){
            try {
                val preRnWidth = SplitUtils.getRealScreenWidth(context)
                ReactNativeUtils.preloadRNInstanceManager(
                    "oppo_homefragment",
                    "index.oppo_homefragment",
                    "oppo_homefragment.android.bundle",
                    preRnWidth)
            } catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun preloadReactNative(
        activity: Activity,
        preloadContainer: ViewGroup,
        initialPropsProvider: (() -> Bundle?)? = null,
    ) {
        soLoaderInit(activity)
        if (!SplitUtils.isRealSpitWindow && !ConfigManagerDataHelper.getRnForceUpdate("oppo_homefragment")) {
            try {
                val preRnWidth = SplitUtils.getRealScreenWidth(activity)
                ReactNativeUtils.preloadRNInstanceManager(
                    "oppo_homefragment",
                    "index.oppo_homefragment",
                    "oppo_homefragment.android.bundle",
                    preRnWidth,
                    {
                        // initialPropsProvider is invoked when this callback runs, not when
                        // preloadReactNative is called, and a null provider gives null props.
                        ReactNativeUtils.preloadReactRootView(
                            activity,
                            preloadContainer,
                            "oppo_homefragment",
                            "OppoReactNativeStoreHome",
                            initialPropsProvider?.invoke()
                        )
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * so库初始化
     */
    fun soLoaderInit(context: Context) {
        if (!isSoInit) {
            try {
                SoLoader.init(context, OpenSourceMergedSoMapping)
            } catch (e: Exception) {
                // A failed native library load ends the process instead of letting it run without
                // React Native.
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }

            isSoInit = true
        }
    }
}
