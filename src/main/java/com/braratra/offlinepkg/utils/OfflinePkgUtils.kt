/*
 * Static helpers for parsing and URL handling: jsonToMap trims a string and flattens a top-level
 * JSON object into a string map, and unifiedUrl reduces a URL to its protocol, host and path. Both
 * log failures through ServerContainer.logger instead of throwing.
 */
package com.braratra.offlinepkg.utils

import com.braratra.offlinepkg.service.ServerContainer
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class OfflinePkgUtils private constructor() {
    companion object {
        private const val TAG = "OfflinePkgUtils"

        /**
         * 将json字符串转为java中的map对象
         *
         * @param content json字符串
         * @return {"key":"value","key1":"value"} => [key:value,key1:value]
         */
        fun jsonToMap(content: String): Map<String, String>? {
            // The scan has two phases: left first moves past characters at or below space, then
            // right moves back the same way. For empty or all-whitespace input the range ends up
            // empty.
            var left = 0
            var right = content.length - 1
            var isLeft = true
            while (left <= right) {
                if (isLeft && content[left].code <= ' '.code || !isLeft && content[right].code <= ' '.code) {
                    if (isLeft) {
                        left++
                    } else {
                        right--
                    }
                } else {
                    if (isLeft) {
                        isLeft = false
                    } else {
                        break
                    }
                }
            }
            val trimmedContent = content.subSequence(left, right + 1).toString()
            val result: MutableMap<String, String> = HashMap()
            try {
                // Trimmed input that does not start with '{' yields an empty map, not null; null
                // is returned only on a parse error.
                if (trimmedContent.isNotEmpty() && trimmedContent[0] == '{') {
                    val jsonObject = JSONObject(trimmedContent)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = jsonObject.getString(key)
                        result[key] = value
                    }
                }
            } catch (e: JSONException) {
                ServerContainer.logger.e(TAG, e.message.toString())
                return null
            }
            return result
        }

        /**
         * 将url去掉参数，得到一个基础的url
         */
        fun unifiedUrl(oriUrl: String): String {
            return try {
                val url = URL(oriUrl)
                "${url.protocol}://${url.host}${url.path}"
            } catch (e: MalformedURLException) {
                ServerContainer.logger.e(TAG, "unifiedUrl failed!", e)
                oriUrl
            }
        }
    }
}
