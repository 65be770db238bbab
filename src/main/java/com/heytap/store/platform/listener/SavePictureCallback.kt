/*
 * Success hands back both the saved uri and the bitmap; failure hands back an untyped code with a
 * message.
 */
package com.heytap.store.platform.listener

import android.graphics.Bitmap
import android.net.Uri

/** Result of saving a picture to the album. */
interface SavePictureCallback {
    fun success(uri: Uri, bitmap: Bitmap)
    fun fail(code: Any, msg: String)
}
