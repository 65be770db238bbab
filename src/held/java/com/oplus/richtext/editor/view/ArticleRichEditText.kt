/*
 * An editable rich-text view for articles that adds paragraph-style tracking, checkbox span taps
 * and caret correction on top of LinkEditText. A RichTextWatcherHelper holds the paragraph layout
 * and an isApplying flag, and its watcher is attached to the text only while the view is attached
 * to a window. applyStyle and setRichText raise isApplying during style work so that
 * onCustomSelectionChanged stays quiet, and style changes are reported to the span-applied
 * listener. onSelectionChanged caches the last range, moves the caret off invisible characters and
 * forwards real changes. Listeners added through the Local methods are recorded so they can be
 * removed together later.
 */
package com.oplus.richtext.editor.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.MotionEvent
import android.view.View

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.oplus.community.common.utils.SoftInputUtils
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R
import com.oplus.richtext.core.spans.BulletSpan
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.NumberSpan
import com.oplus.richtext.core.spans.checkbox.CheckBoxSpan
import com.oplus.richtext.core.spans.checkbox.OperateNotify
import com.oplus.richtext.core.spans.checkbox.SpanClickableDetector
import com.oplus.richtext.core.utils.Constants
import com.oplus.richtext.core.utils.EditorUtils
import com.oplus.richtext.core.utils.RichUiHelper
import com.oplus.richtext.editor.styles.ArticleStyle
import com.oplus.richtext.editor.styles.ArticleStylesFactory
import com.oplus.richtext.editor.utils.Paragraph
import com.oplus.richtext.editor.utils.ParagraphLayout
import com.oplus.richtext.editor.utils.ParagraphStyleHelper
import com.oplus.richtext.editor.utils.RichTextWatcherHelper
import com.oplus.richtext.editor.utils.Selection

/**
 * Rich text editor view used for article content.
 */
class ArticleRichEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinkEditText(context, attrs, defStyleAttr), OperateNotify {
    /**
     * Called only while mNotifySelectionChange and isTextChangeListenerEnabled are both true, and
     * it receives the view's current selectionStart and selectionEnd.
     */
    private var mOnSelectionChangedListener: OnSelectionChangedListener? = null

    // Invoked on selection change while no style is being applied.
    var onCustomSelectionChanged: ((editText: ArticleRichEditText, start: Int, end: Int) -> Unit)? =
        null

    /**
     * Invoked by setRichText after the new text is set, with the helper's record of deleted span
     * characters, while isApplying is held true.
     */
    var flushParagraphStyles: ((editText: ArticleRichEditText, deletedSpanCharArray: SparseBooleanArray) -> Unit)? =
        null
    /**
     * Written by getParagraphsInSelection as the number of paragraphs the last selection touched.
     */
    var selectParagraphsCount: Int = 0
    /**
     * Last range passed to onSelectionChanged, which hasInLiTags scans for list spans.
     */
    private var tempSelStart = 0
    private var tempSelEnd = 0
    private var mSpanAppliedListener: ArticleSpanAppliedListener? = null
    /**
     * Sees each touch event before the superclass in dispatchTouchEvent, so taps on a CheckBoxSpan
     * can be consumed; this view is passed as its OperateNotify.
     */
    private val mCheckboxClickDetector =
        SpanClickableDetector(CheckBoxSpan::class.java, this)
    /**
     * Default limit until setMaxLength replaces it.
     */
    private var mMaxLength = 30000
    /**
     * Starts at -1 so the first range at offset 0 or more counts as a change in
     * onSelectionChanged.
     */
    private var mOldSelStart = -1
    private var mOldSelEnd = -1
    /**
     * In this class it appears only in the setMaxLength log line.
     */
    var position = 0
    /**
     * Backing value for isTextChangeListenerEnabled; when false, onSelectionChanged skips
     * mOnSelectionChangedListener.
     */
    private var mTextChangeListenerEnabled = true
    /**
     * Holds only watchers added through addTextChangedListenerLocal, so removing them leaves the
     * helper's rich text watcher in place.
     */
    private val mLocalTextChangeListeners = ArrayList<TextWatcher>()
    private val mLocalOnAttachStateChangeListeners = ArrayList<View.OnAttachStateChangeListener>()

