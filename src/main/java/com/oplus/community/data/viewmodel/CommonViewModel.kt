/*
 * A shared Hilt view model that drives reporting, blocking, hiding, pinning, verifying and
 * featuring of community content. The goto*Report methods and reportChatMessage set contentType
 * and contentId and post onReportClick. The report flow then runs getReportTypes,
 * onReportTypeSelected and submitReport in that order, because submission reads the chosen
 * reportType and those ids. Report types are fetched while reportTypeMap is empty and are grouped
 * there by content type for later lookups. Other actions launch IO coroutines and post their
 * results to LiveData or a StateFlow that screens observe.
 */
package com.oplus.community.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.oplus.community.common.entity.BlockBody
import com.oplus.community.common.entity.ContentType
import com.oplus.community.common.entity.RemovePostData
import com.oplus.community.common.entity.ReportType
import com.oplus.community.common.nav.Event
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.repository.CommonRepository
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.common.utils.NetworkStateManager
import com.oplus.community.model.entity.AttachmentPickerHandler
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.util.generateOtherParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CommonViewModel @Inject constructor(
    private val commonRepository: CommonRepository,
) : ViewModel() {

    // common
    var contentType: ContentType? = null
    /**
     * Its meaning follows contentType: an article, comment, reply, user or chat message id,
     * depending on which goto or report method set it.
     */
    var contentId: Long? = null
    var threadDetails : CircleArticle? = null

    // report
    private val _reportTypes = MutableLiveData<ContentType>()
    /**
     * Each new value in _reportTypes restarts the liveData block, which emits Loading and then the
     * cached or freshly fetched list for the current contentType.
     */
    val reportTypes: LiveData<Result<List<ReportType>>> = _reportTypes.switchMap {
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            emit(getReportTypesFromNet())
        }
    }
    /**
     * Keyed by ReportType.contentType and read back with ContentType.value, so the two must share
     * the same numbering.
     */
    private var reportTypeMap = mutableMapOf<Int, MutableList<ReportType>>()

    // block
    var attachmentPickerHandler: AttachmentPickerHandler? = null

    /**
     * Setting a comment here triggers hideCommentLiveData; the value itself is the request.
     */
    private val _hideCommentLiveData = MutableLiveData<CommentDTO>()

    private val _clickEditComment = MutableLiveData<Event<CommentDTO>>()

    val clickEditComment: LiveData<Event<CommentDTO>>
        get() = _clickEditComment

    /**
     * Starts as null, so an observer sees null before any block request completes.
     */
    private val _blockContentResult = MutableLiveData<Result<Boolean>>(null)
    val blockContentResult: LiveData<Result<Boolean>>
        get() = _blockContentResult

    /**
     * On success the repository data is paired with the comment, so the observer knows which
     * comment was hidden; any other result, including Loading, becomes an Error.
     */
    val hideCommentLiveData = _hideCommentLiveData.switchMap {
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            when (val result =
                commonRepository.hideComment(it.articleId, it.id)) {
                is Result.Success -> {
                    emit(Result.Success(result.data to it))
                }
                is Result.Error -> {
                    emit(Result.Error(result.exception))
                }
                else -> {
                    emit(Result.Error(Exception()))
                }
            }
        }
    }

    // report
    private val _submitResult = MutableLiveData<String?>()
    /**
     * It reads contentType, contentId and the selected reportType when it runs, not when the
     * reason was set. If any of them is null, it emits a single error without Loading and stops.
     */
    val submitResult: LiveData<Event<Result<Boolean>>> = _submitResult.switchMap {
        liveData(Dispatchers.IO) {
            val type = contentType?.value
            // reportType is a switchMap result, so its value follows _reportType only while
            // reportType has an active observer; otherwise typeId stays null and the error branch
            // runs.
            val typeId = reportType.value?.id
            val id = contentId
            if (type == null || typeId == null || id == null) {
                emit(
                    Event(
                        Result.Error(
                            ServerException(
                                message = "There may be parameters that are null"
                            )
                        )
                    )
                )
                return@liveData
            }
            emit(Event(Result.Loading))
            emit(Event(commonRepository.submitReport(type, id, typeId, it)))
        }
    }

    private val _reportType = MutableLiveData<ReportType?>()
    val reportType: LiveData<ReportType?> = _reportType.switchMap {
        liveData { emit(it) }
    }

    val onReportClick = MutableLiveData<Event<Unit>>()
    val removeArticleResult = MutableLiveData<Result<RemovePostData>>()
    /**
     * Holds the last clicked content for collectors; as a StateFlow it skips a value equal to the
     * current one.
     */
    val onBlockClick = MutableStateFlow<Any?>(null)

    // block

    /**
     * Respond to single-click event, and other fragments observe this lived event to display corresponding dialog
     */
    fun clickEditComment(comment: CommentDTO) {
        _clickEditComment.postValue(Event(comment))
    }

    fun blockContent(blockBody: BlockBody) {
        viewModelScope.launch(Dispatchers.IO) {
            // The server type is remapped: an Article value becomes 1, and every other value, such
            // as Comment or Reply, becomes 2.
            val body = blockBody.copy(
                type = when (blockBody.type) {
                    ContentType.Article.value -> {
                        1
                    }
                    else -> {
                        2
                    }
                }
            )
            _blockContentResult.postValue(commonRepository.blockContent(body))
        }
    }

    fun clickHideComment(comment: CommentDTO) {
        _hideCommentLiveData.value = comment
    }


    // report
    fun onReportTypeSelected(data: ReportType?) {
        // The selection is stored before the User check, so user reports still record it and skip
        // only the analytics event.
        _reportType.value = data
        if (contentType == ContentType.User) {
            return
        }

        val isArticle = contentType == ContentType.Article

        // 发帖举报
        val params = threadDetails.generateOtherParams()
        params.add("type" to data?.name)

        if (isArticle){
            LogEventUtils.logEvent("logEventThreadReportReason",*params.toTypedArray())
        }else{
            // Only non-article events carry post_id, taken from contentId.
            params.add("post_id" to contentId)
            LogEventUtils.logEvent("logEventPostReportReason", *params.toTypedArray())
        }
    }

    fun submitReport(reason: String?) {
        // Assigning the value starts submitResult's request. It uses .value, so it must run on the
        // main thread.
        _submitResult.value = reason
        if (contentType == ContentType.User) {
            return
        }

        val isArticle = contentType == ContentType.Article

        val params = threadDetails.generateOtherParams()
        params.add("type" to reason)

        if (isArticle){
            LogEventUtils.logEvent("logEventThreadReportSubmit",*params.toTypedArray())
        }else{
            params.add("post_id" to contentId)
            LogEventUtils.logEvent("logEventPostReportSubmit", *params.toTypedArray())
        }
    }

    fun getReportTypes() {
        // With a null contentType nothing is posted and no fetch happens.
        contentType?.let {
            _reportTypes.value = it
        }
    }

    private suspend fun getReportTypesFromNet(): Result<List<ReportType>> {
        // report types are fetched once and cached per content type
        if (reportTypeMap.isEmpty()) {
            when (val result = commonRepository.getReportTypes()) {
                is Result.Success -> {
                    result.data.forEach {
                        val key = it.contentType
                        // Example: types with contentType 1, 1 and 2 yield {1: [first, second], 2:
                        // [third]}.
                        val array = reportTypeMap[key] ?: mutableListOf()
                        array.add(it)
                        reportTypeMap[key] = array
                    }
                }
                else -> {
                    return result
                }
            }
        }
        // A null contentType, or one with no cached types, leads to the "Unknown content type!"
        // error.
        val types = contentType?.value?.let {
            reportTypeMap[it]
        }
        if (types != null) {
            return Result.Success(types)
        }
        return Result.Error(Exception("Unknown content type!"))
    }

    fun gotoArticleReport(articleId: Long) {
        // Only the fields are set here; observers of onReportClick open the report UI. postValue
        // lets this run from any thread.
        contentType = ContentType.Article
        contentId = articleId
        onReportClick.postValue(Event(Unit))
    }

    fun gotoCommentReport(comment: CommentDTO) {
        contentType = if (comment.isComment) {
            ContentType.Comment
        } else {
            ContentType.Reply
        }
        contentId = comment.id
        onReportClick.postValue(Event(Unit))
    }

    fun gotoOtherUserReport(userId: Long) {
        contentType = ContentType.User
        contentId = userId
        onReportClick.postValue(Event(Unit))
    }

    fun onBlockClick(content: Any) {
        viewModelScope.launch(Dispatchers.IO) {
            onBlockClick.emit(content)
        }
    }

    fun removeArticle(circleId: Long, articleId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                // Success is built only when the repository returns true. Both false and null
                // produce the "response data is null" error, and thrown exceptions are wrapped
                // into Result.Error.
                commonRepository.removeArticle(circleId, articleId)?.takeIf { it }?.let {
                    Result.Success(
                        RemovePostData(
                            contentType = ContentType.Article,
                            result = it,
                            id = articleId
                        )
                    )
                } ?: kotlin.run {
                    Result.Error(Exception("response data is null"))
                }
            } catch (e: Exception) {
                Result.Error(e)
            }
            removeArticleResult.postValue(result)
        }
    }

    fun reportChatMessage(id: Long) {
        contentType = ContentType.ChatMessage
        contentId = id
        onReportClick.postValue(Event(Unit))
    }

    /**
     * Each call returns a new LiveData that the caller observes once. isStick describes the
     * current state: true unpins the comment and false pins it. Without a network connection it
     * posts Result.NETWORK and makes no request.
     */
    fun stickyComment(
        articleId: Long,
        commentId: Long,
        isStick: Boolean
    ): LiveData<Result<Boolean>> {
        val data = MutableLiveData<Result<Boolean>>()
        viewModelScope.launch(Dispatchers.IO) {
            if (NetworkStateManager.isNetworkAvailable.not()) {
                data.postValue(Result.NETWORK)
                return@launch
            }
            if (isStick) {
                val stickyCommentResult = commonRepository.unStickyComment(articleId, commentId)
                data.postValue(stickyCommentResult)
            } else {
                val stickyCommentResult = commonRepository.stickyComment(articleId, commentId)
                data.postValue(stickyCommentResult)
            }
        }
        return data
    }

    /**
     * isVerified is the current state, so true removes verification and false adds it. Offline, it
     * posts Result.NETWORK without calling the repository.
     */
    fun verifyForComment(articleId: Long, commentId: Long, isVerified: Boolean): LiveData<Result<Boolean>> {
        val data = MutableLiveData<Result<Boolean>>()
        viewModelScope.launch(Dispatchers.IO) {
            if (NetworkStateManager.isNetworkAvailable.not()) {
                data.postValue(Result.NETWORK)
                return@launch
            }
            if (isVerified) {
                val verifyForComment = commonRepository.removeVerifyForComment(articleId, commentId)
                data.postValue(verifyForComment)
            } else {
                val unverifyForComment = commonRepository.verifyForComment(articleId, commentId)
                data.postValue(unverifyForComment)
            }
        }
        return data
    }

    /**
     * isFeatured is the current state, so true removes the feature and false applies it. parentCid
     * and contentType are passed to the repository unchanged.
     */
    fun featureForComment(articleId: Long, commentId: Long, parentCid: Long?, contentType: Int, isFeatured: Boolean): LiveData<Result<Boolean>> {
        val data = MutableLiveData<Result<Boolean>>()
        viewModelScope.launch(Dispatchers.IO) {
            if (NetworkStateManager.isNetworkAvailable.not()) {
                data.postValue(Result.NETWORK)
                return@launch
            }
            if (isFeatured) {
                val unFeatureForComment = commonRepository.removeFeatureForComment(articleId, commentId, parentCid, contentType)
                data.postValue(unFeatureForComment)
            } else {
                val featureForComment = commonRepository.featureForComment(articleId, commentId, parentCid, contentType)
                data.postValue(featureForComment)
            }
        }
        return data
    }

    companion object {
        private const val TAG : String = "CommonViewModel"
    }
}
