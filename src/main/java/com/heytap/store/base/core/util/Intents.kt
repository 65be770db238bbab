/*
 * Builds a send-to e-mail intent from a parsed mailto link. The address and any copy address go
 * into array extras, and a missing subject or body is sent as empty text.
 */
package com.heytap.store.base.core.util

import android.content.Intent
import android.net.MailTo
import android.net.Uri

object Intents {
    /** An e-mail to the mailto: link's address, with its subject, body and copies. */
    fun createMailIntent(mailTo: MailTo): Intent {
        return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to ?: ""))
            mailTo.cc?.let { putExtra(Intent.EXTRA_CC, arrayOf(it)) }
            putExtra(Intent.EXTRA_SUBJECT, mailTo.subject ?: "")
            putExtra(Intent.EXTRA_TEXT, mailTo.body ?: "")
        }
    }
}
