/*
 * Parses a motion photo lazily and at most once, then serves byte ranges of the in-memory copy as
 * the video, the cover and the original image. The first call to any public method reads the whole
 * file and runs parse. parse checks the motion flag, finds the video from the XMP directory or
 * from a length fallback, and records where the primary image ends. Later calls reuse the cached
 * bytes and OLivePhoto, so the source is opened at most once. A file that isn't a motion photo, or
 * whose XMP or lengths don't fit, gives null or false.
 */
package com.oplus.gallery.olive_decoder

import com.adobe.internal.xmp.XMPException
import com.adobe.internal.xmp.XMPMeta
import com.adobe.internal.xmp.XMPMetaFactory
import com.oplus.gallery.olive_decoder.source.DataSource
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads a motion photo: a JPEG whose XMP marks it as one (GCamera:MotionPhoto or MicroVideo = 1)
 * and whose video is stored after the image. The XMP container directory gives each stored item's
 * length from the end of the file; without a directory, OpCamera:VideoLength or
 * GCamera:MicroVideoOffset gives the video's length. The primary image (the cover) is what comes
 * before the stored items.
 */
class OLiveDecodeImpl(private val source: DataSource) : OLiveDecode {

    /** The whole file, read once; null when it can't be read. */
    private val bytes: ByteArray? by lazy {
        // A failed read, or a null stream from open(), is cached as null, and the source is not
        // opened again.
        try {
            source.open()?.use { it.readBytes() }
        } catch (e: IOException) {
            null
        }
    }

    /** Where the primary image ends (the first stored item starts). */
    private var primaryEnd = 0

    /**
     * parse also sets primaryEnd, so code that reads primaryEnd must read photo first, as
     * getCoverStream does.
     */
    private val photo: OLivePhoto? by lazy { bytes?.let { parse(it) } }

    override fun decode(): OLivePhoto? = photo

    override fun isLivePhoto(): Boolean = photo != null

    override fun isCoverChanged(): Boolean = photo?.coverChanged == true

    override fun getVideoStream(): InputStream? {
        val photo = photo ?: return null
        // bytes is not null here, because photo can only be built from it; every call returns a
        // new stream.
        return ByteArrayInputStream(bytes, photo.videoOffset.toInt(), photo.videoLength.toInt())
    }

    override fun getCoverStream(): InputStream? =
        photo?.let { ByteArrayInputStream(bytes, 0, primaryEnd) }

    /** The primary image is also the original one: this reader knows no other stored image. */
    override fun getOriginalStream(): InputStream? = getCoverStream()

    override fun exportVideo(output: OutputStream): Boolean =
        getVideoStream()?.use { it.copyTo(output); true } ?: false

    override fun extractOriginalImage(file: File): Boolean = write(getOriginalStream(), file)

    override fun extractCoverImage(file: File): Boolean = write(getCoverStream(), file)

    private fun write(stream: InputStream?, file: File): Boolean {
        stream ?: return false
        return try {
            // The target file is created or truncated even if the copy fails partway through.
            stream.use { input -> file.outputStream().use { input.copyTo(it) } }
            true
        } catch (e: IOException) {
            false
        }
    }

    private fun parse(data: ByteArray): OLivePhoto? {
        // A file that isn't a JPEG, has no XMP in its header segments, or has XMP that can't be
        // parsed ends here with null.
        val meta = findXmp(data)?.let {
            try {
                XMPMetaFactory.parseFromBuffer(it)
            } catch (e: XMPException) {
                null
            }
        } ?: return null
        // MicroVideo is read only when MotionPhoto is absent or not a number; a MotionPhoto of 0
        // stops the parse.
        val motion = meta.int(GCAMERA, "GCamera:MotionPhoto") ?: meta.int(GCAMERA, "GCamera:MicroVideo")
        if (motion != 1) return null
        // Items are stored in directory order after the primary one, so each item's offset is the
        // file size less the lengths of it and of the items after it.
        val items = directory(meta)
        var videoOffset = -1L
        var videoLength = -1L
        var fromEnd = 0L
        // A 1000-byte file that lists image/jpeg 100 and then video/mp4 300: the reversed loop
        // meets the video first (fromEnd 300, offset 700) and then the image (fromEnd 400). The
        // last video in directory order is the one taken, and fromEnd ends as the total of all
        // stored items, so primaryEnd becomes 600.
        for ((mime, length) in items.asReversed()) {
            fromEnd += length
            if (videoLength < 0 && mime.startsWith("video/")) {
                videoLength = length
                videoOffset = data.size - fromEnd
            }
        }
        if (videoLength < 0) {
            // The fallback value is a byte count from the end of the file, so the video is the
            // file's tail and nothing else counts as stored.
            videoLength = meta.long(OPCAMERA, "OpCamera:VideoLength")
                ?: meta.long(GCAMERA, "GCamera:MicroVideoOffset") ?: return null
            fromEnd = videoLength
            videoOffset = data.size - videoLength
        }
        // Rejects lengths that are zero, negative or larger than the file; a video offset of 0
        // would leave no room for an image.
        if (videoLength <= 0 || videoOffset <= 0 || fromEnd > data.size) return null
        // Set only on success; on failure it stays 0, and no cover stream is offered anyway.
        primaryEnd = (data.size - fromEnd).toInt()
        // -1 marks a missing timestamp.
        val timestamp = meta.long(GCAMERA, "GCamera:MotionPhotoPresentationTimestampUs")
            ?: meta.long(GCAMERA, "GCamera:MicroVideoPresentationTimestampUs") ?: -1L
        val primaryTimestamp = meta.long(OPCAMERA, "OpCamera:MotionPhotoPrimaryPresentationTimestampUs")
        // coverChanged needs the OpCamera primary timestamp; when that is absent, the cover counts
        // as unchanged.
        return OLivePhoto(videoOffset, videoLength, timestamp, primaryTimestamp != null && primaryTimestamp != timestamp)
    }

