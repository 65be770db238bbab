/*
 * startService returns a cold Observable that starts one intent when subscribed and emits SUCCESS;
 * any exception from startActivity arrives as an error instead.
 */
package com.heytap.store.platform.share.channel.twitter.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.heytap.store.platform.share.channel.twitter.TwitterEntity
import com.heytap.store.platform.share.factory.service.IService
import com.heytap.store.platform.share.sdk.entity.OpenResult
import io.reactivex.Observable

/** One tweet: with an image it goes to a share target as a file, otherwise to Twitter's tweet page with text and link. */
class TwitterShareService(private val activity: Activity, private val entity: TwitterEntity) : IService {

    fun startService(): Observable<OpenResult<*>> = Observable.fromCallable {
        val image = entity.imageFileUri
        val intent = if (image != null) {
            // The intent names no package, so the chooser (with an empty title) offers every app
            // that takes images; text and link are joined by a space, e.g. text "Hi" with no link
            // gives "Hi", and two missing values give an empty extra.
            Intent.createChooser(Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, image)
                .putExtra(Intent.EXTRA_TEXT, listOfNotNull(entity.text, entity.webPageUrl).joinToString(" ")), "")
        } else {
            // Without an image, both values travel as query parameters, and a missing one is sent
            // empty.
            Intent(Intent.ACTION_VIEW, Uri.parse(TWEET_URL).buildUpon().appendQueryParameter("text", entity.text ?: "")
                .appendQueryParameter("url", entity.webPageUrl ?: "").build())
        }
        activity.startActivity(intent)
        // Only tells that an activity was started.
        OpenResult<Any>(OpenResult.SUCCESS)
    }

    companion object {
        const val TWEET_URL = "https://twitter.com/intent/tweet"
    }
}
