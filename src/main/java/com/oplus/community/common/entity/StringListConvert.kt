/*
 * Converts a List<String> to and from a JSON string so Room can keep it in one column, using the
 * two @TypeConverter functions for the two directions.
 */
package com.oplus.community.common.entity

import androidx.room.TypeConverter
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.logger.LogUtils

/**
 * 用于Room database存储 List<String>
 */
object StringListConvert {

    /**
     * 保存
     */
    @TypeConverter
    fun saveListOfString(list: List<String>?): String? {
        return try {
            GsonUtils.toJson(list)
        } catch (e: Exception) {
            LogUtils.e("tag", "error", e)
            // A failed serialization is logged and stored as null instead of throwing.
            null
        }
    }

    /**
     * 读取数据
     */
    @TypeConverter
    fun restoreList(listOfString: String?): List<String>? {
        return GsonUtils.jsonToList(listOfString, String::class.java)
    }

}
