/*
 * Wraps the app-wide GlobalPresenter from BaseApp so callers can start or cancel attachment
 * uploads and read the current global settings.
 */
package com.oplus.community.common.ui.helper

import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.repository.GlobalPresenter
import com.oplus.community.model.entity.AttachmentUiModel

class UploadAttachmentActionManager {

    private val globalPresenter: GlobalPresenter = BaseApp.getInstance().globalPresenter

    fun cancelUploadAttachment() = globalPresenter.cancelUploadAttachment()

    fun uploadAttachment(attachment: AttachmentUiModel, preUploadAttachment: (() -> Unit)? = null) {
        preUploadAttachment?.invoke()
        // The pre-hook has already run, so it fires even when the attachment cannot be uploaded
        // and nothing is sent.
        if (!attachment.hasCanUploadAttachment())
            return
        globalPresenter.uploadAttachment(attachment)
    }

    val globalSettings: GlobalSettingInfo?
        get() = globalPresenter.globalSettings

}
