/*
 * Declares the callbacks given to feed item bindings as their handler, and adds the follow-user,
 * explore-tab and screen-name contracts. Every member declared here has a default: actions do
 * nothing and queries return fixed answers. An implementer therefore overrides only the events and
 * answers its own screen needs.
 */
package com.oplus.community.common.ui.circle

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.oplus.community.analytics.ScreenName
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.ExplorePopularDTO
import com.oplus.community.common.entity.ExploreSmallBannerDTO
import com.oplus.community.common.entity.IExploreTabCallback
import com.oplus.community.common.entity.IFollowUserCallback
import com.oplus.community.common.entity.ThreadsSortBean
import com.oplus.community.common.entity.TopicItem
import com.oplus.community.common.entity.video.IVideoActionListener
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.ExploreBannerData
import kotlinx.coroutines.FlowPreview

interface IThreadsActionHandler :
    IFollowUserCallback,
    IExploreTabCallback,
    ScreenName {

    fun viewLargerImage(article: CircleArticle, image: ImageView?, position: Int) {}

    /**
     * Marked with the kotlinx.coroutines FlowPreview opt-in, so overriding or calling it needs
     * that opt-in too.
     */
    @FlowPreview
    fun like(article: CircleArticle) {}

    fun jumpToOtherProfile(userId: Long, articleId: Long) {}

    fun jumpToProfile(userId: Long) {}

    fun handleSortType(view: ConstraintLayout?, currentThreadsSortBean: ThreadsSortBean?) {}

    fun refreshUi() {}

    fun jumpToTopicList() {}

    fun jumpToTopicDetail(topic: TopicItem) {}

    fun jumpToArticleDetailPage(article: CircleArticle, position: Int) {}

    // Default load state reported to the item views
    fun getLoadState() = 1

    /**
     * Treats both null and the empty string as empty; text of only whitespace is not empty.
     */
    fun isEmpty(content: String?) = content == null || content.isEmpty()

    /**
     * Sort labels are shown unless an implementer returns false.
     */
    fun hasDisplaySortLabel() = true

    /**
     * Ignores verified and returns false, so verify tags stay hidden until overridden.
     */
    fun hasDisplayVerifyTag(verified: Boolean) = false

    /**
     * No video listener by default; implementers supply one to receive video actions.
     */
    val videoActionListener: IVideoActionListener?
        get() = null

    override fun getAnalyticsScreenName(): String? = null

    /**
     * Overload for a single attachment rather than an article's image at a position.
     */
    fun viewLargerImage(
        attachment: AttachmentInfoDTO?,
        image: ImageView?
    ) {}

    fun showMergedDiscussionTips(view: View) {}

    fun showFeaturedTips(view: View) {}

    fun jumpToCirclePlazaPage(circleInfo: CircleInfoDTO?, position: Int) {}

    fun jumpToCommentDetailPage(threadId: Long?, commentId: Long?, replyId: Long?) {}

    fun handleCircleRecommend(circleInfoDTO: CircleInfoDTO,
                              position: Int) {
    }

    fun handleRecommendedUsersAction(position: Int){

    }

    /**
     * Explore-feed click hooks receive the clicked item and its position, and these defaults
     * ignore them.
     */
    fun handleBanner(bannerData: ExploreBannerData, position: Int) {
    }

    fun handleLink(title: String, link: String) {
    }

    fun handleSmallBanner(exploreSmallBannerDTO: ExploreSmallBannerDTO, position: Int) {
    }

    fun handlePopular(explorePopularDTO: ExplorePopularDTO, position: Int) {
    }

}
