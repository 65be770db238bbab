/*
 * Holds a user task with a fixed ID and a duration in seconds, parsed from a JSON parameter
 * string.
 */
package com.oplus.community.common.entity.task

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class ReadPosts(
    @SerializedName("id") override val id: Long,
    @SerializedName("viewThreadDurationSecond") val second: Int
) : UserTask {

    companion object {

        const val ID = 2000L

        fun parseParameter(value: String): ReadPosts? {
            try {
                val json = JSONObject(value)
                // A missing field reads as 0, so it or any non-positive value yields null, as does
                // malformed JSON.
                json.optInt("viewThreadDurationSecond").takeIf { it > 0 }?.let {
                    return ReadPosts(ID, it)
                }
            } catch (ignore: Exception) { }
            return null
        }
    }

}
