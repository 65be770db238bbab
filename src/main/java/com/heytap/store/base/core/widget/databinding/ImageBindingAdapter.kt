/*
 * Loads images into ImageView with Glide for data binding and for direct calls. Each bind method
 * builds a request for its url or Uri and passes it through load, which adds the placeholder, the
 * error fallback and an optional size override. The caller then adds its shape transform, if any,
 * and starts the request into the same view. bindDrawable is the one path that skips Glide and
 * sets a local resource directly.
 */
package com.heytap.store.base.core.widget.databinding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.store.base.core.widget.engine.ImageEngine
import com.heytap.store.platform.imageloader.ImageLoaderListener

/**
 * 图片控件属性的绑定适配器：网络图片（方形、圆形、圆角）、Uri 与本地资源。
 * [Size] 为 "宽*高" 的像素尺寸，0 表示该边不限制。
 */
object ImageBindingAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["android:bind_square_url", "android:bind_placeholder", "android:bind_error", "android:bind_size", "android:bind_listener"],
        requireAll = false
    )
    /**
     * With requireAll = false, data binding calls this even when only some of the attributes are
     * set in the layout; the ones left out arrive as null.
     */
    fun bindSquareUrl(
        view: ImageView,
        url: String?,
        placeholder: Drawable? = null,
        error: Drawable? = null,
        size: Size? = null,
        listener: ImageLoaderListener? = null
    ) {
        // The RequestListener is made only when an ImageLoaderListener is given, so without one
        // Glide runs with no listener. The wrapper forwards failures with the url, or an empty
        // string when the url is null.
        load(view, Glide.with(view).load(url), placeholder, error, size).listener(listener?.let { object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                it.onFailure(e, url.orEmpty())
                // Returning false lets Glide go on and show the error drawable on the target; true
                // would mean the failure was fully handled here.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                it.onDrawableReady(resource)
                // Returning false leaves Glide to set the drawable into the view as usual; the
                // listener only observes.
                return false
            }
        } }).into(view)
    }

    @JvmStatic
    fun bindSquareUri(view: ImageView, uri: Uri?, placeholder: Drawable? = null, error: Drawable? = null) {
        // No size override and no transform, so the loaded image is shown according to the
        // ImageView's own scale type.
        load(view, Glide.with(view).load(uri), placeholder, error, null).into(view)
    }

    @JvmStatic
    @BindingAdapter(value = ["android:bind_circle_url", "android:bind_placeholder", "android:bind_error"], requireAll = false)
    fun bindCircleUrl(view: ImageView, url: String?, placeholder: Drawable? = null, error: Drawable? = null) {
        // CircleCrop is applied after load has added placeholder and error, so only the loaded
        // image is cut to a circle.
        load(view, Glide.with(view).load(url), placeholder, error, null).transform(CircleCrop()).into(view)
    }

    /** Rounds the [cornerType] corners of the image by [radius] pixels. */
    @JvmStatic
    fun bindRoundUrl(
        view: ImageView,
        url: String?,
        radius: Float,
        cornerType: ImageEngine.CornerType = ImageEngine.CornerType.ALL,
        placeholder: Drawable? = null,
        error: Drawable? = null
    ) {
        // A side is active for ALL or for its own type, and a corner is rounded when either side
        // touching it is active. For example, LEFT with radius 8 gives top-left 8, top-right 0,
        // bottom-right 0, bottom-left 8.
        val top = cornerType == ImageEngine.CornerType.ALL || cornerType == ImageEngine.CornerType.TOP
        val bottom = cornerType == ImageEngine.CornerType.ALL || cornerType == ImageEngine.CornerType.BOTTOM
        val left = cornerType == ImageEngine.CornerType.ALL || cornerType == ImageEngine.CornerType.LEFT
        val right = cornerType == ImageEngine.CornerType.ALL || cornerType == ImageEngine.CornerType.RIGHT
        val corners = GranularRoundedCorners(
            if (top || left) radius else 0f, if (top || right) radius else 0f,
            if (bottom || right) radius else 0f, if (bottom || left) radius else 0f
        )
        // CenterCrop runs first, so the corners are cut from the image already cropped to the
        // view; in the other order the crop could cut the rounded corners away.
        load(view, Glide.with(view).load(url), placeholder, error, null).transform(CenterCrop(), corners).into(view)
    }

    @JvmStatic
    @BindingAdapter("android:bind_drawable")
    fun bindDrawable(view: ImageView, @DrawableRes resId: Int?) {
        // 0 is never a valid resource id, so both null and 0 clear the image instead of reaching
        // setImageResource.
        if (resId == null || resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
    }

    private fun load(view: ImageView, request: RequestBuilder<Drawable>, placeholder: Drawable?, error: Drawable?, size: Size?): RequestBuilder<Drawable> {
        // When no error drawable is given, the placeholder also stands in for errors, so a failed
        // load keeps showing it.
        var builder = request.placeholder(placeholder).error(error ?: placeholder)
        // The override is added only when at least one side is positive, and a side of 0 becomes
        // SIZE_ORIGINAL. For example, Size(200, 0) gives override(200, SIZE_ORIGINAL), while
        // Size(0, 0) adds no override and Glide sizes the image to the view.
        if (size != null && (size.width > 0 || size.height > 0)) {
            builder = builder.override(if (size.width > 0) size.width else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                if (size.height > 0) size.height else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
        }
        return builder
    }
}

/** [ImageBindingAdapter.bindSquareUrl] on this view. */
fun ImageView.bindSquareUrl(url: String?, placeholder: Drawable? = null, error: Drawable? = null, size: Size? = null) =
    ImageBindingAdapter.bindSquareUrl(this, url, placeholder, error, size)
