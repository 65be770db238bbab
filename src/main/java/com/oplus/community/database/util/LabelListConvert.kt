package com.oplus.community.database.util

import androidx.room.TypeConverter
import com.oplus.community.common.entity.LabelVO
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.logger.LogUtils

object LabelListConvert {
    /**
     * A NULL column (what saveListOfString writes for a null list) reads back as null; malformed
     * JSON is not caught, unlike UserGroupListConvert.
     */
    @TypeConverter
    fun restoreList(listOfString: String?): List<LabelVO>? {
        return listOfString?.let { GsonUtils.fromJsonList(it, LabelVO::class.java) }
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
