/*
 * Carries a feedback thread's type, category, phone row and OS, recurrence probability, and
 * contact details with agreement. Gson maps these by their serialized names, and Android
 * components can pass the object as a Parcelable.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field except agreeContact has a default (feedbackType -1, the numeric fields 0, the
 * strings null), so Kotlin callers must always pass agreeContact.
 */
@Parcelize
data class FeedbackThreadDTO(
    // 反馈类型
    @SerializedName("feedbackType")
    var feedbackType: Long = -1,

    @SerializedName("feedbackCategory")
    var feedbackCategory: String? = null,

    @SerializedName("feedbackPhoneRow")
    var feedbackPhoneRow: String? = null,

    // 再现可能性
    @SerializedName("recurrenceProbability")
    var recurrenceProbability: Int = 0,

    @SerializedName("feedbackPhoneOs")
    var feedbackPhoneOs: String? = null,

    @SerializedName("countryCallingCode")
    var countryCallingCode: String? = null,

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("contactTime")
    var contactTime: Long = 0L,

    @SerializedName("agreeContact")
    var agreeContact: Int
) : Parcelable
