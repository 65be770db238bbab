/*
 * Holds the text, optional link and optional image URI of a Twitter share, tagged with the TWITTER
 * platform.
 */
package com.heytap.store.platform.share.channel.twitter

import android.net.Uri
import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.SharePlatform

class TwitterEntity private constructor(
    var text: String? = null,
    var webPageUrl: String? = null,
    var imageFileUri: Uri? = null
) : ShareEntity(SharePlatform.TWITTER) {

    companion object {
        /**
         * This is the only way to build an entity because the constructor is private. Text is
         * required, while the link and image default to null.
         */
        fun newShare(text: String, webPageUrl: String? = null, imageFileUri: Uri? = null): TwitterEntity {
            val entity = TwitterEntity()
            entity.text = text
            entity.webPageUrl = webPageUrl
            entity.imageFileUri = imageFileUri
            return entity
        }
    }

}
