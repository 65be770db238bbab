/*
 * Image view for article attachments whose height follows the image at the measured width.
 * setImage stores the attachment and layout flags and requests a layout. onMeasure then derives
 * padding and height from them, and the Glide load runs on the next animation frame. With scaling
 * on, the image fills 80% of the width, either centered or pushed to one side depending on layout
 * direction.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.oplus.community.analytics.AnalyticsHelper
import com.oplus.community.common.ui.isRtl
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.getDesHeight
import com.oplus.community.resources.R

/**
 * customize the image view, it can get the image width, and match height.
 */
class ArticleImageItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var mAttachmentInfo: AttachmentInfoDTO? = null
    private var mImageScale: Boolean = false
    /**
     * Called from onMeasure only when the image is centered or unscaled, never for side-aligned
     * scaled images.
     */
    private var mOnScaleAction: ((View) -> Unit)? = null
    private var mAlignCenter: Boolean = true

    private fun showImage(image: AttachmentInfoDTO?) {
        if (image == null) {
            Glide.with(this)
                .load(R.drawable.bg_default_image_place_holder)
                .into(this)
        } else {
            // Local attachments load from their local URI; otherwise the attachment object itself
            // is the Glide model.
            Glide.with(this)
                .load(if (image.isLocalUri()) image.localUri else image)
                .error(R.drawable.bg_default_image_place_holder)
                .placeholder(R.drawable.bg_default_image_place_holder)
                .into(this)
        }
    }

    fun doOnScale(action: (View) -> Unit) {
        mOnScaleAction = action
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val attachImage = mAttachmentInfo
        if (attachImage == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Example: widthSize 1000 with scaling gives expectWidth 800 for the height, and padding
        // of 100 on each side when centered. Otherwise it gives 200 of padding on the left in RTL
        // or on the right otherwise.
        val expectWidth = if (mImageScale) (widthSize.toFloat() * 0.8f).toInt() else widthSize
        val matchHeight = attachImage.getDesHeight(expectWidth)
        if (mImageScale) {
            if (mAlignCenter) {
                val lr = (widthSize.toFloat() * 0.1).toInt()
                setPadding(lr, 0, lr, 0)
                mOnScaleAction?.invoke(this)
            } else if (this.isRtl()) {
                setPadding((widthSize.toFloat() * 0.2).toInt(), 0, 0, 0)
            } else {
                setPadding(0, 0, (widthSize.toFloat() * 0.2).toInt(), 0)
            }
        } else {
            setPadding(0, 0, 0, 0)
            mOnScaleAction?.invoke(this)
        }

        // Measured width stays the full available size; the padding, not the width, shrinks the
        // drawn image.
        val w = resolveSizeAndState(widthSize, widthMeasureSpec, 0)
        val h = resolveSizeAndState(matchHeight, heightMeasureSpec, 0)
        setMeasuredDimension(w, h)
    }

    fun setImage(image: AttachmentInfoDTO?, scale: Boolean, alignCenter: Boolean) {
        // The same attachment (by equals) with the same flags skips both the relayout and the
        // reload.
        if (mAttachmentInfo == image && mImageScale == scale && mAlignCenter == alignCenter) return
        mAttachmentInfo = image
        mImageScale = scale
        mAlignCenter = alignCenter
        requestLayout()
        // Loading is deferred to the next animation frame, and any exception from it is recorded
        // through AnalyticsHelper instead of propagating.
        postOnAnimation {
            try {
                showImage(image)
            } catch (e: Exception) {
                AnalyticsHelper.recordException(e)
            }
        }
    }
}
