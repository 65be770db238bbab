/*
 * Clickable span that, when tapped, opens its url through TheRouter's web_browser/activity route,
 * with the title hidden and JavaScript enabled, using the tapped view's context.
 */
package com.oplus.community.common.ui.widget.style

import android.text.style.ClickableSpan
import android.view.View
import com.therouter.TheRouter

class TermsClickableSpan(val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        TheRouter.build("web_browser/activity")
            .withString("url", url)
            .withBoolean("showTitle", false)
            .withBoolean("enableJavaScript", true)
            .navigation(widget.context)
    }
}