    /** Mime and length of each stored item (the primary one, which has no length, left out). */
    private fun directory(meta: XMPMeta): List<Pair<String, Long>> = try {
        (1..meta.countArrayItems(CONTAINER, "Container:Directory")).mapNotNull { i ->
            val path = "Container:Directory[$i]/Container:Item"
            // A missing mime becomes "", so the item still counts toward the lengths but is never
            // taken as the video.
            val mime = meta.getStructField(CONTAINER, path, ITEM, "Item:Mime")?.value.orEmpty()
            val semantic = meta.getStructField(CONTAINER, path, ITEM, "Item:Semantic")?.value
            val length = meta.getStructField(CONTAINER, path, ITEM, "Item:Length")?.value?.toLongOrNull()
            // Items without a numeric Length are dropped as well, so their bytes don't count
            // toward any offset.
            if (semantic == "Primary" || length == null) null else mime to length
        }
    } catch (e: XMPException) {
        // Any XMP error drops the whole directory, which sends parse to the length fallback.
        emptyList()
    }

    /**
     * An absent, blank or non-numeric property reads as null, the same as an XMP error.
     */
    private fun XMPMeta.int(ns: String, name: String): Int? = try {
        getPropertyString(ns, name)?.trim()?.toIntOrNull()
    } catch (e: XMPException) {
        null
    }

    private fun XMPMeta.long(ns: String, name: String): Long? = try {
        getPropertyString(ns, name)?.trim()?.toLongOrNull()
    } catch (e: XMPException) {
        null
    }

    /** The XMP packet of the JPEG's APP1 segments, before the image data starts. */
    private fun findXmp(data: ByteArray): ByteArray? {
        // A JPEG starts with the FF D8 marker; any other data has no XMP to find here.
        if (data.size < 4 || data[0] != 0xFF.toByte() || data[1] != 0xD8.toByte()) return null
        var pos = 2
        // Walks marker segments as long as each one starts with FF. A segment's two-byte
        // big-endian length counts itself but not the marker, so FF E1 00 10 at pos 2 spans to 20.
        while (pos + 4 <= data.size && data[pos] == 0xFF.toByte()) {
            val marker = data[pos + 1].toInt() and 0xFF
            // The start-of-scan or end-of-image marker ends the header, so XMP after it is not
            // searched.
            if (marker == 0xDA || marker == 0xD9) break
            val length = ((data[pos + 2].toInt() and 0xFF) shl 8) or (data[pos + 3].toInt() and 0xFF)
            val start = pos + 4
            // Clamped to the data size, so a truncated last segment can still match.
            val end = minOf(pos + 2 + length, data.size)
            // An APP1 payload counts as XMP only when it begins with the XMP namespace header;
            // Exif APP1 segments fail this comparison.
            if (marker == 0xE1 && end - start > XMP_HEADER.size &&
                XMP_HEADER.indices.all { data[start + it] == XMP_HEADER[it] }
            ) {
                // The first matching segment wins.
                return data.copyOfRange(start + XMP_HEADER.size, end)
            }
            pos += 2 + length
        }
        return null
    }

    companion object {
        private const val GCAMERA = "http://ns.google.com/photos/1.0/camera/"
        private const val OPCAMERA = "http://ns.oplus.com/photos/1.0/camera/"
        private const val CONTAINER = "http://ns.google.com/photos/1.0/container/"
        private const val ITEM = "http://ns.google.com/photos/1.0/container/item/"
        /**
         * The header includes its NUL terminator, so the returned packet starts right after it.
         */
        private val XMP_HEADER = "http://ns.adobe.com/xap/1.0/\u0000".toByteArray(Charsets.US_ASCII)

        /**
         * Runs once when the class loads, before any parse, and registers the prefixes used in
         * names such as "GCamera:MotionPhoto"; without them the XMP toolkit can't resolve those
         * names.
         */
        init {
            XMPMetaFactory.getSchemaRegistry().apply {
                registerNamespace(GCAMERA, "GCamera")
                registerNamespace(OPCAMERA, "OpCamera")
                registerNamespace(CONTAINER, "Container")
                registerNamespace(ITEM, "Item")
            }
        }
    }
}
