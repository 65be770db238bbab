/*
 * Registers the RNCWebViewManager with React Native so the JS side can create the web view. It
 * adds no native modules, only this one view manager, and each call makes a new manager.
 */
package com.ixlalor.store.react.base.webview

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.ixlalor.store.react.base.webview.viewmanager.RNCWebViewManager

/**
 * The web view of the JS side (react-native-webview's "RNCWebView").
 */
class RNCWebViewPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        listOf(RNCWebViewManager())
}
