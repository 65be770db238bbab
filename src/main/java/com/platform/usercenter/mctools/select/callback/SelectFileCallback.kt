/*
 * Receives the outcome of a file choice: success with the uri and a path that may be null, or fail
 * with a JSON payload and a message.
 */
package com.platform.usercenter.mctools.select.callback

import android.net.Uri
import org.json.JSONObject

/** The answer of a file choice: the chosen file (uri and its path in the app's files), or why there is none. */
interface SelectFileCallback {
    fun success(uri: Uri, path: String?)

    fun fail(data: JSONObject, msg: String)
}
