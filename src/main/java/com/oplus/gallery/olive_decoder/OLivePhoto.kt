package com.oplus.gallery.olive_decoder

/**
 * What the XMP of a motion photo says: where its video lies in the file (bytes from the start,
 * and length), the video time of the cover frame, and whether the cover was moved to another frame.
 */
data class OLivePhoto(
    val videoOffset: Long,
    val videoLength: Long,
    val presentationTimestampUs: Long,
    val coverChanged: Boolean,
)
