/*
 * Turns the policy, agreement and experience tags in parsed HTML into clickable link spans. An
 * opening tag leaves a zero-length marker of its own class at the current end of the output. The
 * matching closing tag takes the marker returned by getLast, removes it, and spans the text
 * between with a URL span built from Config.urls and the export-app flag. Tag names are matched
 * case-insensitively, and other tags are ignored.
 */
package com.oplus.community.common.ui.span

import android.text.Editable
import android.text.Html
import android.text.Spanned
import com.oplus.community.common.Config
import com.oplus.community.common.ui.widget.UrlAgreementSpan
import com.oplus.community.common.ui.widget.UrlExperienceSpan
import org.xml.sax.XMLReader

internal object CustomTagHandler : Html.TagHandler {
    /**
     * The Config.isExportApp result is passed as the second argument of every span this handler
     * creates.
     */
    private fun hasStatementLink(): Boolean = Config.isExportApp()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        // For an opening tag this length is the marker position; for a closing tag it is the span
        // end.
        val length = output.length
        when {
            tag.equals("policy", ignoreCase = true) -> {
                if (opening) {
                    // SPAN_MARK_MARK keeps the marker before any text appended at its position, so
                    // it stays at the start of the tag's content.
                    output.setSpan(Policy(), length, length, Spanned.SPAN_MARK_MARK)
                } else {
                    val policy = getLast(output, Policy::class.java)
                    // If no marker is found, for example a closing tag without an opening one,
                    // nothing is added.
                    if (policy != null) {
                        val where = output.getSpanStart(policy)
                        output.removeSpan(policy)
                        // An empty tag body, where start equals end, gets no link.
                        if (where != length) {
                            val url = UrlAgreementSpan(
                                Config.urls.privacyPolicy,
                                hasStatementLink()
                            )
                            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining
                            // the link.
                            output.setSpan(url, where, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }

            tag.equals("agreement", ignoreCase = true) -> {
                if (opening) {
                    output.setSpan(Agreement(), length, length, Spanned.SPAN_MARK_MARK)
                } else {
                    val agreement = getLast(output, Agreement::class.java)
                    if (agreement != null) {
                        val where = output.getSpanStart(agreement)
                        output.removeSpan(agreement)
                        if (where != length) {
                            val url = UrlAgreementSpan(
                                Config.urls.userAgreement,
                                hasStatementLink()
                            )
                            output.setSpan(url, where, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                    }
                }
            }

            tag.equals("experience", ignoreCase = true) -> {
                if (opening) {
                    output.setSpan(Experience(), length, length, Spanned.SPAN_MARK_MARK)
                } else {
                    val experience = getLast(output, Experience::class.java)
                    if (experience != null) {
                        val where = output.getSpanStart(experience)
                        output.removeSpan(experience)
                        if (where != length) {
                            // Experience tags link to the analytics collection agreement through a
                            // separate span class.
                            val url = UrlExperienceSpan(
                                Config.urls.analyticsCollectionAgreement,
                                hasStatementLink()
                            )
                            output.setSpan(url, where, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
    }
}
