/*
 * Measures views whose content is a single image, while the host view supplies padding, gap,
 * constraint mode, children and the measured-size sink through Callback. Subclasses implement
 * onMeasureChildren and onLayoutChildren. The base onMeasure picks a total size from
 * constraintMode, calls onMeasureChildren with that size, and then reports it through
 * setMeasuredDimension. The protected properties read from the callback on every access, so a
 * change on the host is seen at the next measure. createLayoutHelper returns PadLayoutHelper when
 * context.useLargeLayout is true and PhoneLayoutHelper otherwise.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.getDefaultSize
import android.view.View.resolveSizeAndState
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.KnownSizeImage
import com.oplus.community.common.utils.useLargeLayout

abstract class LayoutHelper(protected val callback: Callback) {

    interface Callback {
        fun getChildAt(index: Int): View?
        fun getChildCount(): Int
        fun getPaddingStart(): Int
        fun getPaddingEnd(): Int
        fun getPaddingTop(): Int
        fun getPaddingBottom(): Int
        fun getGapWidth(): Int
        fun getConstraintMode(): Int
        fun getSuggestedMinimumWidth(): Int
        fun setMeasuredDimension(measuredWidth: Int, measuredHeight: Int)
        fun getChildren(): Sequence<View>
    }

    abstract fun onMeasureChildren(width: Int, height: Int)

    open fun onMeasure(images: List<KnownSizeImage>, widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For zero or several images the base does nothing and sets no measured dimension, so an
        // override must handle those counts.
        if (images.size != 1) {
            return
        }

        val paddingWidth = paddingStart + paddingEnd
        val paddingHeight = paddingTop + paddingBottom
        when (constraintMode) {
            // full width with a fixed aspect ratio
            0 -> {
                // Example: width 1080 with no padding gives 1080 / 1.777… = 607.5, which is
                // truncated to a height of 607.
                val selfWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
                val selfHeight: Int =
                    ((selfWidth - paddingWidth) / SINGLE_IMAGE_ASPECT_RATIO + paddingHeight).toInt()
                onMeasureChildren(selfWidth, selfHeight)
                setMeasuredDimension(
                    resolveSizeAndState(selfWidth, widthMeasureSpec, 0),
                    resolveSizeAndState(selfHeight, heightMeasureSpec, 0)
                )
            }

            // constrained to half of the available width
            1 -> {
                // The image is limited to half of the content width; children receive the image
                // size plus padding.
                val imageSize = images.first().getImageSizeWithConstraint(
                    MeasureSpec.getSize(widthMeasureSpec) - paddingWidth
                )
                onMeasureChildren(imageSize.x + paddingWidth, imageSize.y + paddingHeight)
                setMeasuredDimension(
                    resolveSizeAndState(imageSize.x + paddingWidth, widthMeasureSpec, 0),
                    resolveSizeAndState(imageSize.y + paddingHeight, heightMeasureSpec, 0)
                )
            }

            // actual image size in dp, limited by the available width
            2 -> {
                val image = images.first()
                // Treats iWidth as dp: at density 3, iWidth 200 gives 600 px, which is used only
                // if it is narrower than the content width.
                val hintWidth =
                    (image.iWidth * BaseApp.instance.realApplication.resources.displayMetrics.density).toInt()
                val selfWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
                val finalWidth = if (hintWidth < selfWidth - paddingWidth) {
                    hintWidth + paddingWidth
                } else {
                    selfWidth
                }
                val selfHeight: Int = if (image.iWidth > 0 && image.iHeight > 0) {
                    val maxWidth: Int = finalWidth - paddingWidth
                    val scaledHeight: Int = maxWidth * image.iHeight / image.iWidth
                    // Height follows the image ratio but is capped at 32/9 of the width: with
                    // width 900, a 100x1000 image would give 9000 and is cut to 3200. Images
                    // without positive dimensions become square.
                    scaledHeight.coerceAtMost(maxWidth * 32 / 9) + paddingHeight
                } else {
                    finalWidth - paddingWidth + paddingHeight
                }
                onMeasureChildren(finalWidth, selfHeight)
                setMeasuredDimension(
                    resolveSizeAndState(finalWidth, widthMeasureSpec, 0),
                    resolveSizeAndState(selfHeight, heightMeasureSpec, 0)
                )
            }

            else -> {
                // do nothing
            }
        }
    }

    abstract fun onLayoutChildren(
        l: Int,
        t: Int,
        r: Int,
        b: Int
    )

    protected val paddingStart: Int get() = callback.getPaddingStart()
    protected val paddingEnd: Int get() = callback.getPaddingEnd()
    protected val paddingTop: Int get() = callback.getPaddingTop()
    protected val paddingBottom: Int get() = callback.getPaddingBottom()
    protected val gapWidth: Int get() = callback.getGapWidth()
    protected val constraintMode: Int get() = callback.getConstraintMode()
    protected val suggestedMinimumWidth: Int get() = callback.getSuggestedMinimumWidth()

    protected fun setMeasuredDimension(measuredWidth: Int, measuredHeight: Int) {
        callback.setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Lets subclasses measure a child to an exact pixel size.
     */
    protected fun View.measureExactlySize(width: Int, height: Int) {
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Example: maxWidth 1000 gives maxSize 500; a 4000x1000 image yields 500x125, and the height
     * is raised to the floor 500 * 9 / 32 = 140. Portrait images are handled the same way with the
     * axes swapped, and non-positive dimensions give a 500x500 square.
     */
    private fun KnownSizeImage.getImageSizeWithConstraint(
        maxWidth: Int
    ): Point {
        val maxSize = (maxWidth * 0.5f).toInt()

        // 图片大小
        var imageWidth = maxSize
        var imageHeight = maxSize

        if (this.iWidth <= 0 || this.iHeight <= 0) {
            imageWidth = maxSize
            imageHeight = maxSize
        } else {
            if (this.iWidth >= this.iHeight) {
                imageWidth = maxSize
                imageHeight = imageWidth * this.iHeight / this.iWidth
                imageHeight = imageHeight.coerceAtLeast(maxSize * 9 / 32)
            } else {
                imageHeight = maxSize
                imageWidth = imageHeight * this.iWidth / this.iHeight
                imageWidth = imageWidth.coerceAtLeast(maxSize * 9 / 32)
            }
        }

        return Point(imageWidth, imageHeight)
    }


    companion object {
        /**
         * Float division keeps 16 / 9 from truncating to 1.
         */
        private const val SINGLE_IMAGE_ASPECT_RATIO = 16 / 9f

        private fun createPadHelper(callback: Callback): LayoutHelper {
            return PadLayoutHelper(callback)
        }

        private fun createPhoneHelper(callback: Callback): LayoutHelper {
            return PhoneLayoutHelper(callback)
        }

        /**
         * Context.useLargeLayout decides which helper the host receives; both helpers share the
         * callback passed in.
         */
        fun createLayoutHelper(context: Context, callback: Callback): LayoutHelper {
            return if (context.useLargeLayout) {
                createPadHelper(callback)
            } else {
                createPhoneHelper(callback)
            }
        }
    }
}