    /**
     * Index 0 is the checked image and index 1 the unchecked one; ContextCompat.getDrawable can
     * return null, hence Drawable?.
     */
    var checkBoxDrawable: Array<Drawable?> = arrayOf(
        ContextCompat.getDrawable(
            context,
            com.oplus.richtext.core.R.drawable.checkbox_on
        ),
        ContextCompat.getDrawable(context, com.oplus.richtext.core.R.drawable.checkbox_off)
    )

    /**
     * Owns the paragraph layout, the isApplying and isEnterKeyPressed flags and the deleted-span
     * record used across this class.
     */
    private val richTextWatcherHelper = RichTextWatcherHelper(this)
    var isSetDefaultFontSize: Boolean = true

    var isTextChangeListenerEnabled: Boolean
        get() = mTextChangeListenerEnabled
        set(enable) {
            mTextChangeListenerEnabled = enable
        }

    init {
        // The keyboard does not open on focus; showSoftInput has to be called to open it.
        setShowSoftInputOnFocus(false)
    }

    fun setMaxLength(maxLength: Int) {
        setMaxLength(maxLength, R.string.rich_note_reach_folder_name_lenth_limit)
    }

    private fun setMaxLength(maxLength: Int, @StringRes stringId: Int) {
        mMaxLength = maxLength
        // Replaces the whole filter array with one length filter, so any input filters set earlier
        // are dropped.
        filters = arrayOf<InputFilter>(
            LocalLengthFilter(context.applicationContext, mMaxLength, stringId)
        )
        LogUtils.d(
            TAG,
            "setMaxLength mPosition = $position, maxCount = $maxLength"
        )
    }

    private fun getParagraphLayout(): ParagraphLayout {
        // Refresh the paragraph layout with the current content before returning it.
        richTextWatcherHelper.paragraphLayout.content = text
        return richTextWatcherHelper.paragraphLayout
    }

    fun addOnAttachStateChangeListenerLocal(onAttachStateChangeListener: View.OnAttachStateChangeListener) {
        // Registered with the view and also recorded so removeLocalOnAttachStateChangeListeners
        // can detach exactly these.
        super.addOnAttachStateChangeListener(onAttachStateChangeListener)
        mLocalOnAttachStateChangeListeners.add(onAttachStateChangeListener)
    }

    fun addTextChangedListenerLocal(textWatcher: TextWatcher) {
        super.addTextChangedListener(textWatcher)
        mLocalTextChangeListeners.add(textWatcher)
    }

    /**
     * Sets the minimum height of this view.
     *
     * @param height the minHeight will be set to this view if it is different from old value.
     */
    fun adjustMiniHeight(height: Int) {
        if (height != getMinimumHeight()) {
            setMinimumHeight(height)
        }
    }

    /**
     * To invoke on apply span callback.
     *
     */
    fun applySpanCallback() {
        if (mSpanAppliedListener != null) {
            mSpanAppliedListener!!.onApplySpan(this)
        }
    }

    /**
     * Apply some kind of {@link IStyleSpan}.
     *
     * @param articleStyle the span whose kind that will be applied by this function
     * @param value the value that will be applied by this function
     * @return true if operation is valid
     */
    fun <V, C : IStyleSpan> applyStyle(
        articleStyle: ArticleStyle<V, C>,
        value: V
    ): Boolean {
        // While true, selection changes caused by the style edit do not reach
        // onCustomSelectionChanged; the listener is notified only when applyToSelection returns
        // true.
        richTextWatcherHelper.isApplying = true
        val validApply = articleStyle.applyToSelection(this, value)
        if (validApply) {
            if (mSpanAppliedListener != null) {
                mSpanAppliedListener!!.onApplySpan(this)
            }
        }
        richTextWatcherHelper.isApplying = false
        return validApply
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // For recycled notes the checkbox detector is bypassed, so taps reach the text view
        // directly.
        if (RichUiHelper.isRecycledNote()) {
            return super.dispatchTouchEvent(ev)
        }

        // A null event is reported as unhandled; when the detector consumes an event the
        // superclass never receives it.
        return ev != null && (mCheckboxClickDetector.handleMotionEvent(ev) || super.dispatchTouchEvent(
            ev
        ))
    }

