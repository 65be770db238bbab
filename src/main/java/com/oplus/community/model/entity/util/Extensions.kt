/*
 * Helpers that turn loaded global settings into draft limits, format remaining time and like
 * counts as localized plural strings, build analytics parameters and share URLs for articles, and
 * handle media URIs, dialog margins and navigation-bar insets. Most read app-wide state through
 * BaseApp.instance or the global presenter, so they expect the app to be initialized first. For
 * media, generateFileUriForMedias yields a file URI only for certain local paths, and
 * generateInputStreamByProvider then opens such a URI straight from disk and any other URI through
 * the content resolver.
 */
package com.oplus.community.model.entity.util

import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.Window
import androidx.annotation.PluralsRes
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.entity.TopicItem
import com.oplus.community.common.net.entity.getGlobalSettingInfo
import com.oplus.community.common.net.entity.getDraftsSavedDayLimit
import com.oplus.community.common.net.entity.getDraftsSavedNumLimit
import com.oplus.community.common.utils.dp2px
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.PollState
import com.oplus.community.resources.R
import com.oplus.gallery.olive_decoder.OLiveDecode
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

private val MILLIS_DURATION_ONE_DAY = TimeUnit.DAYS.toMillis(1)
private val MILLIS_DURATION_ONE_HOUR = TimeUnit.HOURS.toMillis(1)
private val MILLIS_DURATION_ONE_MINUTES = TimeUnit.MINUTES.toMillis(1)

/**
 * Defaults to 30 only while no global settings are loaded; once they exist, their value replaces
 * the default unconditionally.
 */
fun getDraftsTimeLimit(): Int{
    var limitNum = 30 // default is 30
    getGlobalSettingInfo()?.let {
        limitNum = it.getDraftsSavedDayLimit()
    }
    return limitNum
}

/**
 * Same pattern as the day limit, with a default of 10 drafts.
 */
fun getDraftsNumLimit(): Int{
    var limitNum = 10 // default is 10
    getGlobalSettingInfo()?.let {
        limitNum = it.getDraftsSavedNumLimit()
    }
    return limitNum
}

/**
 * Returns 0 when the settings or their draftRulesPublishTime are missing.
 */
fun getDraftsNewRuleTime(): Long{
    var ruleTime: Long = 0
    getGlobalSettingInfo()?.let {
        ruleTime = it.draftRulesPublishTime?.toLong() ?: 0
    }
    return ruleTime
}

fun getOldDraftsDayLimit(): Int{
    var dayLimit = 30
    getGlobalSettingInfo()?.let {
        dayLimit = it.historyDraftDeleteRemainDay
    }
    return dayLimit
}

fun PollState.humanReadableRemainingTime() = humanReadableRemainingTime(_remainingTime)

fun CircleArticle.humanReadableRemainingTime() = humanReadableRemainingTime(remainingTime)

/**
 * Picks the largest unit that is strictly exceeded and rounds to the nearest whole value, e.g. 36
 * hours is over a day and 1.5 days rounds to "2 days", while exactly 24 hours is not over a day
 * and shows "24 hours".
 */
private fun humanReadableRemainingTime(remainingTime: Long): String {
    when {
        remainingTime > MILLIS_DURATION_ONE_DAY -> {
            val day = (remainingTime / MILLIS_DURATION_ONE_DAY.toDouble()).roundToInt()
            return BaseApp.instance.getQuantityString(
                R.plurals.nova_community_remaining_time_days,
                day,
                day
            )
        }
        remainingTime > MILLIS_DURATION_ONE_HOUR -> {
            val hour = (remainingTime / MILLIS_DURATION_ONE_HOUR.toDouble()).roundToInt()
            return BaseApp.instance.getQuantityString(
                R.plurals.nova_community_remaining_time_hours,
                hour,
                hour
            )
        }
        remainingTime > 0.toLong() -> {
            // Under half a minute would round to 0, so it is raised to 1, e.g. 20 seconds shows "1
            // minute".
            val minute = (remainingTime / MILLIS_DURATION_ONE_MINUTES.toDouble()).roundToInt().coerceAtLeast(1)
            return BaseApp.instance.getQuantityString(
                R.plurals.nova_community_remaining_time_minutes,
                minute,
                minute
            )
        }
        else -> {
            // Zero or negative remaining time gives the closed text, for articles as well as
            // polls.
            return BaseApp.instance.getNormalString(R.string.nova_community_poll_closed)
        }
    }
}

fun getQuantity(@PluralsRes id: Int, limit: Int): String {
    // The count serves both to choose the plural form and as its format argument.
    return BaseApp.instance.getQuantityString(id, limit, limit)
}

/**
 * Returns null for a null comment, a missing activity count or a count of zero or less, so callers
 * can hide the label.
 */
fun CommentDTO?.getLikeCount(): String?{
    var likeCount = 0
    this?.let {
        it.activityCount?.let { ac ->
            likeCount = ac.likeCount
        }
    }
    if (likeCount > 0) {
        return BaseApp.instance.getQuantityString(
            R.plurals.nova_community_like_count,
            likeCount,
            likeCount
        )
    }
    return null
}

