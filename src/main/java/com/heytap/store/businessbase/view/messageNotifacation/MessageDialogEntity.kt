package com.heytap.store.businessbase.view.messageNotifacation

import androidx.annotation.Keep

/**
 * What a message-notification dialog shows: its picture [url], [title], [subTitle] and button text [btnText]; the
 * home page keeps one as JSON with how many days lie between two showings and the guide it came from.
 */
@Keep
data class MessageDialogEntity(
    var url: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var btnText: String? = null,
    var showGapDay: Int? = null,
    var isShowed: Boolean = false,
    var guideId: String? = null,
)
