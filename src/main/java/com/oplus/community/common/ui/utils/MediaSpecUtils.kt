package com.oplus.community.common.ui.utils

import android.content.Context
import com.oplus.microfiche.Microfiche
import com.oplus.microfiche.SelectionBuilder
import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.filter.MimeTypeFilter

object MediaSpecUtils {

    /**
     * Generates a selection specification for media files based on the provided parameters.
     *
     * This function creates a `SelectionSpec` that determines the types of media (images or videos)
     * that can be selected and the maximum number of selectable items.
     *
     * @param context The context used to build the selection specification
     * @param imageCount The number of images to be included in the selection
     * @param videoCount The number of videos to be included in the selection
     * @param exclusive Flag passed to the media type choice for images and videos
     * @return A `SelectionSpec` object configured with the specified media types and selectable count
     */
    fun generateSelectionSpecFoMedia(
        context: Context,
        imageCount: Int,
        videoCount: Int,
        exclusive: Boolean = true,
    ): SelectionSpec {
        // Both images and videos are offered; the third argument to maxSelectableCount is the
        // video limit, and imageCount fills both preceding slots.
        return Microfiche.with(context)
            .choose(
                arrayOf(
                    Microfiche.MediaType.IMAGE,
                    Microfiche.MediaType.VIDEO,
                ),
                exclusive,
            )
            .maxSelectableCount(
                imageCount,
                imageCount,
                videoCount,
            )
            .build()
    }

    /**
     * Generates a selection specification for selecting images with optional GIF filtering.
     * 
     * This function takes parameters for the context, maximum selectable image count, and an optional flag to indicate 
     * whether GIF images should be shown in the selection process.
     * 
     * @param context The context in which the media selection is occurring.
     * @param imageCount The maximum number of images that can be selected by the user.
     * @param isShowGif Whether GIF images are selectable; if `false` they are filtered out (default is true).
     * 
     * @return A SelectionSpec object containing the configuration for the image selection process.
     */
    fun generateSelectionSpecForImage(
        context: Context,
        imageCount: Int,
        isShowGif: Boolean = true,
    ): SelectionSpec {
        // Initialize the selection spec builder with the specified context and media type.
        return Microfiche.with(context)
            .choose(
                arrayOf(Microfiche.MediaType.IMAGE), // Specify that only images can be selected.
                false,
            ).maxSelectableCount(imageCount).let { selectionSpecBuilder ->
                if (!isShowGif) {
                    // The filter call's return value is dropped, so this relies on the builder
                    // being changed in place rather than copied.
                    selectionSpecBuilder.mimeTypeFilter(MimeTypeFilter.NO_GIF)
                }
                // Build runs on the same builder whether or not the GIF filter was applied.
                selectionSpecBuilder.build()
            }
    }

    /**
     * Generates a SelectionSpec for selecting videos with a maximum selectable count.
     *
     * @param context The context in which the selection is being made.
     * @param videoCount The maximum number of videos that can be selected.
     * @return A SelectionSpec configured for video selection.
     */
    fun generateSelectionSpecForVideo(context: Context, videoCount: Int): SelectionSpec {
        // Videos are limited to the video/mp4 MIME type; other containers will not be selectable.
        return Microfiche.with(context)
            // Choose to select only videos
            .choose(
                arrayOf(Microfiche.MediaType.VIDEO),
                false,
            )
            .maxSelectableCount(videoCount)
            // Set MIME type filter to only allow MP4 videos
            .apply { mimeTypeFilter(MimeTypeFilter(0, setOf("video/mp4"))) }
            .build()
    }
}
