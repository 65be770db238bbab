/*
 * The private constructor leaves the two factories as the only way to make one, and each fills
 * quote plus either the page url or the bitmap.
 */
package com.heytap.store.platform.share.channel.facebook

import android.graphics.Bitmap
import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.SharePlatform

/** A Facebook share: a web page with a quote, or an image (with the page link in [webPageUrl]). */
class FacebookShareEntity private constructor() : ShareEntity(SharePlatform.FACEBOOK) {
    var webPageUrl: String? = null
    var quote: String? = null
    var imageBitmap: Bitmap? = null

    companion object {
        /**
         * Leaves imageBitmap null, which sends FacebookShareMethod down its sharer-page path.
         */
        fun newShareWebPage(webPageUrl: String, quote: String): FacebookShareEntity =
            FacebookShareEntity().also { it.webPageUrl = webPageUrl; it.quote = quote }

        /**
         * The non-null bitmap makes FacebookShareMethod share through the Facebook app; webPageUrl
         * stays null unless it is set afterwards.
         */
        fun newShareImageBitmap(bitmap: Bitmap, quote: String): FacebookShareEntity =
            FacebookShareEntity().also { it.imageBitmap = bitmap; it.quote = quote }
    }
}
