package com.oplus.community.common.ui.data

import com.oplus.community.common.entity.TopicItem

/**
 * explore trending topic
 * @property trendingTopicList List<TopicItem>?
 */
class ExploreTrendingTopicSet(var trendingTopicList: List<TopicItem>?)
