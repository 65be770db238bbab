/*
 * ThreadLoadParams holds the starting state for the thread publisher: an entry type that is fixed
 * when the object is built, plus optional prefilled content such as circle, title, body, media,
 * poll and topics. Each companion factory sets one entry type and fills only the fields that entry
 * point supplies, so the rest keep their defaults (-1 for ids and types, null for content).
 * convertToThreadLoadType turns the entry type into a ThreadLoadType variant, and a non-null
 * localDrafts overrides the entry type. handleThreadType dispatches on the threadType codes 1, 2
 * and 4. updateParamsForJsThread later overwrites the mutable content fields in place.
 */
package com.oplus.community.model.entity

import android.net.Uri
import android.os.Parcelable
import com.oplus.community.common.db.bean.ArticleDraftsBean
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.JsThreadInfo
import com.oplus.community.common.entity.TopicItem
import com.oplus.community.common.entity.convertToCircleForPublisher
import kotlinx.parcelize.Parcelize

/**
 * This model is an initial parameter that needed for loading data for publishers.
 * According [entryType], it'll load data from different data source.
 */
@Parcelize
data class ThreadLoadParams(
    private val entryType: Int,
    var circleInfo: CircleInfoDTO? = null,
    var threadUserId: Long = -1,
    var threadId: Long = -1,
    var threadType: Int = -1,
    var threadTitle: String? = null,
    var threadContent: String? = null,
    var threadHiddenContent: String? = null,
    var attachments: List<AttachmentInfoDTO>? = null,
    var externalMedias: List<ExternalMedia>? = null,
    var pollOptions: List<PollOption>? = null,
    var pollDuration: Int = 0,
    var isCanEditAllPollInfo: Boolean = false,
    var shareInfoList: List<ShareInfo>? = null,
    var prefillId: Long? = null,
    var draftId: Long? = null,
    var createTimeForThread: Long = 0,
    var topicList: List<TopicItem>? = null,
    var isAddLineBreakForLiFlag: Boolean = true,
    var titleHints: String? = null,
    var contentHints: String? = null,
    var localDrafts: ArticleDraftsBean? = null,
    var threadsCoverInfo: AttachmentInfoDTO? = null,
    var aigcType: Int = 0,
) : Parcelable {

    /**
     * Entry type codes are declared out of numeric order, so 6 is the default and 7 is the JS
     * thread. convertToThreadLoadType matches on the literal numbers 1 to 9, so any change here
     * must be copied there by hand.
     */
    companion object {
        const val ENTRY_TYPE_CIRCLE_PLAZA = 1
        const val ENTRY_TYPE_TOPIC_PLAZA = 2
        const val ENTRY_TYPE_ALBUM_SHARE = 3
        const val ENTRY_TYPE_DRAFT_LIST = 4
        const val ENTRY_TYPE_THREAD_DETAIL = 5
        const val ENTRY_TYPE_PREFILL = 8
        const val ENTRY_TYPE_WALLPAPER = 9
        const val ENTRY_TYPE_JS_THREAD = 7
        const val ENTRY_TYPE_DEFAULT = 6

        /**generate params for circle plaza with specific type*/
        fun generateParamsForCirclePlaza(threadType: Int, circleInfo: CircleInfoDTO?): ThreadLoadParams {
            // circleInfo is passed as the second positional constructor argument. Every other
            // field keeps its default, so threadId stays -1.
            return ThreadLoadParams(ENTRY_TYPE_CIRCLE_PLAZA, circleInfo, threadType = threadType)
        }

        /**generate params for topic plaza with specific type*/
        fun generateParamsForTopicPlaza(threadType: Int, topicList: List<TopicItem>?): ThreadLoadParams {
            return ThreadLoadParams(ENTRY_TYPE_TOPIC_PLAZA, threadType = threadType, topicList = topicList)
        }

        /**generate params for album share */
        fun generateParamsForAlbumShare(): ThreadLoadParams {
            // Album share always uses threadType 2, which isMoment reports as a moment.
            return ThreadLoadParams(ENTRY_TYPE_ALBUM_SHARE, threadType = 2)
        }

        /**generate params for draft list*/
        fun generateParamsForDraftList(draftId: Long, threadType: Int): ThreadLoadParams {
            // Only draftId and threadType are set, so any draft content has to be loaded using
            // that id.
            return ThreadLoadParams(ENTRY_TYPE_DRAFT_LIST, draftId = draftId, threadType = threadType)
        }

        /**generate params for thread detail */
        fun generateParamsForThreadDetails(
            circleArticle: CircleArticle?,
            defaultCircleName: String?,
            isCanEditAllPollInfo: Boolean,
        ): ThreadLoadParams? {
            // A null circleArticle returns null instead of params. Otherwise every content field
            // comes from the article. isAddLineBreakForLiFlag takes the result of isSourceForPC(),
            // and threadContent and threadHiddenContent stay separate here.
            circleArticle?.let {
                val tmpCircleInfo = it.convertToCircleForPublisher(defaultCircleName)
                return ThreadLoadParams(
                    entryType = ENTRY_TYPE_THREAD_DETAIL,
                    circleInfo = tmpCircleInfo,
                    threadId = it.id,
                    createTimeForThread = it.dateline,
                    threadTitle = it.title,
                    threadContent = it.content,
                    threadHiddenContent = it.hiddenContent,
                    attachments = it.attachmentList,
                    externalMedias = it.mediaList,
                    pollOptions = it.pollOptions,
                    isCanEditAllPollInfo = isCanEditAllPollInfo,
                    topicList = it.topicInfo,
                    isAddLineBreakForLiFlag = it.isSourceForPC(),
                    threadType = it.type,
                    threadsCoverInfo = it.threadsCoverInfo,
                    aigcType = it.aigcType,
                )
            } ?: return null
        }

        /**generate params for js thread */
        fun generateParamsForJsThread(jsThreadInfo: JsThreadInfo): ThreadLoadParams {
            // Only JsThreadInfo where isPocIdeas() is true gets entry type 7. Any other gets 6, so
            // isFromJsThread and isDirectLoadData are false for it, and logging reports "default".
            val entryType = if (jsThreadInfo.isPocIdeas()) ENTRY_TYPE_JS_THREAD else ENTRY_TYPE_DEFAULT
            // A null threadType or threadId in the JS info falls back to -1, the same value the
            // constructor uses for an unknown id or type.
            return ThreadLoadParams(
                entryType = entryType,
                circleInfo = jsThreadInfo.convertToCircleForPublisher(),
                threadType = jsThreadInfo.threadType ?: -1,
                threadId = jsThreadInfo.threadId ?: -1,
                topicList = jsThreadInfo.convertToTopicsForPublisher(),
            )
        }

        /**generate params for prefill */
        fun generateParamsForPrefill(
            prefillId: Long?,
            threadType: Int,
        ): ThreadLoadParams {
            // A null prefillId is kept as null and is not replaced by -1.
            return ThreadLoadParams(
                entryType = ENTRY_TYPE_PREFILL,
                prefillId = prefillId,
                threadType = threadType,
            )
        }

        /**generate params for wallpaper */
        fun generateParamsForWallpaper(
            imageUri: Uri,
            isMotionPhoto: Boolean,
            circleId: Long?,
            topics: List<TopicalBody>?,
        ): ThreadLoadParams {
            // A null circleId becomes -1 before generateNormalCircle is called. threadType is
            // fixed at 2, and the image is wrapped as a single ShareInfo with shareType 1. Null
            // topics give a null topicList, and an empty list gives an empty one.
            return ThreadLoadParams(
                entryType = ENTRY_TYPE_WALLPAPER,
                circleInfo = CircleInfoDTO.generateNormalCircle(circleId ?: -1),
                threadType = 2,
                topicList = topics?.map { it.convertTopicalItem() },
                shareInfoList = listOf(
                    ShareInfo(
                        shareType = 1,
                        poster = imageUri,
                        isMotionPhoto = isMotionPhoto,
                    ),
                ),
            )
        }

        /**generate params for default scenes */
        fun generateDefaultParams(threadType: Int): ThreadLoadParams {
            // Default params carry only the thread type. isDirectLoadData is false for them unless
            // localDrafts is set later.
            return ThreadLoadParams(ENTRY_TYPE_DEFAULT, threadType = threadType)
        }
    }

    /**
     * check if from js thread
     */
    private val isFromJsThread: Boolean get() = entryType == ENTRY_TYPE_JS_THREAD

    /**
     * check if from prefill page
     */
    private val isFromPrefill: Boolean get() = entryType == ENTRY_TYPE_PREFILL

    /**
     * check if from wallpaper page
     */
    private val isFromWallpaper: Boolean get() = entryType == ENTRY_TYPE_WALLPAPER

    /**
     * get current entry type to publisher
     */
    val entryTypeToPublisher get() = entryType

    /**
     * 0 means the parcel has no file-descriptor contents, which fits a class made only of values
     * and nested Parcelable or list fields.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * get entry type of [ThreadLoadParams] for log event
     */
    fun getEntryTypeForLogEvent(): String {
        // An unknown code, and the default code 6, both map to "default". For example, entryType
        // 42 logs "default", the same as generateDefaultParams.
        return when (entryType) {
            ENTRY_TYPE_CIRCLE_PLAZA -> "circle_plaza"
            ENTRY_TYPE_TOPIC_PLAZA -> "topic_plaza"
            ENTRY_TYPE_ALBUM_SHARE -> "album_share"
            ENTRY_TYPE_DRAFT_LIST -> "drafts"
            ENTRY_TYPE_THREAD_DETAIL -> "thread_detail"
            ENTRY_TYPE_JS_THREAD -> "js_thread"
            ENTRY_TYPE_PREFILL -> "prefill"
            ENTRY_TYPE_WALLPAPER -> "wallpaper"
            else -> "default"
        }
    }

    /**
     * check if the data can be loaded directly
     */
    val isDirectLoadData
        get() = isFromMemoryLow || isFromThreadDetail || isFromDraftList || isFromShare || isFromJsThread || isFromWallpaper

    /**
     * check if from share
     */
    private val isFromShare get() = entryType == ENTRY_TYPE_ALBUM_SHARE

    /**
     * check if from draft list
     */
    val isFromDraftList get() = entryType == ENTRY_TYPE_DRAFT_LIST

    /**
     * check if from low memory
     */
    val isFromMemoryLow get() = localDrafts != null

    /**
     * check if from thread detail page
     */
    val isFromThreadDetail get() = entryType == ENTRY_TYPE_THREAD_DETAIL

    /**
     * check if is article
     */
    fun isArticle() = threadType == 1

    /**
     * check if is moment
     */
    fun isMoment() = threadType == 2

    /**
     * check if is poll
     */
    fun isPoll() = threadType == 4
}


