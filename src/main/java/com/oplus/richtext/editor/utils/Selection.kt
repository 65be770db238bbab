/*
 * Stores a text range whose start never exceeds its end after construction, whether it is built
 * from two offsets or read from an EditText's selection. A selection dragged backwards swaps its
 * ends.
 */
package com.oplus.richtext.editor.utils

import android.widget.EditText
import java.io.Serializable

open class Selection:Serializable {
        private var mStart:Int = 0
        private var mEnd:Int = 0

        constructor(start: Int, end:Int) {
            mStart = start
            mEnd = end
            if (mStart > mEnd) {
                mStart = end
                mEnd = start
            }
        }

        constructor(editor: EditText) {
            mStart = editor.selectionStart
            mEnd = editor.selectionEnd
            if(mStart > mEnd ){
                val selectionEnd = mEnd
                mEnd = mStart
                mStart = selectionEnd
            }
        }

        fun start() = mStart
        fun end() = mEnd
        fun isEmpty() = mStart == mEnd
        fun length() = mEnd - mStart

        /**
         * Widens the range in place and returns it for chaining. For example, [3, 8].offset(5, 2)
         * gives [0, 10]; start is clamped at 0, but end is not limited to the text length.
         */
        fun offset(offsetLeft: Int, offsetRight: Int):Selection {
            mStart = Math.max(0, mStart - offsetLeft)
            mEnd += offsetRight
            return this
        }


        override fun toString(): String {
            return "[$mStart, $mEnd]"
        }
    }
