/*
 * Loads images through Glide behind the ImageEngine interface and exposes Glide's disk and memory
 * cache operations. loadUri picks one of three paths: SVG URIs are decoded as PictureDrawable,
 * wrap-size targets load a bitmap and then reload into the view, and all other requests are plain
 * bitmap loads. Options are turned into one RequestOptions covering placeholders, error images,
 * scale and rounding transforms and a fixed size. Each outcome reaches the per-call listener and,
 * when isNeedListenerError is true, the global ImageLoader.listener(). The cache helpers run
 * against ContextGetter.context.
 */
package com.heytap.store.platform.imageloader

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.heytap.store.base.core.svg.SvgRequestListener
import com.heytap.store.base.core.svg.SvgSoftwareLayerSetter
import java.io.File
import java.util.concurrent.ExecutionException

class GlideEngine : ImageEngine {
    /**
     * Gates the Uri debug log at the start of loadUri.
     */
    private var debug: Boolean = false

    override fun init(diskCacheConfig: DiskCacheConfig?) {
    }

    /**
     * Glide's RequestOptions setters change the instance in place and return it, so the results of
     * placeholder, error, transform and override are dropped on purpose.
     */
    @SuppressLint("CheckResult")
    override fun loadUri(
        uri: Uri,
        imageView: ImageView,
        options: Options?,
        listener: RequestListener?,
        isNeedListenerError: Boolean
    ) {
        if (debug) {
            Log.d("GlideEngine", "Uri:$uri")
        }
        // Only the whole URI string's suffix is checked, so an SVG URL followed by a query string
        // goes down the bitmap path. Options are not applied to SVG loads.
        if (uri.toString().endsWith(".svg")) {
            Glide.with(imageView)
                .`as`(PictureDrawable::class.java)
                .listener(SvgSoftwareLayerSetter(object : SvgRequestListener {
                    override fun onFailure(throwable: Throwable?) {
                        if (isNeedListenerError) {
                            ImageLoader.listener()?.onFailure(throwable, uri.toString())
                        }
                        listener?.onFailure(throwable)
                    }

                    // On success only the global listener hears about the SVG; the per-call
                    // listener gets nothing.
                    override fun onReady(resource: PictureDrawable?) {
                        if (isNeedListenerError) {
                            ImageLoader.listener()?.onSvgReady(resource)
                        }
                    }
                })).load(uri.toString()).into(imageView)
            return
        }
        // Stays null when options is null, so the plain path below then applies no options.
        var requestOptions: RequestOptions? = null
        if (options != null) {
            requestOptions = RequestOptions()
            // A value of -1 means unset. Glide keeps only the last placeholder given, so
            // placeholderDrawable wins over the color, and the color wins over the resource id.
            if (options.placeholderResId != -1) {
                requestOptions.placeholder(options.placeholderResId)
            }
            if (options.placeholderColorResId != -1) {
                requestOptions.placeholder(
                    ColorDrawable(
                        ContextGetter.context.resources
                            .getColor(options.placeholderColorResId)
                    )
                )
            }
            if (options.placeholderDrawable != null) {
                requestOptions.placeholder(options.placeholderDrawable)
            }
            // As with placeholders, the last error setter wins, so failureDrawable takes
            // precedence over failureResId.
            if (options.failureResId != -1) {
                requestOptions.error(options.failureResId)
            }
            if (options.failureDrawable != null) {
                requestOptions.error(options.failureDrawable)
            }
            // Any other scale type, such as FIT_XY or CENTER, gets no scale transform.
            val scaleTypedTransform = when (options.scaleType) {
                ImageView.ScaleType.FIT_CENTER -> FitCenter()
                ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
                ImageView.ScaleType.CENTER_CROP -> CenterCrop()
                else -> null
            }
            var roundTransform: BitmapTransformation? = null
            val roundParams = options.roundParams
            if (roundParams != null) {
                // If cornersRadii is also set, it replaces the circle crop, because it is assigned
                // afterwards.
                if (roundParams.isRoundAsCircle) {
                    roundTransform = CircleCrop()
                }
                val radii = roundParams.cornersRadii
                if (radii != null) {
                    // Expects at least four entries; Glide takes top-left, top-right,
                    // bottom-right, bottom-left, while RoundParams stores bottom-left third,
                    // so the last two entries are passed in reverse.
                    roundTransform = GranularRoundedCorners(radii[0], radii[1], radii[3], radii[2])
                }
            }
            // Four outcomes: with both transforms the scale runs first, then the rounding
            // (CENTER_CROP with a circle gives CenterCrop, then CircleCrop). Either one alone is
            // applied by itself, and with neither, no transform is set.
            roundTransform?.let {
                scaleTypedTransform?.let { scaleTypedTransform ->
                    requestOptions.transform(scaleTypedTransform, it)
                } ?: run {
                    requestOptions.transform(it)
                }
            } ?: run {
                scaleTypedTransform?.let {
                    requestOptions.transform(it)
                }
            }
            var target: WrapViewTarget? = null
            // A null resizeOptions falls into the else branch, which leaves target null and skips
            // the override.
            when (options.resizeOptions?.getWrapType()) {
                ResizeOptions.FIXED_RESIZE -> {
                    val resizeOptions = options.resizeOptions
                    resizeOptions?.let {
                        // A fixed size replaces the view's measured size for decoding, and the
                        // request still goes down the plain path.
                        requestOptions.override(it.width, it.height)
                    }
                }
                ResizeOptions.FIXED_WIDTH -> {
                    target =
                        WrapViewTarget(true, imageView)
                }
                ResizeOptions.FIXED_HEIGHT -> {
                    target = WrapViewTarget(
                        false,
                        imageView
                    )
                }
                else -> {
                }
            }
            // Wrap-size targets load the bitmap first, then reload into the view once it is ready
            target?.let {
                // decodeFormat is honoured only on this wrap-size path.
                Glide.with(imageView)
                    .asBitmap()
                    .load(uri)
                    .format(options.decodeFormat)
                    .apply(requestOptions)
                    .listener(object : com.bumptech.glide.request.RequestListener<Bitmap> {
                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Here the global listener is told before the per-call one, which is
                            // the reverse of the order in the plain path.
                            if (isNeedListenerError) {
                                ImageLoader.listener()?.onBitmapReady(resource)
                            }
                            listener?.onReady(resource)

                            // This second request has the same options but no listener, so the
                            // callbacks above fire once per loadUri call.
                            Glide.with(imageView).load(uri).apply(requestOptions)
                                .into(imageView)

                            // Returning false lets Glide still deliver the bitmap to the
                            // WrapViewTarget; returning true would consume it.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            listener?.onFailure(e)
                            if (isNeedListenerError) {
                                ImageLoader.listener()?.onFailure(e, uri.toString())
                            }
                            return false
                        }
                    })
                    .into(it)
                // Returning here keeps the plain request below from being issued as well.
                return
            }
        }
        // Reached when options is null or no wrap-size target was chosen.
        val requestBuilder = Glide.with(imageView)
            .asBitmap()
            .listener(object : com.bumptech.glide.request.RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    listener?.onReady(resource)
                    if (isNeedListenerError) {
                        ImageLoader.listener()?.onBitmapReady(resource)
                    }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    listener?.onFailure(e)
                    if (isNeedListenerError) {
                        ImageLoader.listener()?.onFailure(e, uri.toString())
                    }
                    return false
                }
            })
            .load(uri)
        // Applied only when options were given.
        requestOptions?.let {
            requestBuilder.apply(it)
        }
        requestBuilder.into(imageView)
    }

    /**
     * Fetches the URL into Glide's disk cache if needed and returns that file. get() blocks and
     * must be called off the main thread, and a failed load throws ExecutionException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getCacheFile(url: String?): File? {
        return Glide.with(ContextGetter.context)
            .load(url)
            .downloadOnly(100, 100)
            .get()
    }

    /**
     * Starts an asynchronous fetch into the disk cache with no view. preload() drives the request,
     * and the listener receives the cached File or the GlideException.
     */
    override fun downloadOnly(url: String, listener: DownloadListener?) {
        Glide.with(ContextGetter.context).downloadOnly().load(url).listener(object : com.bumptech.glide.request.RequestListener<File> {
            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                listener?.onReady(resource)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>?,
                isFirstResource: Boolean
            ): Boolean {
                listener?.onFailure(e)
                return false
            }
        }).preload()
    }

    /**
     * Triggers a full download when the file is not cached, so this returns true once the fetch
     * succeeds. A failed fetch throws instead of returning false.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun isDownloaded(url: String?): Boolean {
        return getCacheFile(url) != null
    }

    override fun getCount(): Long {
        return 0
    }

    override fun getSize(): Long {
        return 0
    }

    override fun clearCache() {
        // Glide requires this call on a background thread.
        Glide.get(ContextGetter.context).clearDiskCache()
    }

    override fun clearMemory() {
        // Glide requires this call on the main thread.
        Glide.get(ContextGetter.context).clearMemory()
    }

    override fun remove(url: String?) {
    }

}
