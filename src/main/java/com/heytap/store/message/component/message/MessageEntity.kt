/*
 * Carries one message's raw fields, such as text, title, status, style, creation time, image,
 * action and shared config, all nullable with defaults.
 */
package com.heytap.store.message.component.message

import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.message.data.CommonConfigResponse

/**
 * The image field takes the data package's Image type, not the Parcelable Image beside it, and
 * style defaults to -1.
 */
data class MessageEntity(
    var action: ActionResponse? = null,
    var content: String? = "",
    var image: com.heytap.store.message.data.Image? = null,
    var messageId: String? = "",
    var status: Int? = 0,
    var moduleTitle: String? = "",
    var style: Int? = -1,
    var createTime: Long? = 0,
    var title: String? = "",
    var commonConfigResponse: CommonConfigResponse? = null,
)
