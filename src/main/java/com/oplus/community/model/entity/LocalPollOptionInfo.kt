/*
 * Turns locally stored poll rows into thread items. Each LocalPollOptionInfo carries a type, and
 * the extension maps option, add and timer rows to the matching BaseThreadItem kinds.
 */
package com.oplus.community.model.entity

import android.os.Parcelable
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadPollAddItem
import com.oplus.community.model.entity.item.ThreadPollOptionItem
import com.oplus.community.model.entity.item.ThreadPollTimerItem
import android.text.SpannableStringBuilder
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalPollOptionInfo(
    var type: Int = 0,
    var text: String? = null,
    var attachmentUiModel: AttachmentUiModel? = null,
    var hints: String? = null,
    var selectDays: Int = 0
) : Parcelable {
    companion object {
        const val TYPE_POLL_OPTION = 1
        const val TYPE_POLL_ADD = 2
        const val TYPE_POLL_TIMER = 3
    }
}

fun List<LocalPollOptionInfo>.convertToRichArticleItemList(): List<BaseThreadItem> {
    val result = mutableListOf<BaseThreadItem>()
    this.forEach {
        // Rows of any other type become null and are dropped, so the output can be shorter than
        // the input but keeps its order.
        val item = when (it.type) {
            LocalPollOptionInfo.TYPE_POLL_ADD -> {
                ThreadPollAddItem.generateInstance()
            }

            LocalPollOptionInfo.TYPE_POLL_TIMER -> {
                // selectDays is passed through as the timer's selectTime.
                ThreadPollTimerItem.generateInstance(selectTime = it.selectDays)
            }

            LocalPollOptionInfo.TYPE_POLL_OPTION -> {
                // A null text becomes an empty SpannableStringBuilder title, while the attachment
                // and hint pass through unchanged.
                ThreadPollOptionItem.generateInstance(
                    title = SpannableStringBuilder(it.text ?: ""),
                    attachmentUiModel = it.attachmentUiModel,
                    hint = it.hints
                )
            }

            else -> null
        }
        if (item != null) {
            result.add(item)
        }
    }
    return result
}
