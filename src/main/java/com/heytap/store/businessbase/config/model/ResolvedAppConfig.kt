/*
 * Holds a fully resolved configuration in which every value is a non-null string, unlike the
 * nullable remote model, so readers need no null checks.
 */
package com.heytap.store.businessbase.config.model

data class ResolvedAppConfig(
    val autoSubscribeEventCode: String,
    val messageNotification: MessageNotification
) {
    data class MessageNotification(
        val email: MessageChannel,
        val whatsApp: MessageChannel
    ) {
        data class MessageChannel(
            val eventCode: String,
            val title: String,
            val description: String,
            val subDescription: String,
            val subDescriptionSubscribed: String
        )
    }
}
