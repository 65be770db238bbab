/*
 * React Native package that registers three native modules and four view managers for the app. A
 * single PullToRefreshNativeViewManager instance is handed both to HomeNativeModule and to the
 * view manager list. This lets the module reach the refresh layout that React creates through that
 * manager.
 */
package com.ixlalor.store.react.base

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.ixlalor.store.react.base.webview.viewmanager.RNCWebViewManager

class NativePackage : ReactPackage {

    /**
     * Kept as a field, so createNativeModules and createViewManagers share one instance.
     */
    private val pullToRefreshNativeViewManager = PullToRefreshNativeViewManager()
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        return mutableListOf<NativeModule>().apply {
            add(AppNativeModule(reactContext))
            add(BackgroundTimerModule(reactContext))
            add(HomeNativeModule(reactContext, pullToRefreshNativeViewManager))
        }
    }

    /**
     * Each manager has its own view and shadow-node types. The casts let them share one list of
     * the declared return type, and type erasure means they are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        return mutableListOf<ViewManager<View, ReactShadowNode<*>>>().apply {
            add(SvgNativeViewManager() as ViewManager<View, ReactShadowNode<*>>)
            add(SkeletonNativeViewManager() as ViewManager<View, ReactShadowNode<*>>)
            add(pullToRefreshNativeViewManager as ViewManager<View, ReactShadowNode<*>>)
            add(RNCWebViewManager() as ViewManager<View, ReactShadowNode<*>>)
        }
    }
}
