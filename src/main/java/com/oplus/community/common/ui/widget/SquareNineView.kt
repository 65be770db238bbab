/*
 * Shows up to nine images as a grid inside a ViewGroup, and hands measuring and laying out to a
 * LayoutHelper. A Callback gives that helper the view's padding, gap width, constraint mode and
 * children. setImageResources copies the image list and adds or removes child item views until
 * there is one child per image. It then wires the click listeners and requests layout. It posts
 * Glide loads that fill each child's thumbnail. Child index and image index stay aligned, so
 * clicks and long clicks turn the tapped child's position back into its KnownSizeImage.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.IntDef
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.oplus.community.analytics.AnalyticsHelper
import com.oplus.community.common.entity.KnownSizeImage
import com.oplus.community.common.ui.R
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 九宫格
 */
open class SquareNineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEF_STYLE_ATTR,
    defStyleRes: Int = DEF_STYLE_RES
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    /**
     * Source-retained IntDef, so it only lets lint check arguments against the three
     * SIMPLE_IMAGE_CONSTRAINT_MODE constants; it has no runtime effect.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(SIMPLE_IMAGE_CONSTRAINT_MODE_NONE, SIMPLE_IMAGE_CONSTRAINT_MODE_AUTO, SIMPLE_IMAGE_CONSTRAINT_MODE_WIDTH)
    annotation class ConstraintMode

    /** 没有限制 */
    @ConstraintMode
    private var mConstraintMode: Int = SIMPLE_IMAGE_CONSTRAINT_MODE_NONE

    /**
     * Holds at most MAX_IMAGE_COUNT entries, in the same order as the child views, so mImages[i]
     * belongs to getChildAt(i).
     */
    private val mImages: MutableList<KnownSizeImage> = mutableListOf()

    /**
     * Gap in whole pixels, rounded by setGapWidth, and read by the layout helper through the
     * Callback.
     */
    private var mGapWidth = 0

    /**
     * Corner radius used by the outline provider every time it builds the outline, so later
     * changes apply after invalidateOutline.
     */
    private var mRound = 0f

    private var mViewOutlineProvider: ViewOutlineProvider? = null

    /** 负责测量与布局子视图 */
    private lateinit var mLayoutHelper: LayoutHelper

    /**
     * Null until setOnImageClickListener is called; while it is null,
     * setOnImageClickListenerInternal leaves children unclickable.
     */
    private var mOnImageClickListener: ((Int, KnownSizeImage) -> Unit)? = null


    /**
     * Kotlin runs property initializers before this block, so mImages already exists when
     * setGapWidth or setRound runs from the attributes.
     */
    init {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Must come first so the lateinit helper is set before any measure or layout pass can
        // reach onMeasure or onLayout.
        initLayoutHelper()
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.SquareNineView, defStyleAttr, defStyleRes)
            // Walks only the attributes actually present in XML or the style, so a missing one
            // keeps its field default instead of being overwritten.
            for (i in 0 until arr.indexCount) {
                val index = arr.getIndex(i)
                when (index) {
                    R.styleable.SquareNineView_android_radius -> {
                        setRound(arr.getDimension(index, 0f))
                    }

                    R.styleable.SquareNineView_gapWidth -> {
                        setGapWidth(arr.getDimension(index, 0f))
                    }

                    R.styleable.SquareNineView_simple_image_constraintMode -> {
                        mConstraintMode = arr.getInt(index, SIMPLE_IMAGE_CONSTRAINT_MODE_NONE)
                    }
                }
            }
            // Returns the TypedArray to the framework pool; it must not be read after this.
            arr.recycle()
        }
    }

    private fun initLayoutHelper() {
        // The Callback forwards live values instead of copies, so padding or gap changes made
        // later are seen on the next measure.
        mLayoutHelper = LayoutHelper.createLayoutHelper(context, object : LayoutHelper.Callback {

            override fun getConstraintMode(): Int {
                return mConstraintMode
            }

            override fun getGapWidth(): Int {
                return mGapWidth
            }

            override fun getPaddingBottom(): Int {
                return this@SquareNineView.paddingBottom
            }

            override fun getPaddingEnd(): Int {
                return this@SquareNineView.paddingEnd
            }

            override fun getPaddingStart(): Int {
                return this@SquareNineView.paddingStart
            }

            override fun getPaddingTop(): Int {
                return this@SquareNineView.paddingTop
            }

            override fun getSuggestedMinimumWidth(): Int {
                return this@SquareNineView.suggestedMinimumWidth
            }

            override fun setMeasuredDimension(measuredWidth: Int, measuredHeight: Int) {
                // setMeasuredDimension is protected in View, so the anonymous object must go
                // through this view's super to set the measured size.
                super@SquareNineView.setMeasuredDimension(measuredWidth, measuredHeight)
            }

            override fun getChildAt(index: Int): View? {
                return this@SquareNineView.getChildAt(index)
            }

            override fun getChildren(): Sequence<View> {
                return this@SquareNineView.children
            }

            override fun getChildCount(): Int {
                return this@SquareNineView.childCount
            }
        })
    }


    /**
     * Creates a new [View] object that will be added to this view as image item.
     *
     * @param motionSmallGap Whether to use the small gap image item view.
     *
     * @return The new image item view.
     */
    private fun createImageItemView(parent: ViewGroup, motionSmallGap: Boolean): View {
        // An item view that already has a parent would make addView throw, so this fails earlier
        // with a clearer message; onCreateImageItemView inflates with attachToRoot false to avoid
        // this.
        return onCreateImageItemView(parent, motionSmallGap).also { view ->
            view.parent?.let {
                throw IllegalStateException("Image item views must not be attached when created.")
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        mLayoutHelper.onLayoutChildren(l, t, r, b)
    }

    /**
     * 没有图片时高度为0，否则交由LayoutHelper测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper is only given a non-empty list; with no images the view keeps its width rule
        // but gets no content height.
        if (mImages.isEmpty()) {
            super.onMeasure(widthMeasureSpec, resolveSizeAndState(0, heightMeasureSpec, 0))
        } else {
            mLayoutHelper.onMeasure(mImages, widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * <p>The width of the gap of between two child views.
     *
     * @param gapWidth The width of the gap.
     */
    fun setGapWidth(gapWidth: Float) {
        val oldGapWidth = mGapWidth
        // Rounds to the nearest pixel, with a minimum of 1 for real numbers, while NaN gives 0.
        // For example, 2.6f becomes 3.1, which truncates to 3, and 0f becomes 0.5, which truncates
        // to 0 and is then raised to 1.
        mGapWidth = if (gapWidth.isNaN()) 0 else (gapWidth + 0.5f).toInt()
            .coerceAtLeast(1)
        if (oldGapWidth != mGapWidth) {
            requestLayout()
        }
    }

    /**
     * 设置图片资源
     *
     * @param images    The images to be displayed.
     * @param motionSmallGap Whether to use the small gap image item view.
     */
    fun setImageResources(images: List<KnownSizeImage>, motionSmallGap: Boolean = false) {
        val oldSize = mImages.size
        mImages.apply {
            clear()
            // Extra images past MAX_IMAGE_COUNT are dropped, so 12 inputs keep the first 9.
            addAll(images.take(MAX_IMAGE_COUNT))
        }
        // Brings the child count to the image count. Five images with three children adds 2 views;
        // two images with six children removes the first 4. Children that already exist keep the
        // item layout they were created with, whatever motionSmallGap is now.
        adjustImageItemViews(mImages.size - childCount, motionSmallGap)
        setOnImageClickListenerInternal()
        // The helper measures from mImages itself, so one image swapped for another of a different
        // size may need a new size even though the count is unchanged.
        if (oldSize != mImages.size || mImages.size == 1) {
            //个数or单个变化了就触发一次requestLayout
            requestLayout()
        }
        // Image binding is posted to run later on the UI thread. Any exception inside, such as a
        // missing thumbnail id, is logged and recorded instead of crashing.
        post {
            try {
                children.forEachIndexed { i, view ->
                    val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
                    val flagMotionPhoto: ImageView = view.findViewById(R.id.flagMotionPhoto)
                    val image = mImages[i]
                    // Only AttachmentInfoDTO images have a width-adjusted source. The load then
                    // prefers its localUri, then the adjusted source itself, and falls back to
                    // iUri.
                    val uri = (image as? AttachmentInfoDTO)?.overrideWidthGears()
                    flagMotionPhoto.visibility = if (image.isMotionPhoto) View.VISIBLE else View.GONE
                    Glide.with(thumbnail)
                        .load(if (uri != null && uri.localUri != null) uri.localUri else uri ?: image.iUri)
                        .placeholder(com.oplus.community.resources.R.drawable.bg_default_image_place_holder)
                        .error(com.oplus.community.resources.R.drawable.bg_default_image_place_holder)
                        .into(thumbnail)
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, null, e)
                AnalyticsHelper.recordException(e)
            }
        }
    }

    /**
     * 调整子视图个数
     *
     * @param delta         正则添加，负则删除，为0则不修改
     * @param motionSmallGap Whether to use the small gap image item view.
     */
    private fun adjustImageItemViews(delta: Int, motionSmallGap: Boolean) {
        if (0 < delta) { // 添加视图
            repeat(delta) {
                addView(createImageItemView(this, motionSmallGap))
            }
        } else if (0 > delta) { // 删除视图
            removeViews(0, -delta)
        }
    }

    /**
     * Runs after every child-count change and every listener change, so newly added item views get
     * the same click state as the existing ones.
     */
    private fun setOnImageClickListenerInternal() {
        children.forEach { child ->
            if (mOnImageClickListener == null) {
                child.setOnClickListener(null)
                child.isClickable = false
            } else {
                // setOnClickListener also makes the child clickable, which undoes the isClickable
                // = false set in the branch above.
                child.setOnClickListener(this)
            }
        }
    }

    /**
     * 设置九宫格图片点击
     *
     * @param action The click listener.
     */
    fun setOnImageClickListener(action: ((Int, KnownSizeImage) -> Unit)) {
        mOnImageClickListener = action
        setOnImageClickListenerInternal()
    }

    /**
     * Only the children present at call time get the listener, so call it after setImageResources.
     * The handler returns true and so always consumes the long press, even when action is null.
     */
    fun setOnImageLongClickListener(action: ((Int, KnownSizeImage) -> Unit)? = null) {
        children.forEach { child ->
            child.setOnLongClickListener {
                // The position among the children is also the index into mImages; -1 means the
                // view is no longer a child.
                val clickedIndex = children.indexOf(it)
                if (clickedIndex != -1) {
                    action?.invoke(clickedIndex, mImages[clickedIndex])
                }
                true
            }
        }
    }

    /**
     * 设置圆角
     *
     * @param round The round of the view.
     */
    fun setRound(round: Float) {
        val oldRound = mRound
        mRound = if (round.isNaN()) 0f else round
        val equals = oldRound == mRound

        // A radius of 0 turns clipping off but keeps the provider, which is reused if a nonzero
        // radius is set later.
        if (mRound == 0f) {
            clipToOutline = false
        } else {
            if (mViewOutlineProvider == null) {
                // Created once and reads the current width, height and mRound each time, so
                // resizing or a new radius needs no new provider.
                mViewOutlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, this@SquareNineView.width, this@SquareNineView.height, mRound)
                    }
                }
                outlineProvider = mViewOutlineProvider
            }
            clipToOutline = true
        }

        if (!equals) {
            invalidateOutline()
        }
    }

    /**
     * 单张图片宽度调整策略
     *
     * @param mode The mode of single image image item.
     */
    fun setSingleImageConstraintMode(@ConstraintMode mode: Int) {
        if (mConstraintMode != mode) {
            mConstraintMode = mode
            invalidate()
        }
    }

    /**
     * Creates an [View] instance that will be added to this [SquareNineView] as an image item.
     *
     * @param motionSmallGap Whether to use the small gap image item view.
     *
     * @return The new instance.
     */
    protected fun onCreateImageItemView(parent: ViewGroup, motionSmallGap: Boolean): View {
        // Inflating with the parent but attachToRoot false gives the item the parent's layout
        // params while leaving it detached for createImageItemView's check.
        return LayoutInflater.from(parent.context).inflate(
            if (motionSmallGap) {
                R.layout.layout_image_item_comment
            } else {
                R.layout.layout_image_item
            }, parent, false
        )
    }

    /**
     * Maps the tapped child to its image by position; views that are not children give -1 and are
     * ignored.
     */
    override fun onClick(v: View?) {
        val index = children.indexOf(v)
        if (index != -1) {
            mOnImageClickListener?.invoke(index, mImages[index])
        }
    }

    companion object {
        private const val TAG = "SquareNineView"

        private val DEF_STYLE_ATTR = R.attr.squareNineViewStyle
        private val DEF_STYLE_RES = R.style.SquareNineViewStyle

        const val SIMPLE_IMAGE_CONSTRAINT_MODE_NONE = 0

        const val SIMPLE_IMAGE_CONSTRAINT_MODE_AUTO = 1

        const val SIMPLE_IMAGE_CONSTRAINT_MODE_WIDTH = 2

        const val MAX_IMAGE_COUNT = 9

    }
}
