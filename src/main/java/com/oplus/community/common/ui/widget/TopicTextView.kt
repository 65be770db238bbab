/*
 * Renders a list of topics as one run of clickable text, each topic formatted with the sharp-title
 * string and covered by its own TopicSpan. Every constructor sets LinkMovementMethod, which is
 * what lets those spans receive taps.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.oplus.community.common.entity.TopicItem
import com.oplus.community.common.ui.utils.RouterUtils
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.resources.R
import com.oplus.richtext.core.spans.TopicSpan

class TopicTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        movementMethod = LinkMovementMethod()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        movementMethod = LinkMovementMethod()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        movementMethod = LinkMovementMethod()
    }

    /**
     * Read only while setTopics builds the spans, so it must be set before that call; changing it
     * later does not alter spans already built.
     */
    var isClick: Boolean = true

    fun setTopics(topics: List<TopicItem>, screenName: String?, circleArticle: CircleArticle? = null, position: Int? = null) {
        // Null entries are dropped first, and the separator check below counts only the remaining
        // topics.
        val list = topics.filterNotNull()

        text = SpannableStringBuilder().apply {
            list.forEachIndexed { i, it ->
                val pos = length
                val topicTitle = context.getString(R.string.nova_community_topic_title_with_sharp, it.title)
                append(topicTitle)
                // A missing title reaches the span as the text "null". The click lambda opens
                // topic detail with the item, the article and position. screenName goes through
                // toString, so a null screenName becomes "null".
                setSpan(
                    TopicSpan(
                        it.title ?: "null",
                        it.title ?: "null",
                        resources.getColor(R.color.span_text_blue_color, context.theme),
                        { _ -> RouterUtils.jumpToTopicDetail(context, it, screenName.toString(), circleArticle, position) },
                        isClick
                    ),
                    pos, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A single space goes between topics, with none after the last one.
                if (i < list.size - 1) {
                    append(" ")
                }
            }
        }
    }
}
