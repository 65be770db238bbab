package com.oplus.gallery.olive_decoder

/** A motion photo's XMP: its container directory names the primary JPEG and an 8-byte MP4 appended after it, as a camera writes it. */
const val MOTION_PHOTO_XMP = """<x:xmpmeta xmlns:x="adobe:ns:meta/"><rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#">
        <rdf:Description rdf:about="" xmlns:GCamera="http://ns.google.com/photos/1.0/camera/"
         xmlns:Container="http://ns.google.com/photos/1.0/container/" xmlns:Item="http://ns.google.com/photos/1.0/container/item/"
         GCamera:MotionPhoto="1" GCamera:MotionPhotoPresentationTimestampUs="100"><Container:Directory><rdf:Seq>
        <rdf:li rdf:parseType="Resource"><Container:Item Item:Mime="image/jpeg" Item:Semantic="Primary"/></rdf:li>
        <rdf:li rdf:parseType="Resource"><Container:Item Item:Mime="video/mp4" Item:Semantic="MotionPhoto" Item:Length="8"/></rdf:li>
        </rdf:Seq></Container:Directory></rdf:Description></rdf:RDF></x:xmpmeta>"""

/** A minimal JPEG, carrying [xmp] in its APP1 segment when given. */
fun jpegWithXmp(xmp: String?): ByteArray {
    val app1 = xmp?.let { ("http://ns.adobe.com/xap/1.0/\u0000" + it).toByteArray() }
    val head = app1?.let { byteArrayOf(0xFF.toByte(), 0xE1.toByte(), ((it.size + 2) shr 8).toByte(), (it.size + 2).toByte()) + it }
    return byteArrayOf(0xFF.toByte(), 0xD8.toByte()) + (head ?: ByteArray(0)) +
        byteArrayOf(0xFF.toByte(), 0xDA.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte())
}
