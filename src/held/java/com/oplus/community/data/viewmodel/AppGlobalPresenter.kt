/*
 * Serves as the app-wide presenter behind GlobalPresenter: it calls GlobalRepository and
 * ImageRepository on the injected application scope, using the IO dispatcher, and publishes
 * results to callers. Most results go through private MutableLiveData fields exposed read-only;
 * logout results go through a SharedFlow, and some events go out over LiveDataBus. Login state,
 * agreement flags and the global settings are persisted in DataStore. Logout goes through
 * clearLoginCache, which resets the message count, user settings and credit config fields.
 * Attachment uploads run as tracked jobs that upload the file, register it to get an attachment
 * id, and report back through callbacks.
 */
package com.oplus.community.data.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.google.gson.reflect.TypeToken
import com.oplus.community.analytics.AnalyticsHelper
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
import com.oplus.community.common.repository.GlobalRepository
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.GlobalNoticeUtils
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.common.utils.NetworkStateManager
import com.oplus.community.common.utils.UserInfoUtils
import com.oplus.community.common.utils.getMessageF
import com.oplus.community.data.di.ApplicationScope
import com.oplus.community.data.ocs.repository.ImageRepository
import com.oplus.community.datastore.DataStore
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.ocs.ImageResult
import com.oplus.community.model.entity.ocs.OssAttachment
import com.oplus.community.model.entity.ocs.VideoResult
import com.oplus.community.model.entity.ocs.toOssAttachment
import com.oplus.community.model.entity.util.isSafeMotionPhoto
import com.oplus.gallery.olive_decoder_android.AndroidOliveDecode
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Bound through injection; all background work is launched on the application-scoped
 * CoroutineScope, so it is not cancelled when a screen goes away.
 */
