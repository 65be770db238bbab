package com.oplus.community.database.util

import androidx.room.TypeConverter
import com.oplus.community.common.entity.LabelVO
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.logger.LogUtils

object LabelListConvert {
    /**
     * Null or malformed JSON handling depends on GsonUtils.fromJsonList; unlike
     * UserGroupListConvert, exceptions here are not caught.
     */
    @TypeConverter
    fun restoreList(listOfString: String?): List<LabelVO>? {
        return GsonUtils.fromJsonList(listOfString, LabelVO::class.java)
    }

    /**
     * A null list is stored as null; a serialization failure is logged and also stored as null, so
     * data is lost rather than crashing.
     */
    @TypeConverter
    fun saveListOfString(list: List<LabelVO>?): String? {
        try {
            return list?.let { GsonUtils.toJson(list) }
        } catch (e: Exception) {
            LogUtils.e("tag", "error", e)
        }
        return null
    }
}
