/*
 * A fluent holder for one image request. The context and shape are fixed at construction; url,
 * placeholder, error and radius are set through chaining methods that return the same instance and
 * are read-only from outside. The radius defaults to 0.
 */
package com.heytap.store.base.core.widget.entity

import android.content.Context
import android.graphics.drawable.Drawable
import com.heytap.store.base.core.widget.enums.ImageShapeType

/** One image to show or download: its url, shape, corner radius and placeholders. */
class ImageParam(val context: Context, val shapeType: ImageShapeType) {
    var url: String? = null
        private set
    var placeholder: Drawable? = null
        private set
    var error: Drawable? = null
        private set
    var radius: Float = 0f
        private set

    fun url(url: String?) = apply { this.url = url }
    fun placeholder(placeholder: Drawable?) = apply { this.placeholder = placeholder }
    fun error(error: Drawable?) = apply { this.error = error }
    fun radius(radius: Float) = apply { this.radius = radius }
}
