package com.oplus.community.common.net.entity

import com.oplus.community.common.entity.ExploreSortSwitchDTO
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.datastore.DataStore
import com.oplus.community.logger.LogUtils

/**
 * In-memory cache; once set, getGlobalSettingInfo never reads DataStore again until
 * setGlobalSettingInfo replaces it.
 */
private var globalSettingInfo: GlobalSettingInfo? = null

/**
 * Unlike most limits, an unset name limit yields 0 rather than a positive default.
 */
fun GlobalSettingInfo?.getNameLimit() =
    if (this == null || nicknameLengthLimit <= 0) 0 else nicknameLengthLimit

fun GlobalSettingInfo?.getIntroLimit() =
    if (this == null || introduceLengthLimit <= 0) 0 else introduceLengthLimit

fun GlobalSettingInfo?.getArticleTitleLimit() =
    if (this == null || articleTitleLimit <= 0) 0 else articleTitleLimit

/**
 * Zero or negative limits count as unset and fall back to a default, for example 20 sticker images
 * here.
 */
fun GlobalSettingInfo?.getArticleStickerImageLimit() =
    if (this == null || articleStickerImageLimit <= 0) 20 else articleStickerImageLimit

/**
 * Only exactly 0 falls back to 30 days; a negative value is returned as is, and the receiver must
 * be non-null.
 */
fun GlobalSettingInfo.getDraftsSavedDayLimit(): Int =
    if (userThreadDraftDayLimit == 0) 30 else userThreadDraftDayLimit

fun GlobalSettingInfo.getDraftsSavedNumLimit(): Int =
    if (userThreadDraftNumLimit == 0) 10 else userThreadDraftNumLimit

fun GlobalSettingInfo?.getArticleHint(): String =
    if (this == null || articleGuideText.isNullOrEmpty()) "" else articleGuideText!!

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

fun GlobalSettingInfo?.getReportLimit() =
    if (this == null || reportReasonLimit <= 0) 150 else reportReasonLimit

/**
 * The switch is a string flag; only "1" means on, and null or any other value means off.
 */
fun GlobalSettingInfo?.isJoinedTimeSwitch() = this?.joinedTimeSwitch == "1"

@Suppress("unused")
fun GlobalSettingInfo?.isWChatSwitch(): Boolean {
    return this?.wChatSwitch == "1"
}

fun GlobalSettingInfo?.getWebSpeedUpSpecLink(): String? =
    if (this == null || webSpeedUpSpec.isNullOrEmpty()) null else webSpeedUpSpec

/**
 * An empty string returns null before parsing; malformed JSON is logged and also yields null.
 */
fun GlobalSettingInfo.getExploreSortSwitchDTO(): ExploreSortSwitchDTO? =
    this.exploreSortSwitch?.let {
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

fun GlobalSettingInfo?.enableCreateCircle(): Boolean {
    return this?.featureSettingsDTO?.createCircle == true
}

fun GlobalSettingInfo?.enableThirdPartyVideo(): Boolean {
    return this?.featureSettingsDTO?.thirdPartyVideo == true
}

/**
 * Returns null when nothing is stored or the stored JSON fails to parse; a failed parse is not
 * cached, so the next call retries.
 */
fun getGlobalSettingInfo(): GlobalSettingInfo? {
    if (globalSettingInfo != null) {
        return globalSettingInfo
    }
    try {
        val gsJson = DataStore.get("global_setting_info", "")
        if (gsJson.isNotEmpty()) {
            globalSettingInfo = GsonUtils.fromJson(gsJson, GlobalSettingInfo::class.java)
            return globalSettingInfo
        }
    } catch (e: Exception) {
        LogUtils.e("GlobalSettingInfo", "error", e)
    }
    return null
}

fun setGlobalSettingInfo(info: GlobalSettingInfo?) {
    globalSettingInfo = info
}
