/*
 * Draws a checkbox icon in the leading margin of a paragraph span, fades the span's text while it
 * is checked, and flips the checked state on click. Layout calls chooseHeight to make the span's
 * last line tall enough for the icon. drawLeadingMargin, on the paragraph's first line, records
 * the span range and the icon bounds. isTouchOn and onClick later read those stored values, so
 * hit-testing and notifying only work after a draw. The state lives in a CheckBoxElement, and
 * onClick passes the new state and range to an OperateNotify held by weak reference.
 */
package com.oplus.richtext.core.spans.checkbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.oplus.richtext.core.R
import com.oplus.richtext.core.spans.CheckboxGroupSpan
import com.oplus.richtext.core.spans.IParagraphSpan
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.utils.EditorUtils
import com.oplus.richtext.core.utils.RichUiHelper

import java.lang.ref.WeakReference

class CheckBoxSpan : CharacterStyle, IParagraphSpan, LeadingMarginSpan, LineHeightSpan,
    ClickListener, Cloneable {
    private var mDefaultLeadingMargin = RichUiHelper.getLeadingMargin()
    /**
     * Optional caller-supplied icons: index 0 is used when checked and index 1 when unchecked; a
     * null entry falls back to the resource drawable.
     */
    private var mCheckBoxDrawable: Array<Drawable?>? = null
    /**
     * Icon rectangle from the last drawLeadingMargin, in layout coordinates; isTouchOn tests
     * against it, so it stays empty until the first draw.
     */
    private var mBounds = Rect()
    var parent: CheckboxGroupSpan? = null
    private var mChecked: Boolean = false
    private var mContext: Context? = null

    /**
     * Loads from RichUiHelper.mApp when no context was given; the !! throws if getDrawable returns
     * null.
     */
    private val mCheckboxDrawable: Drawable by lazy {
        ContextCompat.getDrawable(
            mContext ?: kotlin.run { RichUiHelper.mApp },
            R.drawable.checkbox_on
        )!!
    }
    private val mUnCheckboxDrawable: Drawable by lazy {
        ContextCompat.getDrawable(
            mContext ?: kotlin.run { RichUiHelper.mApp },
            R.drawable.checkbox_off
        )!!
    }
    /**
     * Span range captured while drawing and reported to OperateNotify on click; both stay 0 until
     * the span has been drawn.
     */
    private var mSpanStart: Int = 0
    private var mSpanEnd: Int = 0
    private var mPressed: Boolean = false

    /**
     * Source of the checked state read by drawing, text alpha, isUserChecked and clone.
     */
    private val mElement: CheckBoxElement

    /**
     * Weak, so the span does not keep the listener alive; once the listener is collected, onClick
     * skips the notification.
     */
    private var mWeakOpNotify: WeakReference<OperateNotify?>? = null

    companion object {
        /**
         * Text alpha: 0x4c (76 of 255, about 30% opacity) when checked, and 0xff (fully opaque)
         * otherwise.
         */
        const val ALPHA_TEXT_STATE_CHECKED = 0x4c
        const val ALPHA_TEXT_STATE_NORMAL = 0xff
        private const val TYPE_SPAN_CHECKABLE = "checkbox"
        private const val TAG = "CheckBoxSpan"
    }

    constructor(checkBoxDrawable: Array<Drawable?>? = null, check: Boolean) {
        this.mCheckBoxDrawable = checkBoxDrawable
        this.mChecked = check
        mElement = CheckBoxElement(TYPE_SPAN_CHECKABLE, check)
    }

    constructor(context: Context, checkBoxDrawable: Array<Drawable?>? = null, check: Boolean) {
        this.mContext = context
        this.mCheckBoxDrawable = checkBoxDrawable
        this.mChecked = check
        mElement = CheckBoxElement(TYPE_SPAN_CHECKABLE, check)
    }

    /**
     * Uses the constructor without a context, so the copy loads icons through RichUiHelper.mApp,
     * and parent, listener and bounds are not copied.
     */
    public override fun clone(): IStyleSpan {
        return CheckBoxSpan(mCheckBoxDrawable, isUserChecked())
    }

    private fun getCheckboxDrawable(isCheck: Boolean): Drawable {
        return if (mCheckBoxDrawable != null) {
            // Example: with isCheck false, slot 1 is used; if that slot is null, the unchecked
            // resource icon is used.
            mCheckBoxDrawable!![if (!isCheck) 1 else 0] ?: if (isCheck) mCheckboxDrawable else mUnCheckboxDrawable
        } else {
            if (isCheck) mCheckboxDrawable else mUnCheckboxDrawable
        }
    }

    override fun attachTo(builder: Editable, start: Int, end: Int) {
        // INCLUSIVE_EXCLUSIVE: text typed at the span's start joins the span, and text typed at
        // its end does not.
        builder.setSpan(this, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    override fun chooseHeight(
        text: CharSequence, start: Int, end: Int, istartv: Int, v: Int,
        fm: Paint.FontMetricsInt
    ) {
        val spanned = text as Spanned
        // Only the line that ends at the span's end is enlarged, so the extra height lands on the
        // paragraph's last line.
        if (end == spanned.getSpanEnd(this)) {
            val checkboxDrawable = getCheckboxDrawable(mElement.isChecked)
            val targetSize = checkboxDrawable.intrinsicHeight
            // Example: icon 60, descent 10, ascent -40 and v equal to istartv give 60 - 50 = 10,
            // so descent grows to 20; a non-positive delta leaves the metrics alone.
            val delta = targetSize - (fm.descent + v - fm.ascent - istartv)
            if (delta > 0) {
                fm.descent += delta
            }
            val delta2 = targetSize - (fm.bottom + v - fm.top - istartv)
            if (delta2 > 0) {
                fm.bottom += delta2
            }
        }
    }

    override fun cloneSpan(): Any {
        return clone()
    }

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int,
        bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout
    ) {
        // The icon is drawn once per paragraph, on its first line.
        if (first) {
            val spanned = text as Spanned
            mSpanStart = spanned.getSpanStart(this)
            mSpanEnd = spanned.getSpanEnd(this)
            // Vertical placement uses the top of the line holding the span start, not the top
            // argument.
            val lineStart = layout.getLineForOffset(mSpanStart)
            val lineTextTop = layout.getLineTop(lineStart)
            val checkboxDrawable = getCheckboxDrawable(mElement.isChecked)
            val textSize = p.textSize
            // Switches the paint to the size set by TextSizeSpan so the icon centres on the real
            // font, and the original size is restored after drawing.
            val textSizeBySpan = EditorUtils.getTextSizeBySpan(spanned, start, end)
            p.textSize = textSizeBySpan
            // Example: descent 8, ascent -32 and a 30px icon give (40 - 30) / 2 = 5px down; a
            // taller icon gives a negative value, which is clamped so the icon sits at the line
            // top.
            var offsetY = ((p.fontMetrics.descent - p.fontMetrics.ascent - checkboxDrawable.intrinsicHeight)/2).toInt()
            offsetY = if (offsetY< 0) 0 else offsetY
            mBounds.top = lineTextTop + offsetY
            mBounds.bottom = mBounds.top + checkboxDrawable.intrinsicHeight
            // For right-to-left paragraphs (dir < 0), the icon extends leftward from x.
            if (dir < 0) {
                mBounds.right = x
                mBounds.left = x - checkboxDrawable.intrinsicWidth
            } else {
                mBounds.left = x
                mBounds.right = x + checkboxDrawable.intrinsicWidth
            }
            checkboxDrawable.bounds = mBounds
            checkboxDrawable.draw(c)
            p.textSize = textSize
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return mDefaultLeadingMargin
    }

    override fun getValue(): Any {
        return super.getValue()
    }

    override fun isTouchOn(editText: EditText, eventX: Int, eventY: Int): Boolean {
        // Maps view touch coordinates into layout coordinates by removing compound padding and
        // adding the vertical scroll.
        return mBounds.contains(
            eventX - editText.compoundPaddingLeft,
            eventY + editText.scrollY - editText.compoundPaddingTop
        )
    }

    fun isUserChecked(): Boolean {
        return mElement.isChecked
    }

    override fun onClick() {
        // Toggles first, so the listener receives the new state together with the range from the
        // last draw.
        mElement.setCheck(!mElement.isChecked)
        if (null != mWeakOpNotify) {
            val opNotify = mWeakOpNotify!!.get()
            opNotify?.flushCheckBoxSpan(mSpanStart, mSpanEnd, mElement.isChecked)
        }
    }

    fun setOperateNotify(l: OperateNotify?) {
        mWeakOpNotify = WeakReference(l)
    }

    override fun setPressed(isPressed: Boolean) {
        if (mPressed != isPressed) {
            mPressed = isPressed
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Fades every character covered by the span while it is checked.
        ds.alpha = if (mElement.isChecked) ALPHA_TEXT_STATE_CHECKED else ALPHA_TEXT_STATE_NORMAL
    }

}
