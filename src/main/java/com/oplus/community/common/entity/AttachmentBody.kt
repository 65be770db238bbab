/*
 * Describes an attachment as an id plus a numeric type code, with Gson field names and Parcelable
 * support.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentBody(@SerializedName("id")
                          var id:Long,
                          @SerializedName("type")
                          var type: Int) : Parcelable {
    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2

        /**
         * The factories pair an id with TYPE_IMAGE or TYPE_VIDEO, so callers never pass the code
         * by hand; for example, generateVideoBody(7) gives id 7 with type 2.
         */
        fun generateImageBody(id: Long) = AttachmentBody(id, TYPE_IMAGE)

        fun generateVideoBody(id: Long) = AttachmentBody(id, TYPE_VIDEO)
    }
}