fun CircleArticle?.generateOtherParams(): MutableList<Pair<String,Any?>>{
    val otherInfo = arrayListOf<Pair<String,Any?>>()
    this?.let {
        // Poll is checked before moment, so an article that is both is reported as "Poll".
        val threadType = if(it.isPollType) "Poll" else if(it.isMomentType()) "Moment" else "Article"
        otherInfo.add("thread_category" to threadType)
        otherInfo.add("thread_id" to it.id)
        otherInfo.add("author_id" to it.userInfo?.id)
        otherInfo.add("title" to it.title)
        otherInfo.add("circle_id" to it.circle?.id)
        otherInfo.add("circle_name" to it.circle?.name)
    }
    return otherInfo
}

fun CircleArticle.getArticleUrl(): String?{
    // Null when settings are missing or have no "thread" entry; e.g. a template "/t/{id}" with id
    // 42 gives Config.webUrl followed by "/t/42".
    val shareUrlsPath = BaseApp.getGlobalPresenter().globalSettings?.getShareUrls()?.get("thread")
    return shareUrlsPath?.let { Config.webUrl + it.replace("{id}", id.toString()) }
}

fun Uri.hasFileUri(): Boolean {
    // Content URIs return false; only file URIs whose path exists on disk return true.
    if (scheme != ContentResolver.SCHEME_FILE) return false
    return path?.let {
        File(it).exists()
    } ?: false
}

val Context.currentUiModeFlag: Int
    get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

fun Context.switchLightOrDarkModel(
    currentUiModeFlag: Int,
): Boolean {
    // A flag of -1 means no recorded mode, so it never reports a switch.
    return currentUiModeFlag != -1 && currentUiModeFlag != this.currentUiModeFlag
}

/**
 * Null when topicInfo is null, empty when it is empty, otherwise at most one topic.
 */
fun CircleArticle.getFirstOneTopic(): List<TopicItem>? = this.topicInfo?.take(1)

/**
 * Titles are joined with "+", e.g. "A+B"; the emptiness check guards reduce, which throws on an
 * empty list.
 */
fun CircleArticle.getTopicAnalyticsValue(): String? = this.topicInfo?.takeIf { it.isNotEmpty() }?.map { it.title }?.reduce { acc, articleTopic ->
    "$acc+$articleTopic"
}

fun adjustMarginForDialog(context: Context, window: Window?, bottomMargin: Float = 35F) {
    // A null window makes this a no-op.
    if (window == null) return
    val layoutParams = window.attributes
    layoutParams.y = context.dp2px(bottomMargin)
    window.attributes = layoutParams
}

/** The same, called on the context (`context.adjustMarginForDialog(dialog.window)`). */
@JvmName("adjustMarginForDialogOn")
fun Context.adjustMarginForDialog(window: Window?, bottomMargin: Float = 35F) =
    adjustMarginForDialog(this, window, bottomMargin)

fun View?.adjustViewPadding(isDialog: Boolean = false) {
    val view = this ?: return
    // Dialog views on API 34 and below get no inset listener and keep their own padding.
    if (isDialog && Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        return
    }
    // Each insets dispatch overwrites all four paddings with the navigation-bar insets; the insets
    // are returned unconsumed so children still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        v.setPadding(
            navigationBars.left,
            navigationBars.top,
            navigationBars.right,
            navigationBars.bottom
        )
        insets
    }
}

/**
 * @return true for a .dng file, or, in the domestic app, for a path under external storage
 */
private fun hasLocalPathForMedias(mediaPath: String?): Boolean {
    // The .dng check runs before the app-flavor check, so it applies in every flavor; the match is
    // case-sensitive.
    if (mediaPath?.endsWith(".dng") == true) return true
    if (!Config.isDomesticApp()) return false
    val externalStorageDir = Environment.getExternalStorageDirectory()
    // A null path returns false.
    return mediaPath?.startsWith(externalStorageDir.path) ?: false
}

fun generateFileUriForMedias(mediasPath: String?): Uri? {
    // Paths that don't qualify give null instead of a URI.
    return if (hasLocalPathForMedias(mediasPath)) "file://$mediasPath".toUri() else null
}

fun generateInputStreamByProvider(context: Context, uri: Uri): InputStream? {
    return try {
        if (uri.hasFileUri()) {
            // Any failure here, including a missing file, is caught below, logged, and turned into
            // null.
            FileInputStream(uri.path?.let { File(it) }!!)
        } else {
            context.contentResolver.openInputStream(uri)
        }
    } catch (e: Exception) {
        LogUtils.e(null, "generateInputStreamByProvider error", e)
        null
    }
}

fun OLiveDecode.isSafeMotionPhoto(): Boolean {
    return try {
        // Any exception from the decoder is treated as not a live photo.
        isLivePhoto()
    } catch (e: Exception) {
        LogUtils.e(null, "isSafeMotionPhoto error", e)
        false
    }
}
