/*
 * Sizes and places the image children of a multi-image block on larger screens. onMeasure picks
 * the overall box from the image count: a compact 2–4 block, or a 5–9 grid at 80% of the width. It
 * hands single images to LayoutHelper and measures the children before setting its own size.
 * onLayoutChildren then divides the laid-out width into square cells, using the same column rule.
 */
package com.oplus.community.common.ui.widget

import android.graphics.Point
import android.view.View
import com.oplus.community.common.entity.KnownSizeImage
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class PadLayoutHelper(callback: LayoutHelper.Callback) : LayoutHelper(callback) {
    /**
     * Evaluates to 3, the column count for every multi-child case except two and four children.
     */
    private val maxColumnCount = ceil(sqrt(9.0)).toInt()

    /**
     * The long side is bounded to half of maxWidth and the short side follows the image's ratio,
     * but never drops below size*9/16/2; with maxWidth 1000, a 4000x1000 image gives 500x125,
     * raised to 500x140, and unknown dimensions give a 500x500 square.
     */
    private fun getSingleImageSize(image: KnownSizeImage, maxWidth: Int): Point {
        with(image) {
            // 横向、纵向的最大尺寸为 maxWidth * 0.5
            val size = (0.5f * maxWidth).toInt()
            return if (iWidth <= 0 || iHeight <= 0) {
                Point(size, size)
            } else if (iWidth >= iHeight) {
                //  16 ：9 省略图
                val height = (size * iHeight / iWidth).coerceAtLeast(size * 9 / 16 / 2)
                Point(size, height)
            } else {
                // 16 ：9 省略图
                val width = (size * iWidth / iHeight).coerceAtLeast(size * 9 / 16 / 2)
                Point(width, size)
            }
        }
    }

    private fun getWidthHeightSize(images: List<KnownSizeImage>, maxWidth: Int): Point {
        val imageCount = images.size
        return when {
            // 1 图
            imageCount == 1 -> {
                getSingleImageSize(images.first(), maxWidth)
            }
            // 2~4图
            imageCount in 2..4 -> {
                // Cells are sized as if three fit in a row; row and column give 1x2 for two
                // images, 1x3 for three and 2x2 for four, so with maxWidth 900 and gap 6, four
                // images make a 598x598 block.
                val row = sqrt(imageCount.toDouble()).toInt()
                val column = (imageCount + row - 1) / row
                val imageSize = (maxWidth - gapWidth * 2) / 3
                val rootWidth = imageSize * column + (column - 1) * gapWidth
                val rootHeight = imageSize * row + (row - 1) * gapWidth
                Point(rootWidth, rootHeight)
            }
            // 宫格图 宽度为 maxWidth * 0.8
            imageCount in 5..9 -> {
                // The row count is the image count divided by 3, rounded up, so 7 images take 3
                // rows.
                val row = (imageCount + 3 - 1) / 3
                val rootWidth = (maxWidth * 0.8f).toInt()
                val imageSize = ((rootWidth - gapWidth * 2) / 3).toInt()
                val rootHeight = imageSize * row + (row - 1) * gapWidth
                Point(rootWidth, rootHeight)
            }
            else -> Point(0, 0)
        }
    }

    override fun onLayoutChildren(l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t
        val paddingHorizontal = paddingStart + paddingEnd
        if (callback.getChildCount() == 1) {
            callback.getChildAt(0)?.let {
                it.layout(paddingStart, paddingTop, width - paddingEnd, height - paddingBottom)
            }
        } else if (callback.getChildCount() > 0) {
            // Two or four children go in two columns and every other count in three, which matches
            // the column counts that getWidthHeightSize used for the measured width.
            val columnCount = if (callback.getChildCount() == 2 || callback.getChildCount() == 4) 2 else maxColumnCount
            val width1PlusGap = columnCount - 1
            val imageSizeWithGap = (width - paddingHorizontal - gapWidth * width1PlusGap)
            val imageSize = imageSizeWithGap / columnCount

            // 除不尽的余数像素分给两侧的列
            val rem = imageSizeWithGap % columnCount
            callback.getChildren().forEachIndexed { index, image ->
                val i = index / columnCount
                val j = (index + columnCount) % columnCount
                // Pixels that don't divide evenly among columns widen the outer columns and shift
                // later ones right, so the right edge stays flush: content width 302, gap 6 and 3
                // columns give cells of 96 with rem 2, so the columns span 0–97, 103–199 and
                // 205–302.
                val addNum = min(j, (rem + 1) / 2) + max(rem / 2 + j - columnCount, 0)
                val addEnd = if (abs(j - columnCount / 2) > (columnCount - rem) / 2) 1 else 0
                val l = paddingStart + j * (gapWidth + imageSize) + addNum
                // Row height is the cell width, so cells are square whatever height the view was
                // laid out with.
                val t = paddingTop + i * (gapWidth + imageSize)
                val r = l + imageSize + addEnd
                val b = t + imageSize
                image.layout(l, t, r, b)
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
            val maxWidth = View.MeasureSpec.getSize(widthSpec) - paddingHorizontal
            val result = getWidthHeightSize(images, maxWidth)
            // The padded size is passed on because onMeasureChildren takes the padding off again
            // itself.
            onMeasureChildren(result.x + paddingHorizontal, result.y + paddingVertical)
            setMeasuredDimension(
                View.resolveSizeAndState(result.x + paddingHorizontal, widthSpec, 0),
                View.resolveSizeAndState(result.y + paddingVertical, heightSpec, 0)
            )
        }
    }

    override fun onMeasureChildren(width: Int, height: Int) {
        val paddingHorizontal = paddingStart + paddingEnd
        val paddingVertical = paddingTop + paddingBottom
        if (callback.getChildCount() == 1) {
            callback.getChildAt(0)?.let {
                it.measureExactlySize(width - paddingHorizontal, height - paddingVertical)
            }
        } else if (callback.getChildCount() > 0) {
            val columnCount = if (callback.getChildCount() == 2 || callback.getChildCount() == 4) 2 else maxColumnCount
            val width1PlusGap = columnCount - 1
            val imageSizeWithGap = (width - paddingHorizontal - gapWidth * width1PlusGap)
            val imageSize = imageSizeWithGap / columnCount

            val rem = imageSizeWithGap % columnCount
            callback.getChildren().forEachIndexed { index, image ->
                val j = (index + columnCount) % columnCount
                // Widths repeat the addEnd rule of onLayoutChildren, so each child is measured at
                // the width it is later laid out with.
                val addEnd = if (abs(j - columnCount / 2) > (columnCount - rem) / 2) 1 else 0
                image.measureExactlySize(imageSize + addEnd, imageSize)
            }
        }
    }
}
