/*
 * Shares text, or an image with an optional caption, to WhatsApp through an ACTION_SEND intent.
 * share first checks that the entity is a WhatsUpEntity and that the WhatsApp package is
 * installed, reporting either failure to the optional listener. It then builds a text or image
 * intent, pins it to that package with the new-task flag, and launches it through a chooser.
 */
package com.heytap.store.platform.share.channel.whatsApp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.heytap.store.platform.share.IShare
import com.heytap.store.platform.share.IShareListener
import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.utils.AppUtils

class WhatsAppShare : IShare {

    companion object {
        const val WHATS_APP_PACKAGE = "com.whatsapp"
    }

    override fun share(activity: Activity, entity: ShareEntity, listener: IShareListener?) {
        // Any other ShareEntity subtype is rejected before an intent is built.
        if (entity !is WhatsUpEntity) {
            listener?.onFailure("params error, WhatsUpEntity needed")
            return
        }

        if (!AppUtils.checkPackage(activity, WHATS_APP_PACKAGE)) {
            listener?.onFailure("error, whatsUp client is not available")
            return
        }

        // A null imageFileUri selects the plain-text intent; otherwise the image intent is used,
        // and its text may still be null.
        val intent = if (entity.imageFileUri == null) {
            getShareTextIntent(entity.text)
        } else {
            getShareImageIntent(entity.text, entity.imageFileUri!!)
        }

        intent.setPackage(WHATS_APP_PACKAGE)

        try {
            // Success is reported as soon as the chooser starts, not when the user finishes
            // sharing in WhatsApp.
            activity.startActivity(Intent.createChooser(intent, ""))
            listener?.onSuccess()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            listener?.onFailure(e.message)
        }
    }

    private fun getIntent(intent: Intent, isNewTask: Boolean): Intent {
        var intentOut = intent
        if (isNewTask) {
            // addFlags returns the same Intent, so intentOut and intent refer to one object.
            intentOut = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intentOut
    }

    private fun getShareImageIntent(content: String?, uri: Uri): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        if (content != null) {
            intent.putExtra(Intent.EXTRA_TEXT, content)
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, "")
        }

        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/*"

        return getIntent(intent, true)
    }

    private fun getShareTextIntent(content: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        if (content != null) {
            intent.putExtra(Intent.EXTRA_TEXT, content)
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, "")
        }

        return getIntent(intent, true)
    }
}
