/*
 * Describes one cached site bundle, read through its Gson names and passed as a Parcelable;
 * pathFile puts its pathName folder under the shared cache root from Constants.getCacheFile().
 */
package com.oplus.community.webview.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.oplus.community.webview.cache.config.Constants
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
data class CacheVersion(
    @SerializedName("hostWithPath") val hostWithPath: String,
    @SerializedName("sha256") val sha256: String,
    @SerializedName("pathName") val pathName: String
):Parcelable {

    val pathFile: File
        get() {
            return File(Constants.getCacheFile(), pathName)
        }
}
