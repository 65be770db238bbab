/*
 * Holds shared limits for the rich editor: paragraphs selectable, span application length and
 * content text length.
 */
package com.oplus.richtext.editor.utils

/** 指定常量参数 */
class RichEditorUtil {
    companion object {
        const val TAG = "RichEditorUtil"

        /** 可选择的段落数量 */
        const val SELECT_PARAGRAPH_COUNT_MAX = 99

        /** 应用Span的字数上限 */
        const val APPLY_SPAN_LENGTH_MAX = 10000

        /** 内容文本长度上限 */
        const val CONTENT_TEXT_LENGTH_MAX = 30000
    }
}
