/*
 * Wraps an ImageLoader.Callback in a weak reference and forwards each callback method to it.
 * Holding this wrapper therefore does not keep the real callback from being garbage collected.
 * Once the referent is collected, every forwarded call becomes a no-op.
 */
package com.oplus.microfiche.internal.glide

import com.github.piasy.biv.loader.ImageLoader
import java.io.File
import java.lang.ref.WeakReference

/** 该类是用于对一个类型为ImageLoader.Callback的弱引用对象进行封装   */
internal class WeakReferenceCallback(callback: ImageLoader.Callback) : ImageLoader.Callback {
    /**
     * Assigned once in init; get() returns null after collection.
     */
    private val mCallbackRef: WeakReference<ImageLoader.Callback?>

    init {
        mCallbackRef = WeakReference(callback)
    }

    override fun onCacheHit(imageType: Int, image: File?) {
        mCallbackRef.get()?.onCacheHit(imageType, image)
    }

    override fun onCacheMiss(imageType: Int, image: File?) {
        mCallbackRef.get()?.onCacheMiss(imageType, image)
    }

    override fun onStart() {
        mCallbackRef.get()?.onStart()
    }

    override fun onProgress(progress: Int) {
        mCallbackRef.get()?.onProgress(progress)
    }

    override fun onFinish() {
        mCallbackRef.get()?.onFinish()
    }

    override fun onSuccess(image: File?) {
        mCallbackRef.get()?.onSuccess(image)
    }

    override fun onFail(error: Exception?) {
        mCallbackRef.get()?.onFail(error)
    }
}
