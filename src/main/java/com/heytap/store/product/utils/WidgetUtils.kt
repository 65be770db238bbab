/*
 * Fills a LinearLayout with one inflated child per product tag text or per colour-style image,
 * then shows the container only if it ended up with children. Both methods clear the container
 * first, so calling them again replaces the earlier content rather than appending to it. Colour
 * images are loaded with 4dp rounded corners, and the same default drawable is passed for both of
 * the last two image arguments.
 */
package com.heytap.store.product.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter
import com.heytap.store.base.core.widget.engine.ImageEngine
import com.heytap.store.platform.tools.SizeUtils
import com.heytap.store.product.R
import com.heytap.store.product.http.response.search.ProductColorStyleBean

object WidgetUtils {

    fun bindProductTags(parent: LinearLayout, tags: List<String>?) {
        parent.removeAllViews()
        tags?.forEach {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.product_discount_item, parent, false)
            (if (view is TextView) view else null)?.text = it
            parent.addView(view)
        }
        // A null or empty tag list leaves no children, so the row is hidden with GONE and takes no
        // space.
        parent.visibility = if (parent.childCount > 0) View.VISIBLE else View.GONE
        parent.requestLayout()
    }

    fun bindProductColors(parent: LinearLayout, colors: List<ProductColorStyleBean>?) {
        parent.removeAllViews()
        colors?.forEach {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.product_color_picker_item, parent, false)
                .let { view -> if (view is ImageView) view else null }
                ?.let { imageView ->
                    ImageBindingAdapter.bindRoundUrl(
                        imageView,
                        it.imageUrl,
                        SizeUtils.dp2px(4f).toFloat(),
                        ImageEngine.CornerType.ALL,
                        getDefaultColorDrawable(parent.context),
                        getDefaultColorDrawable(parent.context)
                    )
                    parent.addView(imageView)
                }
        }
        parent.visibility = if (parent.childCount > 0) View.VISIBLE else View.GONE
        parent.requestLayout()
    }

    /**
     * This is called once for each of the two drawable arguments, so each item gets two separate
     * lookups.
     */
    private fun getDefaultColorDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.product_color_default_drawable)
    }
}
