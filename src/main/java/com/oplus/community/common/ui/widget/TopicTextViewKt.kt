/*
 * Binding adapter that hides the TopicTextView when the list is null or empty and otherwise fills
 * it with setTopics.
 */
@file:JvmName("TopicTextViewKt")

package com.oplus.community.common.ui.widget

import android.view.View
import androidx.databinding.BindingAdapter
import com.oplus.community.common.entity.TopicItem
import com.oplus.community.model.entity.CircleArticle

@BindingAdapter(value = ["topicList", "preview", "screenName", "circleArticle", "position"], requireAll = false)
fun setTopicList(
    textView: TopicTextView,
    data: List<TopicItem>?,
    preview: Boolean?,
    screenName: String?,
    circleArticle: CircleArticle?,
    position: Int?
) {
    textView.visibility = if (data.orEmpty().isEmpty()) View.GONE else View.VISIBLE
    // A null preview leaves isClick as it was. It is set before setTopics so the new spans pick it
    // up.
    preview?.let {
        textView.isClick = !it
    }
    if (data.orEmpty().isNotEmpty()) {
        textView.setTopics(data!!, screenName, circleArticle, position)
    }
}
