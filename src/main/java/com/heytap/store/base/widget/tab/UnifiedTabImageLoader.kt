/*
 * Loads tab images into an ImageView. Implementers must write the item-and-selection overload;
 * loading a drawable resource works out of the box.
 */
package com.heytap.store.base.widget.tab

import android.widget.ImageView
import androidx.annotation.DrawableRes

interface UnifiedTabImageLoader {
    fun load(imageView: ImageView, item: UnifiedTabItem, isSelected: Boolean)
    /**
     * By default this just sets the drawable resource on the view, and implementers may override
     * it.
     */
    fun load(imageView: ImageView, @DrawableRes resId: Int) { imageView.setImageResource(resId) }
}
