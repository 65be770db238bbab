/*
 * Holds a topic id and name parsed from JSON, is parcelable, and maps to the shared TopicItem.
 */
package com.oplus.community.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.entity.TopicItem
import com.oplus.community.common.utils.GsonUtils
import kotlinx.parcelize.Parcelize

/**
 * 话题解析体
 */
@Parcelize
data class TopicalBody (
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("name")
    var name: String? = null
) : Parcelable {
    companion object {
        /**
         * json字符串解析成TopicalBody实体
         */
        fun fromJson(value : String): List<TopicalBody>? {
           // Any parsing exception is caught and returned as null.
           return try {
               GsonUtils.fromJsonList(value, TopicalBody::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}

fun TopicalBody.convertTopicalItem(): TopicItem {
    // A null id becomes the string "null" through toString, and the middle argument stays null.
    return TopicItem(this.id.toString(), null, this.name)
}
