/*
 * Data-binding adapters that drive gallery views from GalleryViewModel's asynchronous motion-photo
 * check. Both adapters hide the view first and compare the view's tag by reference when the answer
 * arrives. bindMotionPhotoFlag shows its icon only for motion photos, while showMediaCover does
 * the reverse, showing and loading a still cover only when the item is not a motion photo.
 */
@file:JvmName("ViewBindingAdaptersKt")

package com.oplus.microfiche.internal.util

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.github.piasy.biv.view.BigImageView
import com.oplus.community.model.entity.util.generateFileUriForMedias
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.ui.gallery.GalleryViewModel
import com.oplus.microfiche.util.load

@BindingAdapter("galleryViewModel", "motionPhotoFlag")
fun bindMotionPhotoFlag(
    iconFlag: ImageView,
    viewModel: GalleryViewModel,
    mediaItem: MediaItem?
) {
    iconFlag.visibility = View.GONE
    // The view may be rebound before the check ends; a result for an earlier item is dropped.
    iconFlag.tag = mediaItem

    viewModel.checkIsMotionPhoto(mediaItem) { isMotionPhoto ->
        if (iconFlag.tag !== mediaItem) return@checkIsMotionPhoto
        iconFlag.visibility = if (isMotionPhoto) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("galleryViewModel", "mediaCover")
fun showMediaCover(
    imageView: View,
    viewModel: GalleryViewModel,
    mediaCover: MediaItem
) {
    imageView.visibility = View.GONE
    // The view may be rebound before the check ends; a result for an earlier item is dropped.
    imageView.tag = mediaCover

    viewModel.checkIsMotionPhoto(mediaCover) { isMotionPhoto ->
        if (imageView.tag !== mediaCover) return@checkIsMotionPhoto
        imageView.visibility = if (isMotionPhoto) View.GONE else View.VISIBLE

        if (!isMotionPhoto) {
            // A view that is neither a BigImageView nor an ImageView is made visible, but nothing
            // is loaded into it.
            when (imageView) {
                is BigImageView -> {
                    imageView.setImageViewFactory(MediaGlideImageViewFactory())
                    // A file URI built from the item's path is preferred, and the item's content
                    // URI is the fallback when none can be made.
                    val imageFileUri = generateFileUriForMedias(mediaCover.path) ?: mediaCover.uri
                    imageView.showImage(imageFileUri)
                }

                is ImageView -> {
                    val imagePath = generateFileUriForMedias(mediaCover.path) ?: mediaCover.uri
                    imageView.load(imagePath)
                }
            }
        }
    }
}
