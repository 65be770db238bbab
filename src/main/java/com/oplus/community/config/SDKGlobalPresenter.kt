/*
 * Acts as the SDK-side GlobalPresenter. It handles start-up loading of the current user and the
 * global settings, and it uploads thread attachments. `loadStartData` saves the token first, then
 * checks login state, then fetches settings. Settings are kept in `_globalSettingInfo` and
 * mirrored as JSON in DataStore under "sdk_global_setting_info", so `globalSettings` can fall back
 * to the cache. Attachment uploads run on `BaseApp.instance.mainScope` with the IO dispatcher and
 * report progress, success and failure as LiveDataBus events. Their jobs are collected in
 * `uploadAttachmentJobList` so they can all be cancelled together.
 */
package com.oplus.community.config

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.CreditConfig
import com.oplus.community.common.entity.GlobalNoticeInfo
import com.oplus.community.common.entity.NewMessageCount
import com.oplus.community.common.entity.UserAgreementInfo
import com.oplus.community.common.entity.UserSettings
import com.oplus.community.common.entity.UserTaskDto
import com.oplus.community.common.entity.download.VideoDownloadInfo
import com.oplus.community.common.nav.Event
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.repository.GlobalPresenter
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.common.utils.getMessageF
import com.oplus.community.datastore.DataStore
import com.oplus.community.internal.ShortsEnvoy
import com.oplus.community.internal.datasource.DefaultGlobalRepository
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.ocs.ImageResult
import com.oplus.community.model.entity.ocs.OssAttachment
import com.oplus.community.model.entity.ocs.VideoResult
import com.oplus.community.model.entity.ocs.toOssAttachment
import com.oplus.community.model.entity.util.isSafeMotionPhoto
import com.oplus.community.threads.common.repository.DefaultMediaRepository
import com.oplus.community.threads.common.repository.MediaRepository
import com.oplus.gallery.olive_decoder_android.AndroidOliveDecode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharedFlow

class SDKGlobalPresenter : GlobalPresenter {

    /**
     * Uploads image and video files and creates the attachment records that give back attachment
     * ids.
     */
    private val mediaRepository: MediaRepository = DefaultMediaRepository()

    /**
     * Supplies the current user (`mine`) and the global settings used during start-up.
     */
    private val globalRepository = DefaultGlobalRepository()

    override val userTaskList: LiveData<List<UserTaskDto>>
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")

    override val creditConfig: LiveData<CreditConfig>
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")

    override fun fetchUserTaskList() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun getUserSettings() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * Holds every job launched by `uploadAttachment` so that `cancelUploadAttachment` can cancel
     * them. Entries are removed only when that method clears the whole list, not when a job
     * finishes.
     */
    private var uploadAttachmentJobList = ArrayList<Job>()

    override fun queryGlobalNotices() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun clearGlobalNotices() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * Returns a new, empty list on every call.
     */
    override fun getGlobalNoticeList(): List<GlobalNoticeInfo> = arrayListOf()

    override fun agreeBasicUserAgreement() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun agreeUserAgreement() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * 获取最新的用户协议信息
     */
    override suspend fun getLatestUserAgreement(): UserAgreementInfo? {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }
    /**
     * 获取最新发送登出的应答
     */
    override val logout: SharedFlow<Result<Int>>
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")

    override fun logout(type: Int) {
    }

    /**
     * 获取消息通知数量
     */
    override fun getNewMessageCount() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val newMessageCountResult: LiveData<NewMessageCount?>
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")

    override val userSettings: LiveData<Result<UserSettings>>
        get() {
            return MutableLiveData()
        }

    /**
     * Always returns null.
     */
    override fun getUserTaskList(): List<UserTaskDto>? = null

    override fun setAcceptedRedCoinsTerms() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * 签到提醒
     */
    override fun reminderForCheckIn() {
        // Calls the GlobalPresenter default implementation.
        super.reminderForCheckIn()
    }

    override val reminderLiveData: LiveData<Result<Boolean>>
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")

    /**
     * 取消签到提醒
     */
    override fun cancelReminderForCheckIn() {
        // Calls the GlobalPresenter default implementation.
        super.cancelReminderForCheckIn()
    }

    override val cancelReminderLiveData: LiveData<Result<Boolean>>
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")

