/*
 * Response body carrying WhatsApp and email subscription statuses plus a WhatsApp send number.
 */
package com.heytap.usercenter.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key that is absent leaves its field null.
 */
data class SubscriptionStatusResponse(

	@field:SerializedName("whatsAppSubscriptionStatus")
	val whatsAppSubscriptionStatus: Int?,

	@field:SerializedName("emailSubscriptionStatus")
	val emailSubscriptionStatus: Int?,

	@field:SerializedName("whatsAppSendNumber")
	val whatsAppSendNumber: String?
)
