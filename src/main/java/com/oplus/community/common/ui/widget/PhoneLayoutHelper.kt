/*
 * Sizes and places the image children of a multi-image block on phones. Up to three images share a
 * 16:9 box: one fills it, two split it into equal halves, and three put a wide image on the left
 * with two stacked on the right. Four or more fall into a 3-column grid of square cells. onMeasure
 * computes the box from the available width, measures the children through onMeasureChildren and
 * then resolves its own size, while onLayoutChildren repeats the same arithmetic so the bounds
 * match the measured sizes.
 */
package com.oplus.community.common.ui.widget

import android.view.View
import com.oplus.community.common.entity.KnownSizeImage
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class PhoneLayoutHelper(callback: LayoutHelper.Callback) : LayoutHelper(callback) {
    companion object {
        /**
         * 宽高比
         */
        private const val CONTENT_ASPECT_RATIO = 16.0f / 9.0f

        /**
         * The share of the content width, before half a gap is taken off, that goes to the left
         * image of a three-image layout.
         */
        private const val HORIZONTAL_DIVIDE_RATIO_OF_THREE_IMAGES = 0.653125f
    }

    /**
     * Evaluates to 3.
     */
    private val maxColumnCount = ceil(sqrt(9.0)).toInt()

    /**
     * 根据图片数量获取宽高比
     */
    private fun getAspectRatio(imageCount: Int): Float? {
        // Gives 16:9 for 0 to 3 images and null for more, which switches onMeasure to the grid
        // height.
        return when (imageCount) {
            0 -> CONTENT_ASPECT_RATIO
            1 -> CONTENT_ASPECT_RATIO
            2 -> CONTENT_ASPECT_RATIO
            3 -> CONTENT_ASPECT_RATIO
            else -> null
        }
    }

    override fun onLayoutChildren(l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t
        val paddingHorizontal = paddingStart + paddingEnd
        val paddingVertical = paddingTop + paddingBottom
        when (callback.getChildCount()) {
            1 -> {
                callback.getChildAt(0)?.let {
                    it.layout(paddingStart, paddingTop, width - paddingEnd, height - paddingBottom)
                }
            }
            2 -> {
                // Both halves are truncated to whole pixels, and because the second child is
                // aligned to the end edge, any odd leftover pixel widens the gap.
                val w = ((width - paddingHorizontal - gapWidth) / 2f).toInt()
                callback.getChildAt(0)?.let {
                    it.layout(paddingStart, paddingTop, paddingStart + w, height - paddingBottom)
                }
                callback.getChildAt(1)?.let {
                    it.layout(width - paddingEnd - w, paddingTop, width - paddingEnd, height - paddingBottom)
                }
            }
            3 -> {
                val imageWidthWithGap = width - paddingHorizontal
                // Content width 640 and gap 6 give a left width of 418 - 3 = 415 and a right width
                // of 640 - 415 - 6 = 219.
                val leftWidth = (imageWidthWithGap * HORIZONTAL_DIVIDE_RATIO_OF_THREE_IMAGES - gapWidth / 2f).toInt()
                // 右侧图片的宽度 = 图总宽度 - 图1的宽度 - gapWidth
                val rightWidth = imageWidthWithGap - leftWidth - gapWidth
                callback.getChildAt(0)?.let {
                    it.layout(paddingStart, paddingTop, paddingStart + leftWidth, height - paddingBottom)
                }
                // The top image ends halfway down the content height that is left after the gap;
                // with height 360, no padding and gap 6, it spans 0–177 and the bottom image spans
                // 183–360.
                callback.getChildAt(1)?.let { it ->
                    it.layout(
                        width - paddingEnd - rightWidth,
                        paddingTop,
                        width - paddingEnd,
                        (paddingTop + (height - gapWidth - paddingVertical) / 2f).toInt()
                    )
                }
                callback.getChildAt(2)?.let {
                    it.layout(
                        width - paddingEnd - rightWidth,
                        (height - paddingBottom - (height - gapWidth - paddingVertical) / 2f).toInt(),
                        width - paddingEnd,
                        height - paddingBottom
                    )
                }
            }
            else -> {
                // Zero children also reach this branch, since 0 is not matched above.
                if (callback.getChildCount() > 0) {
                    val columnCount = maxColumnCount
                    val width1PlusGap = columnCount - 1
                    val imageSizeWithGap = (width - paddingHorizontal - gapWidth * width1PlusGap)
                    val imageSize = imageSizeWithGap / columnCount

                    // 除不尽的余数像素分给两侧的列
                    val rem = imageSizeWithGap % columnCount
                    callback.getChildren().forEachIndexed { index, image ->
                        val i = index / columnCount
                        val j = (index + columnCount) % columnCount
                        // Spare pixels are handed out as in PadLayoutHelper: with rem 2 the first
                        // and last columns gain a pixel, and with rem 1 columns 1 and 2 shift
                        // right by one.
                        val addNum = min(j, (rem + 1) / 2) + max(rem / 2 + j - columnCount, 0)
                        val addEnd = if (abs(j - columnCount / 2) > (columnCount - rem) / 2) 1 else 0
                        val l = paddingStart + j * (gapWidth + imageSize) + addNum
                        val t = paddingTop + i * (gapWidth + imageSize)
                        val r = l + imageSize + addEnd
                        val b = t + imageSize
                        image.layout(l, t, r, b)
                    }
                }
            }
        }
    }

    override fun onMeasure(images: List<KnownSizeImage>, widthSpec: Int, heightSpec: Int) {
        if (images.size == 1) {
            // 单图的时候交给父类处理
            super.onMeasure(images, widthSpec, heightSpec)
        } else {
            val paddingHorizontal = paddingStart + paddingEnd
            val paddingVertical = paddingTop + paddingBottom
            // 非单图的时候，根据可用宽度计算尺寸
            val width: Int = View.getDefaultSize(suggestedMinimumWidth, widthSpec)
            val aspectRatio: Float? = getAspectRatio(images.size)
            // With a width of 720 and no padding, up to three images give 720 / (16/9) = 405; five
            // images with gap 6 give two rows of (720 - 12) / 3 = 236, so 236 * 2 + 6 = 478.
            val height = if (aspectRatio != null) {
                (width - paddingHorizontal) / aspectRatio + paddingVertical
            } else {
                val columnCount = maxColumnCount
                val rowCount = (images.size + columnCount - 1) / columnCount
                (width - paddingHorizontal - (columnCount - 1) * gapWidth) / columnCount *
                    rowCount + (rowCount - 1) * gapWidth + paddingVertical
            }
            // onMeasureChildren branches on callback.getChildCount(), so the child sizes match
            // this height only when that count equals images.size.
            onMeasureChildren(width, height.toInt())
            setMeasuredDimension(
                View.resolveSizeAndState(width, widthSpec, 0),
                View.resolveSizeAndState(height.toInt(), heightSpec, 0)
            )
        }
    }

    override fun onMeasureChildren(width: Int, height: Int) {
        val paddingHorizontal = paddingStart + paddingEnd
        val paddingVertical = paddingTop + paddingBottom
        when (callback.getChildCount()) {
            1 -> {
                callback.getChildAt(0)?.let {
                    it.measureExactlySize(width - paddingHorizontal, height - paddingVertical)
                }
            }
            2 -> {
                val w = ((width - paddingHorizontal - gapWidth) / 2f).toInt()
                callback.getChildAt(0)?.let {
                    it.measureExactlySize(w, height - paddingVertical)
                }
                callback.getChildAt(1)?.let {
                    it.measureExactlySize(w, height - paddingVertical)
                }
            }
            3 -> {
                val imageWidthWithGap = width - paddingHorizontal
                // Repeats the split used in layout, so each child is measured at the width it will
                // be laid out with.
                val leftWidth = (imageWidthWithGap * HORIZONTAL_DIVIDE_RATIO_OF_THREE_IMAGES - gapWidth / 2f).toInt()
                // 右侧图片的宽度 = 图总宽度 - 图1的宽度 - gapWidth
                val rightWidth = imageWidthWithGap - leftWidth - gapWidth
                callback.getChildAt(0)?.let {
                    it.measureExactlySize(leftWidth, height - paddingVertical)
                }
                callback.getChildAt(1)?.let {
                    // Each right-hand image gets half of the content height that is left after the
                    // gap.
                    it.measureExactlySize(rightWidth, ((height - gapWidth - paddingVertical) / 2f).toInt())
                }
                callback.getChildAt(2)?.let {
                    it.measureExactlySize(rightWidth, ((height - gapWidth - paddingVertical) / 2f).toInt())
                }
            }
            else -> {
                if (callback.getChildCount() > 0) {
                    val columnCount = maxColumnCount
                    val width1PlusGap = columnCount - 1
                    val imageSizeWithGap = (width - paddingHorizontal - gapWidth * width1PlusGap)
                    val imageSize = imageSizeWithGap / columnCount

                    val rem = imageSizeWithGap % columnCount
                    callback.getChildren().forEachIndexed { index, image ->
                        val j = (index + columnCount) % columnCount
                        // Adds the same spare pixel that layout gives the outer columns; the
                        // height stays the plain cell size.
                        val addEnd = if (abs(j - columnCount / 2) > (columnCount - rem) / 2) 1 else 0
                        image.measureExactlySize(imageSize + addEnd, imageSize)
                    }
                }
            }
        }
    }
}
