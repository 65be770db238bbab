/*
 * Wraps the input method's InputConnection for a RichEditText so that some text edits are turned
 * into key events. A backward delete of exactly one character becomes a DEL key press, which
 * sendKeyEvent catches to remove a whole link span at the cursor. Committed text ending in a
 * newline is split into the text itself plus an ENTER key press. Inside a list item, every newline
 * is first stripped from that text.
 */
package com.oplus.community.common.ui.action.atpeople

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputContentInfo
import com.oplus.community.common.ui.action.RichEditText
import com.oplus.community.common.ui.action.getLinkSpanRange

class MentionInputConnection(
    target: InputConnection?,
    mutable: Boolean,
    private val richEditText: RichEditText,
) : InputConnectionWrapper(target, mutable) {
    /**
     * Returns null for any delete other than exactly one character before the cursor, so callers
     * fall back to the default. In that one case it sends DEL down and then up, and the up event
     * is sent only if the down event was accepted.
     */
    private fun checkSurroundingText(beforeLength: Int, afterLength: Int): Boolean? {
        if (beforeLength == 1 && afterLength == 0) {
            val result = sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            return result && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        }
        return null
    }

    override fun commitContent(
        inputContentInfo: InputContentInfo,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        return super.commitContent(inputContentInfo, flags, opts)
    }

    /**
     * Both delete variants share this routing, so a one-character backspace reaches the span-aware
     * path whether the editor counts in chars or in code points.
     */
    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        return checkSurroundingText(beforeLength, afterLength)
            ?: super.deleteSurroundingText(beforeLength, afterLength)
    }

    override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
        return checkSurroundingText(beforeLength, afterLength)
            ?: super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
    }

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        if (text != null && text.endsWith("\n")) {
            if (text.length > 1) {
                /**
                 * If our content is inside an "li" tag, remove every newline [0x0a] from the text,
                 * then send enter.
                 */
                val isNeed = richEditText.hasInLiTags()
                // Outside a list item only the last character is dropped, so "ab\n" commits "ab".
                // Inside one, every newline is removed, so "a\nb\n" also commits "ab".
                val text0is =
                    if (isNeed) text.filter { it.toString() != "\n" } else text.subSequence(
                        0,
                        text.length - 1
                    )
                val result = super.commitText(text0is, newCursorPosition)
                // ENTER is sent only when the text commit succeeded, and the commit's own result
                // is returned.
                if (result) {
                    sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                }
                return result
            } else {
                // A lone newline commits no text and becomes an ENTER key press instead; false is
                // returned.
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                return false
            }
        }
        return super.commitText(text, newCursorPosition)
    }

    override fun sendKeyEvent(event: KeyEvent): Boolean {
        // Backspace at a link span deletes the whole span at once
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
            val editable = richEditText.text
            if (editable != null) {
                val from = richEditText.selectionStart
                val end = richEditText.selectionEnd
                // Only a collapsed cursor is checked; a ranged selection falls through to the
                // normal key handling.
                if (end == from) {
                    val left = from - 1
                    // The span lookup is skipped when the cursor is at position 0 or 1.
                    if (left > 0) {
                        val leftText = editable[left].toString()
                        // If the character before the cursor is a space, the span is looked up at
                        // that space, otherwise at the cursor. For example, with the cursor at 10
                        // and a space at 9, index 9 is probed.
                        val index = if (leftText == " ") left else from
                        val range = getLinkSpanRange(editable, index, index, from, end)
                        if (range != null) {
                            val realEditable = richEditText.text
                            // The span's range is deleted and true is returned, so this DEL is
                            // consumed and not passed on to the wrapped connection.
                            realEditable?.delete(range.first, range.second)
                            return true
                        }
                    }
                }
            }
        }

        return super.sendKeyEvent(event)
    }
}
