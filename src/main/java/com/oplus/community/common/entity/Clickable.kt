/*
 * A ClickableSpan that runs an optional callback on tap and draws its text in a set color.
 */
package com.oplus.community.common.entity

import android.annotation.SuppressLint
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class Clickable(
    var color: Int,
    var doAction: (() -> Unit)? = null
) : ClickableSpan() {
    override fun onClick(widget: View) {
        doAction?.invoke()
    }

    @SuppressLint("ResourceAsColor")
    override fun updateDrawState(ds: TextPaint) {
        // Runs first so the two lines below override the default link styling.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
