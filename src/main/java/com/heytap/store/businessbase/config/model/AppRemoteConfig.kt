/*
 * Describes the JSON shape of a remote configuration for Gson: a map of feature entries, each
 * carrying an auto-subscribe event code and per-channel notification texts. Every property is
 * nullable, so consumers must check each level before use.
 */
package com.heytap.store.businessbase.config.model

import com.google.gson.annotations.SerializedName

/**
 * The map is read from the JSON key "_data", and its keys are kept exactly as given.
 */
data class AppRemoteConfig(
    @SerializedName("_data") val data: Map<String, FeatureConfig>? = null
) {
    data class FeatureConfig(
        @SerializedName("autoSubscribe") val autoSubscribe: AutoSubscribe? = null,
        @SerializedName("messageNotification") val messageNotification: MessageNotification? = null
    ) {
        data class AutoSubscribe(
            @SerializedName("eventCode") val eventCode: String? = null
        )

        data class MessageNotification(
            @SerializedName("email") val email: Channel? = null,
            @SerializedName("whatsapp") val whatsApp: Channel? = null
        ) {
            /**
             * Email and WhatsApp share this same set of five text fields.
             */
            data class Channel(
                @SerializedName("eventCode") val eventCode: String? = null,
                @SerializedName("title") val title: String? = null,
                @SerializedName("description") val description: String? = null,
                @SerializedName("subDescription") val subDescription: String? = null,
                @SerializedName("subDescriptionSubscribed") val subDescriptionSubscribed: String? = null
            )
        }
    }
}
