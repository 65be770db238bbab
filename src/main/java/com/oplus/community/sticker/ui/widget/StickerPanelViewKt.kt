/*
 * Computes the sticker panel height from the stored keyboard height, never going below the minimum
 * panel dimension.
 */
@file:JvmName("StickerPanelViewKt")

package com.oplus.community.sticker.ui.widget

import android.content.Context
import com.oplus.community.common.BaseApp
import com.oplus.community.sticker.R

fun getStickerPanelSize(context: Context): Int {
    val defaultSize =
        context.resources.getDimensionPixelSize(R.dimen.sticker_panel_min_height)
    // A 300px keyboard height with a 600px minimum yields 600px.
    return BaseApp.getInstance().keyboardHeightRepository.getHeight(defaultSize)
        .coerceAtLeast(defaultSize)
}
