package com.oplus.community.common.ui.entity

/**
 * Publisher information item for display purposes.
 * @param type   Type identifier for publisher information.
 * @param imageId  Image resource ID representing the publisher.
 * @param name Name or title associated with the publisher.
 */
data class PublisherInfo(
    var type: Int,
    var imageId: Int,
    var name: String,
    var url:String? =null
){
    /**
     * Values for type, one for each kind of post a publisher can create.
     */
    companion object{
        const val TYPE_MOMENT = 1
        const val TYPE_ARTICLE = 2
        const val TYPE_POLL = 3
        const val TYPE_FEEDBACK = 4
    }
}
