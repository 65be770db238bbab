package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 新人专区规则
 */
@Parcelize
data class ActivityRuleDTOResponse(
        @SerializedName("newbiePageConfig")
        var newbiePageConfig: PageConfig?,
) : Parcelable
