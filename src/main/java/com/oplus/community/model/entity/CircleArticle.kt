/*
 * Models one community thread as it arrives from the server and exposes the derived values that
 * list and detail screens bind to. Gson fills the constructor properties from the JSON keys in
 * each SerializedName, and Parcelize carries those same properties between components. Body-level
 * state (permission, follow user, image/video split, transcoded content) is built lazily on first
 * read and then cached in private fields, so later edits to the source fields are not reflected.
 * Call initialize() before binding, so that like state and like count are mirrored into
 * observables. The top-level extensions derive publisher circle info, topic lists, summaries and
 * support checks from an article.
 */
package com.oplus.community.model.entity

import android.content.Context
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.STICKER_TAG_REGEX
import com.oplus.community.common.entity.ArticleThreadStateDTO
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.FeedbackThreadDTO
import com.oplus.community.common.entity.FollowUser
import com.oplus.community.common.entity.Permission
import com.oplus.community.common.entity.TopicItem
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.common.utils.UserInfoUtils
import com.oplus.community.common.utils.getPollTitleSpan
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.util.humanReadableRemainingTime
import com.oplus.community.resources.R
import kotlinx.parcelize.Parcelize

/**
 * Keys given as alternate also map to the same property, so either server spelling fills it. The
 * last six properties have no SerializedName and are screen-context flags set locally. Parcelize
 * and the data-class equals/hashCode only cover these constructor properties, so every body-level
 * flag and cache is dropped or ignored there and is rebuilt lazily after unparcelling.
 */
