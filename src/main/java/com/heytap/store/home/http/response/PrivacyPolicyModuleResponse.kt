package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 隐私协议
 */
@Parcelize
data class PrivacyPolicyModuleResponse(
    @SerializedName("popupId")
    var popupId: String? = "",
    @SerializedName("popupDesc")
    var popupDesc: String? = "",
    @SerializedName("privacyPolicyUpdateTime")
    var privacyPolicyUpdateTime: Long?,
    @SerializedName("privacyPolicyId")
    var privacyPolicyId: String? = "",
) : Parcelable
