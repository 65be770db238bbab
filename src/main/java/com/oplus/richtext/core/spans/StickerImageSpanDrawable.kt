/*
 * Wraps a placeholder drawable and later swaps in an image loaded from a content, resource or file
 * URI, or through Glide for other sources. attachToView records the TextView and waits until the
 * view is attached to a window. It then launches a coroutine on the view tree's lifecycle scope.
 * The coroutine picks a decoder by the MIME type guessed from the source extension, opens the
 * stream on the IO dispatcher, installs the result and re-sets the view's text so the layout is
 * redrawn. Animated results are started, and their frame callbacks are routed to the bound
 * TextView through AnimateCallback.
 */
package com.oplus.richtext.core.spans

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.loader.StreamLoader
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.oplus.community.analytics.AnalyticsHelper
import com.oplus.community.common.utils.getMimeTypeFromExtension
import com.oplus.community.logger.LogUtils

import java.io.FileInputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.droidsonroids.gif.GifDrawable

// 5 MiB
const val STICKER_MAX = (5).shl(20)

/**
 * A [DrawableWrapper] for the rich text comment sticker span, supporting both WebP and Gif.
 * This [Drawable] will get a proper image resource according to its media type.
 * While [loaded] is `false`, it draws the placeholder image.
 * @property source Image source URI.
 * @property mTextView Target [TextView] to bind to draw on.
 */
