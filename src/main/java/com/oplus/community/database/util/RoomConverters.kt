/*
 * Room type converters that turn a List<String> into JSON text and back through GsonUtils, with no
 * exception handling in either direction.
 */
package com.oplus.community.database.util

import androidx.room.TypeConverter
import com.oplus.community.common.utils.GsonUtils

class RoomConverters {

    @TypeConverter
    fun restoreList(listOfString: String?): List<String>? {
        return GsonUtils.fromJsonList(listOfString, String::class.java)
    }

    @TypeConverter
    fun saveList(listOfString: List<String>?): String? {
        return GsonUtils.toJson(listOfString)
    }

}
