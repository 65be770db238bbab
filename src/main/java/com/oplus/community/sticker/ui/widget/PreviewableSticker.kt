/*
 * Contract for a sticker preview that is shown against an anchor view.
 */
package com.oplus.community.sticker.ui.widget

import android.view.View

interface PreviewableSticker {

    val isShowing: Boolean

    fun showWith(anchor: View)

    fun dismiss()
}
