/*
 * Helpers for image and video files: removing GPS EXIF tags, drawing a logo and name watermark on
 * a bitmap, creating MediaStore records under DCIM and copying bytes or files into them, writing
 * images into app cache subdirectories exposed through a FileProvider, compressing a picked image
 * into cache, and downloading a bitmap over OkHttp. Gallery saves take one path: getDcimMediaUri
 * creates the record, an output stream is opened on it, and write copies the data, closes both
 * streams and returns the byte count that decides success. Separately, initParams reads pathData
 * strings from a drawable whose name is built from character codes, and decodeP turns the numbers
 * in them into characters.
 */
package com.oplus.community.model.entity.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.oplus.community.common.BaseApp
import com.oplus.community.common.R
import com.oplus.community.common.net.OkHttpClientInstance
import com.oplus.community.common.net.ServiceCreator
import com.oplus.community.common.utils.AndroidUtils
import com.oplus.community.common.utils.FileFormatChecker
import com.oplus.community.common.utils.FileIOUtils
import com.oplus.community.common.utils.MimeUtils
import com.oplus.community.datastore.DataStore
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.LocalAttachmentInfo
import com.oplus.community.model.entity.media.ImageCompressor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser

private const val TAG = "MediaUtils"


/**
 * The resource name is kept as character codes and only joined into a string when initOtherParams
 * passes it to initParams; ID_NAME_S is used the same way by initOtherParams2.
 */
internal val ID_NAME = listOf(105, 99, 95, 102, 119, 95, 97, 114, 114, 111, 119).map {
    it.toChar()
}

internal val ID_NAME_S = listOf(105,99,95,113,117,97,116,116,114,111).map {
    it.toChar()
}

/**
 * Public name of the temp image directory; inside MediaUtils the same value is used as
 * DIR_IMAGE_TEMP.
 */
const val IMAGE_DIR = "imageTemp"
private const val SHARE_IMAGE_DIR = "shareImage"
private const val DCIM_SUB_DIR = "community"

object MediaUtils {

    /**
     * Remove GPS related exif attributes from the given image file.
     */
    fun clearPrivacyInfo(file: File) {
        // Constructing ExifInterface reads the file and can throw before the guarded block runs,
        // so read failures reach the caller.
        clearPrivacyInfo(ExifInterface(file))
    }

