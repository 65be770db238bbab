package com.oplus.community.model.entity

import com.oplus.community.common.entity.JsThreadInfo
import com.oplus.community.common.entity.TopicItem

/**
 * Maps entryTypeToPublisher (1 to 9) to a load type that carries this same params object.
 */
fun ThreadLoadParams.convertToThreadLoadType(isLoadLocalDraft : Boolean): ThreadLoadType {
    // Low-memory restoration wins over the entry type and never loads the local draft, whatever
    // the caller passed.
    if (isFromMemoryLow) return ThreadLoadType.FromMemoryLowType(isLoadLocalDraft = false, params = this)
    return when(this.entryTypeToPublisher) {
        1 -> ThreadLoadType.FromCirclePlazaType(
            isLoadLocalDraft = isLoadLocalDraft,
            params = this
        )
        2 -> ThreadLoadType.FromTopicPlazaType(
            isLoadLocalDraft = isLoadLocalDraft,
            params = this
        )
        3 -> ThreadLoadType.FromAlbumShareType(
            isLoadLocalDraft = isLoadLocalDraft,
            params = this
        )
        4 -> ThreadLoadType.FromDraftsType(
            isLoadLocalDraft = isLoadLocalDraft,
            params = this
        )
        5 -> ThreadLoadType.FromThreadDetailsType(
            isLoadLocalDraft = isLoadLocalDraft,
            params = this
        )
        // Entry type 6 and any unknown value both fall back to DefaultType.
        6 -> ThreadLoadType.DefaultType(
            isLoadLocalDraft = isLoadLocalDraft,
            params = this
        )
        // Threads coming from JS ignore the caller's flag and never load the local draft.
        7 -> ThreadLoadType.FromJsType(
            isLoadLocalDraft = false,
            params = this
        )
        8 -> ThreadLoadType.FromPrefillType(
            isLoadLocalDraft = isLoadLocalDraft,
            params = this
        )
        9 -> ThreadLoadType.FromWallpaperType(
            isLoadLocalDraft = isLoadLocalDraft,
            params = this
        )
        else -> ThreadLoadType.DefaultType(
            isLoadLocalDraft = isLoadLocalDraft,
            params = this
        )
    }
}

fun ThreadLoadParams.handleThreadType(
    momentInvoke: (() -> Unit)? = null,
    articleInvoke: (() -> Unit)? = null,
    pollInvoke : (() -> Unit)? = null
) {
    // Type 1 runs the article callback, 4 runs the poll callback, and 2 or any other value runs
    // the moment callback, so an unknown type is handled as a moment.
    when (threadType) {
        1 -> {
            articleInvoke?.invoke()
        }
        2 -> {
            momentInvoke?.invoke()
        }
        4 -> {
            pollInvoke?.invoke()
        }
        else -> {
            momentInvoke?.invoke()
        }
    }
}

/**
 * 跟新Js过来的帖子参数
 */
fun ThreadLoadParams.updateParamsForJsThread(circleArticle: CircleArticle?,defaultCircleName : String?, isCanEditAllPollInfo: Boolean) {
    // A null article leaves every field unchanged.
    if (circleArticle == null) return
    this.circleInfo = circleArticle.convertToCircleForPublisher(defaultCircleName)
    this.threadTitle = circleArticle.title
    // The content includes the hidden content merged in, not just the visible text.
    this.threadContent = circleArticle.mergeWithHiddenContent
    this.attachments = circleArticle.attachmentList
    this.externalMedias = circleArticle.mediaList
    this.pollOptions = circleArticle.pollOptions
    this.canEditAllPollInfo = isCanEditAllPollInfo
    this.createTimeForThread = circleArticle.dateline
    this.topicList = circleArticle.topicInfo
}

/**
 * Returns null for null or empty topics and also when the JSON cannot be parsed.
 */
fun JsThreadInfo.convertToTopicsForPublisher(): List<TopicItem>? {
    val topics = this.topics
    return if (topics.isNullOrEmpty()) {
        null
    } else {
        TopicalBody.fromJson(topics)?.map { it.convertTopicalItem() }
    }
}
