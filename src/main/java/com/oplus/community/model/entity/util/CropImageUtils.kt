/*
 * Builds an image crop intent and manages access to the temporary file the cropped image is
 * written to. generateIntent adds crop extras chosen by type and creates a JPEG file in the
 * imageTemp cache folder, exposed through the app's FileProvider. It grants read and write access
 * on that file to every activity that can handle the intent, and stores the file's URI in
 * mOutputUri. revokeUriPermission removes that access later, so it must run after generateIntent.
 */
package com.oplus.community.model.entity.util

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.oplus.community.common.BaseApp
import java.io.File

object CropImageUtils {
    /**
     * Holds the URI from the latest generateIntent call; each call replaces it, so only the newest
     * file's access can be revoked.
     */
    var mOutputUri: Uri? = null

    private fun createIntent(sourceUri: Uri, cropImageType: CropImageType? = null) : Intent {
        val intent = Intent("com.android.camera.action.CROP")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra("crop", "true")
        when(cropImageType) {
            is CropImageType.CircleType -> {
                // Circle images use a 5:3 ratio: a width of 1536 gives 1536 × 3 / 5 = 921.6,
                // rounded to a height of 922.
                intent.putExtra("aspectX", 5)
                intent.putExtra("aspectY", 3)
                intent.putExtra("outputX", 1536)
                intent.putExtra("outputY", 922)
            }
            is CropImageType.AvatarType, CropImageType.CoverType -> {
                // Avatar and cover crops are square at 640 × 640; a null type adds no ratio or
                // size extras.
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 1)
                intent.putExtra("outputX", 640)
                intent.putExtra("outputY", 640)
            }
            else -> { }
        }
        intent.putExtra("scale ", true)
        intent.putExtra("scaleUpIfNeeded", true)
        intent.putExtra("return-data", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.setDataAndType(sourceUri, "image/*")
        return intent
    }

    private fun getImageUri(): Uri {
        val tempFile: File = MediaUtils.getImageCacheFile(
            context = BaseApp.getInstance().realApplication,
            extension = "jpg",
            dirName = "imageTemp",
            imageName = MediaUtils.getImageName()
        )
        return FileProvider.getUriForFile(
            BaseApp.getInstance().realApplication, BaseApp.getInstance().realApplication.packageName + ".fileProvider", tempFile
        )
    }

    fun generateIntent(sourceUri: Uri, cropImageType: CropImageType? = null) : Intent {
        val intent = createIntent(sourceUri, cropImageType)
        // Set the output URI where the resulting image should be saved by appending the MediaStore.EXTRA_OUTPUT extra to the intent
        val uri = getImageUri()
        mOutputUri = uri
        // Every matching activity gets access, because the intent is tied to one package only if
        // that single package is among the matches; otherwise any of them may handle it.
        val list = BaseApp.getInstance().realApplication.packageManager.queryIntentActivities(intent, 0)
        var targetApp: String
        for (info in list) {
            targetApp = info.activityInfo.packageName
            BaseApp.getInstance().realApplication.grantUriPermission(
                targetApp, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            if (targetApp == "com.ixlalor.gallery") {
                intent.setPackage(targetApp)
            }
        }
        // The output target is added after the package lookup, so it plays no part in which
        // activities match.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        return intent
    }

    fun revokeUriPermission() {
        if (mOutputUri != null) {
            BaseApp.getInstance().realApplication.revokeUriPermission(mOutputUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
}
