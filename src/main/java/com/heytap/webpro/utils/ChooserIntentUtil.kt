/*
 * Builds the extra intents a web file chooser offers: a camera capture intent whose output goes to
 * a new MediaStore image entry. createCaptureIntent decides from the page's accept types whether a
 * camera makes sense and reserves the output Uri. The caller keeps imageUri and later uses
 * isImageUriValid to see whether the camera actually wrote a photo there.
 */
package com.heytap.webpro.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * The extra intents offered beside the file chooser: the camera, when the page accepts images.
 */
object ChooserIntentUtil {

    /**
     * intents is empty and imageUri null whenever no camera is offered.
     */
    class CaptureIntent(val intents: Array<Intent>, val imageUri: Uri?)

    @JvmStatic
    fun createCaptureIntent(context: Context, acceptTypes: Array<String>?, captureEnabled: Boolean): CaptureIntent {
        val wantsImage = acceptTypes.isNullOrEmpty() || acceptTypes.any { it.isEmpty() || it.startsWith("image/") || it == "*/*" }
        /**
         * captureEnabled alone is enough, so the camera is offered even when the accept types
         * exclude images.
         */
        if (!wantsImage && !captureEnabled) return CaptureIntent(emptyArray(), null)
        val values = ContentValues().apply { put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg") }
        val imageUri = try {
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: Exception) {
            null
        } ?: return CaptureIntent(emptyArray(), null)
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        return CaptureIntent(arrayOf(capture), imageUri)
    }

    /** True when the camera wrote something to the uri. */
    @JvmStatic
    fun isImageUriValid(context: Context, uri: Uri): Boolean = try {
        // Reading a single byte is enough: -1 means the entry is still empty, and a null stream
        // counts as invalid.
        context.contentResolver.openInputStream(uri)?.use { it.read() != -1 } ?: false
    } catch (e: Exception) {
        false
    }
}