    /**
     * Called through OperateNotify when a checkbox span is toggled; the checked state is written
     * through the checkbox style before the span-applied listener is notified.
     */
    override fun flushCheckBoxSpan(spanStart: Int, spanEnd: Int, isChecked: Boolean) {
        val style = ArticleStylesFactory.getCheckBoxStyle()
        style.operateNotify = this
        style.setChecked(this, spanStart, spanEnd, isChecked)

        if (mSpanAppliedListener != null) {
            mSpanAppliedListener!!.onApplySpan(this)
        }
    }

    /**
     * With precise true the helper's paragraphs are returned as last computed; otherwise the
     * layout content is first reset to the current text.
     */
    fun getParagraphs(precise: Boolean): ArrayList<Paragraph?>? {
        return if (precise) {
            richTextWatcherHelper.paragraphLayout.paragraphs
        } else {
            getParagraphLayout().paragraphs
        }
    }

    fun getParagraphsInSelection(): Selection {
        val selection = Selection(this)
        val paragraphLayout = getParagraphLayout()
        // The end offset is reduced by one for a non-empty selection so that a range stopping
        // exactly at the start of a paragraph does not pull it in; for text "ab\ncd" and selection
        // 0..3, offset 2 is used and one paragraph, 0 to the end of "ab", is returned.
        val startLine = paragraphLayout.getLineForOffset(selection.start())
        val endLine =
            paragraphLayout.getLineForOffset(if (selection.isEmpty()) selection.end() else selection.end() - 1)

        selectParagraphsCount = endLine - startLine + 1
        return Selection(
            paragraphLayout.getLineStart(startLine),
            paragraphLayout.getLineEnd(endLine)
        )
    }

