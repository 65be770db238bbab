/*
 * Wraps its children in a card that paints a blurred shadow behind the first child and clips all
 * children to rounded corners. The shadow radius, colour, offsets and corner radius come from the
 * ShadowCardView styleable at construction. setLayer turns these values into a shadow layer on a
 * transparent fill paint. Each public setter stores its value, rebuilds that layer and requests a
 * redraw. dispatchDraw paints the shadow before it applies the clip, so the rounded clip cuts only
 * the children.
 */
package com.heytap.store.product.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.heytap.store.product.R

class ShadowCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    private val shadowPaint = Paint()
    private var shadowRadius = 0f
    private var shadowColor = 0
    private var shadowDx = 0f
    private var shadowDy = 0f
    private var cornersRadius = 0f

    init {
        initAttributeSet(attrs)
        setLayer()
    }

    private fun initAttributeSet(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowCardView)
        // The radius and both offsets are read with getFloat, so they are used as given without
        // unit conversion, while cornersRadius below goes through getDimension, which converts
        // units such as dp to pixels.
        shadowRadius = typedArray.getFloat(R.styleable.ShadowCardView_shadowRadius, 0f)
        shadowColor = typedArray.getColor(R.styleable.ShadowCardView_shadowColor, Color.GRAY)
        shadowDx = typedArray.getFloat(R.styleable.ShadowCardView_shadowDx, 0f)
        shadowDy = typedArray.getFloat(R.styleable.ShadowCardView_shadowDy, 0f)
        cornersRadius = typedArray.getDimension(R.styleable.ShadowCardView_cornersRadius, 0f)
        // Frees the TypedArray, so it must come after every read.
        typedArray.recycle()
    }

    private fun setLayer() {
        with(shadowPaint) {
            // The fill is transparent, so only the shadow shows around the child.
            color = Color.TRANSPARENT
            style = Paint.Style.FILL
            isAntiAlias = true
            //阴影浓度、x偏移量、y偏移量
            // An opaque shadow colour takes the paint's alpha, zero here, so it is drawn at alpha
            // 254, where the shadow colour's own alpha is used.
            setShadowLayer(shadowRadius, shadowDx, shadowDy,
                if (Color.alpha(shadowColor) == 255) shadowColor and 0xFEFFFFFF.toInt() else shadowColor)
        }

    }

    override fun dispatchDraw(canvas: Canvas) {
        // The path is rebuilt from the measured size on each draw, so it follows size changes and
        // covers the whole view rather than only the child.
        val clipPath = Path().apply {
            addRoundRect(
                RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()),
                cornersRadius,
                cornersRadius,
                Path.Direction.CW
            )
        }
        // With no child, getChildAt(0) returns null and no shadow is drawn.
        val child = getChildAt(0)
        //在第一个子View的区域绘制阴影
        if (child != null) {
            // The shadow is drawn at the first child's bounds in this view's coordinates, so
            // padding or margins leave room for it to show.
            canvas.drawRoundRect(
                child.left.toFloat(), child.top.toFloat(), child.right.toFloat(),
                child.bottom.toFloat(),
                cornersRadius, cornersRadius, shadowPaint
            )
        }
        //按圆角裁剪后再绘制子View
        canvas.clipPath(clipPath)
        // Children are drawn under the rounded clip set just above.
        super.dispatchDraw(canvas)
    }

    fun setCornersRadius(radius: Float) {
        cornersRadius = radius
        // setShadowLayer replaces the previous layer, and postInvalidate lets these setters be
        // called from any thread.
        setLayer()
        postInvalidate()
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        setLayer()
        postInvalidate()
    }

    fun setShadowRadius(radius: Float) {
        shadowRadius = radius
        setLayer()
        postInvalidate()
    }
}
