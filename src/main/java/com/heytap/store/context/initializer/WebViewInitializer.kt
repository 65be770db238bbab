/*
 * Holds WebView warm-up helpers used during app startup; the initialize step itself does nothing.
 * preloadWebView puts off preparing a WebView until the looper is idle. preloadUrls builds a fixed
 * list of absolute shop and membership page URLs and passes it to WebViewManager for preloading.
 */
package com.heytap.store.context.initializer

import android.app.Application
import android.os.Looper
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.businessbase.common.WebViewManager

class WebViewInitializer : ApplicationInitializer {
    companion object : ApplicationInitializerCreator<WebViewInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>): WebViewInitializer {
            return WebViewInitializer()
        }

        private val DOMAIN_OPPO_IN = StringBuilder().append("www.").append("shop.").append("example").append("/in").toString()
        private val DOMAIN_OPPO_MEMBERSHIP_IN =
            StringBuilder().append("membership-").append("in.").append("shop.").append("example").toString()

        private fun preloadUrls() {
            val list = arrayListOf<String>().apply {
                add("/store")
                add("/product/shop-a78-5g.P.P1100121")
                add("/product/shop-find-n2-flip.P.P1100126")
                add("/product/product/shop-f21spro.P.P1100116")
                add("/product/shop-f21spro-5g.P.P1100117")
                add("/product/f21pro.P.P1100097")
                add("/product/shop-enco-buds2.P.P1100115")
                add("/store/contents/education-program/")
                add("/store/cart")
                add("/store/checkout/onepage")
                add("/store/event/trade-in")
                add("/shop-membership/")
                add("/smartphones/")
                add("/tablets/")
                add("/audio/")
                add("/accessories/")
                add("/store/contents/event/points-hub/")
                add("/store/contents/event/protection-plan/")
            }.map { s ->
                "https://${DOMAIN_OPPO_IN}$s"
            }.toMutableList()


            // These two URLs use the membership host and carry their own query strings, so they
            // are added after the mapping step instead of to the path list.
            list.apply {
                add("https://${DOMAIN_OPPO_MEMBERSHIP_IN}/campaign/welcome/index?id=613b16fe57dd80791121c3db&previewMode=false&appId=APP_ID_PLACEHOLDER&region=IN&timeStamp=1631698352474")
                add("https://${DOMAIN_OPPO_MEMBERSHIP_IN}/campaign/referral/index?region=IN&entry=shopstorebanner")
            }

            WebViewManager.preloadUrls(list, true)
        }

        fun preloadWebView() {
            // The block runs through postDelayed with a zero delay. Any exception from registering
            // the idle handler is caught and printed so that startup goes on.
            postDelayed(0L) {
                try {
                    // prepare the WebView once the current looper goes idle
                    Looper.myQueue().addIdleHandler {
                        WebViewManager.prepareWebView()
                        // Returning false removes the idle handler after its first run, so the
                        // WebView is prepared only once.
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun initialize(application: Application) {
    }
}
