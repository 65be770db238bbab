/*
 * Gives web pages a toast entry point that is posted to the UI thread and shown through
 * AppService, plus a dialog entry point.
 */
package com.heytap.store.impl.jsbridge

import android.content.Context
import android.webkit.JavascriptInterface

import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter

class OppoStoreClientUiJS(private val context: Context) {
    companion object {
        const val ADD_CART_SUCCESS = "success"
    }

    /**
     * 用户提示
     */
    @JavascriptInterface
    fun showToast(toast: String) {
        runOnUiThread {
            HTAliasRouter.getInstance().getService(AppService::class.java)?.showToastAtBottom(context, toast)
        }
    }
    /**
     * The bridge chooses between the showToast overloads by how many arguments JavaScript passes.
     * The two-argument form shows the same bottom toast.
     */
    @JavascriptInterface
    fun showToast(toast: String, icon: String) {
        runOnUiThread {
            HTAliasRouter.getInstance().getService(AppService::class.java)?.showToastAtBottom(context, toast)
        }
    }
    @JavascriptInterface
    fun showDialog(title: String, message: String) {
    }
}