@Parcelize
data class CircleArticle(
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("type")
    var type: Int = -1,
    @SerializedName("publishUserInfo")
    var userInfo: UserInfo? = null,
    @SerializedName("subject")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("hideContent")
    val hiddenContent: String? = null,
    @SerializedName("permission")
    var readPermission: Int = 0,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("site")
    var site: String? = null,
    @SerializedName(value = "attachmentList", alternate = ["attachments"])
    var attachmentList: List<AttachmentInfoDTO>? = null,
    @SerializedName("ctime")
    var dateline: Long = 0L,
    @SerializedName("mtime")
    var mTime: Long = 0L,
    @SerializedName("status")
    var status: Int = -1,
    @SerializedName(value = "circleBasicInfo", alternate = ["circleInfo"])
    var circle: CircleInfoDTO? = null,
    @SerializedName("praised")
    var like: Boolean = false,
    @SerializedName("threadStat")
    var threadStat: ArticleThreadStateDTO? = null,
    @SerializedName("feedbackThreadVO")
    var feedbackThreadVO: FeedbackThreadDTO? = null,
    @SerializedName("stamp")
    var stamp: String? = null,
    @SerializedName("latestVersion")
    var latestVersion: String? = null,
    @SerializedName("stick")
    var stick: Boolean = false,
    @SerializedName("buff")
    var buff: Int = 0,
    @SerializedName("loginIdentityType")
    var loginIdentityType: Int = -1,
    @SerializedName(value = "ext", alternate = ["extList"])
    var mediaList: MutableList<ExternalMedia>? = null,
    @SerializedName("remainTime")
    var remainingTime: Long = 0L,
    @SerializedName("polled")
    var voted: Int = 0,
    @SerializedName("vote")
    var totalVotes: Int = 0,
    @SerializedName("options")
    var pollOptions: MutableList<PollOption>? = null,
    @SerializedName("collected")
    var isInBookmark: Boolean = false,
    @SerializedName("viewCount")
    var viewCount: Long = 0L,
    @SerializedName("favoriteCount")
    var favoriteCount: Long = 0L,
    @SerializedName("topicInfo")
    var _topicInfo: String? = null,
    @SerializedName("campaignType")
    var campaignType: Int? = 0,
    @SerializedName("hide")
    var hideState: Boolean = false,
    @SerializedName("coverInfo")
    var threadsCoverInfo: AttachmentInfoDTO? = null,
    @SerializedName("verified")
    var verified: Boolean = false,
    @SerializedName("aigcType")
    var aigcType: Int = TYPE_AI_NONE,
    var isLocalCircle: Boolean = false,
    var isProfileThreads: Boolean = false,
    var isPreviewArticle: Boolean = false,
    var isCampaigning: Boolean = true,
    var isExplore: Boolean = false,
    var isFromCirclePlaza: Boolean = false
) : Parcelable {

    // Values of type; TYPE_MOMENT_IMAGE_TWO is not read from JSON but produced by getInternalType
    // for a two-image moment.
    companion object {
        const val TYPE_ARTICLE = 1
        const val TYPE_MOMENT = 2
        const val TYPE_MOMENT_IMAGE_TWO = 3
        const val TYPE_POLL = 4
        const val TYPE_MOMENT_WITH_MOMENT = 5

        /**
         * Number of images a moment grid shows before the rest are counted in hiddenCount.
         */
        private const val MAX_DISPLAYED_COUNT = 3

        /**
         * Values of status, compared by isDeleted, isNormal, isReviewing, isReviewNotApproved and
         * isMerged.
         */
        private const val ARTICLE_STATE_DELETED = 0
        private const val ARTICLE_STATE_NORMAL= 1
        private const val ARTICLE_STATE_REVIEWING = 2
        private const val ARTICLE_STATE_REVIEW_NOT_APPROVED = 3
        private const val ARTICLE_STATE_MERGED = 4

        const val TYPE_AI_NONE = 0 //非AI生成。
        const val TYPE_AI_GENERATED = 1 //AI生成。
        const val TYPE_AI_SUSPECTED_GENERATED = 2 //疑似AI生成。
    }

    private lateinit var _permission: Permission
    val permission: Permission
        get() {
            return initPermission()
        }
    // The Permission is created from loginIdentityType on first access and reused afterwards, so a
    // later change to loginIdentityType does not alter it.
    private fun initPermission(): Permission {
        if (!::_permission.isInitialized) {
            _permission = Permission.newInstance(loginIdentityType)
        }
        return _permission
    }

    // need ignore in json
    @Transient
    private var followUser: FollowUser? = null
    val followUserInfo: FollowUser?
        get() {
            // Built once from the publisher's id and relation; replacing userInfo afterwards keeps
            // the old FollowUser.
            if (followUser == null) {
                followUser = FollowUser(userInfo?.id, userInfo?.relation)
            }
            return followUser
        }

    val formatRemainingTime: String
        get() = humanReadableRemainingTime()

    // Parses the JSON string again on every read and returns a fresh list; null when _topicInfo is
    // null or parsing fails.
    val topicInfo: MutableList<TopicItem>?
        get() {
            val topicInfo = _topicInfo
            topicInfo?.let {
                return topicInfo.generateTopicList()?.toMutableList()
            }
            return null
        }
    // When threadStat is null, reads give 0 and the setter does nothing.
    var commentCount: Long
        get() = threadStat?.commentCount ?: 0
        set(value) {
            threadStat?.commentCount = value
        }


    // Reads the count inside threadStat, not the top-level favoriteCount property;
    // modifyFavoriteCount updates this one.
    val favouriteCount: Int
        get() = threadStat?.favouriteCount ?: 0

    val deviceNameForThread: String
        get() = model ?: ""

    val readCount: Long
        get() = (threadStat?.viewCount ?: 0).toLong()

    val articleId: Long
        get() = id

    val circleId: Long
        get() = circle?.id ?: 0

    // buff values 1 and 3 block commenting; isCloseThreadsState is the inverse of this.
    val canComment: Boolean
        get() = buff != 1 && buff != 3

    /**
     * Calculates the internal type from [type].
     *
     * method returns the type if it is not TYPE_MOMENT, otherwise
     * checks if the moment contains exactly two images and returns the corresponding type.
     *
     * @return The internal type that is calculated.
     */
    fun getInternalType(): Int {
        // Example: type 2 with exactly two images gives 3, type 2 with three images stays 2, and
        // type 4 stays 4.
        val isTwoImg = type == TYPE_MOMENT && getAttachmentPair()?.first?.size == 2
        return if (isTwoImg) TYPE_MOMENT_IMAGE_TWO else type
    }

    val imageCount: Int
        get() = getAttachmentPair()?.first?.size ?: 0

    // Example: with 5 images, 5 - 3 = 2 are hidden; with 2 images, -1 is clamped to 0.
    val hiddenCount: Int
        get() {
            getAttachmentPair()?.first?.let {
                return (it.size - MAX_DISPLAYED_COUNT).coerceAtLeast(0)
            } ?: return 0
        }

    var hasCanEditAllPollInfo: Boolean = false
    var hasCanEditThreads: Boolean = false

    /**
     * Whether the publisher's user tag may be displayed.
     */
    var isDisplayUserTag: Boolean = false

    var isHideCircle: Boolean =false

    val firstImage: AttachmentInfoDTO?
        get() = getAttachmentPair()?.first?.getOrNull(0)

    val secondImage: AttachmentInfoDTO?
        get() = getAttachmentPair()?.first?.getOrNull(1)

    val thirdImage: AttachmentInfoDTO?
        get() = getAttachmentPair()?.first?.getOrNull(2)

    var isHideThreadState: Boolean = false

    var isHideTopicLabels: Boolean = false

    // images and videos of attachmentList, built lazily
    @Transient
    private var attachmentPair: Pair<List<AttachmentInfoDTO>, List<AttachmentInfoDTO>>? = null

    // Splits attachmentList into images (first) and videos (second) once and caches the pair. If
    // attachmentList is null, nothing is cached and null is returned, so the split is retried on
    // the next call. The two checks are independent, so an item matching both goes into both
    // lists.
    fun getAttachmentPair(): Pair<List<AttachmentInfoDTO>, List<AttachmentInfoDTO>>? {
        if (attachmentPair == null) {
            val images = mutableListOf<AttachmentInfoDTO>()
            val videos = mutableListOf<AttachmentInfoDTO>()
            attachmentList?.let { list ->
                list.forEach {
                    if (it.isImg()) images.add(it)
                    if (it.isVideo()) videos.add(it)
                }
                attachmentPair = Pair(images, videos)
            }
        }
        return attachmentPair
    }

    @Transient
    var observableILike: ObservableBoolean? = null

    @Transient
    var observableLikeCount: ObservableLong? = null

    // An explicit cover wins; otherwise the first attachment that is an image or a video, in list
    // order.
    val displayAttachment: AttachmentInfoDTO?
        get() = threadsCoverInfo ?: attachmentList?.firstOrNull { it.isImg() || it.isVideo() }

    fun hasDisplayAIFlag(): Boolean = aigcType == TYPE_AI_GENERATED || aigcType == TYPE_AI_SUSPECTED_GENERATED

    // Types other than the two AI types give an empty string, matching hasDisplayAIFlag returning
    // false.
    fun getAIFlagTips(context: Context): String {
        return when(aigcType) {
            TYPE_AI_GENERATED -> {
                context.getString(R.string.nova_community_threads_ai_flag_one)
            }
            TYPE_AI_SUSPECTED_GENERATED -> {
                context.getString(R.string.nova_community_threads_ai_flag_two)
            }
            else -> ""
        }
    }

    fun hasDisplayAttachment(): Boolean = displayAttachment != null

    // The publisher always sees edit and delete; other users need the matching permission flag.
    fun hasDisplayEditThreadMenu(): Boolean = UserInfoUtils.isOwner(userInfo?.id) || hasEditThreadPermission()

    fun hasDisplayDeleteThreadMenu(): Boolean = UserInfoUtils.isOwner(userInfo?.id) || hasDeleteThreadPermission()

    // Each menu check passes one fixed flag value to Permission.has for the current identity.
    fun hasDisplayBestPickThreadMenu(): Boolean = permission.has(524288L)

    fun hasDisplayTag(useIdentity: Boolean): Boolean {
        return isDisplayUserTag && userInfo?.isShowTag(useIdentity) == true
    }

    fun hasDisplayCloseThreadMenu(): Boolean = permission.has(262144L)

    fun hasDisplayMoveThreadMenu(): Boolean = permission.has(32768L)

    fun hasDisplayReportThreadMenu(): Boolean = !UserInfoUtils.isOwner(userInfo?.id)

    // Shown only for non-owners and only in the export build.
    fun hasDisplayBlockThreadMenu(): Boolean = !UserInfoUtils.isOwner(userInfo?.id) && Config.isExportApp()

    fun hasEditThreadPermission(): Boolean = permission.has(8L)

    private fun hasDeleteThreadPermission(): Boolean = permission.has(1L)

    fun hasHideThreadPermission(): Boolean = permission.has(65536L)

    fun hasHideThreadState(): Boolean = isHideThreadState

    fun hasDisplayImagesTwoForMoment(): Boolean = hasImages() && hasTwoImages()

    // True for one image or three or more, since exactly two images uses the two-image layout.
    fun hasDisplayImagesMoreForMoment(): Boolean = hasImages() && !hasTwoImages()

    fun hasImages(): Boolean = getAttachmentPair()?.first?.isNotEmpty() ?: false

    fun hasStickyThreadPermission(): Boolean = permission.has(2L)

    // Elvis binds tighter than ==, so a missing pair counts as 0 images and gives false.
    private fun hasTwoImages(): Boolean  = getAttachmentPair()?.first?.size ?: 0 == 2

    fun hasVerified(): Boolean {
        return verified
    }

    // Must run before binding. Until it does, the isILike and likeCount setters change only the
    // stored values, and useObservable stays false.
    fun initialize() {
        observableILike = ObservableBoolean(like)
        observableLikeCount = ObservableLong(likeCount)
    }

    val isBestPickThreadsState: Boolean
        get() = isShowFeatureLabel()

    val isCampaignType: Boolean
        get() = campaignType == 1 || campaignType == 2

    val isCloseThreadsState: Boolean
        get() = !canComment

    fun isDeleted(): Boolean = status == ARTICLE_STATE_DELETED

    fun isMerged(): Boolean = status == ARTICLE_STATE_MERGED

    fun isMomentType(): Boolean = type == TYPE_MOMENT

    fun isNormal(): Boolean = status == ARTICLE_STATE_NORMAL

    // Zero or negative remaining time means voting has ended.
    fun isOverForPoll(): Boolean = remainingTime <= 0


    val isPollType: Boolean
        get() = TYPE_POLL == type

    fun isReviewNotApproved(): Boolean = status == ARTICLE_STATE_REVIEW_NOT_APPROVED

    fun isReviewing(): Boolean = status == ARTICLE_STATE_REVIEWING

    @get:JvmName("isILike")
    var isILike: Boolean
        get() = like
        set(value) {
            like = value
            // Keeps bound views in step with the stored flag when initialize has run.
            observableILike?.set(value)
        }

    fun isSampleUser(otherUserId: Long?): Boolean = userInfo?.id == otherUserId

    // An edit time is shown only when mTime is set and differs from the creation time.
    fun isShowEditTime(): Boolean = mTime > 0 && mTime != dateline

    // Reads the cached pair without building it, so it reflects only what an earlier
    // getAttachmentPair call produced.
    fun isShowImage(): Boolean = attachmentPair?.first?.isNotEmpty() ?: false

    fun isShowMore(): Boolean = hiddenCount > 0

    fun isShowOnlyMe(): Boolean = false

    fun isShowPin(): Boolean = false

    @get:JvmName("isShowPinned")
    val isShowPinned: Boolean
        get() = (isExplore || isFromCirclePlaza || isLocalCircle || isProfileThreads) && stick

    @get:JvmName("isShowSpecialItemDecorate")
    val isShowSpecialItemDecorate: Boolean
        get() = Config.isDomesticApp()
                && userInfo?.isMe() == true
                && isProfileThreads

    @get:JvmName("isShowThreadState")
    val isShowThreadState: Boolean
        get() = Config.isDomesticApp()
                && userInfo?.isMe() == true
                && (isReviewing() || isReviewNotApproved())

    // Only the exact string "1" counts; null or any other value is false.
    fun isShowFeatureLabel(): Boolean = stamp == "1"

    fun isSourceForPC(): Boolean {
        // Any source other than "APP", ignoring case, counts as PC, including a null source.
        return !source.equals("APP", true)
    }

    fun modifyCircleIdentityType() {
        circle?.identityType = loginIdentityType
    }

    fun modifyFavoriteCount(isFavourite: Boolean) {
        // Creates threadStat first so the new count has somewhere to be stored.
        if (threadStat == null) {
            threadStat = ArticleThreadStateDTO()
        }
        var favoriteCount = if (isFavourite) (favouriteCount + 1) else (favouriteCount - 1)
        // Example: count 0 and un-favouriting gives -1, which is stored as 0.
        favoriteCount = if (favoriteCount < 0) 0 else favoriteCount
        threadStat?.favouriteCount = favoriteCount
    }

    @JvmOverloads
    fun getPollTitle(context: Context, isVerify: Boolean = false, bigStyle: Boolean = false , isThreadDetails: Boolean = false): SpannableStringBuilder{
        // A null campaignType is passed on as 0.
        return getPollTitleSpan(context, isVerify, isPollType, title, bigStyle, campaignType?:0, isCampaigning, isThreadDetails)
    }

    fun getShareImage(): String? {
        // Returns from the first match in list order: a type-1 attachment whose url does not end
        // in "gif" gives its url, and a video gives its snapshot. GIF images are skipped.
        attachmentList?.forEach {
            if (it.type == 1 && it.url?.endsWith("gif") != true) {
                return it.url
            }
            if (it.isVideo()) {
                return it.snapshot
            }
        }
        return null
    }

    fun getTimeAndDeviceName(context: Context, dateFormats: DateFormats?): String? {
        // Null when dateFormats is null. Otherwise, for example, "2h ago" with model "X1" becomes
        // "2h ago · X1".
        val time = dateFormats?.formatRelativeDateTime(context, dateline)?.toString()
        if (!model.isNullOrEmpty()) {
            return time?.let { "$it · ${model ?: ""}" }
        }
        return time
    }

    val videoAttachment: AttachmentInfoDTO?
        get() = attachmentList?.firstOrNull { it.isVideo() }

    val viewCountValue: String
        get() = Config.formatUtils.humanReadableNumber((threadStat?.viewCount ?: 0).toLong())

    val commentCountValue: String
        get() = Config.formatUtils.humanReadableNumber(threadStat?.commentCount ?: 0L)

    var likeCount: Long
        get() = threadStat?.praiseCount?.toLong() ?: 0L
        set(value) {
            // threadStat keeps the count as an Int, so the Long is narrowed. The observable is
            // still updated when threadStat is null.
            threadStat?.praiseCount = value.toInt()
            observableLikeCount?.set(value)
        }

    val mergeWithHiddenContent: String?
        get() {
            // Previews show only the public content; otherwise the non-empty hidden part is
            // appended directly after it.
            if (isPreviewArticle) return content
            val hiddenPart: String? = hiddenContent.takeUnless { it.isNullOrEmpty() }
            return hiddenPart?.let { content + hiddenPart } ?: content
        }


    private var _mTranscodeContent: String? = null
    // Sticker tags are replaced by a localized placeholder once and the result is cached. The
    // context matters only on that first call, and later changes to content are not picked up.
    // Returns null whenever content is null.
    fun getTranscodeContent(context: Context): String? {
        return content?.let { text ->
            if (_mTranscodeContent == null) {
                _mTranscodeContent = STICKER_TAG_REGEX.replace(
                    text,
                    context.getString(R.string.nova_community_image_sticker_placeholder)
                )
            }
            _mTranscodeContent
        }
    }

    // True only after initialize has created both observables.
    val useObservable: Boolean
        get() = observableILike != null && observableLikeCount != null

}


