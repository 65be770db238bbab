/*
 * An EditText subclass that runs the superclass touch and key handling inside try/catch and sends
 * Enter, backspace-at-start and tap events to optional listeners. It also replaces cut and copy
 * with its own clipboard handling. A touch first goes through the superclass handler; on ACTION_UP
 * the tap is then turned into a character offset and passed to the click listener, whose callback
 * can close the text action mode. An Enter key-down is checked against a block flag, then a
 * listener, then the onEnterKeyPressed hook, before normal dispatch. mNotifySelectionChange is
 * false only while super.setText runs.
 */
package com.oplus.richtext.editor.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_UP
import android.widget.TextView
import com.oplus.community.common.ui.action.RichEditText
import com.oplus.community.logger.LogUtils
import com.oplus.richtext.core.utils.Constants
import com.oplus.richtext.editor.R
import com.oplus.richtext.editor.utils.EditUtils
import kotlin.math.max
import kotlin.math.min

/**
 * A customize edit text to fix some issues.
 */
open class LinkEditText(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RichEditText(context, attrs, defStyleAttr) {

    /**
     * Protected so subclasses can read it; setText is the only shown code that clears it.
     */
    protected var mNotifySelectionChange = true

    init {
        setLinkTextColor(context.getColor(R.color.link_text_color))
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // The flag is set back to true only after super.setText returns normally.
        mNotifySelectionChange = false
        super.setText(text, type)
        mNotifySelectionChange = true
    }

    var onEnterKeyActionListener: OnEnterKeyActionListener? = null
    var onTextClickActionListener: OnTextClickActionListener? = null
    var onDeleteActionListener: OnDeleteActionListener? = null
    /**
     * When true, Enter key-down events are consumed with no listener call and no dispatch.
     */
    var isNotEnterKey: Boolean = false

    /**
     * If the selection is reversed (start after end), it is reordered so that start <= end; an
     * IndexOutOfBoundsException from setSelection is logged and the selection is left unchanged.
     */
    private fun adjustSelectionIndex() {
        val start = this.selectionStart
        val end = this.selectionEnd
        LogUtils.d(TAG, "adjustSelectionIndex start = $start end = $end")
        if (start > end) {
            try {
                setSelection(end, start)
            } catch (ex: IndexOutOfBoundsException) {
                LogUtils.e(TAG, "adjustSelectionIndex IndexOutOfBoundsException !")
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action: Int = event.actionMasked
        // On ACTION_CANCEL, a reversed selection is reordered before the superclass sees the
        // event.
        if (ACTION_CANCEL == event.actionMasked) {
            adjustSelectionIndex()
        }
        // The result is always the superclass handler's result; reporting the click never changes
        // it.
        return if (text != null) {
            val isDoneElseWhere: Boolean = callForTouchEvent(event)
            handleTextClick(event)
            isDoneElseWhere
        } else {
            callForTouchEvent(event)
        }
    }

    /**
     * Only ACTION_UP reports, passing the character offset nearest the touch point with
     * isLongClick false. If the listener answers handled with true, the text action mode is
     * stopped.
     */
    private fun handleTextClick(event: MotionEvent) {
        val action = event.actionMasked
        if (action == ACTION_UP) {
            val offset = getOffsetForPosition(
                event.x,
                event.y
            )
            onTextClickActionListener?.onTextClick(false, offset) { handled ->
                if (handled) {
                    stopTextContextActionMode()
                }
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == ACTION_DOWN) {
            when (event.keyCode) {
                // Enter order: consume if isNotEnterKey is set; else hand the event to
                // onEnterKeyActionListener and consume; else, if onEnterKeyPressed returns true,
                // dispatch a synthesized DEL key-down in its place. Otherwise fall through to
                // normal dispatch.
                KeyEvent.KEYCODE_ENTER -> {
                    if (isNotEnterKey) {
                        return true
                    } else if (onEnterKeyActionListener != null) {
                        onEnterKeyActionListener!!.onEnterKeyAction(this)
                        return true
                    } else {
                        if (onEnterKeyPressed()) {
                            // Here we handle the enter key with a default DEL key event.
                            val defaultKeyEvent = KeyEvent(ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                            return callForDispatchEvent(defaultKeyEvent)
                        }
                    }

                }

                KeyEvent.KEYCODE_DEL -> {
                    // Backspace with a collapsed cursor at offset 0 notifies the delete listener,
                    // and the event is still dispatched normally afterwards.
                    if (selectionStart == 0 && selectionStart == selectionEnd) {
                        LogUtils.d(TAG, "dispatchKeyEvent Del-Down: text[$text]")

                        if (onDeleteActionListener != null) {
                            onDeleteActionListener!!.onBackspaceOnStartPosition(this)
                        }
                    }
                }
            }
        }

        // Key-up events, other keys and Enter cases not consumed above all reach the guarded
        // superclass dispatch.
        return callForDispatchEvent(event)
    }

    /**
     * Exceptions from the superclass are logged and reported as not handled (false).
     */
    private fun callForDispatchEvent(event: KeyEvent): Boolean {
        return try {
            super.dispatchKeyEvent(event)
        } catch (e: Exception) {
            LogUtils.e(TAG, "callForDispatchEvent error: $e")
            false
        }
    }

    private fun callForTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (e: Exception) {
            LogUtils.e(TAG, "callForTouchEvent error: $e")
            false
        }
    }

    /**
     * @return true to dispatch a DEL key event in place of the enter key.
     */
    protected open fun onEnterKeyPressed(): Boolean {
        return false
    }

    /**
     * The range is the whole text unless the view is focused; then it is the ordered selection
     * clamped at 0. For example, selection 7..3 gives start 3, end 7.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        var start = 0
        var end = text!!.length
        if (isFocused) {
            val selStart = selectionStart
            val selEnd = selectionEnd
            start = max(0, min(selStart, selEnd))
            end = max(0, max(selStart, selEnd))
        }
        when (id) {
            // Cut puts the plain text of the range on the clipboard and deletes it. If either step
            // throws, control falls through to the superclass item handler.
            android.R.id.cut -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText(null, text!!.toString().subSequence(start, end))
                try {
                    clipboard?.setPrimaryClip(clip)
                    text?.delete(start, end)
                    return true
                } catch (ignore: Exception) {
                }
            }

            android.R.id.copy -> {
                // Copy always recomputes the range from the current selection, even when the view
                // is not focused.
                start = max(0, min(selectionStart, selectionEnd))
                end = max(0, max(selectionStart, selectionEnd))
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val originalText = text!!.toString().subSequence(start, end)
                val selectedText = StringBuilder()
                // The clipboard gets the selection with every character found in
                // Constants.SPECIAL_CHARS left out.
                for (i in 0 until originalText.length) {
                    val c = originalText[i]
                    if (!Constants.SPECIAL_CHARS.contains(c)) {
                        selectedText.append(c)
                    }
                }
                try {
                    val clip = ClipData.newPlainText(null, selectedText)
                    clipboard?.setPrimaryClip(clip)
                    stopTextContextActionMode()
                    return true
                } catch (ignore: Exception) {
                }
            }
        }

        // Reached by other ids, and by cut or copy when their clipboard step threw.
        return super.onTextContextMenuItem(id)
    }

    fun stopTextContextActionMode() {
        EditUtils.stopTextContextActionMode(this)
    }

    companion object {
        private const val TAG = "LinkEditText"
    }
}
