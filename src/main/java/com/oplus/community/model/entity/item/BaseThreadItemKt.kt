/*
 * Walks a list of thread items in order and hands each item to the callback matching its runtime
 * type, where a null callback simply skips that kind. Circle, title and content values are passed
 * only when present and non-empty, while poll, timer, media and divider items are passed whole.
 * Items of any other subtype fall through the when with no call.
 */
@file:JvmName("BaseThreadItemKt")

package com.oplus.community.model.entity.item

import android.text.Editable
import android.text.Spanned
import com.oplus.community.common.entity.CircleInfoDTO

/**
 *  All thread item data generate.
 */
fun List<BaseThreadItem>.generateData(
    generateCircleDataCallback: ((circle: CircleInfoDTO) -> Unit)? = null,
    generateTitleDataCallback: ((title: String) -> Unit)? = null,
    generateContentDataCallback: ((content: Spanned) -> Unit)? = null,
    generatePollOptionDataCallback: ((pollOptionInfo: ThreadPollOptionItem) -> Unit)? = null,
    generatePollAddDataCallback: ((pollAdd: ThreadPollAddItem) -> Unit)? = null,
    generatePollTimeDataCallback: ((pollTimeSetting: Int, pollTimer: ThreadPollTimerItem) -> Unit)? = null,
    generateMediasDataCallback: ((imageSort: Int, imageInfo: BaseThreadItem) -> Unit)? = null,
    generateDividerCallback: ((divider: ThreadDividerItem) -> Unit)? = null,
) {
    // index counts every item in the list, so it is the item's position overall, not its position
    // among media items.
    forEachIndexed { index, threadItem ->
        when (threadItem) {
            is ThreadCircleItem -> {
                val circle = threadItem.circle
                if (circle != null && generateCircleDataCallback != null) {
                    generateCircleDataCallback.invoke(circle)
                }
            }

            is ThreadTitleItem -> {
                // The title is flattened to a String, dropping any spans; null or empty text makes
                // no call.
                val title = threadItem.text?.toString()
                if (!title.isNullOrEmpty() && generateTitleDataCallback != null) {
                    generateTitleDataCallback.invoke(title)
                }
            }

            is ThreadContentItem -> {
                val content = threadItem.text
                // Content keeps its Spanned form so styling reaches the callback.
                if (!content.isNullOrEmpty() && generateContentDataCallback != null) {
                    generateContentDataCallback.invoke(content)
                }
            }

            is ThreadPollOptionItem -> {
                if (generatePollOptionDataCallback != null) {
                    generatePollOptionDataCallback.invoke(threadItem)
                }
            }

            is ThreadPollAddItem -> {
                if (generatePollAddDataCallback != null) {
                    generatePollAddDataCallback.invoke(threadItem)
                }
            }

            is ThreadPollTimerItem -> {
                if (generatePollTimeDataCallback != null) {
                    // The timer's selectTime is passed as its own argument ahead of the item
                    // itself.
                    generatePollTimeDataCallback.invoke(threadItem.selectTime, threadItem)
                }
            }

            is ThreadImageItem, is ThreadMultiImageItem, is ThreadVideoItem, is ThreadVideoLinkItem -> {
                // For example, in [circle, title, image] the image is reported with index 2.
                if (generateMediasDataCallback != null) {
                    generateMediasDataCallback.invoke(index, threadItem)
                }
            }

            is ThreadDividerItem -> {
                if (generateDividerCallback != null) {
                    generateDividerCallback.invoke(threadItem)
                }
            }
        }
    }
}