fun CircleArticle.convertToCircleForPublisher(defaultCircleName: String? = null): CircleInfoDTO {
    // With no circle, the result has id 0, type -1 and the given default name, plus the article's
    // login identity type.
    return CircleInfoDTO(
        id = circle?.id ?: 0L,
        name = circle?.name ?: defaultCircleName,
        type = circle?.type ?: -1,
        flairs = circle?.flairs,
        selectFlair = circle?.selectFlair,
        identityType = loginIdentityType
    )
}

fun String.generateTopicList(): List<TopicItem>? {
    return try {
        // filterIsInstance drops entries that did not come back as TopicItem. Any parse exception
        // is logged, and the function returns null instead of an empty list.
        val tempList = GsonUtils.fromJsonList(this, TopicItem::class.java)
        tempList.filterIsInstance<TopicItem>()
    } catch (e: Exception) {
        LogUtils.e("generateTopicList", "generateTopicList", e)
        null
    }
}

fun CircleArticle.getAnalyticsTitle(): String {
    // Both a null title and an empty title become the literal string "null".
    var tempTitle = title
    if (tempTitle.isNullOrEmpty()) {
        tempTitle = null
    }
    return tempTitle ?: "null"
}

/**
 * Example: article 42 gives "image_42_", to which callers can append an image index.
 */
fun CircleArticle.getTransitionNamePrefix() = "image_${articleId}_"

/**
 * Accepts a null article and returns false for it, or when mediaList is absent; otherwise true if
 * any entry is a YouTube video.
 */
fun CircleArticle?.hasYoutubeVideo(): Boolean {
    if (this == null || this.mediaList == null) {
        return false
    }
    this.mediaList?.forEach {
        if (it.isVideoYoutube) {
            return true
        }
    }
    return false
}

fun CircleArticle.getSummary(): String {
    // Moments are summarised by their body and other types by their title. If that text is null or
    // empty, a localized picture-thread label is used instead.
    return (if (isMomentType()) content else title).takeIf { !it.isNullOrEmpty() }
        ?: BaseApp.getInstance().getNormalString(R.string.nova_community_message_picture_thread)
}

/**
 * 判断内容类型是否支持
 */
fun CircleArticle.isSupportedTypes(): Boolean {
    // Only the article, moment and poll values are accepted; the two-image and moment-with-moment
    // values return false.
    return (type == 1 ||
           type == 2 ||
           type == 4)
}
