/*
 * Extension helpers for topic lists and for building a topic's share link from global settings.
 */
package com.oplus.community.common.entity

import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config

/**
 * Matches on id only; an empty list gives false.
 */
fun List<TopicItem>.isContainsTopic(topicItem: TopicItem):Boolean{
    forEach {
        if(it.id == topicItem.id) return true
    }
    return false
}

fun TopicItem.getShareUrl(): String?{
    val templateUrls = BaseApp.getGlobalPresenter().globalSettings?.getShareUrls()
    val templateUrl = templateUrls?.get("topic")
    // Null when settings, the share map or its "topic" entry is missing; otherwise template
    // "/t/{id}" with id "7" gives webUrl + "/t/7".
    return templateUrl?.let {
        Config.webUrl + it.replace("{id}", this.id)
    }
}
