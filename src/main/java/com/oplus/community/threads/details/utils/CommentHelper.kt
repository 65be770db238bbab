/*
 * Turns composer CommentData into the HTML string sent with comments and loads quote details off
 * the main thread. getComment converts styled content to HTML through PrismBridge, optionally
 * after generateLocalComment, and passes unstyled content through unchanged. It then appends the
 * image source from generateImageData inside a wrapping div. showQuoteDialog builds the quote item
 * list on the IO dispatcher and hands it to the callback on Main.
 */
package com.oplus.community.threads.details.utils

import android.text.Spanned
import com.oplus.community.common.ui.generateLocalComment
import com.oplus.community.data.parse.PrismBridge
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.Quotable
import com.oplus.community.threads.details.entity.CommentData
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.ui.utils.ThreadUtils
import com.oplus.richtext.core.entity.ImageFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CommentHelper {
    fun generateImageData(attachmentUiModel: AttachmentUiModel?): String? {
        // Without an imageResult there is no image source, and getComment skips the div wrapper.
        val attachmentInfo = attachmentUiModel?.imageResult ?: return null
        val keyId = attachmentInfo.attachId.toString()
        return ImageFormat.createSource(keyId)
    }

    fun getComment(commentData: CommentData, isConvertLocal: Boolean = false): String {
        var commentStr: CharSequence = ""
        var commentSpannableStr = commentData.content as? Spanned
        // Any span type counts here. A Spanned with no spans takes the plain branch, just like a
        // plain string.
        val spansOther = commentSpannableStr?.getSpans(0, commentSpannableStr!!.length, Any::class.java)
        if (spansOther?.isNotEmpty() == true) {
            // With isConvertLocal, spans are first rewritten through generateLocalComment before
            // the HTML conversion.
            if (isConvertLocal) {
                commentSpannableStr =
                    (commentSpannableStr as Spanned).generateLocalComment()
            }
            commentStr = PrismBridge.textToHtml(commentSpannableStr as Spanned)
        } else {
            // Null content becomes an empty string, so an image-only comment still produces a
            // valid div.
            commentStr = commentData.content ?: ""
        }
        val content = generateImageData(commentData.attachmentUiModel)
        // Example: content "Hi" with an image source S becomes "<div>HiS</div>"; without an image
        // the text is returned as is.
        if (content?.isNullOrBlank() == false) {
            commentStr = "<div>$commentStr$content</div>"
        }
        return commentStr.toString()
    }

    fun showQuoteDialog(
        viewModelScope: CoroutineScope,
        quotable: Quotable?,
        showQuote: ((Pair<List<ThreadDetailsItemUiModel>?, List<AttachmentInfoDTO>?>) -> Unit)? = null
    ) {
        // A null quotable launches nothing, and the callback never runs.
        quotable?.let {
            viewModelScope.launch(Dispatchers.IO) {
                val richTextUiModelList = ThreadUtils.generateQuoteDetailsItemList(it)
                // The callback is switched back to Main so it can update views.
                withContext(Dispatchers.Main) {
                    showQuote?.invoke(richTextUiModelList)
                }
            }
        }
    }
}
