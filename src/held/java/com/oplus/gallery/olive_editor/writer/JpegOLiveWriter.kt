/*
 * Adds or replaces the XMP motion-photo metadata of a JPEG file on disk and rewrites the file from
 * its parsed list of segments. The constructor reads the file's sections once. writeXmpMeta merges
 * new properties into the existing XMP, or a fresh one, and turns them into an APP1 section with
 * insertXmpSection. It then overwrites the file through writeSections, which reloads `sections`
 * from the rewritten file. The shared `sections` list is the state that links these steps, so
 * later calls see the file as last written. insertMpfSection uses the same placement approach for
 * an MPF APP2 segment.
 */
package com.oplus.gallery.olive_editor.writer

import android.content.Context
import android.util.Log
import com.adobe.xmp.XMPException
import com.adobe.xmp.XMPMeta
import com.adobe.xmp.XMPMetaFactory
import com.adobe.xmp.options.PropertyOptions
import com.adobe.xmp.options.SerializeOptions
import com.oplus.gallery.olive_decoder.jpeg.JpegParser
import com.oplus.gallery.olive_decoder.jpeg.JpegSection
import com.oplus.gallery.olive_decoder.jpeg.JpegXmpChecker
import com.oplus.gallery.olive_decoder.mpf.MpfBuilder
import com.oplus.gallery.olive_decoder.mpf.MpfConstants
import com.oplus.gallery.olive_decoder.reader.JpegReader
import com.oplus.gallery.olive_decoder.source.FileDataSource
import com.oplus.gallery.olive_decoder.xmp.MotionPhotoXmpInfo
import com.oplus.gallery.utils.JpegXmpExtractor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

class JpegOLiveWriter(context: Context, path: String) {
    private val filePath = path
    private val reader = JpegReader(FileDataSource(filePath))
    /**
     * Nullable list of the file's current segments; writeSections replaces it after each write and
     * writeXmpMeta replaces it with insertXmpSection's result.
     */
    private var sections: MutableList<JpegSection>? = reader.readSections()

    /**
     * Registers the prefixes that writeXmpMeta uses in its property paths; if registration fails,
     * it is only logged and the writer is still built.
     */
    init {
        try {
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera")
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.oplus.com/photos/1.0/camera/", "OpCamera")
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/container/", "Container")
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item")
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm")
        } catch (e: XMPException) {
            Log.e(TAG, "[init] failed xmp registerNamespace")
        }
    }

    /**
     * Writes SOI (FF D8), then each section as FF, marker, a big-endian two-byte length and the
     * data; a section with length 0 or less gets no length bytes. Closing `os` before re-parsing
     * `filePath` makes the reload see the finished bytes, but the reload only matches what was
     * written when `os` targets `filePath`.
     */
    fun writeSections(os: OutputStream, sections: List<JpegSection>) {
        os.use {
            it.write(0xff)
            it.write(0xd8)

            for (s in sections) {
                it.write(0xff)
                it.write(s.marker)
                val length = s.length
                if (length > 0) {
                    // High byte first, e.g. length 0x1234 is written as 0x12 then 0x34.
                    it.write(length shr 8)
                    it.write(length and 0xff)
                }
                it.write(s.getData())
            }
        }

        this.sections = FileInputStream(filePath).use {
            JpegParser.parse(it, false, false)
        }
    }

    /**
     * Returns the index of the last section with `marker`, or -1 if there is none. For markers
     * [E0, E1, E1, DB] and E1 the result is 2.
     */
    fun findLastSectionIndex(sections: List<JpegSection>, marker: Int): Int {
        var index = -1
        for (i in sections.indices) {
            if (sections[i].marker == marker) index = i
        }
        return index
    }

