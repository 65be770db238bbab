package com.heytap.store.home.enums

/**
 * 媒体类型
 */
enum class MediaType(val type: String){
    /**
     * Match on the lowercase type string, not on the enum name.
     */
    IMAGE("image"),//图片
    VIDEO("video"),//视频
    LIVE("live")//直播

}