    /**
     * push 开关
     */
    override fun openPush(key: String, open: Boolean) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val pushSwitchLiveData: LiveData<Event<Pair<String, Any>>>
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")

    /**
     * Written by `fetchGlobalSettings` after a successful request, or by the `globalSettings`
     * getter when it falls back to the cache.
     */
    private val _globalSettingInfo: MutableLiveData<GlobalSettingInfo?> = MutableLiveData()

    override val globalSettingInfo: LiveData<GlobalSettingInfo?>
        get() = _globalSettingInfo

    override fun queryUserCountryCode() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * The token is saved before `getCurrentUserInfo` runs, so the login and empty-token checks
     * there see the new token. The settings fetch after it does nothing on later calls, because of
     * `hasFetchGlobalSettings`.
     */
    override fun loadStartData(token: String?, isRefresh: Boolean) {
        ShortsEnvoy.getInstance()?.saveToken(token)
        getCurrentUserInfo(isRefresh)
        fetchGlobalSettings()
    }

    override fun setNewMessageCount(
        normal: Int?,
        like: Int?,
        chat: Int?,
        followed: Int?,
        system: Int?,
    ) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * Logs the app out when the envoy reports no login. It loads the user only when the envoy is
     * logged in, has a non-empty token, and `BaseApp` has no logged-in user yet. It posts the
     * "key_refresh_ui" result only when `isRefresh` is true. If `BaseApp` already counts as logged
     * in, nothing is fetched and no refresh event is posted.
     */
    private fun getCurrentUserInfo(isRefresh: Boolean) {
        LogUtils.e("OpCommunity", "Login loading user")
        // A null envoy instance also counts as not logged in here, because the check is `!= true`.
        if (ShortsEnvoy.getInstance()?.isLoggedIn() != true) {
            LogUtils.e("OpCommunity", "Logout user")
            BaseApp.instance.logout()
        }
        // A null envoy instance makes this false, so no user is loaded.
        if (ShortsEnvoy.getInstance()?.isLoggedIn() == true) {
            if (ShortsEnvoy.getInstance()?.isEmptyToken() == true) {
                return
            }
            if (BaseApp.instance.isLoggedIn.not()) {
                BaseApp.instance.mainScope.launch(Dispatchers.IO) {
                    val value = globalRepository.mine()
                    if (value is Result.Success) {
                        LogUtils.e("OpCommunity", "Login loading user success")
                        BaseApp.instance.loginUser = value.data
                        if (isRefresh) {
                            LiveDataBus.get("key_refresh_ui", Boolean::class.java).post(true)
                        }
                    } else {
                        // This branch also catches non-Error results, and those log a null
                        // exception.
                        LogUtils.e(
                            "OpCommunity",
                            "Login loading user fail ${(value as? Result.Error)?.exception}",
                        )
                        if (isRefresh) {
                            LiveDataBus.get("key_refresh_ui", Boolean::class.java).post(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the live value when there is one; otherwise it parses the DataStore cache. The
     * cached value is posted only while the live value is still null. `postValue` is asynchronous,
     * so calls made before the main thread applies it read the cache again. If nothing is cached,
     * null is returned and null is posted.
     */
    override val globalSettings: GlobalSettingInfo?
        get() = globalSettingInfo.value ?: getGlobalSettingsFromCache().also {
            if (_globalSettingInfo.value == null) {
                _globalSettingInfo.postValue(it)
            }
        }

    /**
     * Set before the request starts and never reset, so within one presenter instance the request
     * runs at most once, even if it fails.
     */
    private var hasFetchGlobalSettings = false

    override fun fetchGlobalSettings() {
        if (hasFetchGlobalSettings) {
            return
        }
        hasFetchGlobalSettings = true
        BaseApp.instance.mainScope.launch(Dispatchers.IO) {
            val result = globalRepository.getGlobalSetting()
            // Any non-Success result is dropped, leaving both the LiveData and the cache
            // unchanged.
            if (result is Result.Success) {
                try {
                    _globalSettingInfo.postValue(result.data)
                    // Uses the same key that `getGlobalSettingsFromCache` reads. Nothing is stored
                    // when serialization returns null.
                    GsonUtils.toJson(result.data)?.let { DataStore.put("sdk_global_setting_info", it) }
                    // Broadcasts the fresh settings to listeners on the LiveDataBus channel with
                    // the same name.
                    LiveDataBus.get("sdk_global_setting_info", GlobalSettingInfo::class.java).post(result.data)
                } catch (e: Exception) {
                    LogUtils.e(TAG, "getGlobalSetting error", e)
                }
            }
        }
    }

    /**
     * The empty-string default means "no cache", which returns null. A parse failure is logged and
     * also returns null.
     */
    private fun getGlobalSettingsFromCache(): GlobalSettingInfo? {
        val key = "sdk_global_setting_info"
        val content = DataStore.get(key, "")
        return if (content.isNotEmpty()) {
            return try {
                val type = object : TypeToken<GlobalSettingInfo>() {}.type
                GsonUtils.gson.fromJson(content, type)
            } catch (e: Throwable) {
                LogUtils.e(TAG, "error", e)
                null
            }
        } else {
            null
        }
    }

    /**
     * An argument that is not an AttachmentUiModel is ignored. Otherwise the model is moved into
     * its start-upload state before the job starts, and the returned job is recorded.
     */
    override fun uploadAttachment(attachmentUiModel: Any) {
        (attachmentUiModel as? AttachmentUiModel)?.also {
            val model = it
            model.convertToStartUploadState()
            val localAttachmentInfo = model.localAttachmentInfo
            val job = BaseApp.instance.mainScope.launch(Dispatchers.IO) {
                startUploadAttachment(
                    localAttachmentInfo.isImage(),
                    localAttachmentInfo.displayUri,
                    model,
                    uploadAttachmentProgressCallback = { progress ->
                        // only report when progress moved by at least 20 percentage points, or at start/end
                        val percent =
                            (progress - model.uploadProgressForAttachment) * 100 >= 20.0 || progress == 1.0 || progress == 0.0
                        if (percent) {
                            // The cancel check, the progress write and the event post all run on
                            // the main thread. Once the model is cancelled, its stored progress
                            // stops changing. Throttling rule: progress is a fraction with 1.0 as
                            // the end, reported when it moves at least 20 points past the stored
                            // value. Example: stored 0.40 and new 0.55 gives 15, which is skipped;
                            // new 0.70 gives 30, which is reported. 0.0 and 1.0 are always
                            // reported.
                            withContext(Dispatchers.Main) {
                                if (!model.isCancelUploadAttachment()) {
                                    model.uploadProgressForAttachment = progress
                                    LiveDataBus.get("event_upload_attachment_progress", AttachmentUiModel::class.java).post(model)
                                }
                            }
                        }
                    },
                ) { result ->
                    model.convertToEndUploadState()
                    // 重置标志位
                    model.convertManualUploadAttachmentFlag()
                    // `first` is the success flag and `second` is the error message. The end-state
                    // change and the flag reset above happen on both outcomes. Cancelled models
                    // get no event either way.
                    if (result.first) {
                        if (!model.isCancelUploadAttachment()) {
                            LiveDataBus.get("event_upload_attachment_success", AttachmentUiModel::class.java).post(model)
                        }
                    } else {
                        // Resetting to 0.0 makes the throttle measure a retried upload from zero.
                        model.uploadProgressForAttachment = 0.0
                        if (!model.isCancelUploadAttachment()) {
                            LiveDataBus.get(
                                "event_upload_attachment_fail",
                            ).post(Pair(result.second, model))
                        }
                    }
                }
            }
            // `launch` returns at once, so the job is recorded while the upload is still running.
            uploadAttachmentJobList.add(job)
        }
    }

    /**
     * Cancellation is cooperative: a job stopped while suspended does not reach its result
     * callback, so none of the LiveDataBus upload events are posted for it.
     */
    override fun cancelUploadAttachment() {
        uploadAttachmentJobList.forEach {
            it.cancel()
        }
        uploadAttachmentJobList.clear()
    }

    /**
     * Uploads by type, then handles ImageResult and VideoResult data by fixing dimensions from the
     * local info and registering the attachment. On each path that returns normally,
     * `uploadAttachmentResultCallback` is invoked exactly once. Any other data type fails with
     * "startUploadAttachment error".
     */
    private suspend fun startUploadAttachment(
        isImage: Boolean,
        uri: Uri,
        attachmentUiModel: AttachmentUiModel,
        uploadAttachmentProgressCallback: suspend (Double) -> Unit,
        uploadAttachmentResultCallback: ((Pair<Boolean, String?>) -> Unit)?,
    ) {
        val uploadMetadata = if (!isImage) {
            mediaRepository.uploadVideoForThread(uri, uploadAttachmentProgressCallback)
        } else {
            mediaRepository.uploadImageForThread(uri, uploadAttachmentProgressCallback)
        }
        if (uploadMetadata is Result.Success) {
            uploadMetadata.data?.also { data ->
                if (data is ImageResult) {
                    data.also {
                        it.modifyImageWidthAndHeight(attachmentUiModel.localAttachmentInfo)
                    }
                    // The decoder is created from the same URI. Its `isSafeMotionPhoto` result is
                    // passed into the OSS attachment built below.
                    val oliveDecoder =
                        AndroidOliveDecode.create(BaseApp.instance.realApplication, uri)
                    getAttachmentIdByOssAttachment(
                        data.toOssAttachment(oliveDecoder.isSafeMotionPhoto()),
                        { attachmentId, attachmentIdListSize ->
                            LogUtils.e("", "image attachmentIdList size = $attachmentIdListSize")
                            attachmentId?.also {
                                data.modifyAttachId(it)
                            }
                            // The image result is stored on the model even when no attachment id
                            // came back.
                            attachmentUiModel.imageResult = data
                        },
                        uploadAttachmentResultCallback,
                    )
                    return
                }
                if (data is VideoResult) {
                    data.also {
                        it.modifyVideoWidthAndHeight(attachmentUiModel.localAttachmentInfo)
                    }
                    getAttachmentIdByOssAttachment(
                        data.toOssAttachment(),
                        { attachmentId, attachmentIdListSize ->
                            LogUtils.e("", "video attachmentIdList size = $attachmentIdListSize")
                            attachmentId?.also {
                                data.modifyAttachId(it)
                            }
                            // The video result is stored on the model even when no attachment id
                            // came back.
                            attachmentUiModel.videoResult = data
                        },
                        uploadAttachmentResultCallback,
                    )
                    return
                }
                uploadAttachmentResultCallback?.invoke(
                    Pair(
                        false,
                        "startUploadAttachment error",
                    ),
                )
                return
            }
        }
        // Reached when the upload result is not a Success, or when it is a Success with null data;
        // only an Error result gives a message.
        uploadAttachmentResultCallback?.invoke(
            Pair(
                false,
                (uploadMetadata as? Result.Error)?.exception?.getMessageF(),
            ),
        )
    }

    /**
     * Sends a one-element array to `createFileAttachments` and treats the first returned entry as
     * the attachment id, converted to Long. Example: a one-item list gives that id and size 1; an
     * empty list gives a null id and size 0. Both cases are still reported as `Pair(true, null)`.
     */
    private suspend fun getAttachmentIdByOssAttachment(
        ossAttachment: OssAttachment,
        getAttachmentIdCallback: ((Long?, Int) -> Unit)?,
        uploadAttachmentResultCallback: ((Pair<Boolean, String?>) -> Unit)?,
    ) {
        val result = mediaRepository.createFileAttachments(arrayOf(ossAttachment))
        // A Success with null data is treated as a failure, with no message.
        if (result is Result.Success && result.data != null) {
            val list = result.data
            getAttachmentIdCallback?.invoke(
                if (!list.isNullOrEmpty()) list[0].toLong() else null,
                list?.size ?: 0,
            )
            uploadAttachmentResultCallback?.invoke(Pair(true, null))
        } else {
            // Reached for an Error, or a Success with null data. Only an Error supplies a message.
            uploadAttachmentResultCallback?.invoke(
                Pair(false, (result as? Result.Error)?.exception?.getMessageF()),
            )
        }
    }

    override fun deleteCache(context: Context) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun downloadVideoFile(
        context: Context,
        downloadInfo: VideoDownloadInfo,
    ) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    companion object {
        /**
         * Log tag used by the settings fetch and cache parsing.
         */
        private const val TAG = "SDKGlobalPresenter"
    }
}
