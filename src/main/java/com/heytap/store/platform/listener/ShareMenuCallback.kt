/*
 * A share-menu result arrives as a JSON object, or as an untyped code with a message.
 */
package com.heytap.store.platform.listener

import org.json.JSONObject

/** Result of the system share menu. */
interface ShareMenuCallback {
    fun success(any: JSONObject)
    fun fail(code: Any, msg: String)
}
