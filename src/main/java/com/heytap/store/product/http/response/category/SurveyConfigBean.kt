/*
 * Carries one survey's configuration in nullable fields keyed by Gson names, and maps its raw
 * codes onto the enums: visibilityRule to VisibilityRule, deviceType to the APP code, and
 * surveyType to the bubble code.
 */
package com.heytap.store.product.http.response.category

import com.google.gson.annotations.SerializedName

data class SurveyConfigBean(
    @SerializedName("surveyCode")
    val surveyCode:String? = "",
    @SerializedName("surveyName")
    val surveyName:String? = "",
    @SerializedName("surveyPage")
    val surveyPage:String? = "",
    @SerializedName("surveyType")
    val surveyType:Int? = 0,
    @SerializedName("surveyPlatform")
    val surveyPlatform: Int? = 0,
    @SerializedName("surveyUrl")
    val surveyUrl: String? = "",
    @SerializedName("deviceType")
    val deviceType: List<Int>? = null,
    @SerializedName("surveySuppression")
    val surveySuppression: Int? = 2,
    @SerializedName("visibilityRule")
    val visibilityRule: String? = ""
) {
    /** 获取匹配的可见性规则枚举值，如果不匹配则返回null */
    fun getVisibilityRule(): VisibilityRule? {
        // Surrounding whitespace is trimmed first, so " Always " matches ALWAYS; a null field
        // skips straight to null.
        visibilityRule?.trim()?.let { rule ->
            return VisibilityRule.entries.find { it.value.equals(rule, ignoreCase = true) }
        }
        return null
    }

    /** 检查是否为APP设备类型 */
    fun isAppDevice(): Boolean {
        // A null list gives null from the safe call, and the == true comparison turns that into
        // false.
        return deviceType?.contains(DeviceType.APP.value) == true
    }

    /** 检查是否为气泡类型 */
    fun isBubbleType(): Boolean {
        return surveyType == SurveyType.POPOVER_BUBBLE.value
    }
}
