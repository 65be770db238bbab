/*
 * Holds the server's global settings and answers questions about them with fallbacks. A single
 * process-wide instance is cached in a file-level variable: getGlobalSettingInfo returns it, or on
 * first use parses the JSON stored under "global_setting_info" in DataStore, and
 * setGlobalSettingInfo replaces it. Several fields arrive as JSON text inside the settings, and
 * the instance parses these on demand into feature and feedback objects, URL path patterns and
 * regex allow-lists, keeping each result in a transient cache. Extension getters on the nullable
 * type turn missing or non-positive limits into defaults, so callers can pass whatever
 * getGlobalSettingInfo returned.
 */
package com.oplus.community.common.net.entity

import com.google.gson.annotations.SerializedName
import com.oplus.community.common.Config
import com.oplus.community.common.entity.ExploreSortSwitchDTO
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.datastore.DataStore
import com.oplus.community.logger.LogUtils
import java.util.LinkedHashSet
import java.util.regex.Pattern

/**
 * Process-wide cache shared by getGlobalSettingInfo and setGlobalSettingInfo; null means nothing
 * has been loaded yet or the last load failed.
 */
private var globalSettingInfo: GlobalSettingInfo? = null

/**
 * Each limit getter in this group treats a null receiver or a value of zero or below as unset and
 * returns its fallback; here the fallback is 0.
 */
fun GlobalSettingInfo?.getNameLimit() =
    if (this == null || nicknameLengthLimit <= 0) 0 else nicknameLengthLimit

fun GlobalSettingInfo?.getIntroLimit() =
    if (this == null || introduceLengthLimit <= 0) 0 else introduceLengthLimit

fun GlobalSettingInfo?.getArticleTitleLimit() =
    if (this == null || articleTitleLimit <= 0) 0 else articleTitleLimit

/**
 * Fallback 20; for example a stored -3 also yields 20.
 */
fun GlobalSettingInfo?.getArticleStickerImageLimit() =
    if (this == null || articleStickerImageLimit <= 0) 20 else articleStickerImageLimit

/**
 * Only an exact 0 gives the 30-day fallback; any other value, negative included, is returned as
 * is, and the receiver must not be null.
 */
fun GlobalSettingInfo.getDraftsSavedDayLimit(): Int =
    if (userThreadDraftDayLimit == 0) 30 else userThreadDraftDayLimit

/**
 * Same rule as the day limit, with a fallback of 10 drafts.
 */
fun GlobalSettingInfo.getDraftsSavedNumLimit(): Int =
    if (userThreadDraftNumLimit == 0) 10 else userThreadDraftNumLimit

/**
 * Null receiver, null text and empty text all give an empty string, so the !! only runs on a
 * non-empty value.
 */
fun GlobalSettingInfo?.getArticleHint(): String =
    if (this == null || articleGuideText.isNullOrEmpty()) "" else articleGuideText!!

/**
 * For example a comment limit of -5 or 0 gives 300, and 500 stays 500.
 */
fun GlobalSettingInfo?.getCommentContentLimit() =
    if (this == null || commentContentLimit <= 0) 300 else commentContentLimit

fun GlobalSettingInfo?.getCommentStickerImageLimit() =
    if (this == null || commentStickerImageLimit <= 0) 10 else commentStickerImageLimit

fun GlobalSettingInfo?.getMomentContentLimit() =
    if (this == null || momentContentLimit <= 0) 300 else momentContentLimit

fun GlobalSettingInfo?.getMomentStickerImageLimit() =
    if (this == null || momentStickerImageLimit <= 0) 10 else momentStickerImageLimit

fun GlobalSettingInfo?.getPollContentLimit() =
    if (this == null || pollContentLimit <= 0) 0 else pollContentLimit

fun GlobalSettingInfo?.getPollStickerImageLimit() =
    if (this == null || pollStickerImageLimit <= 0) 20 else pollStickerImageLimit

/**
 * Report reasons fall back to 150.
 */
fun GlobalSettingInfo?.getReportLimit() =
    if (this == null || reportReasonLimit <= 0) 150 else reportReasonLimit