/**
 * This check runs first, so a non-null localDrafts gives FromMemoryLowType for any entry type. Its
 * isLoadLocalDraft is always false, whatever the caller passed.
 */
fun ThreadLoadParams.convertToThreadLoadType(isLoadLocalDraft : Boolean): ThreadLoadType {
    if (isFromMemoryLow) return ThreadLoadType.FromMemoryLowType(isLoadLocalDraft = false, params = this)
    return when(this.entryTypeToPublisher) {
        // Each branch passes on the caller's isLoadLocalDraft, except the memory-low, JS (7) and
        // fallback cases noted below.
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
        6 -> ThreadLoadType.DefaultType(
            isLoadLocalDraft = isLoadLocalDraft,
            params = this
        )
        // JS threads always get isLoadLocalDraft = false, whatever the argument.
        7 -> ThreadLoadType.FromJsType(
            isLoadLocalDraft = false,
            params = this
        )
        8 -> ThreadLoadType.FromPrefillType(
            isLoadLocalDraft = isLoadLocalDraft,
            params = this
        )
        // Any code outside 1 to 9 falls into the else branch and gets DefaultType, the same as
        // code 6.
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
    // Exactly one callback runs per call, and a null callback is skipped quietly. Any threadType
    // other than 1, 2 or 4 runs momentInvoke; for example -1 from generateDefaultParams is handled
    // as a moment.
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
    // A null article leaves the params untouched, with no error raised.
    if (circleArticle == null) return
    // Only content fields are overwritten. entryType, threadId, threadType, threadsCoverInfo,
    // aigcType and isAddLineBreakForLiFlag keep the values they already had.
    this.circleInfo = circleArticle.convertToCircleForPublisher(defaultCircleName)
    this.threadTitle = circleArticle.title
    // Hidden content is merged into threadContent through mergeWithHiddenContent, and
    // threadHiddenContent is not updated. This differs from generateParamsForThreadDetails, which
    // keeps the two apart.
    this.threadContent = circleArticle.mergeWithHiddenContent
    this.attachments = circleArticle.attachmentList
    this.externalMedias = circleArticle.mediaList
    this.pollOptions = circleArticle.pollOptions
    this.isCanEditAllPollInfo = isCanEditAllPollInfo
    this.createTimeForThread = circleArticle.dateline
    this.topicList = circleArticle.topicInfo
}

/**
 * Turns the JS topics string into publisher topic items.
 */
fun JsThreadInfo.convertToTopicsForPublisher(): List<TopicItem>? {
    val topics = this.topics
    // A null or empty topics string gives null without parsing. Otherwise the string is parsed
    // with TopicalBody.fromJson, and a null parse result also makes the whole call return null.
    return if (topics.isNullOrEmpty()) {
        null
    } else {
        TopicalBody.fromJson(topics)?.map { it.convertTopicalItem() }
    }
}
