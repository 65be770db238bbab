/*
 * Handles terms tags during Html parsing, making their enclosed text clickable. An opening tag
 * places a zero-width Terms marker at the end of the output. The closing tag takes the marker from
 * getLast, removes it, and spans the text written since then.
 */
package com.oplus.community.common.ui.widget.style

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import org.xml.sax.XMLReader

class TermsTagHandler(val url: String) : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val len = output.length
        if (tag.equals("terms", ignoreCase = true)) {
            if (opening) {
                output.setSpan(Terms, len, len, Spanned.SPAN_MARK_MARK)
            } else {
                val terms: Terms = getLast(output, Terms::class.java) ?: return
                val where = output.getSpanStart(terms)
                output.removeSpan(terms)
                // An empty pair such as <terms></terms> leaves where equal to len, so no span is
                // added.
                if (where != len) {
                    output.setSpan(TermsClickableSpan(url), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
