/*
 * Room type converters between List<UserGroupDTO> and JSON text through GsonUtils; an exception in
 * either direction is logged and turned into a null result.
 */
package com.oplus.community.database.util

import androidx.room.TypeConverter
import com.oplus.community.common.entity.UserGroupDTO
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.logger.LogUtils

/**
 * 用户圈子列表类型转换
 */
class UserGroupListConvert {

    @TypeConverter
    fun restoreList(json: String?): List<UserGroupDTO>? {
        return try {
            GsonUtils.fromJsonList(json, UserGroupDTO::class.java)
        } catch (e: Exception) {
            LogUtils.e("tag", "error", e)
            // A malformed stored JSON string therefore reads back as a null list rather than
            // throwing out of the Room read.
            null
        }
    }

    @TypeConverter
    fun saveList(userGroupList: List<UserGroupDTO>?): String? {
        return try {
            GsonUtils.toJson(userGroupList)
        } catch (e: Exception) {
            LogUtils.e("tag", "error", e)
            null
        }
    }

}
