/*
 * Holds the data for a WhatsApp share and is tagged with SharePlatform.WHATS_APP. The private
 * constructor forces creation through the two factories, which set either the text alone or the
 * text plus an image URI.
 */
package com.heytap.store.platform.share.channel.whatsApp

import android.net.Uri

import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.SharePlatform

class WhatsUpEntity private constructor(
    var text: String? = null,
    var imageFileUri: Uri? = null
) : ShareEntity(SharePlatform.WHATS_APP) {

    companion object {
        fun newShareText(text: String?): WhatsUpEntity {
            val whatsUpEntity = WhatsUpEntity()
            whatsUpEntity.text = text
            return whatsUpEntity
        }

        /**
         * A null imageFileUri here makes WhatsAppShare fall back to the text intent.
         */
        fun newShareImage(text: String?, imageFileUri: Uri?): WhatsUpEntity {
            val whatsUpEntity = WhatsUpEntity()
            whatsUpEntity.text = text
            whatsUpEntity.imageFileUri = imageFileUri
            return whatsUpEntity
        }
    }
}
