package com.oplus.microfiche.compressor

/**
 * The protected constructor allows only subclasses to create instances.
 */
abstract class MediaInfo protected constructor(){
    /**
     * The length of the source media.
     */
    abstract val length: Long;
    /**
     * The mime type of the source media.
     */
    abstract val mimeType: String?
    /**
     * The date of the source media.
     */
    abstract val date: String?
}