class StickerImageSpanDrawable(val source: String, placeholder: Drawable?, stickerSize: Int) :
    DrawableWrapper(
        placeholder
    ) {
    // The view that receives invalidations and scheduled frames; it is replaced on every
    // attachToView call.
    private var mTextView: TextView? = null
    // Becomes true only after a loaded drawable is installed; later attachToView calls then only
    // restart the animation.
    private var loaded = false

    init {
        // The bounds are fixed at a stickerSize square, so layout size never depends on the loaded
        // image's own dimensions.
        bounds = Rect(0, 0, stickerSize, stickerSize)
    }


    // Set as this wrapper's callback, so invalidate and schedule requests that the wrapped
    // animated drawable passes up through the wrapper reach the TextView.
    private inner class AnimateCallback : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            mTextView?.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            mTextView?.scheduleDrawable(who, what, `when`)
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            mTextView?.unscheduleDrawable(who, what)
        }
    }

    /**
     * Generates drawable resource through [Drawable.createFromStream].
     * @return [Drawable] object.
     */
    @RequiresApi(Build.VERSION_CODES.P) private suspend fun generateDrawableApi28(context: Context): Drawable? {
        // Any failure while opening or decoding is logged and turned into a null result instead of
        // being thrown.
        return withContext(Dispatchers.IO) {
            try {
                val inputStream = openDrawableInputStream(context)
                Drawable.createFromStream(inputStream, null)
            } catch (e: Exception) {
                LogUtils.e(TAG, "Generate drawable with Api28 error.", e)
                null
            }
        }
    }

    /**
     * Generates general drawable resource.
     * @return [Drawable] object.
     */
    private suspend fun generateGeneralDrawable(res: Resources, context: Context): Drawable {
        // Decodes a static bitmap for every MIME type other than WebP and GIF.
        return withContext(Dispatchers.IO) {
            val inputStream = openDrawableInputStream(context)
            val drawable = BitmapFactory.decodeStream(inputStream)
            BitmapDrawable(res, drawable)
        }
    }

    /**
     * Generates `GifDrawable` resource.
     * @return [Drawable] object.
     */
    private suspend fun generateGifDrawable(context: Context): Drawable? {
        return withContext(Dispatchers.IO) {
            // The whole file is read into memory before decoding, and use closes the stream even
            // if decoding throws.
            openDrawableInputStream(context)?.use {
                val drawable = GifDrawable(it.readBytes())
                try {
                    it.close()
                } catch (e: Exception) {
                    LogUtils.e("generateGifDrawable", null, e)
                }
                drawable
            }
        }
    }

    /**
     * Generates [WebPDrawable] resource through [StreamLoader].
     * On API 28 and above [generateDrawableApi28] is used instead.
     * @return [Drawable] object.
     */
    private suspend fun generateWebpDrawable(context: Context): Drawable? {
        // From API 28 the platform decoder handles WebP; older versions use the animation
        // library's WebPDrawable.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            generateDrawableApi28(context)
        } else {
            val inputStream = openDrawableInputStream(context)
            inputStream?.let {
                // The loader hands back the single stream opened above.
                WebPDrawable(object : StreamLoader() {
                    override fun getInputStream(): InputStream {
                        return inputStream
                    }
                })
            }
        }
    }

    /**
     * Determines whether this string is a content, android resource or file uri.
     */
    private fun String.isContentResolverUri(): Boolean {
        // Only these three schemes are opened through ContentResolver; every other scheme, such as
        // http, goes to Glide.
        val scheme = Uri.parse(this).scheme
        return scheme == ContentResolver.SCHEME_CONTENT
                || scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
                || scheme == ContentResolver.SCHEME_FILE
    }

    /**
     * Opens [InputStream] according to [source].
     *
     * If the [source] is a content uri, opens through [ContentResolver.openInputStream].
     * Otherwise gets image file from Glide; files of 5 MB or more are skipped.
     *
     * @return [InputStream] object.
     */
    private suspend fun openDrawableInputStream(context: Context): InputStream? {
        return withContext(Dispatchers.IO) {
            if (source.isContentResolverUri()) {
                context.contentResolver.openInputStream(Uri.parse(source))
            } else {
                // submit returns a future, and get blocks until Glide has the file; this is
                // acceptable here because it runs on the IO dispatcher.
                val fileObject = Glide.with(context)
                    .asFile()
                    .load(source)
                    .submit()
                var inputStream: FileInputStream? = null
                try {
                    val fileSource = fileObject.get()
                    // STICKER_MAX is 5 shl 20 = 5,242,880 bytes, so a file of exactly that size or
                    // larger yields a null stream.
                    if (fileSource.length() < STICKER_MAX) {
                        inputStream = fileSource.inputStream()
                    }
                } catch (e: Exception) {
                    // Any download or file error also leaves the result null.
                    e.printStackTrace()
                }
                inputStream
            }
        }
    }



    /**
     * Re-sets the text of [textView] and restores its selection.
     */
    private fun setSelection(textView: TextView) {
        try {
            // The selection is saved first because assigning the text again resets it.
            var selectionStart = textView.selectionStart
            var selectionEnd = textView.selectionEnd
            val text = textView.text
            // Re-assigning the same text makes the TextView lay out again, so the new drawable is
            // measured and drawn.
            textView.text = text
            if (textView is EditText) {
                val totalLength = textView.length()
                // Clamping keeps setSelection in range if the text became shorter; for example, a
                // saved end of 12 becomes 10 when the length is 10.
                if (selectionStart > totalLength) {
                    selectionStart = totalLength
                }
                if (selectionEnd > totalLength) {
                    selectionEnd = totalLength
                }
                // A 0..0 selection in non-empty text is moved to the end; for example, with length
                // 10 both ends become 10.
                if (selectionStart == 0 && selectionEnd == 0 && totalLength > 0) {
                    selectionStart = totalLength
                    selectionEnd = totalLength
                }
                textView.setSelection(
                    selectionStart, selectionEnd
                )
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "error")
            // On any error the cursor falls back to the end of the text.
            if (textView is EditText) {
                textView.setSelection(textView.length())
            }
        }
    }

    /**
     * Sets animation callback binding to [mTextView].
     * Also starts animation.
     */
    private fun setupAnimatable(animatable: Animatable) {
        // The callback is set before the drawable is installed in the loading path, so the first
        // frames already reach the view.
        callback = AnimateCallback()
        animatable.start()
    }

    /**
     * Loads the right [Drawable] and binds which [TextView] to draw on.
     * @param textView Target [TextView] to bind to.
     */
    fun attachToView(textView: TextView) {
        // The view is stored even when already loaded, so a re-attached span animates in the new
        // view.
        this.mTextView = textView
        if (loaded) {
            (drawable as? Animatable)?.let {
                setupAnimatable(it)
            }
        } else {
            try {
                // Loading waits for window attachment before it searches the view tree for a
                // lifecycle owner; if none is found, the safe calls skip the load and the
                // placeholder stays.
                if (!textView.isAttachedToWindow) {
                    textView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // The listener removes itself, so one listener triggers at most one
                            // load.
                            textView.removeOnAttachStateChangeListener(this)
                            textView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                                val mimeType = source.getMimeTypeFromExtension()
                                val drawable = when (mimeType) {
                                    "image/webp" -> generateWebpDrawable(textView.context)
                                    "image/gif" -> generateGifDrawable(textView.context)
                                    else -> generateGeneralDrawable(textView.resources, textView.context)
                                }
                                (drawable as? Animatable)?.let {
                                    setupAnimatable(it)
                                }
                                // This replaces the placeholder even when the decoder returned
                                // null.
                                setDrawable(drawable)
                                loaded = true
                                mTextView?.let { setSelection(it) }
                                mTextView?.postInvalidate()
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View) {

                        }

                    })
                } else {
                    // For a view that is already attached, loading starts at once; its body
                    // mirrors the branch above.
                    textView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        val mimeType = source.getMimeTypeFromExtension()
                        val drawable = when (mimeType) {
                            "image/webp" -> generateWebpDrawable(textView.context)
                            "image/gif" -> generateGifDrawable(textView.context)
                            else -> generateGeneralDrawable(textView.resources, textView.context)
                        }
                        (drawable as? Animatable)?.let {
                            setupAnimatable(it)
                        }
                        setDrawable(drawable)
                        loaded = true
                        mTextView?.let { setSelection(it) }
                        mTextView?.postInvalidate()
                    }
                }
            } catch (e: Exception) {
                // This catch only covers errors thrown while setting up the listener or launching
                // the coroutine.
                LogUtils.e(TAG, "Load drawable error.", e)
                AnalyticsHelper.recordException(e)
            }
        }
    }

    companion object {
        private const val TAG = "StickerImageSpanDrawable"
    }
}