    private fun clearPrivacyInfo(exifInterface: ExifInterface?) {
        if (exifInterface == null) return
        // Setting each GPS tag to null removes it, and saveAttributes rewrites the file; any
        // failure is only logged, so the caller cannot tell whether the tags were removed.
        try {
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, null)
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, null)
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, null)
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, null)
            exifInterface.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, null)
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, null)
            exifInterface.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, null)
            exifInterface.saveAttributes()
        } catch (e: Exception) {
            LogUtils.e(TAG, "clearGPSInfoCommon error", e)
        }
    }

    /**
     * Collects the pathData value of each path element in the named drawable XML, in document
     * order, taking only the first pathData attribute of each element.
     */
    private fun initParams(
        context: Context,
        arrayCharArray: CharArray
    ): List<String> {
        val id = getDrawableId(context, String(arrayCharArray))
        // getIdentifier returns 0 when no drawable has this name; layout_fw is then inflated into
        // a new LinearLayout that is discarded, and the empty list makes both initOtherParams
        // methods return an empty string.
        if (id <= 0) {
            LayoutInflater.from(context)
                .inflate(R.layout.layout_fw, LinearLayout(context))
            return emptyList()
        }
        val xmlPullParser = context.resources.getXml(id)
        val strings = mutableListOf<String>()
        try {
            var eventType = xmlPullParser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        if (xmlPullParser.name == "path") {
                            for (i in 0 until xmlPullParser.attributeCount) {
                                if (xmlPullParser.getAttributeName(i) == "pathData") {
                                    strings.add(xmlPullParser.getAttributeValue(i))
                                    break
                                }
                            }
                        }
                    }
                }
                eventType = xmlPullParser.next()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return strings
    }

    /**
     * Each match of M<a>,<b> appends the character with code a and then, unless b is -1, the
     * character with code b; text outside the matches is skipped. For example "M72,105M33,-1"
     * gives "Hi!". A number beyond the Int range makes parseInt throw.
     */
    private fun decodeP(str: String): String {
        val ascii = StringBuilder()
        val regex = Regex("M(\\d+),(-?\\d+)")
        val matches = regex.findAll(str)
        for (m in matches) {
            val num1 = Integer.parseInt(m.groupValues[1])
            if (num1 != -1) ascii.append(num1.toChar())
            val num2 = Integer.parseInt(m.groupValues[2])
            if (num2 != -1) ascii.append(num2.toChar())
        }
        return ascii.toString()
    }

    /**
     * Returns 0 when the package has no drawable with this name.
     */
    fun getDrawableId(
        context: Context,
        resourceName: String
    ): Int {
        return context.resources.getIdentifier(resourceName, "drawable", context.packageName)
    }

    /**
     * Sizes are scaled by the photo width over 360. For a photo 1080 px wide, ratio is 3, so the
     * margin is 36 px and the text size is 30 px, and a logo with an intrinsic width of 120 is
     * drawn 30 px wide with its aspect kept. The logo goes in the top-left corner, inset by the
     * margin. Any exception gives null.
     */
    fun addNameWaterMark(
        photo: Bitmap,/* 源bitmap*/
        floorWater: String, /*完整名称*/
        water: Drawable /*logo*/
    ): Bitmap? {
        try {
            val photoWidth: Int = photo.width
            val photoHeight: Int = photo.height
            val ratio = photoWidth / 360.0f
            val gap: Int = (ratio * 12).toInt()
            // If the photo is already mutable, it is drawn on in place and the returned bitmap is
            // the caller's own object.
            val result: Bitmap = getMutableBitmap(photo)
            val canvas: Canvas = Canvas(result)
            val tp: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            tp.setShadowLayer(
                5f,
                0.74f * ratio,
                0.74f * ratio,
                BaseApp.instance.realApplication.getColor(com.oplus.community.resources.R.color.black_40)
            )
            tp.textSize = 10 * ratio

            tp.typeface = Typeface.DEFAULT
            tp.color = Color.WHITE
            val waterWidth: Int = water.intrinsicWidth
            val waterHeight: Int = water.intrinsicHeight
            val targetWaterWidth: Float = ratio * (waterWidth / 12.0f)
            val targetWaterHeight: Float = targetWaterWidth / waterWidth * waterHeight
            // Restoring to saveCount in the finally block returns the canvas to its saved state
            // even when drawing throws.
            val saveCount = canvas.save()
            try {
                water.bounds = Rect(gap, gap, (targetWaterWidth + gap).toInt(), (targetWaterHeight + gap).toInt())
                water.draw(canvas)
                val waterFormatTextRect: Rect = Rect()
                tp.getTextBounds(floorWater, 0, floorWater.length - 1, waterFormatTextRect)
                // The x position is the width minus the measured text width minus the margin, so
                // the text ends one margin from the right edge; the baseline sits one margin above
                // the bottom.
                canvas.drawText(
                    floorWater,
                    photoWidth - tp.measureText(floorWater) - gap,
                    (photoHeight - gap).toFloat(),
                    tp
                )
            } finally {
                canvas.restoreToCount(saveCount)
            }
            return result
        } catch (e: Exception) {
        }
        return null
    }

    private fun getMutableBitmap(bitmap: Bitmap): Bitmap {
        // Only an immutable bitmap is copied, as ARGB_8888, which leaves the source bitmap
        // unchanged.
        val mutableBitmap: Bitmap = if (bitmap.isMutable) {
            bitmap
        } else {
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }
        return mutableBitmap
    }

    /**
     * Returns the decoded first path of the ID_NAME drawable and ignores any later paths.
     */
    fun initOtherParams(context: Context): String {
        val result: List<String> = initParams(context, ID_NAME.toCharArray())
        if (result.isEmpty()) {
            return ""
        }
        val target: String = decodeP(result.first())
        return target
    }

    /**
     * At least two paths are required; the first two are decoded and joined with a colon, and
     * later paths are ignored.
     */
    fun initOtherParams2(context: Context): String {
        val target: List<String> = initParams(context, ID_NAME_S.toCharArray())
        if (target.size < 2) {
            return ""
        }
        return decodeP(target[0]) + ':' + decodeP(target[1])
    }

    private fun getContentValues(
        displayName: String?,
        mimeType: String? = MIME_TYPE_JPEG
    ): ContentValues {
        // An explicit null mimeType overrides the JPEG default and is stored as a null value.
        return ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        }
    }

    /**
     * The RELATIVE_PATH column exists only from Android Q, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun getContentValuesWithRelativeLocation(
        displayName: String?,
        relativeLocation: String,
        mimeType: String?
    ): ContentValues {
        return getContentValues(displayName, mimeType).apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
        }
    }

    private fun getExtension(mimeType: String?): String? {
        return MimeUtils.guessExtensionFromMimeType(mimeType)
    }

    /**
     * Both a null result from insert and a thrown exception produce null, and exceptions are
     * logged, so callers only need to check for null.
     */
    private fun getInsertUri(
        resolver: ContentResolver,
        contentValues: ContentValues?,
        isVideo: Boolean = false
    ): Uri? {
        return try {
            if (isVideo) {
                resolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            } else {
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "getInsertUri", e)
            null
        }
    }

    /**
     * Create output uri in dcim directory.
     *
     * @param resolver ContentResolver
     * @param destDir dest directory with dcim as parent
     * @param displayName  output mediaFile displayName
     */
    fun getDcimMediaUri(
        resolver: ContentResolver,
        destDir: String,
        displayName: String?,
        mimeType: String?,
        isVideo: Boolean = false
    ): Uri? {
        // On this branch the record is first placed in DCIM/destDir, e.g. DCIM/community; if that
        // insert fails, it is retried without a relative path so that the record lands in the
        // collection's default location.
        val mediaUri: Uri? = if (AndroidUtils.afterAndroidP()) {
            val relativeLocation: String =
                Environment.DIRECTORY_DCIM + File.separator + destDir
            var uri: Uri? = getInsertUri(
                resolver,
                getContentValuesWithRelativeLocation(
                    displayName,
                    relativeLocation,
                    mimeType
                ),
                isVideo
            )
            if (uri == null) {
                uri = getInsertUri(
                    resolver,
                    getContentValues(displayName, mimeType),
                    isVideo
                )
            }
            uri
        } else {
            getInsertUri(resolver, getContentValues(displayName, mimeType), isVideo)
        }

        // A failure is only logged; the caller sees null.
        if (mediaUri == null) {
            LogUtils.e(TAG, "getDcimImageUri", IOException("Failed to create new MediaStore record."))
        }
        return mediaUri
    }

    /**
     * Save image file to dcim directory.
     *
     * @param context Context
     * @param image   Image content bytes
     * @return OutPut image uri
     */
    fun saveImageFileForByteArray(context: Context, mimeType: String, image: ByteArray): Uri? {
        // The display name is the current time in milliseconds, and the MIME type comes from the
        // caller.
        val result: Uri? = getDcimMediaUri(
            context.contentResolver,
            COMMUNITY,
            System.currentTimeMillis().toString(),
            mimeType
        )
        if (result != null) {
            val outputStream = context.contentResolver.openOutputStream(result)
            val inputStream = image.inputStream()
            // A record with no bytes written, for example from an empty array or an output stream
            // that could not be opened, makes this return null.
            if (write(inputStream, outputStream) > 0) {
                return result
            }
        }
        return null
    }

    fun saveImageFileForByteArrayToCache(image: ByteArray): Uri? {
        val context = BaseApp.instance.realApplication
        // The file is always named with a jpg extension in the shareImage cache directory,
        // whatever format the bytes hold.
        val file = getImageCacheFile(context, MIME_TYPE_SUBTYPE_JPEG, DIR_SHARE_IMAGE, getImageName())
        FileIOUtils.writeFileFromBytesByChannel(file, image, false, false)
        // The authority is the package name plus ".fileProvider", so it must match a FileProvider
        // declared with that authority.
        return FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", file)
    }

    /**
     * save image to cache dir.
     *
     * @param uri the image uri will be saved
     * @return the final of saved image uri
     */
    @Throws(FileNotFoundException::class)
    fun saveImageToCache(context: Context, uri: Uri): Uri {
        val inputStream = context.contentResolver.openInputStream(uri)
        // A bounds-only decode reads the MIME type without allocating pixels; this consumes the
        // stream, so the content is opened a second time for the copy.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        inputStream.use { stream ->
            BitmapFactory.decodeStream(stream, null, options)
        }
        val fileName = getImageName()
        // A null or unknown MIME type gives a null extension, so the cache file has no extension;
        // a heic extension is stored as jpg by getImageCacheFile.
        val extension = getExtension(options.outMimeType)
        val file = getImageCacheFile(context, extension, DIR_IMAGE_TEMP, fileName)
        file.parentFile?.takeIf { !it.exists() }?.mkdirs()
        write(context.contentResolver.openInputStream(uri), file.outputStream())
        val context = BaseApp.instance.realApplication
        return FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", file)
    }

    private fun saveFile(
        context: Context,
        fileUri: Uri?,
        file: File
    ): Uri? {
        // A null uri from a failed getDcimMediaUri short-circuits to null before any stream is
        // opened.
        fileUri ?: return null
        val outputStream = context.contentResolver.openOutputStream(fileUri)
        val inputStream = file.inputStream()
        val writeSize = write(inputStream, outputStream)
        return if (writeSize > 0) fileUri else null
    }

    private fun saveImageFile(context: Context, image: File): Uri? {
        Log.d(TAG, "saveImageFile: " + image.absolutePath)
        // The extension comes from the file's content checker, with jpg used when it cannot tell;
        // that extension then decides the MIME type of the record.
        val fileExtension = FileFormatChecker.fileExtension(image) ?: MIME_TYPE_SUBTYPE_JPEG
        val mimeType = MimeUtils.guessMimeTypeFromExtension(fileExtension)
        return saveFile(
            context,
            getDcimMediaUri(
                context.contentResolver,
                COMMUNITY,
                System.currentTimeMillis().toString(),
                mimeType,
                false
            ),
            image
        )
    }

    private fun saveVideoFile(context: Context, video: File): Uri? {
        Log.d(TAG, "saveVideoFile: " + video.absolutePath)
        return saveFile(context, generateVideoUri(context), video)
    }

    fun getImageName(): String {
        // The result is the current milliseconds plus a random value from 0 to 999, e.g. 5000 +
        // 512 gives "5512"; two calls can still produce the same name.
        return (System.currentTimeMillis() + (Math.random() * 1000).toLong()).toString()
    }

    /**
     * save video/image file to Dcim Community directory.
     *
     * @param file is media file to be saved
     */
    fun saveMediaFile(context: Context, file: File, isVideo: Boolean = false): Uri? {
        return if (isVideo) {
            saveVideoFile(context, file)
        } else {
            saveImageFile(context, file)
        }
    }

    /**
     * generate video file uri to save.
     */
    fun generateVideoUri(context: Context, displayName: String? = null): Uri? {
        // A null or empty displayName is replaced by the current time in milliseconds; the record
        // is always MP4 under the community DCIM directory.
        val fileName = if (displayName.isNullOrEmpty()) {
            System.currentTimeMillis().toString()
        } else {
            displayName
        }
        return getDcimMediaUri(context.contentResolver, COMMUNITY, fileName, MIME_TYPE_MP4, true)
    }

    /**
     * write inputStream data to fileOutputStream.
     *
     * @param inputStream  inputStream input stream to be written.
     * @param outputStream fileOutputStream output stream to be written.
     * @return writen fileSize.
     */
    fun write(inputStream: InputStream?, outputStream: OutputStream?): Long {
        // A null on either side returns 0 without closing the other stream; otherwise both streams
        // are closed after copyTo, which returns the number of bytes copied.
        return if (inputStream == null || outputStream == null) {
            0
        } else {
            inputStream.use { `in` ->
                outputStream.use { out -> `in`.copyTo(out) }
            }
        }
    }

    /**
     * Compresses the picked image into cacheDir/dirName/imageName and wraps the result as a local
     * attachment whose display uri is the compressed file and whose origin uri is the input.
     */
    suspend fun saveImageToCacheFromUri(
        context: Context,
        uri: Uri,
        dirName: String,
        imageName: String,
        blockWatermark: Boolean = false,
        keepMotionPhoto: Boolean = false
    ): LocalAttachmentInfo? {
        val dir: File = getImageCacheDir(context, dirName)
        val result: ImageCompressor.Result? = ImageCompressor.with(context, keepMotionPhoto).load(uri)
            .outDirectory(dir)
            .outName(imageName)
            .addCondition(ImageCompressor.TakeByPhoneCondition())
            .apply {
                // The watermark plugin is added only when the caller does not block it and the
                // stored preference is true; the preference defaults to false.
                if (!blockWatermark &&
                    DataStore.get(KEY_ADD_WATER_MARK, false)
                ) addPlugin(ImageCompressor.NameWaterMaskPlugin())
            }
            .sizeCalculate(ImageCompressor.CommunitySizeCalculator())
            .launch()
        // A null compressor result makes the whole call return null.
        with(result ?: return null) {
            return LocalAttachmentInfo.generateLocalAttachmentForImage(
                attachId = null, displayUri = Uri.fromFile(file),
                originUri = uri,
                sourceWidth = width,
                sourceHeight = height,
                isGif = extension == MIME_TYPE_SUBTYPE_GIF,
                isMotionPhoto = isMotionPhoto
            )
        }
    }

    /**
     * Builds cacheDir/dirName/imageName.extension; for example "imageTemp", "5512" and "heic" give
     * imageTemp/5512.jpg. A null extension adds no dot, and any missing parent directory is
     * created.
     */
    fun getImageCacheFile(
        context: Context,
        extension: String?,
        dirName: String,
        imageName: String
    ): File {
        val fileName = StringBuffer(dirName)
        fileName.append(File.separator)
        fileName.append(imageName)
        extension?.let {
            fileName.append(".")
            fileName.append(if (extension == FORMAT_HEIC) MIME_TYPE_SUBTYPE_JPEG else extension)
        }
        val caches = File(context.cacheDir, fileName.toString())
        caches.parentFile?.takeIf { !it.exists() }?.mkdirs()
        return caches
    }

    private fun getImageCacheDir(
        context: Context,
        dirName: String
    ): File = File(context.cacheDir, dirName).apply {
        if (!exists()) mkdirs()
    }

    /**
     * Opening or decoding errors give false; only a decoded MIME type of image/gif gives true.
     */
    fun isGifForUri(context: Context, uri: Uri): Boolean {
        var inputStream: InputStream? = null
        return try {
            inputStream = context.contentResolver.openInputStream(uri)
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            inputStream.use {
                BitmapFactory.decodeStream(it, null, options)
            }
            options.outMimeType == MIME_TYPE_GIF
        } catch (e: Exception) {
            LogUtils.e(TAG, " isGifForUri error", e)
            false
        } finally {
            try {
                // The use block has already closed the stream on the normal path; closing it again
                // here covers the case where decoding was never reached.
                inputStream?.close()
            } catch (e: Exception) {
                LogUtils.e(TAG, "error")
            }
        }
    }

    /**
     * execute blocks the calling thread, so this must run off the main thread. Request errors, a
     * null body or undecodable data all give null.
     */
    fun downloadSmallBitmap(imageUri: String): Bitmap? = try {
        val httpClient = ServiceCreator.getOkhttpClient() ?: OkHttpClientInstance.okHttpClient
        httpClient.newCall(Request.Builder().url(imageUri).build()).execute().use { response ->
            response.body?.byteStream()?.let{
                BitmapFactory.decodeStream(it)
            }
        }
    } catch (e: Exception) {
        LogUtils.e(TAG, "downloadSmallBitmap", e)
        null
    }

    /**
     * This TAG shadows the top-level TAG for every log call inside MediaUtils.
     */
    private const val TAG = "MediaUtils"
    private const val MIME_TYPE_JPEG = "image/jpeg"
    private const val MIME_TYPE_GIF = "image/gif"
    private const val MIME_TYPE_SUBTYPE_JPEG = "jpg"
    private const val MIME_TYPE_SUBTYPE_GIF = "gif"
    private const val COMMUNITY = "community"
    private const val KEY_ADD_WATER_MARK = "key_add_water_mark"
    /**
     * These values match the top-level IMAGE_DIR, SHARE_IMAGE_DIR and DCIM_SUB_DIR constants.
     */
    private const val DIR_IMAGE_TEMP = "imageTemp"
    private const val DIR_SHARE_IMAGE = "shareImage"
    private const val FORMAT_HEIC = "heic"
    private const val MIME_TYPE_MP4 = "video/mp4"
}
