/*
 * Listens on three LiveDataBus events for attachment uploads and forwards them to the optional
 * callbacks: progress events go to updateProgressForAttachment, success events call
 * uploadResultStateForAttachment with true, and failures call it with false. Every observer is
 * bound to the given lifecycle owner, and a payload of an unexpected type is ignored.
 */
package com.oplus.community.common.ui.helper

import androidx.lifecycle.LifecycleOwner
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.toast
import com.oplus.community.model.entity.AttachmentUiModel

//观察上传附件进度的帮助类
class UploadAttachmentProgressHelper(
    private val updateProgressForAttachment: ((attachment: AttachmentUiModel) -> Unit)?,
    private val uploadResultStateForAttachment: ((uploadResult: Boolean, attachment: AttachmentUiModel?) -> Unit)?,
) {
    /**
     * Each call adds a new set of three observers, so calling it twice for one owner delivers
     * every event twice.
     */
    fun initObserver(lifecycleOwner: LifecycleOwner) {
        LiveDataBus.get("event_upload_attachment_progress", Any::class.java)
            .observe(lifecycleOwner) {
                (it as? AttachmentUiModel)?.let { attachment ->
                    updateProgressForAttachment?.invoke(attachment)
                }
            }

        LiveDataBus.get("event_upload_attachment_success", Any::class.java)
            .observe(lifecycleOwner) {
                (it as? AttachmentUiModel)?.let { attachment ->
                    uploadResultStateForAttachment?.invoke(true, attachment)
                }
            }

        LiveDataBus.get("event_upload_attachment_fail", Any::class.java)
            .observe(lifecycleOwner) {
                (it as? Pair<*, *>)?.let { result ->
                    val error = result.first as? String
                    // A failure payload is a Pair of message and attachment; the message is
                    // toasted only if it is a String, and the callback still runs with a null
                    // attachment if the second cast fails.
                    val attachment = result.second as? AttachmentUiModel
                    error?.let { message ->
                        BaseApp.getInstance().realContext.toast(message)
                    }
                    uploadResultStateForAttachment?.invoke(false, attachment)
                }
            }

    }
}
