/*
 * Holds the base UI model that pairs an item kind with its data, plus converters that turn
 * articles, favorites and user comments into these models. The article converters first set
 * display flags on each article object, changing it in place, and then choose a model subclass
 * from the article's type and video content.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.article.entity.AdapterItem
import com.oplus.community.common.entity.CommonListData
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.UserComment
import com.oplus.community.model.entity.hasYoutubeVideo

/**
 * data is mutable, so the model can be given new content while keeping the same item kind.
 */
open class HomeThreadsPageUiModel<T>(
    val homeUiModel: HomeItemUiType,
    var data: T
) : AdapterItem {
    /**
     * These overrides add nothing and call AdapterItem's own behaviour.
     */
    override fun areContentsTheSame(item: AdapterItem): Boolean {
        return super.areContentsTheSame(item)
    }

    override fun areItemsTheSame(item: AdapterItem): Boolean {
        return super.areItemsTheSame(item)
    }

    override fun getItemViewType(): Int {
        return super.getItemViewType()
    }
}

fun CommonListData<CircleArticle>.toArticleUiModel(
    isHideCircle: Boolean = false,
    isHideTopicLabels: Boolean = false,
    isDisplayUserTag: Boolean = false,
    isHideThreadState: Boolean = false,
    isFromCirclePlaza: Boolean = false
): List<HomeThreadsPageUiModel<*>> {
    // apply changes the caller's article objects, so the flags stay on the entities after
    // conversion.
    return list.mapNotNull {
        it.apply {
            // The circle is hidden when asked, or always when the article has no circle.
            this.isHideCircle = isHideCircle || circle == null
            this.isHideTopicLabels = isHideTopicLabels
            this.isDisplayUserTag = isDisplayUserTag
            this.isHideThreadState = isHideThreadState
            this.isFromCirclePlaza = isFromCirclePlaza
        }.toArticleUiModel()
    }
}

fun CircleArticle.toArticleUiModel(): HomeThreadsPageUiModel<*> {
    // For example, type 2 with a YouTube video gives MomentWithYoutubeUiModel, type 2 without one
    // gives MomentUiModel, and types 1, 4 or any other value such as 3 give ArticleUiModel.
    return when (type) {
        1, 4 -> ArticleUiModel(this)
        2 -> {
            if (this.hasYoutubeVideo()) MomentWithYoutubeUiModel(this)
            else MomentUiModel(data = this)
        }
        else -> ArticleUiModel(this)
    }

}

fun CommonListData<CircleArticle>.toFavoriteArticleUiModel(): List<HomeThreadsPageUiModel<*>> =
    list.mapNotNull {
        it.apply {
            // isHideCircle is only ever set to true here, so an article that has a circle keeps
            // its current value.
            if(it.circle == null) it.isHideCircle = true
        }.let {
            // Deleted favorites become DeleteUiModel, shown with the DELETE layout, and skip the
            // type-based choice.
            if (it.isDeleted()) DeleteUiModel(it) else it.toArticleUiModel()
        }
    }

fun CommonListData<UserComment>.toUserCommentUiModel(userInfo: UserInfo?,currentTime:Long): List<HomeThreadsPageUiModel<*>> = list.map {
    // Each comment is changed in place and gets the same currentTime, so every item in one page is
    // measured from the same moment.
    it.updateUserInfoForComment(userInfo)
    it.currentTime= currentTime
    UserCommentUiModel(it)
}
