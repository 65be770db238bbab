/*
 * Turns lists of content URIs into PickResult values that hold ResultMedia entries, always passing
 * false as the first argument. The image-only and video-only variants convert synchronously and
 * return the result. The mixed variant runs on the IO dispatcher and decodes each stream with the
 * caller's BitmapFactory.Options to read its MIME type. It then delivers the result on the main
 * dispatcher through the optional callback.
 */
@file:JvmName("PickResultKt")

package com.oplus.microfiche

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.util.generateInputStreamByProvider
import com.oplus.microfiche.entity.ResultMedia
import com.oplus.microfiche.entity.convertToImage
import com.oplus.microfiche.entity.convertToVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun List<Uri>.convertToPickResultForImage(): PickResult {
    val medias = mutableListOf<ResultMedia>()
    forEach {
        medias.add(it.convertToImage())
    }
    return PickResult(false, medias)
}

internal fun List<Uri>.convertToPickResultForMedias(
    context: Context,
    coroutineScope: CoroutineScope,
    options: BitmapFactory.Options,
    callback: ((PickResult) -> Unit)? = null
) {
    coroutineScope.launch(Dispatchers.IO) {
        val medias = mutableListOf<ResultMedia>()
        forEach {
            try {
                // Decode through the given options to read the MIME type of the media
                generateInputStreamByProvider(context, it)?.use { input ->
                    BitmapFactory.decodeStream(input, null, options)
                }
                // A null outMimeType, for example when no stream was opened, falls through to
                // video. So "image/png" becomes an image and "video/mp4" becomes a video.
                if (options.outMimeType != null && options.outMimeType.startsWith("image")) {
                    medias.add(it.convertToImage())
                } else {
                    medias.add(it.convertToVideo())
                }
            } catch (e: Exception) {
                LogUtils.e("", null, e)
            }
        }
        // The callback runs on the main thread after all URIs are processed; with a null callback
        // the result is dropped.
        withContext(Dispatchers.Main) {
            callback?.invoke(PickResult(false, medias))
        }
    }
}

internal fun List<Uri>.convertToPickResultForVideo(): PickResult {
    val medias = mutableListOf<ResultMedia>()
    forEach {
        medias.add(it.convertToVideo())
    }
    return PickResult(false, medias)
}
