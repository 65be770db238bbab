/*
 * Entry point for picking media: with() keeps an application context, choose() starts a
 * SelectionBuilder, and the nested ActivityResultContract classes launch the document picker, a
 * crop screen or GalleryActivity. Each contract returns null unless the result is RESULT_OK with a
 * non-null intent.
 */
package com.oplus.microfiche

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.oplus.community.model.entity.util.CropImageType
import com.oplus.community.model.entity.util.CropImageUtils
import com.oplus.community.resources.R
import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.ui.GalleryActivity
import com.oplus.microfiche.util.hasCameraFeature

class Microfiche private constructor(val context: Context) {

    companion object {
        fun with(context: Context): Microfiche {
            // Only the application context is kept, so holding this object does not pin an
            // Activity.
            return Microfiche(context.applicationContext)
        }
    }

    fun choose(mediaType: Array<MediaType>, mediaTypeExclusive: Boolean = true): SelectionBuilder {
        if (mediaType.isEmpty()) throw IllegalArgumentException("Need provide at least one media type")
        // The builder receives the types as a list, the exclusivity flag, and whether the device
        // reports a camera feature.
        return SelectionBuilder(mediaType.toList()).apply {
            this.mediaTypeExclusive = mediaTypeExclusive
            hasFeatureCamera = hasCameraFeature(context)
        }
    }

    class PickSingleImage : ActivityResultContract<Unit, Uri?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            // Any openable document with an image MIME type can be chosen; the result is its Uri.
            return Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return if (resultCode == Activity.RESULT_OK && intent != null) intent.data else null
        }
    }

    class CropImage(var cropImageType: CropImageType? = null) : ActivityResultContract<Uri, Uri?>() {

        override fun createIntent(context: Context, input: Uri): Intent {
            return CropImageUtils.generateIntent(input, cropImageType)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Revocation runs on every result, cancelled or not, before the output Uri is read.
            CropImageUtils.revokeUriPermission()
            return if (resultCode == Activity.RESULT_OK && intent != null) intent.data else null
        }
    }

    class PickMedia : ActivityResultContract<SelectionSpec?, PickResult?>() {

        override fun createIntent(context: Context, input: SelectionSpec?): Intent {
            // The spec, possibly null, travels as an intent extra; on success, fromIntent may
            // still return null when no media list came back.
            return Intent(context, GalleryActivity::class.java).putExtra(
                "com.oplus.microfiche.extra.SELECTION_SPEC", input
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?): PickResult? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                PickResult.fromIntent(intent)
            } else {
                null
            }
        }
    }

    /**
     * Each kind carries an integer code and supplies its own localized title.
     */
    enum class MediaType(val type: Int) {
        IMAGE(1) {
            override fun getTitle(context: Context): String {
                return context.getString(R.string.nova_community_media_type_image)
            }
        },
        VIDEO(3) {
            override fun getTitle(context: Context): String {
                return context.getString(R.string.nova_community_media_type_video)
            }
        },
        /**
         * VIDEO_LINK reuses the video title string, so it shows the same label as VIDEO.
         */
        VIDEO_LINK (-1){
            override fun getTitle(context: Context): String {
                return context.getString(R.string.nova_community_media_type_video)
            }
        };

        abstract fun getTitle(context: Context): String
    }
}
