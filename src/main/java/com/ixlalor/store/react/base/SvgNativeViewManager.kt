/*
 * Exposes an image view to React Native as ReactSvgImageView, where each instance is a full-size
 * FrameLayout with one ImageView at index 0. The url prop loads the image through
 * ImageBindingAdapter.bindSquareUrl. A null or empty url instead sends an onNativeImageLoadFailure
 * event, which JavaScript receives as the bubbling onImageLoadFailure handler. The tintColor prop
 * applies a SRC_IN colour filter to the same ImageView.
 */
package com.ixlalor.store.react.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.react.bridge.Arguments
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter

class SvgNativeViewManager : SimpleViewManager<FrameLayout>() {

    val REACT_CLASS = "ReactSvgImageView"

    /**
     * Reassigned on every createViewInstance, so all views of this manager send events through the
     * emitter from the most recently created view's context.
     */
    var eventEmitter: RCTEventEmitter? = null

    /**
     * Walks the ContextWrapper chain down to an Activity and returns null if none is found, in
     * which case setUrl skips the lifecycle checks.
     */
    private fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    private fun getImageView(view: View):ImageView?{
        val viewGroup = view as? ViewGroup
        return if ((viewGroup?.childCount ?: 0) > 0) {
            val imageView = viewGroup?.getChildAt(0)
            if (imageView is ImageView) imageView else null
        } else {
            null
        }
    }
    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {

        eventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)

        val frameLayout = FrameLayout(reactContext)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frameLayout.layoutParams = params

        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frameLayout.addView(ImageView(reactContext),layoutParams)

        return frameLayout
    }

    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any>? {
        return MapBuilder.builder<String, Any>()
            .put(
                "onNativeImageLoadFailure",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onImageLoadFailure"))
            )
            .build()
    }

    @ReactProp(name = "tintColor", customType = "Color")
    fun setTintColor(view: View, color:Int?){
        val imageView = getImageView(view)

        // A null colour leaves any filter already set in place.
        color?.apply {
            imageView?.setColorFilter(this, PorterDuff.Mode.SRC_IN)
        }
    }

    @ReactProp(name = "url")
    fun setUrl(view: View,url:String?){
        val imageView = getImageView(view)
        val activity = findActivity(view.context)
        // Neither an image load nor a failure event is started for a destroyed or finishing
        // Activity.
        if (activity != null && activity.isDestroyed) return
        if (activity != null && activity.isFinishing) return
        if (url.isNullOrEmpty()){
            // The event is addressed to this view's id and carries an empty payload.
            eventEmitter?.receiveEvent(view.id, "onNativeImageLoadFailure", Arguments.createMap())
        } else {
            imageView?.let {
                ImageBindingAdapter.bindSquareUrl(it,url,null,null,null,null)
            }
        }
    }
}
