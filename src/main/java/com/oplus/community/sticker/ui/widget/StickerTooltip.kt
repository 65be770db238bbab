package com.oplus.community.sticker.ui.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.oplus.community.sticker.R
import com.oplus.community.sticker.databinding.LayoutStickerPreviewBinding
import com.oplus.community.sticker.ui.entity.Previewable

/**
 * StickerTooltip is a popup that previews a single sticker.
 *
 */
public class StickerTooltip @JvmOverloads constructor(
    public val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEF_STYLE_ATTR,
    defStyleRes: Int = DEF_STYLE_RES
) : PreviewableSticker {

    private val mHandler = Handler(context.mainLooper)

    /**
     * Tooltip's popup
     */
    private val mPopup: PopupWindow

    /**
     * Tooltip's popup size.
     */
    private val mPopupSize: Int =
        context.resources.getDimensionPixelSize(R.dimen.sticker_preview_popup_width)

    /**
     * Tooltip's background drawable
     */
    private val materialShapeDrawable: MaterialShapeDrawable = MaterialShapeDrawable()

    /**
     * Anchor view
     */
    private var mAnchorView: View? = null

    /**
     * Background Color
     */
    @ColorInt
    private val mBackgroundColor: Int

    /**
     * Radius for bg
     */
    private val mRadius: Float

    /**
     * Arrow size for bg
     */
    private val mArrowSize: Float

    private val mVerticalOffset: Int

    override val isShowing: Boolean
        get() = mPopup.isShowing


    /**
     * Return anchor view of popup.
     *
     * @return The anchor view of popup.
     */
    public val anchorView: View?
        get() = mAnchorView

    /**
     * Sets the listener to be called when this popup window is dismissed.
     *
     * @param listener The instance of [PopupWindow.OnDismissListener].
     */
    public fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        mPopup.setOnDismissListener(listener)
    }

    /**
     * A new binding is inflated on each call and replaces the previous content view.
     */
    public fun setSticker(sticker: Previewable) {
        val binding: LayoutStickerPreviewBinding =
            LayoutStickerPreviewBinding.inflate(LayoutInflater.from(context))
        binding.sticker = sticker
        mPopup.contentView = binding.root
    }

    /**
     * Builds a [Drawable] that can be used as a popup window's background.
     *
     * @return The [Drawable] of popup window's background.
     */
    private fun buildBackgroundDrawable(): Drawable {
        // The one shape model that covers the view
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, mRadius)
            .setBottomEdge(OffsetEdgeTreatment(TriangleEdgeTreatment(mArrowSize, false), 0f))
            .build()
        materialShapeDrawable.shapeAppearanceModel = shapeAppearanceModel
        // On API 28 and below the shadow is always drawn by the drawable itself; on newer versions
        // it never is.
        materialShapeDrawable.shadowCompatibilityMode =
            if (Build.VERSION.SDK_INT <= 28) MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS else MaterialShapeDrawable.SHADOW_COMPAT_MODE_NEVER
        materialShapeDrawable.paintStyle = Paint.Style.FILL
        // The tint supplies the fill color, so the shape needs no color of its own.
        DrawableCompat.setTint(materialShapeDrawable, mBackgroundColor)
        return materialShapeDrawable
    }

    /**
     * Display the sticker tooltip.
     *
     * @param anchor Anchor view of the tooltip.
     */
    override fun showWith(anchor: View) {
        mAnchorView = anchor
        // Width and height are both mPopupSize, so the popup is square.
        mPopup.width = mPopupSize
        mPopup.height = mPopupSize
        // Placed on the anchor's root view, centered horizontally above the anchor and raised by
        // mVerticalOffset.
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val x = location[0] + (anchor.width - mPopupSize) / 2
        val y = location[1] - mPopupSize - mVerticalOffset
        mPopup.showAtLocation(
            mAnchorView?.rootView, Gravity.NO_GRAVITY, x, y
        )
    }

    /**
     * Dismiss the tooltip
     */
    override fun dismiss() {
        mPopup.dismiss()
        // Clearing the content drops the inflated binding, so setSticker must be called again
        // before the next showWith.
        mPopup.contentView = null
    }

    /**
     * TAG is not referenced anywhere in this class.
     */
    private companion object {
        private const val TAG: String = "StickerTooltip"

        /**
         * Default style attribute
         */
        private val DEF_STYLE_ATTR = R.attr.stickerTooltip

        /**
         * Default style.
         */
        private val DEF_STYLE_RES = R.style.StickerTooltip
    }

    /**
     * The popup needs these style attributes before it can be built, so they are read first and
     * the typed array is recycled before the PopupWindow is created with the same attrs and
     * styles.
     */
    init {
        // Read the styled attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.StickerTooltip, defStyleAttr, defStyleRes
        )
        // Falls back to the sticker popup background color when the theme does not set one.
        mBackgroundColor = a.getColor(
            R.styleable.StickerTooltip_colorPopupBackground,
            context.resources.getColor(R.color.sticker_popup_background_color, null)
        )
        // A radius or arrow size of 0 gives square corners or no visible arrow.
        mRadius = a.getDimension(R.styleable.StickerTooltip_cornerRadius, 0f)
        mArrowSize = a.getDimension(R.styleable.StickerTooltip_arrowSize, 0f)
        mVerticalOffset = a.getDimensionPixelOffset(R.styleable.StickerTooltip_verticalOffset, 0)
        a.recycle()
        // Created last because its styling reuses the attrs, defStyleAttr and defStyleRes passed
        // to this tooltip.
        mPopup = PopupWindow(context, attrs, defStyleAttr, defStyleRes)
        // Show as a sub panel of the attached window
        mPopup.windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        mPopup.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        // Not clipping the popup
        mPopup.isClippingEnabled = false
        mPopup.isOutsideTouchable = true
        mPopup.isTouchable = true
        // Focusable together with outside-touchable means a touch outside the popup dismisses it,
        // and any dismiss listener is then called.
        mPopup.isFocusable = true
    }
}
