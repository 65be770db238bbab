/*
 * Holds the state of a comment editor: one CommentData in LiveData, flags copied from it when it
 * is set, and a stream of sticker packs. initCommentData must be called first. Until then the
 * LiveData value is null, and each update method does nothing because it runs through a safe-call
 * apply. The update methods change the same CommentData object and then assign it back to the
 * LiveData, so observers are notified even though the reference has not changed.
 */
package com.oplus.community.threads.details.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.sticker.core.StickerManager
import com.oplus.community.sticker.ui.entity.StickerPack
import com.oplus.community.threads.details.entity.CommentData

class CommentViewModel : ViewModel() {

    /**
     * Set to true only when the initial data has a quote. removeQuoted leaves it unchanged, so it
     * keeps its first value after the quote is removed.
     */
    private var _showInMax = false
    val showInMax: Boolean
        get() = _showInMax

    var isCommentDetail: Boolean = false

    private var _isEditModel: Boolean = false
    val isEditModel: Boolean
        get() = _isEditModel

    private val _commentData = MutableLiveData<CommentData>()
    val commentData: LiveData<CommentData> = _commentData

    /**
     * Must be called on the main thread, because assigning LiveData.value uses setValue. The edit
     * flag and the quote flag are taken once from the data passed in here.
     */
    fun initCommentData(commentData: CommentData) {
        _isEditModel = commentData.isEdit
        _showInMax = (commentData.quotable != null)
        _commentData.value = commentData
    }

    fun updateCommentContent(content: CharSequence?) {
        // Assigning the same instance back is what makes observers receive the changed content.
        // Without that line, the change would only be visible the next time the value is read.
        _commentData.value?.apply {
            this.content = content
            _commentData.value = this
        }
    }

    fun removeQuoted() {
        _commentData.value?.apply {
            if (this.quotable != null) {
                this.quotable = null
                _commentData.value = this
            }
        }
    }

    fun hasAttachment(): Boolean {
        return _commentData.value?.attachmentUiModel != null
    }

    fun updateAttachmentUiModel(attachmentUiModel: AttachmentUiModel?) {
        _commentData.value?.apply {
            // Skips the update when the new attachment equals the current one, which avoids
            // notifying observers for no change.
            if (this.attachmentUiModel != attachmentUiModel) {
                this.attachmentUiModel = attachmentUiModel
                _commentData.value = this
            }
        }
    }

    /**
     * The current attachment is first moved to its cancel-upload state. It is then cleared through
     * updateAttachmentUiModel, which always notifies observers because null differs from the
     * non-null attachment.
     */
    fun cancelUpdateAttachmentUiModel() {
        _commentData.value?.apply {
            this.attachmentUiModel?.let {
                it.convertToCancelUploadState()
                updateAttachmentUiModel(null)
            }
        }
    }

    /**
     * asLiveData collects the sticker flow only while this LiveData has active observers.
     */
    val stickerPacks: LiveData<List<StickerPack>> = StickerManager.stickerPackFlow.asLiveData()
}
