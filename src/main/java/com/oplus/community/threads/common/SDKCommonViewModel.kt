/*
 * Backs the shared report, block, hide, feature, pin and verify actions for community content,
 * sending each to the repository on the IO dispatcher and returning results through LiveData or a
 * StateFlow. A report runs in order: a goto or reportChatMessage call sets contentType and
 * contentId and fires onReportClick. Then requestReportTypes loads the reasons for that type,
 * onReportTypeSelected records the chosen reason, and submitReport sends all three to the server.
 * Feature, sticky and verify calls each return a fresh LiveData per call instead of sharing state.
 */
package com.oplus.community.threads.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.oplus.community.common.entity.BlockBody
import com.oplus.community.common.entity.ContentType
import com.oplus.community.common.entity.ReportType
import com.oplus.community.common.nav.Event
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.NetworkStateManager
import com.oplus.community.model.entity.AttachmentPickerHandler
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.util.generateOtherParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SDKCommonViewModel: ViewModel() {
    companion object {
        private const val TAG = "SDKCommonViewModel"
    }

    /**
     * One repository instance serves every request made by this ViewModel.
     */
    internal val commonRepository: SDKCommonRepository = DefaultSDKCommonRepository()

    private val _reportTypes = MutableLiveData<ContentType>()

    /**
     * Each value set on _reportTypes starts a new IO block that emits Loading and then the fetch
     * result. The fetch reads the contentType property rather than the lambda argument.
     */
    val reportTypes = _reportTypes.switchMap { contentType ->
        return@switchMap liveData(Dispatchers.IO) {
            emit(Result.Loading)
            val result = getReportTypesFromNet()
            emit(result)
        }
    }

    var attachmentPickerHandler: AttachmentPickerHandler? = null

    /**
     * Id of the content being reported.
     */
    var contentId: Long? = null
    /**
     * Receiver for generateOtherParams when a reason is chosen or submitted; it may still be null
     * at that point.
     */
    var threadDetails: CircleArticle? = null

    /**
     * Type of the content being reported, set by the gotoXXXReport methods.
     */
    var contentType: ContentType? = null

    /**
     * Report reasons grouped by the integer value of their content type, filled from the first
     * successful fetch.
     */
    private var reportTypeMap: MutableMap<Int, MutableList<ReportType>> = mutableMapOf()

    /**
     * Fetches from the repository only while the cache is empty, so a failed call is retried next
     * time. For example, reasons with content types 1, 1 and 2 group into {1: [a, b], 2: [c]}. A
     * contentType value of 2 then returns [c], and a value of 3 returns the error below.
     */
    internal suspend fun getReportTypesFromNet(): Result<List<ReportType>> {
        // get report types only once from net
        if (reportTypeMap.isEmpty()) {
            val result = commonRepository.getReportTypes()
            // Errors and Loading pass straight through and leave the cache empty.
            if (result !is Result.Success) {
                return result
            }
            val reportTypes = result.data

            reportTypes
                .toMutableList()
                .forEach { reportType ->
                    val contentType = reportType.contentType

                    // Appends to the existing bucket for this type, or starts a new one.
                    val list = reportTypeMap[reportType.contentType] ?: mutableListOf()
                    list.add(reportType)

                    reportTypeMap[contentType] = list
                }
        }

        contentType?.value?.let { contentType ->
            reportTypeMap[contentType]?.let { list ->
                return Result.Success(list)
            }
        }

        // Also returned when contentType is null or the fetched reasons have no entry for its
        // value.
        return Result.Error(Exception("Unknown content type!"))
    }

    /**
     * Does nothing until a goto call has set contentType. Uses setValue, so call it on the main
     * thread.
     */
    fun requestReportTypes() {
        contentType?.let {
            _reportTypes.value = it
        }
    }

    private val _clickEditComment = MutableLiveData<Event<CommentDTO>>()
    val clickEditComment: LiveData<Event<CommentDTO>> = _clickEditComment

    private val _hideCommentLiveData = MutableLiveData<CommentDTO>()
    /**
     * A success is paired with the comment it applied to, so the observer knows which item to
     * hide. Any result other than Success or Error becomes a generic error.
     */
    val hideCommentLiveData = _hideCommentLiveData.switchMap { comment ->
        return@switchMap liveData(Dispatchers.IO) {
            emit(Result.Loading)
            val result: Result<Boolean> =
                commonRepository.hideComment(comment.articleId, comment.id)
            when (result) {
                is Result.Success -> emit(Result.Success(Pair(result.data, comment)))
                is Result.Error -> emit(Result.Error(result.exception))
                else -> emit(Result.Error(Exception()))
            }
        }
    }

    /**
     * Starts as null, so observers see null before any block request finishes.
     */
    private val _blockContentResult = MutableLiveData<Result<Boolean>>(null)
    val blockContentResult: LiveData<Result<Boolean>> = _blockContentResult

    private val _submitResult = MutableLiveData<String>()
    /**
     * Results are wrapped in Event so each one is handled once. If the type, reason or target id
     * is missing, an error is emitted and the server is not called.
     */
    val submitResult = _submitResult.switchMap { otherReason ->
        return@switchMap liveData(Dispatchers.IO) {
            val type = contentType?.value
            // As a switchMap output, reportType only holds the selection while it has an active
            // observer.
            val id = reportType.value?.id
            val subjectId = contentId

            if (type == null || id == null || subjectId == null) {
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
            val result = commonRepository.submitReport(
                contentType = type,
                targetId = subjectId,
                reasonId = id,
                description = otherReason
            )

            emit(Event(result))
        }
    }

    private val _reportType = MutableLiveData<ReportType?>()
    val reportType: LiveData<ReportType?> = _reportType.switchMap { type ->
        return@switchMap liveData { emit(type) }
    }

    /**
     * Wrapped in Event so each goto call triggers navigation once. postValue allows calls from any
     * thread.
     */
    val onReportClick = MutableLiveData<Event<Unit>>()

    // Emits the content the user chose to block.
    val onBlockClick = MutableStateFlow<Any?>(null)


    fun clickEditComment(comment: CommentDTO) {
        _clickEditComment.postValue(Event(comment))
    }

    fun clickHideComment(comment: CommentDTO) {
        // Setting the trigger starts the hide request, which runs only while hideCommentLiveData
        // is observed.
        _hideCommentLiveData.value = comment
    }

    /**
     * The mapped request runs on IO, and its result is posted to blockContentResult.
     */
    fun blockContent(blockBody: BlockBody) {
        viewModelScope.launch(Dispatchers.IO) {
            // Block type sent to the server: 1 for articles, 2 for anything else
            val correctBlockBody = blockBody.copy(
                type = if (blockBody.type == ContentType.Article.value) 1 else 2
            )
            val result = commonRepository.blockContent(correctBlockBody)
            _blockContentResult.postValue(result)
        }
    }

    /**
     * isFeatured is the comment's current state: true removes the feature, false adds it. When
     * offline, Result.NETWORK is posted and the repository is not called.
     */
    fun featureForComment(
        articleId: Long,
        commentId: Long,
        parentCid: Long?,
        contentType: Int,
        isFeatured: Boolean,
    ): LiveData<Result<Boolean>> {
        val resultLiveData = MutableLiveData<Result<Boolean>>()
        viewModelScope.launch(Dispatchers.IO) {
            if (!NetworkStateManager.isNetworkAvailable) {
                resultLiveData.postValue(Result.NETWORK)
                return@launch
            }
            if (isFeatured) {
                val result =
                    commonRepository.removeFeatureForComment(articleId, commentId, parentCid, contentType)
                resultLiveData.postValue(result)
            } else {
                val result =
                    commonRepository.featureForComment(articleId, commentId, parentCid, contentType)
                resultLiveData.postValue(result)
            }
        }
        return resultLiveData
    }

    fun gotoArticleReport(articleId: Long) {
        contentType = ContentType.Article
        contentId = articleId
        onReportClick.postValue(Event(Unit))
    }

    /**
     * isComment picks Comment; any other CommentDTO is reported as a Reply.
     */
    fun gotoCommentReport(comment: CommentDTO) {
        contentId = comment.id
        contentType = if (comment.isComment) ContentType.Comment else ContentType.Reply
        onReportClick.postValue(Event(Unit))
    }

    fun gotoOtherUserReport(userId: Long) {
        contentType = ContentType.User
        contentId = userId
        onReportClick.postValue(Event(Unit))
    }

    /**
     * A StateFlow skips a value equal to its current one, so clicking the same content again emits
     * nothing new.
     */
    fun onBlockClick(content: Any) {
        viewModelScope.launch(Dispatchers.IO) {
            onBlockClick.emit(content)
        }
    }

    /**
     * Except for user reports, the chosen reason's name goes into the "type" entry of
     * threadDetails' extra params.
     */
    fun onReportTypeSelected(data: ReportType?) {
        _reportType.value = data

        when (contentType) {
            ContentType.User -> {}

            else -> threadDetails.generateOtherParams().add("type" to data?.name)
        }
    }

    fun reportChatMessage(id: Long) {
        contentType = ContentType.ChatMessage
        contentId = id
        onReportClick.postValue(Event(Unit))
    }

    /**
     * isStick is the current pin state: true unpins, false pins. When offline, Result.NETWORK is
     * returned without a server call.
     */
    fun stickyComment(
        articleId: Long,
        commentId: Long,
        isStick: Boolean,
    ): LiveData<Result<Boolean>> {
        val resultLiveData = MutableLiveData<Result<Boolean>>()
        viewModelScope.launch(Dispatchers.IO) {
            if (!NetworkStateManager.isNetworkAvailable) {
                resultLiveData.postValue(Result.NETWORK)
                return@launch
            }
            if (isStick) {
                val result = commonRepository.unStickyComment(articleId, commentId)
                resultLiveData.postValue(result)
            } else {
                val result = commonRepository.stickyComment(articleId, commentId)
                resultLiveData.postValue(result)
            }
        }
        return resultLiveData
    }

    /**
     * Setting the trigger only sends the report while submitResult is observed. Except for user
     * reports, the reason text is recorded under "type".
     */
    fun submitReport(otherReason: String?) {
        _submitResult.value = otherReason
        when (contentType) {
            ContentType.User -> {}

            else -> threadDetails.generateOtherParams().add("type" to otherReason)
        }
    }

    /**
     * isVerified is the current state: true removes verification, false adds it. When offline,
     * Result.NETWORK is returned without a server call.
     */
    fun verifyForComment(articleId: Long, commentId: Long, isVerified: Boolean): LiveData<Result<Boolean>> {
        val resultLiveData = MutableLiveData<Result<Boolean>>()
        viewModelScope.launch(Dispatchers.IO) {
            if (!NetworkStateManager.isNetworkAvailable) {
                resultLiveData.postValue(Result.NETWORK)
                return@launch
            }
            if (isVerified) {
                val result = commonRepository.removeVerifyForComment(articleId, commentId)
                resultLiveData.postValue(result)
            } else {
                val result = commonRepository.verifyForComment(articleId, commentId)
                resultLiveData.postValue(result)
            }
        }
        return resultLiveData
    }
}
