/*
 * Data binding adapters for gallery cells. Three mediaThumbnail overloads are chosen by the type
 * of the bound value (MediaItem, Uri or String), and loadVideoDuration fills in a duration label.
 * A known duration is formatted at once. An unknown one is loaded on the IO dispatcher, and a view
 * tag keeps a stale result from landing on a recycled view.
 */
@file:JvmName("MediaGridFragmentKt")

package com.oplus.microfiche.ui.gallery

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.viewModelScope
import com.oplus.community.model.entity.util.generateFileUriForMedias
import com.oplus.microfiche.R
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.util.humanReadableDuration
import com.oplus.microfiche.internal.util.loadHumanReadableDuration
import com.oplus.microfiche.util.load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 优先使用由文件路径生成的Uri加载缩略图，生成失败时使用媒体自身的uri
 */
@BindingAdapter("mediaThumbnail")
internal fun loadMediaThumbnail(imageView: ImageView, media: MediaItem?) {
    // A null item starts no load.
    if (media == null) return
    val uri = generateFileUriForMedias(media.path)
    imageView.load(uri ?: media.uri)
}


@BindingAdapter("mediaThumbnail")
internal fun loadMediaThumbnail(imageView: ImageView, uri: Uri) {
    imageView.load(uri)
}

@BindingAdapter("mediaThumbnail")
internal fun loadMediaThumbnail(imageView: ImageView, url: String) {
    imageView.load(url)
}

@BindingAdapter(
    value = ["galleryViewModel", "videoDuration"],
    requireAll = true
)
internal fun loadVideoDuration(textView: TextView, viewModel: GalleryViewModel, video: MediaItem?) {
    // The tag is the URI string. For a null video, toString on the null Uri gives "null", so the
    // tag still changes and any pending load for the previous item no longer matches.
    val tag = video?.uri.toString()
    textView.setTag(R.id.tag_display_video_duration, tag)
    if (video != null){
        // A positive duration is formatted directly. Zero or a negative value triggers the
        // asynchronous load.
        if (video.duration > 0) {
            textView.text = video.humanReadableDuration()
        }else {
            // The coroutine runs in viewModelScope, so it is cancelled only when the view model is
            // cleared, not when the view is detached. The tag check handles the case where the
            // view has been reused.
            viewModel.viewModelScope.launch {
                val duration = withContext(Dispatchers.IO) {
                    video.loadHumanReadableDuration(textView.context)
                }
                // 视图可能已被复用，仅在仍显示同一视频时更新
                if (textView.getTag(R.id.tag_display_video_duration) == tag) {
                    textView.text = duration
                }
            }
        }
    }
}