/**
 * True only for the exact string "1"; a null receiver, a null field or any other text gives false.
 */
fun GlobalSettingInfo?.isJoinedTimeSwitch() = this?.joinedTimeSwitch == "1"

@Suppress("unused")
fun GlobalSettingInfo?.isWChatSwitch(): Boolean {
    return this?.wChatSwitch == "1"
}

/**
 * An empty spec is reported as null, so callers only need to test for null.
 */
fun GlobalSettingInfo?.getWebSpeedUpSpecLink(): String? =
    if (this == null || webSpeedUpSpec.isNullOrEmpty()) null else webSpeedUpSpec

/**
 * Parsed on every call with no caching; the receiver must not be null.
 */
fun GlobalSettingInfo.getExploreSortSwitchDTO(): ExploreSortSwitchDTO? =
    this.exploreSortSwitch?.let {
        // Because let is inline, this return leaves getExploreSortSwitchDTO itself, so empty text
        // gives null without any parsing.
        if (it.isEmpty()) return null
        try {
            GsonUtils.fromJson(it, ExploreSortSwitchDTO::class.java)
        } catch (e: Exception) {
            LogUtils.e("GlobalSettingInfo", "error", e)
            null
        }
    }

fun GlobalSettingInfo?.getUserBenefitsPageLink(): String? =
    if (this == null || userBenefitsPageLink.isNullOrEmpty()) null else userBenefitsPageLink

/**
 * Needs the functionSwitch JSON to parse and its createCircle flag to be true; a null flag counts
 * as false.
 */
fun GlobalSettingInfo?.enableCreateCircle(): Boolean {
    return this?.getFeatureSettingsDTO()?.createCircle == true
}

fun GlobalSettingInfo?.enableThirdPartyVideo(): Boolean {
    return this?.getFeatureSettingsDTO()?.thirdPartyVideo == true
}

fun getGlobalSettingInfo(): GlobalSettingInfo? {
    // Once cached, the instance is returned without reading DataStore again.
    if (globalSettingInfo != null) {
        return globalSettingInfo
    }
    try {
        // The empty default sends a missing key into the not-empty check below.
        val gsJson = DataStore.get("global_setting_info", "")
        if (gsJson.isNotEmpty()) {
            // Only a successful parse is cached; empty text or a parse error returns null, and the
            // next call tries DataStore again.
            globalSettingInfo = GsonUtils.fromJson(gsJson, GlobalSettingInfo::class.java)
            return globalSettingInfo
        }
    } catch (e: Exception) {
        LogUtils.e("GlobalSettingInfo", "error", e)
    }
    return null
}

fun setGlobalSettingInfo(info: GlobalSettingInfo?) {
    // Replaces only the in-memory cache; passing null makes the next getGlobalSettingInfo reload
    // from DataStore.
    globalSettingInfo = info
}


/**
 * Several Kotlin names differ from their JSON keys, such as momentContentLimit for
 * shortArticleContentLimit, so a property can be renamed but its annotation value must keep
 * matching the server key.
 */
