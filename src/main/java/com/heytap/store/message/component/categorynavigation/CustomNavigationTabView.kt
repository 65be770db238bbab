/*
 * A tab view for the top navigation of the message list. It inflates a data-bound layout into
 * itself at a fixed height, binds a CategoryNavigationEntity through setData, and colors the title
 * by selected state through setTextViewColor. When the entity has a picture title URL, Glide loads
 * it and the view keeps only the image's intrinsic size. The text title is hidden whenever that
 * URL is non-empty.
 */
package com.heytap.store.message.component.categorynavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.message.impl.databinding.CustomNavigationTabItemBinding
import com.heytap.store.platform.imageloader.ImageLoader

/**
 * 自定义个人中心消息列表导航
 */
class CustomNavigationTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: CustomNavigationTabItemBinding
    private var data: CategoryNavigationEntity? = null
    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * getDimension returns pixels as a float, and toInt truncates it: 30dp at density 2.75 is
     * 82.5px, which gives 82.
     */
    private val itemHeight = resources.getDimension(com.heytap.store.businessbase.R.dimen.dp_30).toInt()

    init {
        // Inflated with this view as parent and attached at once, so the tab layout becomes a
        // child of this FrameLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.heytap.store.message.impl.R.layout.custom_navigation_tab_item,
            this,
            true
        )
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            itemHeight
        )
    }

    /**
     * ColorStateList uses the first state set that matches, so the selected set must come first.
     * The empty set matches any state and supplies the default color.
     */
    private fun createColorStateList(default: Int, selectorColor: Int): ColorStateList {
        return ColorStateList(
            arrayOf(SELECTED_STATE_SET, EMPTY_STATE_SET), intArrayOf(
                selectorColor, default
            )
        )
    }

    private fun loadImageUrl(imgUrl: String) {
        Glide.with(context).load(imgUrl).listener(object : RequestListener<Drawable?> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on and deliver the drawable to the target below.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                // A failure is reported to the ImageLoader listener when one is set, then left to
                // Glide's normal handling.
                val listener = ImageLoader.listener()
                listener?.onFailure(e, imgUrl)
                return false
            }
        }).into(object : CustomTarget<Drawable?>() {
            override fun onResourceReady(
                resource: Drawable, transition: Transition<in Drawable?>?
            ) {
                // The drawable is not placed in any view here; only its intrinsic size is kept.
                // Android reports that size as -1 for drawables that have none.
                imageWidth = resource.intrinsicWidth
                imageHeight = resource.intrinsicHeight

            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    fun setData(entity: CategoryNavigationEntity) {
        data = entity.also {
            binding.entity = it
            // Pushes the bound values into the views now instead of on the next frame, before the
            // title visibility is set below.
            binding.executePendingBindings()
            entity.picTitleUrl?.let {imgUrl->
                loadImageUrl(imgUrl)
            }
            // The text title shows when picTitleUrl is null or an empty string; a non-empty URL
            // hides it.
            binding.tabTitle.visibility = if (entity.picTitleUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        }


    }

    fun setTextViewColor(@ColorInt default: Int, @ColorInt selectorColor: Int) {
        binding.tabTitle.setTextColor(createColorStateList(default, selectorColor))
    }
}
