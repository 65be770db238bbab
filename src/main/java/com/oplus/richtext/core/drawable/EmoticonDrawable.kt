/*
 * Shows a placeholder until an emoticon image is loaded from app assets in a background coroutine,
 * then swaps it in as the wrapped drawable on the main thread and notifies an optional listener.
 * On Android P and later the framework ImageDecoder is used; older versions use a WebP library.
 */
package com.oplus.richtext.core.drawable

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.os.Build
import androidx.annotation.RequiresApi
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.oplus.community.common.BaseApp
import com.oplus.community.logger.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmoticonDrawable(
    placeHolder: Drawable?,
    val type: String,
    val id: String
) : DrawableWrapper(placeHolder) {

    private var callback: LoadedCallback? = null

    private val TAG = "EmoticonsDrawable"

    interface LoadedCallback {
        fun onLoaded()
    }

    init {
        // Loading starts on construction, so a callback set after loading finishes never receives
        // onLoaded.
        BaseApp.instance.mainScope.launch(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                loadByFramework()
            } else {
                loadByAWebp()
            }
        }
    }

    fun setLoadedCallback(callback: LoadedCallback) {
        this.callback = callback
    }

    private suspend fun loadByAWebp() {
        try {
            // For example, type "smile" and id "01" give "emoticons/smile/01.webp"; this path has
            // no gif fallback.
            val path = "emoticons/$type/$id.webp"
            val loader = AssetStreamLoader(BaseApp.instance.realApplication, path)
            val webPDrawable = WebPDrawable(loader)
            // The swap and the callback run on the main thread, where the drawable is drawn.
            withContext(Dispatchers.Main) {
                webPDrawable.start()
                setDrawable(webPDrawable)
                callback?.onLoaded()
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, null, e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private suspend fun loadByFramework() {
        try {
            val path = "emoticons/$type/$id"
            // Falls back to the .gif asset when the .webp one cannot be decoded
            val assets = BaseApp.instance.realApplication.assets
            val drawable = try {
                ImageDecoder.decodeDrawable(ImageDecoder.createSource(assets, "$path.webp"))
            } catch (e: Exception) {
                ImageDecoder.decodeDrawable(ImageDecoder.createSource(assets, "$path.gif"))
            }


            withContext(Dispatchers.Main) {
                // Only animated results need starting; static decodes are shown as they are.
                if (drawable is AnimatedImageDrawable) {
                    drawable.start()
                }
                setDrawable(drawable)
                callback?.onLoaded()
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, null, e)
        }
    }
}
