/*
 * Turns a URL into a key that compares and hashes by host, scheme and the ordered path segments
 * only, so the query and fragment never affect equality. The constructor does the parsing, and
 * equals and hashCode read the three fields.
 */
package com.heytap.store.web.entity

import android.net.Uri
import android.text.TextUtils

class ResourceKey(url: String?) {
    private var host: String? = null
    private var schema: String? = null
    private var pathList: List<String>? = null
    private fun hashNotNull(o: Any?): Int {
        return o?.hashCode() ?: 0
    }

    override fun equals(obj: Any?): Boolean {
        if (obj !is ResourceKey) {
            return false
        }
        if (!TextUtils.equals(host, obj.host)) {
            return false
        }
        if (!TextUtils.equals(schema, obj.schema)) {
            return false
        }
        // A shared reference, including both lists being null, counts as equal.
        if (pathList === obj.pathList) {
            return true
        }
        if (pathList == null && obj.pathList != null) {
            return false
        }
        if (pathList != null && obj.pathList == null) {
            return false
        }
        // path segments must match in number and order
        for ((index, item) in pathList!!.withIndex()) {
            if (index >= obj.pathList!!.size || obj.pathList!![index] != item) {
                return false
            }
        }
        // The loop only shows that this list is a prefix of the other. For example, /a/b against
        // /a/b/c passes the loop but fails here because 2 is not 3.
        return pathList!!.size == obj.pathList!!.size
    }

    override fun hashCode(): Int {
        var hash = 17
        hash = hash * 37 + hashNotNull(host)
        hash = hash * 37 + hashNotNull(schema)
        // Hash follows segment order, as equality does, so keys that compare equal hash alike.
        if (pathList != null) {
            for (item in pathList!!) {
                hash = hash * 37 + hashNotNull(item)
            }
        }
        return hash
    }

    init {
        // A null url leaves host, schema and pathList null, so all such keys are equal and share
        // one hash.
        val uri = if (url != null) Uri.parse(url) else null
        host = uri?.host
        schema = uri?.scheme
        pathList = uri?.pathSegments
    }
}
