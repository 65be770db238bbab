/*
 * Decides gray-release membership by hashing a device id to a bucket from 0 to 99 and comparing it
 * with a gray percentage.
 */
package com.heytap.store.web.utils

import com.heytap.store.web.entity.PageConfig

internal object GrayHashUtils {

    /**
     * Returns the inverse of the Int overload. A percentage that is null or 100 gives true, and a
     * null pageConfig gives false.
     */
    fun isGrayModel(pageConfig: PageConfig?): Boolean {
        pageConfig ?: return false
        return !(isGrayModel(pageConfig.grayPercentage))
    }

    // 判断是否灰度模式
    fun isGrayModel(grayPercentage: Int?): Boolean {
        return grayPercentage != null && grayPercentage != 100
    }

    fun getGrayHashValue(deviceId: String?): Int {
        if (deviceId == null) {
            return 0
        }
        if (deviceId.length < 16) {
            return 0
        }
        try {
            // The first 16 characters are parsed as an unsigned 64-bit hex number. For example,
            // "00000000000000ff" is 255, which lands in bucket 55.
            val md5 = deviceId.substring(0, 16)
            // 按无符号取余，保证结果落在 0..99
            return java.lang.Long.remainderUnsigned(java.lang.Long.parseUnsignedLong(md5, 16), 100).toInt()
        } catch (e: NumberFormatException) {
            return 0
        }

    }


    fun isInGray(deviceId: String?, grayPercentage: Int?): Boolean {
        if (grayPercentage != null) {
            // A percentage of 30 admits buckets 0 to 29. Short, null or non-hex ids fall into
            // bucket 0, which is in gray for any percentage above 0.
            return getGrayHashValue(deviceId) < grayPercentage.toInt()
        }
        return false
    }
}
