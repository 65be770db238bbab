/*
 * Builds a CircleInfoDTO from circleId, returning null when it is absent; a present tab id becomes
 * its selectFlair.
 */
@file:JvmName("JsThreadInfoKt")

package com.oplus.community.common.entity

fun JsThreadInfo.convertToCircleForPublisher(): CircleInfoDTO? {
    return circleId?.let { id ->
        CircleInfoDTO(id).apply {
            circleTabId?.let { tabId -> selectFlair = Flair(tabId) }
            setFromJsFlagForCircle()
        }
    }
}
