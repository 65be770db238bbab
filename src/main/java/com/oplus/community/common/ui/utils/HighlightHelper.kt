/*
 * A data binding adapter that sets a TextView's text. The string goes through rich-text highlight
 * parsing only when applyHighlight is true. It is then passed with the verified, poll and campaign
 * flags to getPollTitleSpan, which builds the final text.
 */
package com.oplus.community.common.ui.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.oplus.community.common.utils.getPollTitleSpan
import com.oplus.community.data.parse.RichTextParseUtils

@BindingAdapter(
    value = ["originalText", "verified", "isPollType", "campaignType", "applyHighlight"],
    requireAll = false
)
fun bindHighlightText(
    textView: TextView,
    text: String?,
    verified: Boolean = false,
    isPollType: Boolean = false,
    campaignType: Int?,
    apply: Boolean = false
) {
    val context = textView.context
    val sequence = text?.let {
        if (apply) {
            RichTextParseUtils.getTextHighlightByParse(it)
        } else {
            it
        }
    }
    textView.text = getPollTitleSpan(
        context = context,
        isVerified = verified,
        isPollType = isPollType,
        text = sequence,
        campaignType = campaignType ?: 0
    )
}
