/*
 * Exposes a native skeleton placeholder to React Native as ReactSkeletonView. Each instance is a
 * full-size FrameLayout holding one SkeletonView at index 0. Every child operation React performs
 * (add, count, get, remove) is forwarded to that SkeletonView rather than to the FrameLayout, so
 * React's child indexes refer to the SkeletonView's children. The state prop starts or stops its
 * shimmer animation.
 */
package com.ixlalor.store.react.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.heytap.store.businessbase.view.SkeletonView

class SkeletonNativeViewManager : ViewGroupManager<FrameLayout>() {

    val REACT_CLASS = "ReactSkeletonView"

    /**
     * Returns the first child only when it is a SkeletonView. With no children or another type it
     * returns null, and then added children are dropped and the child count reads 0.
     */
    private fun getSkeletonView(view: View):SkeletonView?{
        val viewGroup = view as? ViewGroup
        return if ((viewGroup?.childCount ?: 0) > 0) {
            val skeletonView = viewGroup?.getChildAt(0)
            if (skeletonView is SkeletonView) skeletonView else null
        } else {
            null
        }
    }

    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
        val frameLayout = FrameLayout(reactContext)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        frameLayout.layoutParams = params

        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        frameLayout.addView(SkeletonView(reactContext),layoutParams)
        return frameLayout
    }

    override fun addView(parent: FrameLayout, child: View, index: Int) {
        val skeletonView = getSkeletonView(parent)
        skeletonView?.addView(child,index)
    }

    override fun getChildCount(parent: FrameLayout): Int {
        return getSkeletonView(parent)?.childCount ?: 0
    }

    override fun getChildAt(parent: FrameLayout, index: Int): View? {
        return getSkeletonView(parent)?.getChildAt(index)
    }

    override fun removeViewAt(parent: FrameLayout, index: Int) {
        getSkeletonView(parent)?.removeViewAt(index)
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    @ReactProp(name = "state")
    fun setState(view: View, state:Boolean?){
        val skeletonView = getSkeletonView(view)
        // Only true starts the shimmer, while false or a null (cleared) prop stops it.
        if (state == true){
            skeletonView?.startShimmerAnimation()
        } else {
            skeletonView?.stopShimmerAnimation()
        }
    }
}
