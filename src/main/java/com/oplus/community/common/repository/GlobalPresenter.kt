/*
 * Declares an app-wide presenter that exposes global state as LiveData and SharedFlow streams,
 * alongside methods that start loads or changes. Most methods return Unit, so their outcomes reach
 * callers only through the exposed streams, which callers must observe. Only
 * getLatestUserAgreement suspends and returns its value directly. Several members have empty
 * default bodies, so an implementation may leave them out.
 */
package com.oplus.community.common.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.oplus.community.common.entity.CreditConfig
import com.oplus.community.common.entity.GlobalNoticeInfo
import com.oplus.community.common.entity.NewMessageCount
import com.oplus.community.common.entity.UserAgreementInfo
import com.oplus.community.common.entity.UserSettings
import com.oplus.community.common.entity.UserTaskDto
import com.oplus.community.common.entity.download.VideoDownloadInfo
import com.oplus.community.common.nav.Event
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.result.Result

import kotlinx.coroutines.flow.SharedFlow

interface GlobalPresenter {
    val cancelReminderLiveData: LiveData<Result<Boolean>>
    val reminderLiveData: LiveData<Result<Boolean>>

    val userSettings: LiveData<Result<UserSettings>>

    fun getUserSettings()

    val creditConfig: LiveData<CreditConfig>
    val userTaskList: LiveData<List<UserTaskDto>>

    val pushSwitchLiveData: LiveData<Event<Pair<String, Any>>>

    /**
     * Returns the list synchronously and may give null, unlike userTaskList, which callers must
     * observe.
     */
    fun getUserTaskList(): List<UserTaskDto>?

    fun openPush(key: String, open: Boolean)

    fun fetchUserTaskList()

    /**
     * Has an empty default body and both parameters are optional, so implementers may ignore it
     * and callers may call it with no arguments.
     */
    fun loadStartData(token: String? = null, isRefresh: Boolean = false) {}

    /**
     * Global/local config
     */
    val globalSettingInfo: LiveData<GlobalSettingInfo?>
    /**
     * A nullable snapshot for one-off reads, beside the observable globalSettingInfo.
     */
    val globalSettings: GlobalSettingInfo?

    val newMessageCountResult: LiveData<NewMessageCount?>
    fun getNewMessageCount()
    /**
     * Every count defaults to null, so a caller passes by name only the counts it wants to set.
     */
    fun setNewMessageCount(normal: Int?=null, @Suppress("SameParameterValue") like: Int?=null, @Suppress("SameParameterValue") chat: Int?=null, @Suppress("SameParameterValue") followed: Int?=null, system: Int?=null)

    /**
     * Both check-in reminder calls default to no-ops, while reminderLiveData and
     * cancelReminderLiveData must still be provided.
     */
    fun cancelReminderForCheckIn() {}
    fun reminderForCheckIn() {}

    fun fetchGlobalSettings()
    fun setAcceptedRedCoinsTerms()

    /**
     * Takes Any, so the compiler checks nothing and the implementation has to cast the argument
     * itself.
     */
    fun uploadAttachment(
        attachmentUiModel: Any
    )

    fun cancelUploadAttachment()

    fun queryGlobalNotices()
    fun clearGlobalNotices()
    fun getGlobalNoticeList(): List<GlobalNoticeInfo>

    /**
     * Login/Logout
     */
    fun logout(type: Int = -1)
    /**
     * A SharedFlow rather than LiveData, so it holds no current value for new collectors to read,
     * and its Int payload comes in the same Result wrapper.
     */
    val logout: SharedFlow<Result<Int>>

    /**
     * The codes run from 0 to 3: QUIT dismisses, BASIC and EXPIRE pick the agreement kind, and
     * FORCE_QUIT ends the app.
     */
    companion object {
        // Basic user agreement
        const val BASIC = 1

        // Expire user agreement
        const val EXPIRE = 2

        // 0-dismiss, 1-basic user agreement, 2-expire user agreement
        const val QUIT = 0

        // Force quit current app
        const val FORCE_QUIT = 3
    }

    fun downloadVideoFile(context: Context, downloadInfo: VideoDownloadInfo)

    /**
     * Agree user agreement
     */
    fun agreeUserAgreement()

    /**
     * Agree basic user agreement
     */
    fun agreeBasicUserAgreement()

    /**
     * Query user country code
     */
    fun queryUserCountryCode()

    /**
     * Clear all cache
     */
    fun deleteCache(context: Context)

    /**
     * Get the latest user agreement
     */
    suspend fun getLatestUserAgreement(): UserAgreementInfo?
}
