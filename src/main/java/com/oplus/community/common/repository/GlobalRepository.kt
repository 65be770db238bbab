package com.oplus.community.common.repository

import com.oplus.community.common.entity.CreditConfig
import com.oplus.community.common.entity.GlobalNoticeInfo
import com.oplus.community.common.entity.NewMessageCount
import com.oplus.community.common.entity.UserAgreementInfo
import com.oplus.community.common.entity.UserSettings
import com.oplus.community.common.entity.UserTaskDto
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.result.Result

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Repository for globally query and set user information.
 *
 */
interface GlobalRepository {
    /**
     * Get current global setting
     *
     * @see GlobalSettingInfo
     */
    suspend fun getGlobalSetting(): Result<GlobalSettingInfo>

    /**
     * Get current user settings
     *
     */
    suspend fun getUserSettings(uid: Long): Result<UserSettings>

    /**
     * Returns Result rather than a bare value, unlike the message count calls.
     */
    suspend fun getUserCreditConfig(): Result<CreditConfig>

    /**
     * Get current user task list
     *
     */
    suspend fun getUserTaskList(): Result<List<UserTaskDto>>

    /**
     * Get new message count
     *
     * @param normalOffsetId the offset for normal message
     * @param systemOffsetId the offset for system message
     * @param officialOffsetId the offset for official message
     * @return the count of new message
     */
    suspend fun getNewMessageCount(
        normalOffsetId: Long?, systemOffsetId: Long?, officialOffsetId: Long?
    ): NewMessageCount

    /**
     * Overload without offsets; both overloads return NewMessageCount directly, so failures do not
     * come back as Result.Error.
     */
    suspend fun getNewMessageCount(): NewMessageCount

    /**
     * Set the message notification on|off state
     *
     */
    suspend fun openPush(key: String, open: Boolean): Result<Boolean>

    /**
     * Request for checking in by reminder
     *
     * @return Result<Boolean> indicate the operation state
     */
    suspend fun reminderForCheckIn(): Result<Boolean>

    /**
     * Cancel the reminder for checking in
     *
     * @return Result<Boolean> indicate the operation state
     */
    suspend fun cancelReminderForCheckIn(): Result<Boolean>

    /**
     * An empty list is still Success; errors arrive as Result.Error.
     */
    suspend fun getGlobalNotices(): Result<List<GlobalNoticeInfo>>

    suspend fun logout(eid: String): Result<Boolean>

    /**
     * Both agreement calls return Result<Long>, while undoAgreeUserAgreement returns only Unit.
     */
    suspend fun agreeUserAgreement(): Result<Long>
    suspend fun undoAgreeUserAgreement(): Result<Unit>

    suspend fun getLatestUserAgreement(): Result<UserAgreementInfo>

    suspend fun agreeBasicUserAgreement(): Result<Long>

    /**
     * Not suspend and returns the raw Retrofit response, so it blocks the calling thread and the
     * caller owns the body.
     */
    fun downloadFile(url: String): Response<ResponseBody>

    suspend fun queryUserCountryCode(): Result<Boolean>

    suspend fun setAcceptedRedCoinsTerms(): Result<Boolean>
}