    /**
     * Returns null for lists of one section or fewer. Otherwise it either replaces an existing MPF
     * APP2 in place and returns the same list, or returns a new list with the MPF segment added.
     */
    fun insertMpfSection(
        sections: MutableList<JpegSection>,
        builder: MpfBuilder
    ): MutableList<JpegSection>? {
        if (sections.size <= 1) return null

        val mpfData = builder.build()
        val newSec = JpegSection().apply {
            marker = 0xE2
            // The JPEG length field counts its own two bytes, hence payload size plus 2.
            length = mpfData.size + 2
            setData(mpfData)
        }

        for (i in sections.indices) {
            val sec = sections[i]
            // Only an APP2 whose first four bytes equal MpfConstants.HEADER is treated as the MPF
            // segment; the first match is replaced and other APP2 segments stay.
            if (sec.marker == 0xE2) {
                val data = sec.getData()
                if (data.size >= 4) {
                    val header = data.copyOfRange(0, 4)
                    if (header.contentEquals(MpfConstants.HEADER)) {
                        sections[i] = newSec
                        return sections
                    }
                }
            }

        }

        val newSections = ArrayList<JpegSection>()
        // Places the new segment after the last APP2, else the last APP1, else the last APP0, else
        // at index 1. Example: [E0, E1, DB] has no APP2, APP1 is at 1, so insertPos is 2 and the
        // result is [E0, E1, MPF, DB].
        var insertPos = findLastSectionIndex(sections, 0xE2)
        if (insertPos == -1) insertPos = findLastSectionIndex(sections, 0xE1)
        if (insertPos == -1) insertPos = findLastSectionIndex(sections, 0xE0)
        insertPos = (if (insertPos == -1) 0 else insertPos) + 1

        if (insertPos > sections.size) insertPos = sections.size

        newSections.addAll(sections.subList(0, insertPos))

        newSections.add(newSec)

        newSections.addAll(sections.subList(insertPos, sections.size))
        return newSections
    }

    /**
     * Returns null when there is at most one section, when serialization throws, or when the
     * packet is too large. Otherwise it returns either the same list with an XMP section replaced
     * or a new list.
     */
    fun insertXmpSection(
        sections: MutableList<JpegSection>,
        xmpMetaData: XMPMeta
    ): MutableList<JpegSection>? {
        if (sections.size <= 1) return null
        val dataArray = try {
            val options = SerializeOptions()
            // The compact format without a packet wrapper keeps the payload small enough to fit
            // one APP1 segment.
            options.setUseCompactFormat(true)
            options.setOmitPacketWrapper(true)
            XMPMetaFactory.serializeToBuffer(xmpMetaData, options)
        } catch (e: XMPException) {
            return null
        }

        // 65502 payload bytes + 29 header bytes + 2 length bytes = 65533, which stays within the
        // 16-bit segment length.
        if (dataArray.size > 65502) return null

        var pos = 0
        // The 29 bytes are the 28-character XMP namespace identifier plus its NUL terminator,
        // copied ahead of the serialized packet.
        val data = ByteArray(dataArray.size + 29)

        "http://ns.adobe.com/xap/1.0/\u0000".toByteArray().copyInto(
            destination = data,
            startIndex = 0,
            endIndex = 29
        )
        pos += 29
        dataArray.copyInto(destination = data, destinationOffset = pos)

        val newSec = JpegSection().apply {
            marker = 0xE1
            length = data.size + 2
            setData(data)
        }

        for (i in sections.indices) {
            val sec = sections[i]
            // The first APP1 that JpegXmpChecker recognizes as XMP is replaced, so any EXIF APP1
            // is kept.
            if (sec.marker == 0xE1 && JpegXmpChecker.isXmpSection(sec.getData())) {
                sections[i] = newSec
                return sections
            }
        }

        val newSections = ArrayList<JpegSection>()

        // With no XMP APP1, the new section is inserted at the index of the last APP1, else of the
        // last APP0, else at 0, so it lands ahead of the section found. Example: [E0, E1, DB]
        // becomes [E0, XMP, E1, DB].
        var insertPos = findLastSectionIndex(sections, 0xE1)
        if (insertPos == -1) insertPos = findLastSectionIndex(sections, 0xE0)
        if (insertPos == -1) insertPos = 0

        newSections.addAll(sections.subList(0, insertPos))
        newSections.add(newSec)
        newSections.addAll(sections.subList(insertPos, sections.size))

        return newSections
    }

