/*
 * Reads typed fields from a JSONObject that may be null, returning an empty string, zero or false
 * when the object, the field name or the value is missing or JSON null. Also checks whether the
 * device runs API 33 or higher.
 */
package com.platform.usercenter.member.captcha

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import org.json.JSONObject

object UCUtils {

    @JvmStatic
    fun getJsonString(obj: JSONObject?, fieldName: String?): String {
        if (isJsonUnavailable(obj, fieldName)) return ""
        return obj!!.getString(fieldName!!)
    }

    @JvmStatic
    fun getJsonInt(obj: JSONObject?, fieldName: String?): Int {
        if (isJsonUnavailable(obj, fieldName)) return 0
        // A value that is present but not numeric still makes getInt throw JSONException; only
        // absence and JSON null map to 0.
        return obj!!.getInt(fieldName!!)
    }

    @JvmStatic
    fun getJsonBoolean(obj: JSONObject?, fieldName: String?): Boolean {
        if (isJsonUnavailable(obj, fieldName)) return false
        return obj!!.getBoolean(fieldName!!)
    }

    @JvmStatic
    fun isJsonUnavailable(obj: JSONObject?, fieldName: String?): Boolean {
        // isNull already covers a missing key, so obj[fieldName] is reached only when the key
        // exists and cannot throw.
        return obj == null ||
                TextUtils.isEmpty(fieldName) ||
                obj.isNull(fieldName) ||
                obj[fieldName] == JSONObject.NULL
    }

    @SuppressLint("AnnotateVersionCheck")
    @JvmStatic
    fun isAtLeastApi33(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

}
