/*
 * Tells the page's JS that it has come back after being stopped. onStop sets a flag, and the next
 * onResume clears it and calls the JS method "onResume" through the bridge callback returned by
 * the supplied getter.
 */
package com.oplus.community.jsbridge.entity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.oplus.community.jsbridge.bridge.ComBridgeCallback

class WebViewLifecycleObserver(private var getComBridgeCallback: (() -> ComBridgeCallback?)? = null) : DefaultLifecycleObserver {

    companion object {
        /**
         * 页面恢复时回调给 js 的方法名
         */
        private const val TYPE_RESUME_METHOD_JS = "onResume"

    }

    private var isNotifyJSRefresh = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // A resume with no stop before it, such as the first one, sends nothing. The flag is
        // cleared before the call, so if the getter or its callback is null that notification is
        // lost.
        if(isNotifyJSRefresh){
            isNotifyJSRefresh = false
            getComBridgeCallback?.invoke()?.apply {
                callMethodForJs(TYPE_RESUME_METHOD_JS)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        isNotifyJSRefresh = true
    }
}
