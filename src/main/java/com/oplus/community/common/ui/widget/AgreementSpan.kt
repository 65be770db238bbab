/*
 * Link span for agreement text; the click action is left to subclasses, and only drawing is
 * customised here.
 */
package com.oplus.community.common.ui.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.resources.R

/**
 * A clickable span that changes color.
 */
abstract class AgreementSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super has already set the link color and underline; the color is then replaced with
        // Blue_60 when Config.isExportApp() is true, else color_primary.
        val color = if (Config.isExportApp()) R.color.Blue_60 else R.color.color_primary
        ds.color = (BaseApp.instance.realApplication.getColor(color))
    }
}
