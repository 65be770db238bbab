/*
 * Shows a shimmering skeleton placeholder, either over a single view using a given layout or over
 * a RecyclerView as a number of placeholder items. Both builders share the same colour, angle and
 * duration settings, and each returns a screen that is already showing.
 */
package com.heytap.store.helper

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.heytap.store.R

object SkeletonHelper {
    const val SKELETON_DURATION = 1500
    const val SKELETON_ANGLE = 20
    /**
     * This is mutable and read on every call, so changing it only affects skeletons created
     * afterwards.
     */
    var SKELETON_COLOR_RES = R.color.color_F2F2F2

    /**
     * The loadView layout is drawn in place of bindView until the returned screen is hidden.
     */
    fun createSkeleton(bindView:View, @LayoutRes loadView:Int):ViewSkeletonScreen{
        return Skeleton.bind(bindView)
            .shimmer(true)
            .load(loadView)
            .color(SKELETON_COLOR_RES)
            .angle(SKELETON_ANGLE)
            .duration(SKELETON_DURATION)
            .show()
    }

    /**
     * Shows count placeholder items, and frozen(false) leaves the list scrollable while the
     * skeleton is up.
     */
    fun createSkeleton(recyclerView:RecyclerView?, count:Int):RecyclerViewSkeletonScreen{
        return Skeleton.bind(recyclerView)
            .shimmer(true)
            .count(count)
            .color(SKELETON_COLOR_RES)
            .angle(SKELETON_ANGLE)
            .duration(SKELETON_DURATION)
            .frozen(false)
            .show()
    }

}
