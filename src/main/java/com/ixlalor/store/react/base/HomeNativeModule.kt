/*
 * React Native module, registered under the name HomeNativeModule, that lets JavaScript restyle
 * the header of the native pull-to-refresh view. It works on the SmartRefreshLayout held by the
 * shared PullToRefreshNativeViewManager, so it affects the layout that manager created most
 * recently. Given an image URL, it loads the image with Glide and blurs a small top-left crop off
 * the UI thread. It then sets that crop as the header background and picks the hint text colour
 * from its darkness. Without a URL, lightMode chooses a two-tone background and a text colour.
 */
package com.ixlalor.store.react.base

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.R
import com.heytap.store.businessbase.utils.BitmapUtils
import com.heytap.store.platform.tools.ContextGetterUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * refreshNativeViewManager must be the same instance that NativePackage registers as a view
 * manager; otherwise its smartRefresh is never set.
 */
class HomeNativeModule(
    var context: ReactApplicationContext,
    var refreshNativeViewManager: PullToRefreshNativeViewManager
) :
    ReactContextBaseJavaModule(context) {
    /**
     * Exports no constants to JavaScript.
     */
    override fun getConstants(): Map<String, Any>? {
        return HashMap()
    }

    override fun getName() = "HomeNativeModule"

    /**
     * 获取信息
     */
    @ReactMethod
    fun productParams(callback: Callback) {
        // The map stays empty, so the callback always receives the JSON of an empty map.
        val map: MutableMap<String, Any> = LinkedHashMap()
        callback.invoke(Gsons.toJson(map))
    }

    /**
     * Runs its whole body on the UI thread, because it reads and changes views.
     */
    @ReactMethod
    fun updateRefreshHeader(url: String, lightMode: Int) = runOnUiThread {
        // The layout is captured now, so a later Glide callback styles this layout even if another
        // view instance has been created in the meantime.
        val smartRefresh = refreshNativeViewManager.smartRefresh
        if (url.isNotEmpty()) {
            // The application context is used, so the load is not tied to an activity lifecycle.
            Glide.with(ContextGetterUtils.getApp()).asBitmap()
                .load(Uri.parse(url))
                .into(object : CustomTarget<Bitmap>() {

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        updateHeader(smartRefresh, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // On failure the background falls back to the same two-tone bitmap as
                    // lightMode 0, but the hint text uses color_refresh_hint instead of white.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        smartRefresh?.background = BitmapDrawable(
                            context.resources,
                            BitmapUtils.createTwoToneBackgroundBitmap(true)
                        )
                        val color = context.resources.getColor(
                            com.heytap.store.base.widget.R.color.color_refresh_hint, context.theme
                        )
                        smartRefresh
                            ?.findViewById<TextView>(R.id.tv_hint)
                            ?.setTextColor(color)
                    }
                })
        } else {
            // lightMode 0 gives white hint text and createTwoToneBackgroundBitmap(true). Any other
            // value, such as 1, gives color_refresh_hint and false.
            if (lightMode == 0) {
                smartRefresh
                    ?.findViewById<TextView>(R.id.tv_hint)
                    ?.setTextColor(Color.WHITE)
            } else {
                val color = context.resources.getColor(
                    com.heytap.store.base.widget.R.color.color_refresh_hint, context.theme
                )
                smartRefresh
                    ?.findViewById<TextView>(R.id.tv_hint)
                    ?.setTextColor(color)
            }
            smartRefresh?.background =
                BitmapDrawable(
                    context.resources,
                    BitmapUtils.createTwoToneBackgroundBitmap(if (lightMode == 0) true else false)
                )
        }
    }

    /**
     * Needs the UI thread only for the final view updates; the crop and blur run in doAsync.
     */
    private fun updateHeader(
        refreshLayout: SmartRefreshLayout?,
        resource: Bitmap
    ) {
        doAsync {
            // Takes at most a 10x10 patch from the top-left corner. For example, a 1080x300 image
            // yields 10x10, and a 6x400 image yields 6x10.
            val tempBitmap = Bitmap.createBitmap(
                resource,
                0, 0,
                10.coerceAtMost(resource.width),
                10.coerceAtMost(resource.height)
            )
            // The blur result is what gets measured for darkness, so the text colour matches the
            // background actually shown.
            val bitmap = BitmapUtils.blurBitMap(tempBitmap, ContextGetterUtils.getApp(), 0.2f, 25f)
            runOnUiThread {
                val hintView = refreshLayout?.findViewById<TextView>(R.id.tv_hint)
                val isDark = BitmapUtils.isDark(bitmap)
                refreshLayout?.background = BitmapDrawable(
                    context.resources,
                    BitmapUtils.convertBitmap(bitmap)
                )
                if (isDark) {
                    hintView?.setTextColor(Color.WHITE)
                } else {
                    val color = context.resources.getColor(
                        com.heytap.store.base.widget.R.color.color_refresh_hint, context.theme
                    )
                    hintView?.setTextColor(color)
                }
            }
        }
    }
}
