/*
 * Draws an emoticon drawable as an image span; once setLoadedCallback binds a TextView, each load
 * notification from the drawable invalidates that view so it redraws.
 */
package com.oplus.richtext.core.spans

import android.text.style.ImageSpan
import android.widget.TextView

import com.oplus.richtext.core.drawable.EmoticonDrawable

class EmoticonsSpan(private val emoticonDrawable: EmoticonDrawable) :
    ImageSpan(emoticonDrawable) {

    fun setLoadedCallback(textView: TextView) {
        emoticonDrawable.setLoadedCallback(
            object : EmoticonDrawable.LoadedCallback {
                override fun onLoaded() {
                    textView.invalidate()
                }
            })
    }
}
