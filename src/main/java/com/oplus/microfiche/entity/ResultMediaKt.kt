/*
 * Extension helpers that convert between Uris, picker media items and ResultMedia; JvmName fixes
 * the Java facade class name.
 */
@file:JvmName("ResultMediaKt")

package com.oplus.microfiche.entity

import android.net.Uri

import com.oplus.community.model.entity.util.generateFileUriForMedias
import com.oplus.microfiche.Microfiche
import com.oplus.microfiche.internal.entity.MediaItem

fun Uri.convertToImage(): ResultMedia {
    return ResultMedia(this, Microfiche.MediaType.IMAGE)
}

/**
 * Keeps list order and drops each media type.
 */
fun List<ResultMedia>.convertToUriList(): List<Uri> {
    return map {
        it.uri
    }
}

fun Uri.convertToVideo(): ResultMedia {
    return ResultMedia(this, Microfiche.MediaType.VIDEO)
}

/**
 * Only IMAGE returns true; every other type returns false.
 */
fun ResultMedia.isImage() = mediaType == Microfiche.MediaType.IMAGE

/**
 * 优先使用由文件路径生成的uri，生成失败时使用原uri。
 */
fun MediaItem.toResultMedia(): ResultMedia {
    // The item's path is tried before its stored uri.
    val fileUri = generateFileUriForMedias(path)
    return ResultMedia(fileUri ?: uri, mediaType)
}
