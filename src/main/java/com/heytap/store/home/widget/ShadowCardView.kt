/*
 * A FrameLayout that paints a rounded-rect shadow behind its first child and clips all children to
 * rounded corners. Shadow settings are read from XML when the view is built and can be changed
 * later through the setters. Those setters keep the paint's shadow layer in step and request a
 * redraw. Each dispatchDraw draws the shadow first, unclipped, and only then clips and lets the
 * children draw.
 */
package com.heytap.store.home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.heytap.store.home.R

class ShadowCardView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributeSet(attrs)
    }

    /**
     * Kotlin runs this initializer and the defaults below before the three-argument constructor's
     * body, so the paint and fields exist when initAttributeSet overwrites them.
     */
    private val shadowPaint = Paint()

    //-------------属性------------//
    private var shadowRadius = 0f

    private var shadowColor = Color.GRAY

    private var cornersRadius = 0f

    private var shadowDx = 0f

    private var shadowDy = 0f

    fun setShadowRadius(radius: Float) {
        shadowRadius = radius
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, layerColor())
        postInvalidate()
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, layerColor())
        postInvalidate()
    }

    /**
     * Needs no paint update, because dispatchDraw reads cornersRadius on each pass.
     */
    fun setCornersRadius(radius: Float) {
        cornersRadius = radius
        postInvalidate()
    }

    /**
     * An opaque shadow colour takes the paint's alpha, zero here, so it is drawn at alpha 254, where
     * the shadow colour's own alpha is used.
     */
    private fun layerColor(): Int =
        if (Color.alpha(shadowColor) == 255) shadowColor and 0xFEFFFFFF.toInt() else shadowColor

    /**
     * The shadow layer is first set on the paint here, from the XML radius, offsets and color. The
     * paint itself is transparent, so only the shadow shows.
     */
    private fun initAttributeSet(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowCardView)
        // Radius and offsets are read as plain floats, not as dimensions, so they are not scaled
        // to pixels; cornersRadius below is.
        shadowRadius = typedArray.getFloat(R.styleable.ShadowCardView_shadowRadius, 0f)
        shadowColor = typedArray.getColor(R.styleable.ShadowCardView_shadowColor, Color.GRAY)
        shadowDx = typedArray.getFloat(R.styleable.ShadowCardView_shadowDx, 0f)
        shadowDy = typedArray.getFloat(R.styleable.ShadowCardView_shadowDy, 0f)
        cornersRadius = typedArray.getDimension(R.styleable.ShadowCardView_cornersRadius, 0f)
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.color = Color.TRANSPARENT
        shadowPaint.isAntiAlias = true
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, layerColor())
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        //用来剪切的path
        val clipPath = Path()
        // Clip bounds use the measured size, so they cover the whole view rather than just the
        // child.
        val rect = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        clipPath.addRoundRect(rect, cornersRadius, cornersRadius, Path.Direction.CW)
        //绘制该视图的阴影
        val contentView = getChildAt(0)
        // The shadow follows the child's bounds, not this view's, so spacing around the child
        // gives the blur room to show inside this view.
        val rectF = RectF(contentView.left.toFloat(), contentView.top.toFloat(), contentView.right.toFloat(), contentView.bottom.toFloat())
        canvas.drawRoundRect(rectF, cornersRadius, cornersRadius, shadowPaint)
        // 应该先裁剪，再填充，如果先填充会把子view填充成矩形（没裁剪呢就填充了，效果就是有直角）
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

}
