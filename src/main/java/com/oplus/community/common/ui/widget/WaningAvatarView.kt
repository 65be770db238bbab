/*
 * An image view that can cut a circle out of its lower right corner when drawn. The circle path is
 * rebuilt whenever the size, radius or border changes. Each rebuild is passed to the callback set
 * by onClipPathChanged, so other code can use the same shape. The cut applies only while
 * setClipEnabled(true) is in force.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.utils.widget.ImageFilterView

class WaningAvatarView : ImageFilterView {

    private val mClipPath = Path()
    private var mClipCircleRadius = 0f
    private var mClipCircleBorder = 0f
    private var isClipEnabled = false
    private var mOnClipPathChanged: ((Path) -> Unit)? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * The centre is one radius in from the right and bottom edges, inside the end and bottom
     * padding, and the circle's radius is radius plus border. For example, a 100x100 view with no
     * padding, radius 10 and border 2 gives centre (90, 90) and radius 12. A radius of zero or
     * less, or a zero size, leaves the path empty, which cuts nothing.
     */
    private fun invalidateClipPath(w: Int, h: Int) {
        if (mClipCircleRadius <= 0f || w <= 0 || h <= 0) {
            mClipPath.reset()
        } else {
            val x = (w.toFloat() - paddingEnd.toFloat() - mClipCircleRadius)
            val y = h.toFloat() - paddingBottom.toFloat() - mClipCircleRadius
            mClipPath.reset()
            mClipPath.addCircle(x, y, mClipCircleBorder + mClipCircleRadius, Path.Direction.CW)
        }
        val path = mClipPath
        // The callback receives the same Path object this view draws with, so the path changes
        // again on the next rebuild.
        mOnClipPathChanged?.invoke(path)
    }

    fun getClipPath(): Path {
        return mClipPath
    }

    fun isClipEnabled(): Boolean {
        return isClipEnabled
    }

    fun onClipPathChanged(block: (Path) -> Unit) {
        mOnClipPathChanged = block
    }

    override fun onDraw(canvas: Canvas) {
        if (isClipEnabled) {
            // The clip is set before super.onDraw, so the image drawing leaves out the circle.
            canvas.clipOutPath(mClipPath)
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        invalidateClipPath(w, h)
    }

    fun setClipCircleSizes(radius: Float, border: Float) {
        mClipCircleRadius = radius
        mClipCircleBorder = border
        // width and height are 0 before layout, so the path stays empty until onSizeChanged
        // rebuilds it.
        invalidateClipPath(width, height)
        invalidate()
    }

    fun setClipEnabled(enabled: Boolean) {
        isClipEnabled = enabled
        invalidate()
    }
}
