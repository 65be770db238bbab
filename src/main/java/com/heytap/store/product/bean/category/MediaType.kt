/*
 * Maps each media kind to its lowercase string type: image, video or live.
 */
package com.heytap.store.product.bean.category

public enum class MediaType(val type: String) {
    IMAGE("image"),
    VIDEO("video"),
    LIVE("live")
}