class AppGlobalPresenter @Inject constructor(
    @param:ApplicationScope private val scope: CoroutineScope,
    private val globalRepository: GlobalRepository,
    private val imageRepository: ImageRepository
) : GlobalPresenter {

    companion object {
        private const val TAG = "AppGlobalPresenter"
    }

    private val _newMessageCountResult = MutableLiveData<NewMessageCount?>()
    private val _globalSettingInfo = MutableLiveData<GlobalSettingInfo?>()
    private val _userTaskList = MutableLiveData<List<UserTaskDto>?>()
    private val _reminderLiveData = MutableLiveData<Result<Boolean>>()
    private val _cancelReminderLiveData = MutableLiveData<Result<Boolean>>()
    private val _userSettings = MutableLiveData<Result<UserSettings?>?>()
    private val _pushSwitchLiveData = MutableLiveData<Pair<String, Boolean>>()
    /**
     * Created with no replay and no buffer, so a logout result emitted while nothing is collecting
     * is dropped rather than kept for later collectors.
     */
    private val _logout = MutableSharedFlow<Result<Int>>()
    private val _creditConfig = MutableLiveData<CreditConfig?>()

    //判断是否正在向服务器请求消息数量的标志
    private val inGetMsgCount = AtomicBoolean(false)

    /**
     * Exposed as a mutable list that queryGlobalNotices refills in place, so readers see the
     * latest notices without a new reference.
     */
    override val globalNoticeList = mutableListOf<GlobalNoticeInfo>()
    override val globalSettingInfo: LiveData<GlobalSettingInfo?>
        get() = _globalSettingInfo
    override val userTaskList: LiveData<List<UserTaskDto>?>
        get() = _userTaskList
    override val reminderLiveData: LiveData<Result<Boolean>>
        get() = _reminderLiveData
    override val userSettings: LiveData<Result<UserSettings?>?> = _userSettings
    /**
     * The getter builds a new switchMap LiveData on every access, so an observer must keep the
     * instance it subscribed to; each key/flag pair set by openPush is passed to
     * emitPushSwitchValue inside a liveData builder.
     */
    override val pushSwitchLiveData: LiveData<Event<Pair<String, Any>>>
        get() = _pushSwitchLiveData.switchMap { pair ->
            liveData {
                emitPushSwitchValue(pair)
            }
        }

    override fun loadStartData(key: String?, needLoad: Boolean) {
        // Uses the interface's default implementation unchanged.
        super.loadStartData(key, needLoad)
    }

    /**
     * Any non-success result, such as an error or no network, becomes null, so callers cannot tell
     * a failure from an absent agreement.
     */
    override suspend fun getLatestUserAgreement(): UserAgreementInfo? {
        val result = globalRepository.getLatestUserAgreement()
        return if (result is Result.Success){
            result.data
        } else null
    }

    override val newMessageCountResult: LiveData<NewMessageCount?>
        get() = _newMessageCountResult

    /**
     * Does nothing for logged-out users, so the last posted count stays until clearLoginCache
     * resets it to null.
     */
    override fun getNewMessageCount() {
        if (BaseApp.instance.isLoggedIn) {
            scope.launch(Dispatchers.IO) {
                // The guard is checked inside the coroutine, so every call still launches one, but
                // overlapping calls return early instead of queueing a second request.
                if (!inGetMsgCount.compareAndSet(false, true)) {
                    return@launch
                }
                try {
                    // A null count from the repository leaves the previously posted value in
                    // place.
                    globalRepository.getNewMessageCount()?.let { count ->
                        _newMessageCountResult.postValue(count)
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "getNewMessageCount error", e)
                } finally {
                    // Reset in finally so a thrown error does not block every later refresh.
                    inGetMsgCount.set(false)
                }
            }
        }
    }

    override fun setNewMessageCount(
        normal: Int?,
        like: Int?,
        chat: Int?,
        followed: Int?,
        system: Int?
    ) {
        // Reads the current value, which may not yet include a pending postValue. If a count
        // exists it is changed in place and the same object is reposted; otherwise a new one is
        // built with nulls as 0, for example (3, null, null, null, null) gives normal 3 and all
        // others 0.
        _newMessageCountResult.value?.let {
            it.setCount(normal, like, chat, followed, system)
            _newMessageCountResult.postValue(it)
        } ?: _newMessageCountResult.postValue(
            NewMessageCount(
                normal = normal ?: 0,
                like = like ?: 0,
                chat = chat ?: 0,
                followed = followed ?: 0,
                system = system ?: 0
            )
        )
    }

    override val logout: SharedFlow<Result<Int>>
        get() = _logout

    /**
     * The type drives the flow: 0 also revokes the user agreement, 3 clears local login data even
     * when the server logout fails, and 2 keeps the stored agreement status in clearLoginCache.
     */
    override fun logout(type: Int) {
        // The analytics event is logged on every call, before the network check.
        LogEventUtils.logEvent(
            "logEventLogOut",
            "screen_name" to "Profile_ProfileDetails",
            "action" to "confirm"
        )
        scope.launch(Dispatchers.IO) {
            if (!NetworkStateManager.isNetworkAvailable) {
                _logout.emit(Result.NETWORK)
                return@launch
            }
            if (type == 0) {
                // Runs before the login check, so the agreement is revoked even when no user is
                // logged in.
                undoAgreeUserAgreement()
            }
            // When no user is logged in there is no server session to end, so only local data is
            // cleared and success is reported.
            if (!BaseApp.instance.isLoggedIn) {
                clearLoginCache(type)
                _logout.emit(Result.Success(type))
            } else {
                // Sends the stored id, or an empty string if none was saved.
                val eId = DataStore.get("key_e_id", "")
                val result = globalRepository.logout(eId)
                when (result) {
                    is Result.Success -> {
                        // clearLoginCache emits Loading first, so collectors see Loading and then
                        // Success(type).
                        clearLoginCache(type)
                        _logout.emit(Result.Success(type))
                    }

                    is Result.Error -> {
                        if (type == 3) {
                            clearLoginCache(type)
                        }
                        _logout.emit(result)
                        LogUtils.e(TAG, null, result.exception)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun cancelUploadAttachment() {
        // Jobs stay in the list after they finish and are only dropped here; cancelling a finished
        // job has no effect.
        uploadAttachmentJobList.forEach { it.cancel() }
        uploadAttachmentJobList.clear()
    }

    override fun fetchGlobalSettings() {
        // Repository failures are ignored; observers keep their old value and the cached copy is
        // left as it was.
        scope.launch(Dispatchers.IO) {
            val result = globalRepository.getGlobalSetting()
            if (result is Result.Success) {
                try {
                    _globalSettingInfo.postValue(result.data)
                    GsonUtils.toJson(result.data)?.let {
                        // Persists the settings as JSON under the key read by
                        // getGlobalSettingsFromCache, so getGlobalSettings can still answer after
                        // a restart.
                        DataStore.put("global_setting_info", it)
                    }
                    LiveDataBus.get("event_home_explore_sort_helper").post(result.data)
                } catch (e: Exception) {
                    LogUtils.e(TAG, "getGlobalSetting error", e)
                }
            }
        }
    }

    override fun fetchUserTaskList() {
        scope.launch(Dispatchers.IO) {
            val result = globalRepository.getUserTaskList()
            if (result is Result.Success) {
                try {
                    _userTaskList.postValue(result.data)
                } catch (e: Exception) {
                    LogUtils.e(TAG, "fetchUserTaskList error", e)
                }
            }
        }
    }

    override fun getUserTaskList(): List<UserTaskDto>? {
        // Returns only what is already loaded; it does not trigger fetchUserTaskList.
        return userTaskList.value
    }

    override fun cancelReminderForCheckIn() {
        scope.launch(Dispatchers.IO) {
            val result = globalRepository.cancelReminderForCheckIn()
            _cancelReminderLiveData.postValue(result)
        }
    }

    override val cancelReminderLiveData: LiveData<Result<Boolean>>
        get() = _cancelReminderLiveData

    override val creditConfig: LiveData<CreditConfig?>
        get() = _creditConfig

    override fun getGlobalSettings(): GlobalSettingInfo? {
        // Memory comes first, then the DataStore copy. If memory is empty, the loaded value
        // (possibly null) is posted so observers also get it. Because postValue is applied later,
        // calls made before it lands read the cache again.
        return (globalSettingInfo.value ?: getGlobalSettingsFromCache()).also {
            if (_globalSettingInfo.value == null) {
                _globalSettingInfo.postValue(it)
            }
        }
    }

    override fun openPush(key: String, open: Boolean) {
        // Uses setValue, which must run on the main thread; each call makes pushSwitchLiveData
        // emit again.
        _pushSwitchLiveData.value = key to open
    }

    override fun reminderForCheckIn() {
        scope.launch(Dispatchers.IO) {
            val result = globalRepository.reminderForCheckIn()
            _reminderLiveData.postValue(result)
        }
    }

    override fun getUserSettings() {
        if (!NetworkStateManager.isNetworkAvailable) {
            // Offline, this posts Result.NETWORK at once without launching any work.
            _userSettings.postValue(Result.NETWORK)
            return
        }
        BaseApp.instance.loginUser?.id?.let { userId ->
            scope.launch(Dispatchers.IO) {
                val result = globalRepository.getUserSettings(userId)
                _userSettings.postValue(result)
            }
        } ?: run {
            // Posting null with no logged-in user matches the cleared state left by
            // clearLoginCache.
            _userSettings.postValue(null)
        }
    }

    override fun deleteCache(context: Context) {
        scope.launch(Dispatchers.IO) {
            deleteCacheFiles(context)
        }
    }

    override fun queryUserCountryCode() {
        scope.launch(Dispatchers.IO) {
            val result = globalRepository.queryUserCountryCode()
            if (result is Result.Success) {
                // The country code result itself is not used here; success only starts the credit
                // config load.
                loadCreditConfig()
            }
        }
    }

    override fun agreeUserAgreement() {
        AnalyticsHelper.recordException(UnknownError("/msg/api/push/v1/agreement/all"))
        scope.launch(Dispatchers.IO) {
            val result = globalRepository.agreeUserAgreement()
            // The data of a successful result is used as the agreed agreement version.
            if (result is Result.Success && result.data != null) {
                // Records which agreement was accepted; undoAgreeUserAgreement removes this key.
                DataStore.put("key_agreement_reported_type", "key_agreed_user_agreement_v2")
                saveUserAgreementVersion(result.data ?: 0)
            }
        }
    }

    override fun agreeBasicUserAgreement() {
        scope.launch(Dispatchers.IO) {
            val result = globalRepository.agreeBasicUserAgreement()
            if (result is Result.Success && result.data != null) {
                DataStore.put("key_agreement_reported_type", "key_agreed_basic_function_v2")
                saveUserAgreementVersion(result.data ?: 0)
            }
        }
    }

    override fun setAcceptedRedCoinsTerms() {
        scope.launch(Dispatchers.IO) {
            val result = globalRepository.setAcceptedRedCoinsTerms()
            if (result is Result.Success && result.data != null) {
                // Only an already loaded config is updated: it is marked accepted in place and
                // reposted. With no config in memory the server change is not reflected until the
                // next load.
                _creditConfig.value?.let {
                    it.accepted = 1
                    _creditConfig.postValue(it)
                }
            }
        }
    }

    override fun clearGlobalNotices() {
        globalNoticeList.clear()
    }

    override fun queryGlobalNotices() {
        // When notices are disabled, nothing is fetched and the current list is kept.
        if (!GlobalNoticeUtils.isShowGlobalNotices()) {
            return
        }
        scope.launch(Dispatchers.IO) {
            val result = globalRepository.getGlobalNotices()
            if (result is Result.Success) {
                // The lambda parameter shadows the property, so the property is reached through
                // this@AppGlobalPresenter; the property list is cleared first so the result
                // replaces earlier notices.
                result.data.let { globalNoticeList ->
                    clearGlobalNotices()
                    if (globalNoticeList.isNotEmpty()) {
                        this@AppGlobalPresenter.globalNoticeList.addAll(globalNoticeList)
                    }
                    // Posts whether any notice exists; on failure neither the list nor this event
                    // changes.
                    LiveDataBus.get("event_display_global_notices").post(globalNoticeList.isNotEmpty())
                }
            }
        }
    }

    override fun uploadAttachment(attachmentUiModel: Any) {
        // Any other argument type is ignored, so no job is created.
        if (attachmentUiModel is AttachmentUiModel) {
            // The UI model is set to its uploading state before the coroutine launches, so the UI
            // changes before any network work starts.
            attachmentUiModel.convertToStartUploadState()
            val localAttachmentInfo = attachmentUiModel.localAttachmentInfo
            val job = scope.launch(Dispatchers.IO) {
                startUploadAttachment(
                    localAttachmentInfo.isImage(),
                    localAttachmentInfo.displayUri,
                    attachmentUiModel,
                    { progress -> attachmentUiModel.setUploadProgressForAttachment(progress) }
                ) {
                    attachmentUiModel.convertToEndUploadState()
                    attachmentUiModel.convertManualUploadAttachmentFlag()
                    // The result flag picks the branch. A cancelled attachment still gets its end
                    // state and progress reset, but no success or failure event is posted.
                    when {
                        it.first -> {
                            if (!attachmentUiModel.isCancelUploadAttachment()) {
                                LiveDataBus.get("event_upload_attachment_success").post(attachmentUiModel)
                            }
                        }

                        else -> {
                            attachmentUiModel.setUploadProgressForAttachment(0.0)
                            if (!attachmentUiModel.isCancelUploadAttachment()) {
                                LiveDataBus.get("event_upload_attachment_fail")
                                    .post(it.second to attachmentUiModel)
                            }
                        }
                    }
                }
            }
            // Kept so cancelUploadAttachment can stop uploads still running.
            uploadAttachmentJobList.add(job)
        }
    }

    private val uploadAttachmentJobList: MutableList<Job> = mutableListOf()

    /**
     * The upload result goes to the result callback once per path. A success with an ImageResult
     * or VideoResult reports success only after getAttachmentIdByOssAttachment also succeeds.
     */
    private suspend fun startUploadAttachment(
        isImage: Boolean,
        fileUri: Uri,
        attachmentUiModel: AttachmentUiModel,
        uploadAttachmentProgressCallback: suspend (Double) -> Unit,
        uploadAttachmentResultCallback: ((Pair<Boolean, String?>) -> Unit)?
    ) {
        val result =
            if (!isImage) {
                imageRepository.uploadVideoForThread(fileUri, uploadAttachmentProgressCallback)
            } else {
                imageRepository.uploadImageForThread(fileUri, uploadAttachmentProgressCallback)
            }
        // Both a failed upload and a success with null data report failure; the else branch only
        // takes a message from an Error result.
        if (result is Result.Success && result.data != null) {
            result.data?.let {
                if (it is ImageResult) {
                    it.modifyImageWidthAndHeight(attachmentUiModel.localAttachmentInfo)

                    // A decoder is opened on the same URI to find out whether the image is a
                    // motion photo, and that flag is stored in the OssAttachment.
                    val decoder = AndroidOliveDecode.create(BaseApp.instance.realApplication,fileUri)
                    val ossAttachment = it.toOssAttachment(decoder.isSafeMotionPhoto())

                    getAttachmentIdByOssAttachment(ossAttachment, { attachmentId, size ->
                        LogUtils.e("", "image attachmentIdList size = $size")
                        attachmentId?.let { id -> it.modifyAttachId(id) }
                        attachmentUiModel.imageResult = it
                    }, uploadAttachmentResultCallback)
                } else if (it is VideoResult) {
                    it.modifyVideoWidthAndHeight(attachmentUiModel.localAttachmentInfo)
                    getAttachmentIdByOssAttachment(it.toOssAttachment(), { attachmentId, size ->
                        LogUtils.e("", "video attachmentIdList size = $size")
                        attachmentId?.let { id -> it.modifyAttachId(id) }
                        attachmentUiModel.videoResult = it
                    }, uploadAttachmentResultCallback)
                } else {
                    // A success whose data is neither an image nor a video result counts as a
                    // failure.
                    uploadAttachmentResultCallback?.invoke(
                        Pair(false, "startUploadAttachment error")
                    )
                }
            }
        } else {
            uploadAttachmentResultCallback?.invoke(
                Pair(false, (result as? Result.Error)?.exception?.getMessageF())
            )
        }
    }

    private suspend fun getAttachmentIdByOssAttachment(
        ossAttachment: OssAttachment,
        getAttachmentIdCallback: ((Long?, Int) -> Unit)?,
        uploadAttachmentResultCallback: ((Pair<Boolean, String?>) -> Unit)?
    ) {
        // Registers exactly one attachment, so at most the first returned id is relevant.
        val idsResult = imageRepository.createFileAttachments(arrayOf(ossAttachment))
        if (idsResult is Result.Success && idsResult.data != null) {
            idsResult.data?.let {
                // An empty id list gives a null id and size 0, yet success is still reported; for
                // example, ids [42] give id 42 and size 1.
                getAttachmentIdCallback?.invoke(if (it.isNotEmpty()) it[0].toLong() else null, it.size)
                uploadAttachmentResultCallback?.invoke(Pair(true, null))
            }
        } else {
            uploadAttachmentResultCallback?.invoke(
                Pair(
                    false,
                    (idsResult as? Result.Error)?.exception?.getMessageF()
                )
            )
        }
    }

    override fun downloadVideoFile(context: Context, downloadInfo: VideoDownloadInfo) {
        scope.launch(Dispatchers.IO) {
            // Passes this presenter to downloadVideo along with the context and download info.
            downloadVideo(context, downloadInfo, this@AppGlobalPresenter)
        }
    }

    /**
     * 清除登陆缓存
     */
    private suspend fun clearLoginCache(type: Int) {
        // Runs on logout before success is emitted; the message count, user settings and credit
        // config are all reset to null.
        _newMessageCountResult.postValue(null)
        _logout.emit(Result.Loading)
        _userSettings.postValue(null)
        UserInfoUtils.logout()
        // Logout type 2 keeps the stored agreement status; every other type removes it.
        if (type != 2) {
            UserInfoUtils.removeAgreementStatus()
        }
        _creditConfig.postValue(null)
    }

    private suspend fun getCreditConfigFromServer() {
        val result = globalRepository.getUserCreditConfig()
        // A failed request leaves the current credit config unchanged.
        if (result is Result.Success) {
            _creditConfig.postValue(result.data)
        }
    }

    private fun getGlobalSettingsFromCache(): GlobalSettingInfo? {
        val json = DataStore.get("global_setting_info", "")
        return kotlin.runCatching {
            // An empty stored string means nothing is cached and gives null without parsing;
            // malformed JSON is logged and also gives null.
            if (json.isEmpty()) null else GsonUtils.gson.fromJson<GlobalSettingInfo>(
                json,
                object : TypeToken<GlobalSettingInfo>() {}.type
            )
        }.onFailure {
            logCacheError(it)
        }.getOrNull()
    }

    private fun logCacheError(it: Throwable) {
        LogUtils.e(TAG, "error", it)
    }

    private fun loadCreditConfig() {
        scope.launch(Dispatchers.IO) {
            // Reads the in-memory value, so the server request is skipped while any config is
            // loaded; after clearLoginCache posts null, the next call fetches again.
            if (_creditConfig.value == null) {
                getCreditConfigFromServer()
            }
        }
    }

    /**
     * 撤销用户协议
     */
    private suspend fun undoAgreeUserAgreement() {
        val result = globalRepository.undoAgreeUserAgreement()
        if (result is Result.Success && result.data != null) {
            // Only on success is the reported agreement type removed; a failed revoke leaves it
            // stored.
            DataStore.removeString("key_agreement_reported_type")
        }
    }

    private fun saveUserAgreementVersion(version: Long) {
        // The stored version only increases: with -1 as the default, any first non-negative
        // version is saved. If 3 is stored, a later 2 is ignored and a 4 replaces it.
        if (version > DataStore.get("key_agreed_user_agreement_version", -1)) {
            DataStore.put("key_agreed_user_agreement_version", version)
        }
    }
}
