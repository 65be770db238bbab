/*
 * Pairs a list of messages with a config response; both are nullable and default to null.
 */
package com.heytap.store.message.impl.api.response

import com.heytap.store.message.data.CommonConfigResponse

data class NewMessageResponse(
    var messageResponses: List<MessageResponse>? = null,
    var commonConfigResponse: CommonConfigResponse? = null
)