data class GlobalSettingInfo(
    @SerializedName("shortArticleGuideText")
    var momentGuideText: String? = null,

    @SerializedName("longArticleGuideText")
    var articleGuideText: String? = null,

    @SerializedName("shortArticleContentLimit")
    var momentContentLimit: Int,

    @SerializedName("longArticleTitleLimit")
    var articleTitleLimit: Int,

    @SerializedName("commentContentLimit")
    var commentContentLimit: Int,

    @SerializedName("circleNameLimit")
    var circleNameLimit: Int,

    @SerializedName("circleIntroduceLimit")
    var circleIntroduceLimit: Int,

    @SerializedName("circleCreateReasonLimit")
    var circleCreateReasonLimit: Int,

    @SerializedName("circleUserApplyReasonLimit")
    var circleUserApplyReasonLimit: Int,

    @SerializedName("nicknameLengthLimit")
    var nicknameLengthLimit: Int,

    @SerializedName("introduceLengthLimit")
    var introduceLengthLimit: Int,

    @SerializedName("linkWhiteList")
    private var _linkWhiteList: String?,

    @SerializedName("jsBridgeWhiteList")
    private var _jsBridgeWhiteList: String?,

    @SerializedName("reportReasonLimit")
    var reportReasonLimit: Int,

    @SerializedName("pollArticleContentLimit")
    var pollContentLimit: Int,

    @SerializedName("shareWordLimit")
    var shareWordLimit: Int,

    @SerializedName("functionSwitch")
    val featureSettings: String?,

    @SerializedName("feedbackSettings")
    private val _feedbackSettings: String?,

    @SerializedName("urlPattern")
    private val _urlPattern: String?,

    @SerializedName("stickerForbiddenList")
    val stickerForbiddenList: String?,

    @SerializedName("communityConventionUrl")
    val communityConventionUrl: String?,

    @SerializedName("wChatSwitch")
    val wChatSwitch: String?,

    @SerializedName("chatLimit")
    var chatLimit: Int,

    @SerializedName("commentStickerImageLimit")
    var commentStickerImageLimit: Int,

    @SerializedName("momentStickerImageLimit")
    var momentStickerImageLimit: Int,

    @SerializedName("articleStickerImageLimit")
    var articleStickerImageLimit: Int,

    @SerializedName("pollStickerImageLimit")
    var pollStickerImageLimit: Int,

    @SerializedName("homeThreadTabSwitch")
    var exploreSortSwitch: String?,

    @SerializedName("storeLinkRegexList")
    private var _storeLinkRegexList: String?,

    @SerializedName("joinedTimeSwitch")
    val joinedTimeSwitch: String?,

    @SerializedName("userThreadDraftDayLimit")
    val userThreadDraftDayLimit: Int,

    @SerializedName("userThreadDraftNumLimit")
    val userThreadDraftNumLimit: Int,

    @SerializedName("draftRulesPublishTime")
    val draftRulesPublishTime: String?,

    @SerializedName("historyDraftDeleteRemainDay")
    val historyDraftDeleteRemainDay: Int,

    @SerializedName("memberGrowthPage")
    val userBenefitsPageLink: String?,

    // webspeedup
    @SerializedName("appResources")
    val webSpeedUpSpec: String?,
) {
    // Lazily filled caches. They are not constructor properties, so equals and hashCode ignore
    // them and two instances compare alike whether or not they have been parsed. Transient, so
    // Gson neither reads nor writes them.
    @Transient private var featureSettingsInfo: FeatureSettings? = null
    @Transient private var mFeedbackSettings: FeedbackSettings? = null
    @Transient private var mUrlPattern: UrlPattern? = null
    // First is the compiled path regex, second the placeholder names found in it, in order of
    // appearance.
    @Transient private var urlPathPattern: Pair<Pattern, List<String>>? = null
    @Transient private var _linkWhiteListUri: Set<Pattern>? = null
    @Transient private var _jsBridgeWhiteListUri: Set<Pattern>? = null

    // Parses functionSwitch once and keeps the result; empty text or a parse error returns null
    // without caching, so each later call parses again.
    fun getFeatureSettingsDTO(): FeatureSettings? {
        if (featureSettingsInfo == null) {
            return if (featureSettings.isNullOrEmpty()) {
                null
            } else {
                try {
                    featureSettingsInfo =
                        com.oplus.community.common.utils.GsonUtils.fromJson(
                            featureSettings,
                            FeatureSettings::class.java,
                        )
                    featureSettingsInfo
                } catch (e: Exception) {
                    LogUtils.e("", "error", e)
                    null
                }
            }
        }
        return featureSettingsInfo
    }

    @Suppress("TooGenericExceptionCaught")
    fun getFeedbackSettings(): FeedbackSettings? {
        if (_feedbackSettings.isNullOrEmpty()) return null
        mFeedbackSettings?.let { return it }
        // A failed parse is logged and leaves the cache null, so the next call parses again.
        try {
            mFeedbackSettings =
                GsonUtils.fromJson(
                    _feedbackSettings,
                    FeedbackSettings::class.java,
                )
        } catch (e: Exception) {
            LogUtils.e(TAG, null, e)
        }
        return mFeedbackSettings
    }

    // Builds the allowed-link patterns from a JSON array of regex strings: empty entries are
    // dropped, each remaining one is compiled, and the defaults from Config are appended after
    // them.
    fun getLinkWhiteList(): Set<Pattern>? {
        if (_linkWhiteListUri == null) {
            // Empty or missing text gives null, without the Config defaults.
            if (_linkWhiteList.isNullOrEmpty()) return null
            try {
                val list = GsonUtils.fromJsonList(_linkWhiteList, String::class.java)
                    .filter {
                        it.isNotEmpty()
                    }
                // One bad regex throws here, so nothing is cached, null is returned and the next
                // call tries again.
                val patterns = list.map { Pattern.compile(it) }
                // LinkedHashSet keeps server entries ahead of defaults; Pattern compares by
                // identity, so two entries with equal regex text are not merged.
                val linkedHashSet = LinkedHashSet<Pattern>()
                linkedHashSet.addAll(patterns)
                linkedHashSet.addAll(Config.getInstance().defaultWhiteUrl)
                _linkWhiteListUri = linkedHashSet
            } catch (e: Exception) {
                LogUtils.e("", "error", e)
            }
        }
        return _linkWhiteListUri
    }

    // Parses urlPattern and compiles its path regex, caching both; getShareUrls reads the parsed
    // object, so it sees server share URLs only after this has run.
    fun getPathPatterns(): Pair<Pattern, List<String>>? {
        if (mUrlPattern == null) {
            // With no urlPattern text, nothing is built and null is returned.
            if (_urlPattern != null) {
                try {
                    mUrlPattern = GsonUtils.fromJson(_urlPattern.toString(), UrlPattern::class.java)
                } catch (e: Exception) {
                    LogUtils.e(TAG, null, e)
                }
                // Runs even when parsing failed: with mUrlPattern still null the default path
                // pattern is compiled, and because mUrlPattern stays null the next call parses
                // again. A server regex that fails to compile throws from here to the caller.
                urlPathPattern = getCustomPathPatterns(mUrlPattern)
            }
        }
        return urlPathPattern
    }

    fun getShareUrls(): Map<String, String> {
        // Falls back to defaultShareUrls when getPathPatterns has not run, its parse failed, or
        // shareUrls was absent.
        mUrlPattern?.shareUrls?.let { return it }
        return defaultShareUrls
    }

    // Unlike getLinkWhiteList there is no null or empty check before parsing, and
    // defaultSpecialUrl from Config is appended after the server entries.
    fun getSpecialLinkWhiteList(): Set<Pattern>? {
        if (_jsBridgeWhiteListUri == null) {
            try {
                val list = GsonUtils.fromJsonList(
                    _jsBridgeWhiteList,
                    String::class.java,
                ).filter { it.isNotEmpty() }
                val patterns = list.map { Pattern.compile(it) }
                val linkedHashSet = LinkedHashSet<Pattern>()
                linkedHashSet.addAll(patterns)
                linkedHashSet.addAll(Config.getInstance().defaultSpecialUrl)
                // Any exception, including a bad regex, leaves the cache null so the next call
                // retries.
                _jsBridgeWhiteListUri = linkedHashSet
            } catch (e: Exception) {
                LogUtils.e("", "error", e)
            }
        }
        return _jsBridgeWhiteListUri
    }

    // Same parsing as getLinkWhiteList but with no defaults added, so a list of only empty strings
    // yields an empty set rather than null.
    fun getStoreLinkSet(): Set<Pattern>? {
        if (storeLinkPatternList == null) {
            if (_storeLinkRegexList.isNullOrEmpty()) return null
            try {
                val list = GsonUtils.fromJsonList(_storeLinkRegexList, String::class.java)
                    .filter {
                        it.isNotEmpty()
                    }
                val patterns = list.map { Pattern.compile(it) }
                val linkedHashSet = LinkedHashSet<Pattern>()
                if (patterns.isNotEmpty()) linkedHashSet.addAll(patterns)
                storeLinkPatternList = linkedHashSet
            } catch (e: Exception) {
                LogUtils.e("", "error", e)
            }
        }
        return storeLinkPatternList
    }

    // Transient cache for getStoreLinkSet, declared apart from the others but ignored by Gson,
    // equals and hashCode in the same way.
    @Transient private var storeLinkPatternList: Set<Pattern>? = null

    // Compares every constructor property in declaration order; a new property must be added here
    // and in hashCode, or instances differing only in it compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalSettingInfo) return false
        if (momentGuideText != other.momentGuideText) return false
        if (articleGuideText != other.articleGuideText) return false
        if (momentContentLimit != other.momentContentLimit) return false
        if (articleTitleLimit != other.articleTitleLimit) return false
        if (commentContentLimit != other.commentContentLimit) return false
        if (circleNameLimit != other.circleNameLimit) return false
        if (circleIntroduceLimit != other.circleIntroduceLimit) return false
        if (circleCreateReasonLimit != other.circleCreateReasonLimit) return false
        if (circleUserApplyReasonLimit != other.circleUserApplyReasonLimit) return false
        if (nicknameLengthLimit != other.nicknameLengthLimit) return false
        if (introduceLengthLimit != other.introduceLengthLimit) return false
        if (_linkWhiteList != other._linkWhiteList) return false
        if (_jsBridgeWhiteList != other._jsBridgeWhiteList) return false
        if (reportReasonLimit != other.reportReasonLimit) return false
        if (pollContentLimit != other.pollContentLimit) return false
        if (shareWordLimit != other.shareWordLimit) return false
        if (featureSettings != other.featureSettings) return false
        if (_feedbackSettings != other._feedbackSettings) return false
        if (_urlPattern != other._urlPattern) return false
        if (stickerForbiddenList != other.stickerForbiddenList) return false
        if (communityConventionUrl != other.communityConventionUrl) return false
        if (wChatSwitch != other.wChatSwitch) return false
        if (chatLimit != other.chatLimit) return false
        if (commentStickerImageLimit != other.commentStickerImageLimit) return false
        if (momentStickerImageLimit != other.momentStickerImageLimit) return false
        if (articleStickerImageLimit != other.articleStickerImageLimit) return false
        if (pollStickerImageLimit != other.pollStickerImageLimit) return false
        if (exploreSortSwitch != other.exploreSortSwitch) return false
        if (_storeLinkRegexList != other._storeLinkRegexList) return false
        if (joinedTimeSwitch != other.joinedTimeSwitch) return false
        if (userThreadDraftDayLimit != other.userThreadDraftDayLimit) return false
        if (userThreadDraftNumLimit != other.userThreadDraftNumLimit) return false
        if (draftRulesPublishTime != other.draftRulesPublishTime) return false
        if (historyDraftDeleteRemainDay != other.historyDraftDeleteRemainDay) return false
        if (userBenefitsPageLink != other.userBenefitsPageLink) return false
        if (webSpeedUpSpec != other.webSpeedUpSpec) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each constructor property into the hash in the same order as equals, multiplying
        // by 31 at each step, with null counting as 0; for example a null momentGuideText starts
        // the result at 0.
        var result = momentGuideText?.hashCode() ?: 0
        result = 31 * result + (articleGuideText?.hashCode() ?: 0)
        result = 31 * result + momentContentLimit.hashCode()
        result = 31 * result + articleTitleLimit.hashCode()
        result = 31 * result + commentContentLimit.hashCode()
        result = 31 * result + circleNameLimit.hashCode()
        result = 31 * result + circleIntroduceLimit.hashCode()
        result = 31 * result + circleCreateReasonLimit.hashCode()
        result = 31 * result + circleUserApplyReasonLimit.hashCode()
        result = 31 * result + nicknameLengthLimit.hashCode()
        result = 31 * result + introduceLengthLimit.hashCode()
        result = 31 * result + (_linkWhiteList?.hashCode() ?: 0)
        result = 31 * result + (_jsBridgeWhiteList?.hashCode() ?: 0)
        result = 31 * result + reportReasonLimit.hashCode()
        result = 31 * result + pollContentLimit.hashCode()
        result = 31 * result + shareWordLimit.hashCode()
        result = 31 * result + (featureSettings?.hashCode() ?: 0)
        result = 31 * result + (_feedbackSettings?.hashCode() ?: 0)
        result = 31 * result + (_urlPattern?.hashCode() ?: 0)
        result = 31 * result + (stickerForbiddenList?.hashCode() ?: 0)
        result = 31 * result + (communityConventionUrl?.hashCode() ?: 0)
        result = 31 * result + (wChatSwitch?.hashCode() ?: 0)
        result = 31 * result + chatLimit.hashCode()
        result = 31 * result + commentStickerImageLimit.hashCode()
        result = 31 * result + momentStickerImageLimit.hashCode()
        result = 31 * result + articleStickerImageLimit.hashCode()
        result = 31 * result + pollStickerImageLimit.hashCode()
        result = 31 * result + (exploreSortSwitch?.hashCode() ?: 0)
        result = 31 * result + (_storeLinkRegexList?.hashCode() ?: 0)
        result = 31 * result + (joinedTimeSwitch?.hashCode() ?: 0)
        result = 31 * result + userThreadDraftDayLimit.hashCode()
        result = 31 * result + userThreadDraftNumLimit.hashCode()
        result = 31 * result + (draftRulesPublishTime?.hashCode() ?: 0)
        result = 31 * result + historyDraftDeleteRemainDay.hashCode()
        result = 31 * result + (userBenefitsPageLink?.hashCode() ?: 0)
        result = 31 * result + (webSpeedUpSpec?.hashCode() ?: 0)
        return result
    }

    companion object {
        private const val TAG = "GlobalSettingInfo"

        /**
         * Named groups business and id; for example "/thread/123?x" gives business "thread" and id
         * "123", and "/user/" gives an empty id.
         */
        private const val DEFAULT_PATH_PATTERN = "^/(?<business>[-.\\w]+)/(?<id>\\d*).*$"

        /**
         * Link templates keyed by content type, with placeholders in braces such as {id}, {tid}
         * and {cId} left in the text.
         */
        private val defaultShareUrls = mapOf(
            "user" to "/user/{id}",
            "thread" to "/thread/{id}",
            "comment" to "/thread/{tid}?parentCid={cId}",
            "reply" to "/thread/{tid}?parentCid={cId}&replyCid={rId}",
            "circle" to "/circle/{id}",
            "topic" to "/topic/{id}",
        )

        /**
         * Builds the same pair that getPathPatterns gives for a missing or blank server pattern,
         * without needing an instance.
         */
        fun getDefaultPathPatterns() =
            getCustomPathPatterns(UrlPattern(DEFAULT_PATH_PATTERN, defaultShareUrls))

        /**
         * Compiles the given path pattern (or the default one when blank) and
         * collects the names of its named groups in order.
         */
        private fun getCustomPathPatterns(urlPattern: UrlPattern?): Pair<Pattern, List<String>> {
            // let is called without ?., so it also runs for a null urlPattern, and a null or blank
            // pathPattern falls back to the default.
            val compRegex = urlPattern?.pathPattern.let {
                if (it.isNullOrBlank()) DEFAULT_PATH_PATTERN else it
            }
            // Matches text between a '<' and the nearest following '>', so any angle-bracket pair
            // counts, not only group names.
            val matcherPlaceHolder = Pattern.compile("<(.*?)>")
            val placeHolderList = mutableListOf<String>()
            var placeHolderIndex = 0
            while (true) {
                val matcher = matcherPlaceHolder.matcher(compRegex)
                // Each search resumes at the end of the previous match; for the default pattern
                // the first pass finds business, the second finds id, and the third finds nothing
                // and breaks.
                placeHolderIndex = if (matcher.find(placeHolderIndex)) {
                    matcher.group(1)?.let { placeHolderList.add(it) }
                    matcher.end()
                } else {
                    break
                }
            }
            // An invalid regex throws PatternSyntaxException here, and nothing in this function
            // catches it.
            return Pattern.compile(compRegex) to placeHolderList.toList()
        }
    }
}
