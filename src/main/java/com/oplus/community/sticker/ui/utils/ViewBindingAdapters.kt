/*
 * Data binding adapters that show stickers. An ImageView gets an image sticker's cover as a bitmap
 * through Glide. A TextView gets an emoji sticker's code point as text. previewSticker hands any
 * Previewable's preview uri to imageUri.
 */
package com.oplus.community.sticker.ui.utils

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.oplus.community.common.ui.utils.imageUri
import com.oplus.community.sticker.ui.entity.EmojiSticker
import com.oplus.community.sticker.ui.entity.ImageSticker
import com.oplus.community.sticker.ui.entity.Previewable
import com.oplus.community.sticker.ui.entity.Sticker

@BindingAdapter("showSticker")
internal fun showSticker(view: ImageView, sticker: Sticker?) {
    // A null or non-image sticker gives a null model, so Glide shows the placeholder drawable set
    // as the error image.
    Glide.with(view).asBitmap().load((sticker as? ImageSticker)?.getCoverUri(view.context))
        .placeholder(com.oplus.community.resources.R.drawable.bg_default_image_place_holder)
        .error(com.oplus.community.resources.R.drawable.bg_default_image_place_holder)
        .into(view)
}

@BindingAdapter("showSticker")
internal fun showSticker(view: TextView, sticker: Sticker?) {
    // A null or non-emoji sticker sets the text to null, which clears the view.
    view.text = (sticker as? EmojiSticker)?.codePoint
}

@BindingAdapter("previewSticker")
internal fun previewSticker(view: ImageView, sticker: Previewable?) {
    imageUri(view, sticker?.getPreviewUri(view.context), null, null)
}
