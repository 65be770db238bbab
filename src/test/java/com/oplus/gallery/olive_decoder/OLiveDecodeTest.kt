package com.oplus.gallery.olive_decoder

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A motion photo's video is found through its XMP directory; a plain JPEG is no motion photo. */
class OLiveDecodeTest {

    @Test
    fun videoAndCoverAreSplitByTheDirectory() {
        val image = jpegWithXmp(MOTION_PHOTO_XMP)
        val video = "ftypmp42".toByteArray()
        val decoder = OLiveDecode.create(image + video)
        assertTrue(decoder.isLivePhoto())
        assertFalse(decoder.isCoverChanged())
        assertArrayEquals(video, decoder.getVideoStream()!!.readBytes())
        assertArrayEquals(image, decoder.getCoverStream()!!.readBytes())
    }

    @Test
    fun plainJpegHasNoVideo() {
        val decoder = OLiveDecode.create(jpegWithXmp(null))
        assertFalse(decoder.isLivePhoto())
        assertNull(decoder.getVideoStream())
    }
}
