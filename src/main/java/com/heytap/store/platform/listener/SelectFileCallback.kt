/*
 * A pick ends in success with the uri, or in fail with an untyped code and a message.
 */
package com.heytap.store.platform.listener

import android.net.Uri

/** Result of the system file picker: the chosen uri and, when known, its file path. */
interface SelectFileCallback {
    fun success(uri: Uri, realPath: String?)
    fun fail(code: Any, msg: String)
}
