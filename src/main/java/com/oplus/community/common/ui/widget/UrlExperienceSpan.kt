/*
 * Clickable span that opens the url through the "web_browser/activity" route with the same extras
 * as UrlAgreementSpan, except that key_is_agreement is never set.
 */
package com.oplus.community.common.ui.widget

import android.view.View
import com.therouter.TheRouter

class UrlExperienceSpan(val url: String, private var hasLocalSettings: Boolean = false) :
    AgreementSpan() {
    override fun onClick(widget: View) {
        TheRouter.build("web_browser/activity")
            .withString("url", url)
            .withBoolean("showTitle", false)
            .withBoolean("enableJavaScript", true)
            .withBoolean("hasLocalSettings", hasLocalSettings)
            .withBoolean("white", true)
            .navigation(widget.context)
    }
}
