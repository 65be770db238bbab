/*
 * share returns a cold Observable: on subscription it picks an intent by whether the entity holds
 * a bitmap, starts it from the activity and emits an OpenResult; app serves only the install
 * check.
 */
package com.heytap.store.platform.share.channel.facebook.share

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.heytap.store.platform.share.channel.facebook.FacebookShareEntity
import com.heytap.store.platform.share.sdk.entity.OpenResult
import com.heytap.store.platform.share.utils.AppUtils
import io.reactivex.Observable

/**
 * Shares to Facebook: an image goes to the Facebook app, a web page to Facebook's sharer page.
 * Registered with the app id by FaceBookShare.
 */
class FacebookShareMethod(private val app: Application, val appId: String) {

    /**
     * Nothing runs until subscription; an exception from startActivity, such as no app handling
     * the intent, reaches subscribers as an error and not as an OpenResult.
     */
    fun share(activity: Activity, entity: FacebookShareEntity): Observable<OpenResult<*>> = Observable.fromCallable {
        val image = entity.imageBitmap
        val intent = if (image != null) {
            // Only the image intent is pinned to the Facebook package, so only this branch needs
            // the app to be installed.
            if (!AppUtils.checkPackage(app, FACEBOOK_PACKAGE)) return@fromCallable OpenResult<Any>(OpenResult.FAILURE, "Facebook is not installed")
            // Writes the bitmap into the device's image store with the title "share" and the quote
            // as its description; a null uri string means nothing was stored.
            val uri = MediaStore.Images.Media.insertImage(activity.contentResolver, image, "share", entity.quote)
                ?: return@fromCallable OpenResult<Any>(OpenResult.FAILURE, "image not saved")
            Intent(Intent.ACTION_SEND).setType("image/*").setPackage(FACEBOOK_PACKAGE)
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri)).putExtra(Intent.EXTRA_TEXT, entity.webPageUrl ?: "")
        } else {
            // Uri.Builder encodes both query values; a missing url or quote is sent as an empty
            // parameter rather than being left out.
            Intent(Intent.ACTION_VIEW, Uri.parse(SHARER_URL).buildUpon()
                .appendQueryParameter("u", entity.webPageUrl ?: "").appendQueryParameter("quote", entity.quote ?: "").build())
        }
        activity.startActivity(intent)
        // SUCCESS only means the intent was started; whether anything was posted isn't known here.
        OpenResult<Any>(OpenResult.SUCCESS)
    }

    companion object {
        const val FACEBOOK_PACKAGE = "com.facebook.katana"
        const val SHARER_URL = "https://www.facebook.com/sharer/sharer.php"
    }
}
