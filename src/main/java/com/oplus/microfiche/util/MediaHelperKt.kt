/*
 * Builds the gallery's RecyclerView adapters and creates MediaStore entries for new camera photos.
 * galleryConcatAdapter wraps a media adapter with an optional take-picture tile and, for paging
 * adapters, a load-state footer with retry. createNewPicture inserts a named, described image row
 * whose Uri a camera can write to.
 */
package com.oplus.microfiche.util

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.oplus.community.resources.R
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.util.beforeAndroidQ
import com.oplus.microfiche.ui.adapter.MediaListAdapter
import com.oplus.microfiche.ui.adapter.MediaListAdapterPaging
import com.oplus.microfiche.ui.adapter.MediaLoadStateAdapter
import com.oplus.microfiche.ui.adapter.TakePictureAdapter
import com.oplus.microfiche.ui.adapter.TakePictureSwitch
import com.oplus.microfiche.ui.gallery.GalleryViewModel
import com.oplus.microfiche.ui.gallery.MediaViewHolder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun RecyclerView.Adapter<MediaViewHolder>.galleryConcatAdapter(
    takePicture: (() -> Unit)? = null,
    takePictureSwitch: TakePictureSwitch? = null,
    retry: (() -> Unit)? = null
) = if (this is MediaListAdapterPaging) {
    withLoadStateFooter(MediaLoadStateAdapter(retry)).apply {
        takePicture?.let {
            addAdapter(0, TakePictureAdapter(it, takePictureSwitch))
        }
    }
} else {
    if (takePicture != null) {
        ConcatAdapter(TakePictureAdapter(takePicture, takePictureSwitch), this)
    } else {
        ConcatAdapter(this)
    }
}
fun getMediaAdapter(
    galleryViewModel: GalleryViewModel,
    onMediaClick: ((MediaItem, MediaViewHolder) -> Unit)? = null
) = if (beforeAndroidQ()) MediaListAdapter(onMediaClick, galleryViewModel) else
    MediaListAdapter(onMediaClick, galleryViewModel)


/**
 * Only a MediaListAdapter takes the list; any other adapter ignores it.
 */
fun RecyclerView.Adapter<MediaViewHolder>.submitList(medias: List<MediaItem>?) = when (this) {
    is MediaListAdapter -> submitList(medias)
    else -> {/*Nothing*/
    }
}

fun hasCameraFeature(context: Context) =
    context.applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

/**
 * The quoted parts are literal text, giving COMMUNITY_IMG_ plus an eight-digit date, an
 * underscore, a six-digit time and .jpg; two pictures taken within the same second get the same
 * name.
 */
private fun pictureNameForNow(): String {
    return SimpleDateFormat(
        "'COMMUNITY_IMG_'yyyyMMdd_HHmmss'.jpg'",
        Locale.getDefault()
    ).format(Date())
}
fun createNewPicture(context: Context): Uri? {
    // insert returns null when the row cannot be created, so callers must handle a null Uri.
    return context.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, pictureNameForNow())
            put(
                MediaStore.Images.ImageColumns.DESCRIPTION,
                context.getString(R.string.nova_community_taken_media_description)
            )
        }
    )
}
