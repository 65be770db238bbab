package com.oplus.gallery.olive_decoder

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A motion photo's video is found through its XMP directory; a plain JPEG is no motion photo. */
class OLiveDecodeTest {

    private val xmp = """<x:xmpmeta xmlns:x="adobe:ns:meta/"><rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#">
        <rdf:Description rdf:about="" xmlns:GCamera="http://ns.google.com/photos/1.0/camera/"
         xmlns:Container="http://ns.google.com/photos/1.0/container/" xmlns:Item="http://ns.google.com/photos/1.0/container/item/"
         GCamera:MotionPhoto="1" GCamera:MotionPhotoPresentationTimestampUs="100"><Container:Directory><rdf:Seq>
        <rdf:li rdf:parseType="Resource"><Container:Item Item:Mime="image/jpeg" Item:Semantic="Primary"/></rdf:li>
        <rdf:li rdf:parseType="Resource"><Container:Item Item:Mime="video/mp4" Item:Semantic="MotionPhoto" Item:Length="8"/></rdf:li>
        </rdf:Seq></Container:Directory></rdf:Description></rdf:RDF></x:xmpmeta>"""

    private fun jpeg(xmp: String?): ByteArray {
        val app1 = xmp?.let { ("http://ns.adobe.com/xap/1.0/\u0000" + it).toByteArray() }
        val head = app1?.let { byteArrayOf(0xFF.toByte(), 0xE1.toByte(), ((it.size + 2) shr 8).toByte(), (it.size + 2).toByte()) + it }
        return byteArrayOf(0xFF.toByte(), 0xD8.toByte()) + (head ?: ByteArray(0)) +
            byteArrayOf(0xFF.toByte(), 0xDA.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte())
    }

    @Test
    fun videoAndCoverAreSplitByTheDirectory() {
        val image = jpeg(xmp)
        val video = "ftypmp42".toByteArray()
        val decoder = OLiveDecode.create(image + video)
        assertTrue(decoder.isLivePhoto())
        assertFalse(decoder.isCoverChanged())
        assertArrayEquals(video, decoder.getVideoStream()!!.readBytes())
        assertArrayEquals(image, decoder.getCoverStream()!!.readBytes())
    }

    @Test
    fun plainJpegHasNoVideo() {
        val decoder = OLiveDecode.create(jpeg(null))
        assertFalse(decoder.isLivePhoto())
        assertNull(decoder.getVideoStream())
    }
}
