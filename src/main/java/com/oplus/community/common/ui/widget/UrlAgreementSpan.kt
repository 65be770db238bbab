/*
 * Clickable span that opens the given url through the "web_browser/activity" route, marked with
 * key_is_agreement.
 */
package com.oplus.community.common.ui.widget

import android.view.View
import com.therouter.TheRouter

/**
 * url的span
 *
 * @property url
 */
class UrlAgreementSpan(val url: String, private var hasLocalSettings: Boolean = false) :
    AgreementSpan() {
    /**
     * It also sets showTitle false, enableJavaScript and white true, and passes the
     * hasLocalSettings value from construction, navigating from the clicked view's context.
     */
    override fun onClick(widget: View) {
        TheRouter.build("web_browser/activity")
            .withString("url", url)
            .withBoolean("key_is_agreement", true)
            .withBoolean("showTitle", false)
            .withBoolean("enableJavaScript", true)
            .withBoolean("white", true)
            .withBoolean("hasLocalSettings", hasLocalSettings)
            .navigation(widget.context)
    }
}