    /**
     * Only NumberSpan and BulletSpan count; other IStyleSpan kinds are skipped, and null text
     * returns false.
     */
    override fun hasInLiTags(): Boolean {
        val spannable = text ?: return false
        val spans = spannable.getSpans(
            tempSelStart,
            tempSelEnd,
            IStyleSpan::class.java
        ) ?: return false
        var tag: Any?
        for (span in spans) {
            tag = span
            if (tag is NumberSpan) {
                if (ParagraphStyleHelper.isSpanActivated(
                        spannable,
                        tag,
                        Selection(tempSelStart, tempSelEnd)
                    )
                ) {
                    return true
                }
            } else if (tag is BulletSpan) {
                if (ParagraphStyleHelper.isSpanActivated(
                        spannable,
                        tag,
                        Selection(tempSelStart, tempSelEnd)
                    )
                ) {
                    return true
                }
            }
        }

        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on attach and removed on detach, so the watcher is not stacked across repeated
        // attach cycles.
        addTextChangedListener(richTextWatcherHelper.richTextWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(richTextWatcherHelper.richTextWatcher)
    }

    override fun onEnterKeyPressed(): Boolean {
        val content = this.text
        val sel = Selection(this)
        val curParagraphInfo = richTextWatcherHelper.paragraphLayout
            .getCurrentParagraph(content, sel)
        // A one-character paragraph holding a character from SPECIAL_CHARS makes this return true
        // without setting the enter flag; otherwise the flag is set and false is returned.
        if (curParagraphInfo.length() == 1) {
            if (Constants.SPECIAL_CHARS.contains(content?.get(curParagraphInfo.start()))) {
                return true
            }
        }

        // record enter key press
        richTextWatcherHelper.isEnterKeyPressed = true
        return false
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Stored before the notification check so hasInLiTags sees the newest range even while
        // notifications are off.
        tempSelStart = selStart
        tempSelEnd = selEnd
        if (!mNotifySelectionChange) {
            return
        }

        if (mNotifySelectionChange && isTextChangeListenerEnabled && mOnSelectionChangedListener != null) {
            mOnSelectionChangedListener!!.onSelectionChanged(
                this.selectionStart,
                this.selectionEnd
            )
        }

        val strContent = text
        val lineStartPos = EditorUtils.getLineStart(strContent.toString(), selStart)
        val c =
            if (strContent != null && selStart < strContent.length) strContent[selStart] else null

        // Example: a line starts at 10 with an invisible character there and the caret at 10; if
        // the text is longer than 11, the caret moves to 11, or a range 10..15 becomes 11..15. A
        // collapsed caret is not moved in RTL layouts. Notification is off during setSelection, so
        // the nested call only caches the range and returns.
        if (c != null && EditorUtils.isInvisibleChar(c)) {
            if (strContent != null && strContent.length > lineStartPos + 1) {
                mNotifySelectionChange = false
                if (selStart == selEnd) {
                    if (!RichUiHelper.isRTL()) {
                        //moving right
                        setSelection(selStart + 1, selEnd + 1)
                    }
                } else {
                    if (selStart + 1 <= selEnd) {
                        setSelection(selStart + 1, selEnd)
                    }
                }
                mNotifySelectionChange = true
                // The nested call ran with notification off, so the old-selection cache and
                // onCustomSelectionChanged are updated here with the corrected range.
                val newSelStart = selectionStart
                val newSelEnd = selectionEnd
                if ((mOldSelStart != newSelStart) || (mOldSelEnd != newSelEnd)) {
                    mOldSelStart = newSelStart
                    mOldSelEnd = newSelEnd
                    if (!richTextWatcherHelper.isApplying) {
                        onCustomSelectionChanged?.invoke(this, newSelStart, newSelEnd)
                    }
                }
                return
            }
        }

        // Normal path: only a range that differs from the cached one is reported, and nothing is
        // reported while a style is being applied, though the cache is still updated.
        if ((mOldSelStart != selStart) || (mOldSelEnd != selEnd)) {
            mOldSelStart = selStart
            mOldSelEnd = selEnd

            if (!richTextWatcherHelper.isApplying) {
                onCustomSelectionChanged?.invoke(this, selStart, selEnd)
            }
        }
    }

    /**
     * Removes all listeners added through addOnAttachStateChangeListenerLocal.
     */
    fun removeLocalOnAttachStateChangeListeners() {
        for (listener in mLocalOnAttachStateChangeListeners) {
            super.removeOnAttachStateChangeListener(listener)
        }
        mLocalOnAttachStateChangeListeners.clear()
    }

    /**
     * Removes all listeners added through addTextChangedListenerLocal.
     */
    fun removeLocalTextChangeListeners() {
        // Each recorded watcher is removed from the view and the record is cleared, so a second
        // call does nothing.
        for (listener in mLocalTextChangeListeners) {
            super.removeTextChangedListener(listener)
        }
        mLocalTextChangeListeners.clear()
    }

    fun setNotifySelectionChangeEnabled(enable: Boolean) {
        mNotifySelectionChange = enable
    }

    fun setOnSelectionChangedListener(onSelectionChangedListener: OnSelectionChangedListener?) {
        mOnSelectionChangedListener = onSelectionChangedListener
    }

    fun setRichText(editable: Spanned?) {
        // Notification is off during setText so the selection changes it causes reach no listener;
        // flushParagraphStyles runs only if no style apply is already in progress.
        mNotifySelectionChange = false

        setText(editable)
        if (!richTextWatcherHelper.isApplying) {
            richTextWatcherHelper.isApplying = true
            flushParagraphStyles?.invoke(this, richTextWatcherHelper.deletedSpanCharArray)
            richTextWatcherHelper.isApplying = false
        }

        mNotifySelectionChange = true
    }

    fun setSpanAppliedListener(spanAppliedListener: ArticleSpanAppliedListener?) {
        mSpanAppliedListener = spanAppliedListener
    }

    fun setUseSpanSerial(isSerial: Boolean) {
        // Passed straight to the helper.
        richTextWatcherHelper.setUseSpanSerial(isSerial)
    }

    fun showSoftInput() {
        SoftInputUtils.showSoftInputForView(this)
    }

    companion object {
        const val TAG: String = "ArticleRichEditText"
    }
}
