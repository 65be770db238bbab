/*
 * Adds visibility checks for hidden article content and a pass that places emoticon drawable spans
 * over every emoticon match in styled text.
 */
package com.oplus.community.data.parse

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import androidx.appcompat.content.res.AppCompatResources
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.emoticonPattern
import com.oplus.community.model.entity.CircleArticle
import com.oplus.richtext.core.drawable.EmoticonDrawable
import com.oplus.richtext.core.spans.EmoticonsSpan

/**
 * A read permission of 2 or 3 counts as hidden content; any other value does not.
 */
val CircleArticle.hasHiddenContent: Boolean
    get() = readPermission == 2 || readPermission == 3

val CircleArticle.shouldShowCommentToViewHiddenTips: Boolean
    get() = when (hasHiddenContent) {
        false -> false
        // With hidden content, the tip shows for preview articles or when the hidden text is null
        // or empty. For example, a non-preview article whose hiddenContent is "abc" shows no tip.
        true -> isPreviewArticle || hiddenContent.isNullOrEmpty()
    }

fun Spanned.setEmoticonsSpan(): Spanned {
    val spannableStringBuilder: Spannable = SpannableString.valueOf(this)
    val matcher = emoticonPattern.matcher(spannableStringBuilder)
    while (matcher.find()) {
        val groupFolder = matcher.group(1)
        val groupName = matcher.group(2)
        val start = matcher.start()
        val end = matcher.end()
        // A match that lacks either capture group is left without a span.
        if (groupFolder != null && groupName != null) {
            val dimension =
                BaseApp.instance.realApplication.resources.getDimensionPixelOffset(R.dimen.emoticons_default_width)
            val placeholder =
                AppCompatResources.getDrawable(BaseApp.instance.realApplication, R.drawable.emoticon_default_placeholder)
            val emoticonDrawable = EmoticonDrawable(placeholder, groupFolder, groupName)
            // Every match gets a square drawable of the default emoticon width. A Drawable's
            // bounds start at zero, so without this step it would have no size.
            emoticonDrawable.setBounds(0, 0, dimension, dimension)
            // INCLUSIVE_EXCLUSIVE means text inserted at the match start joins the span, while
            // text inserted at its end does not.
            spannableStringBuilder.setSpan(
                EmoticonsSpan(emoticonDrawable),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannableStringBuilder
}
