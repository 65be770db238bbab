/*
 * Gson-serialized poll option holding a title, an attachment ID and a sort position defaulting to
 * zero.
 */
package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

data class PollOptionBody (
    @SerializedName("title")
    //选项名
    var title:String? = null,
    @SerializedName("attachments")
    //附件ID
    var attachments:Long? = null,
    @SerializedName("sort")
    var sort :Int = 0
)
