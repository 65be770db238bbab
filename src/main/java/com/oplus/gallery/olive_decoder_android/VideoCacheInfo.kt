/*
 * Mutable holder for a cached video's path; callers fill the optional fields before a conversion.
 */
package com.oplus.gallery.olive_decoder_android

import android.content.Context
import android.graphics.RectF

/**
 * A motion photo's video saved to the cache, and how VideoFileUtil.convertVideo may change it:
 * the stabilisation crop, the HDR transform and the watermark area. None is known from the photo
 * alone, so a new one asks for no change.
 */
class VideoCacheInfo(val context: Context, val filePath: String) {
    var eisCropFactor: Float? = null
    /**
     * Typed as Any, so the code that sets it and the code that reads it must agree on the concrete
     * type.
     */
    var hdrTransformData: Any? = null
    var watermarkInfo: WatermarkInfo? = null

    class WatermarkInfo(val watermarkRect: RectF?)
}
