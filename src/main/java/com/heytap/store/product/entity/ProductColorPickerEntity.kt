/*
 * Pairs a color image URL with an optional placeholder drawable.
 */
package com.heytap.store.product.entity

import android.graphics.drawable.Drawable

data class ProductColorPickerEntity(val colorUrl: String, val colorPlaceHolder: Drawable?)
