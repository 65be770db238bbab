/*
 * Pairs a style span with a start offset.
 */
package com.oplus.richtext.editor.utils

import com.oplus.richtext.core.spans.IStyleSpan

data class SpanData(val span: IStyleSpan, val spanStart: Int) {
}
