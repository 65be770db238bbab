/*
 * Builds analytics parameters for a CircleArticle to pass to SDKLogEventUtils.logEvent, and works
 * out the article's category label.
 */
@file:JvmName("SDKLogEventUtilsKt")

package com.oplus.community.logevent

import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.util.getTopicAnalyticsValue

/**
 * A null receiver gives an empty list. Nullable fields such as the author or circle are still
 * added, so they reach logEvent as the text "null". Only the topic is left out when it is absent.
 * The thread type is always the image value.
 */
fun CircleArticle?.generateEventParams(): MutableList<Pair<String, Any?>> {
    return mutableListOf<Pair<String, Any?>>().apply {
        this@generateEventParams?.let { thread ->
            add(Pair(SDKLogEventUtils.Param.THREAD_CATEGORY, thread.generateThreadCategory()))
            add(Pair(SDKLogEventUtils.Param.THREAD_TYPE, SDKLogEventUtils.ParamValue.IMAGE))
            add(Pair(SDKLogEventUtils.Param.THREAD_ID, thread.id))
            add(Pair(SDKLogEventUtils.Param.AUTHOR_ID, thread.userInfo?.id))
            add(Pair(SDKLogEventUtils.Param.TITLE, thread.title))
            add(Pair(SDKLogEventUtils.Param.CIRCLE_ID, thread.circle?.id))
            add(Pair(SDKLogEventUtils.Param.CIRCLE_NAME, thread.circle?.name))
            thread.getTopicAnalyticsValue()?.let { topics ->
                add(Pair(SDKLogEventUtils.Param.TOPIC, topics))
            }
        }
    }
}

fun CircleArticle?.generateThreadCategory(): String {
    return this?.run {
        // Poll is checked before moment, so an article that matches both is labelled Poll. A null
        // receiver gives "none".
        when {
            isPollType -> {
                SDKLogEventUtils.ParamValue.THREAD_CATEGORY_POLL
            }
            isMomentType() -> {
                SDKLogEventUtils.ParamValue.THREAD_CATEGORY_MOMENT
            }
            else -> {
                SDKLogEventUtils.ParamValue.THREAD_CATEGORY_ARTICLE
            }
        }
    } ?: "none"
}
