/*
 * Parses a data URL and hands its content type and body bytes to the fragment's media save helper
 * on the main dispatcher.
 */
package com.oplus.community.jsbridge.fragment

import com.oplus.community.jsbridge.utils.DataUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WebBrowserOpFragment.saveFileByDataUrl(dataURL: String)  {
    // Unparseable input gives null here, so the function returns without saving anything.
    val dataUrl = DataUrl.from(dataURL) ?: return
    withContext(Dispatchers.Main) {
        mediaSavePermissionHelper?.handleSaveImageForByteArray(dataUrl.contentType, dataUrl.bodyData)
    }
}
