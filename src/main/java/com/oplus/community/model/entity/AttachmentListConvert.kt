/*
 * Room type converters that store an AttachmentInfoDTO list as one JSON string column and rebuild
 * it on read, both directions going through GsonUtils.
 */
package com.oplus.community.model.entity

import androidx.room.TypeConverter
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.logger.LogUtils

class AttachmentListConvert {
    @TypeConverter
    fun saveList(attachmentList: List<AttachmentInfoDTO>?): String? {
        return try {
            GsonUtils.toJson(attachmentList)
        } catch (e: Exception) {
            LogUtils.e("tag", "error", e)
            // A failed conversion is logged and stored as null instead of throwing into the Room
            // write.
            null
        }
    }

    @TypeConverter
    fun restoreList(json: String?): List<AttachmentInfoDTO>? {
        return try {
            GsonUtils.fromJsonList(json, AttachmentInfoDTO::class.java)
        } catch (e: Exception) {
            LogUtils.e("tag", "error", e)
            // Unparseable JSON reads back as null, the same as a missing list.
            null
        }
    }
}