    /**
     * Returns true only after the file has been rewritten. It returns false for empty sections,
     * for a failed XMP build and for any exception while writing, and logs the exception.
     */
    fun writeXmpMeta(xmpInfo: MotionPhotoXmpInfo): Boolean {
        val info = JpegXmpExtractor.extract(sections)
        if (sections.isNullOrEmpty()) {
            Log.e(TAG, "jpeg sections is empty, not valid jpeg data.")
            return false
        }
        // Existing XMP is reused so unrelated properties survive; without it, a new empty XMPMeta
        // is filled.
        val meta = info?.first ?: XMPMetaFactory.create()
        val olivePhotoXmpInfo = info?.second

        // Type 1 uses the MicroVideo tag set
        if (olivePhotoXmpInfo != null && olivePhotoXmpInfo.type == 1) {
            meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoVersion", xmpInfo.motionPhotoVersion)
            meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideo", xmpInfo.motionPhoto)
            meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoPresentationTimestampUs", xmpInfo.presentationTimestampUs)
            // For type 1 only the four MicroVideo tags are set, with the offset fixed at 0L; none
            // of the OpCamera, hdr or Directory handling in the other branch runs.
            meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoOffset", 0L)
        } else {
            meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhoto", xmpInfo.motionPhoto)
            meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhotoVersion", xmpInfo.motionPhotoVersion)
            meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhotoPresentationTimestampUs", xmpInfo.presentationTimestampUs)
            // -1L means "no primary timestamp", so the tag is omitted rather than written as -1.
            if (xmpInfo.primaryPresentationTimestampUs != -1L) {
                meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoPrimaryPresentationTimestampUs", xmpInfo.primaryPresentationTimestampUs)
            }
            xmpInfo.videoStart?.let {
                meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoStart", it)
            }
            xmpInfo.videoEnd?.let {
                meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoEnd", it)
            }
            xmpInfo.motionPhotoEnable?.let {
                meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEnable", it)
            }
            xmpInfo.soundEnable?.let {
                meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoSoundEnable", it)
            }
            xmpInfo.editorFlag?.let {
                meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEditorFlag", it)
            }
            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoOwner", xmpInfo.motionPhotoOwner)
            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:OLivePhotoVersion", xmpInfo.oLivePhotoVersion)
            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:VideoLength", xmpInfo.videoLength)

            // When the caller passes an empty hdrVersion and the file has hdrgm:Version, that
            // value moves to OpCamera:hdrVersion and the hdrgm entry is removed.
            if (xmpInfo.hdrVersion == "" && meta.doesPropertyExist("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version")) {
                val hdrVersion = meta.getProperty("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version")
                meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:hdrVersion", hdrVersion?.value)
                meta.deleteProperty("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version")
            }

            // Deleting and then recreating Directory as an empty ordered array stops entries from
            // an earlier write from mixing with the new ones.
            meta.deleteProperty("http://ns.google.com/photos/1.0/container/", "Container:Directory")
            meta.setProperty("http://ns.google.com/photos/1.0/container/", "Container:Directory", null, PropertyOptions().setArrayOrdered(true))
            xmpInfo.directory?.forEachIndexed { index, item ->
                val i = index + 1
                meta.appendArrayItem("http://ns.google.com/photos/1.0/container/", "Container:Directory", null, null, PropertyOptions().setStruct(true))
                meta.setStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[$i]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Mime", item.mime)
                meta.setStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[$i]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Semantic", item.semantic)
                // -1 marks an absent Length or Padding; other values are stored as strings.
                if (item.length != -1) {
                    meta.setStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[$i]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Length", item.length.toString())
                }
                if (item.padding != -1) {
                    meta.setStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[$i]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Padding", item.padding.toString())
                }
            }
        }
        if (sections.isNullOrEmpty()) return false
        return runCatching {
            // The non-local `return false` exits writeXmpMeta when insertXmpSection yields null
            // (oversized or unserializable XMP), before the file is opened.
            sections?.let { sections = insertXmpSection(it, meta) }
            if (sections.isNullOrEmpty()) return false
            // append = false truncates the file, and writeSections then writes every section from
            // the start and reloads `sections`.
            FileOutputStream(filePath, false).use { os ->
                sections?.let { writeSections(os, it) }
            }
        }.fold(
            onSuccess = { true },
            onFailure = {
                Log.e(TAG, "[writeXMPMeta] failed:", it)
                false
            }
        )
    }

    companion object {
        private const val TAG = "OLIVE.JpegOLiveWriter"
    }
}
