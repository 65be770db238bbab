/*
 * Holds a product tag's text plus observable text color, background and tag drawables for
 * data-bound views.
 */
package com.heytap.store.product.entity

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

data class ProductTag(
    val tag: String,//标签文本
    val textColorRes: ObservableInt,
    val tagBgDrawable: ObservableField<Drawable>,
    val tagDrawable: ObservableField<Drawable>,
)
