/*
 * Supplies the gallery pager's pages. Page 0 shows all media, pages 1 to n each show one of the n
 * media types in the selection spec, and an optional last page shows motion photos. createFragment
 * and getPageTitle use the same position mapping, so titles match pages.
 */
package com.oplus.microfiche.ui.adapter

import android.content.Context

import androidx.fragment.app.Fragment

import com.garberex.appcompat.viewpager.adapter.COUIFragmentStateAdapter
import com.oplus.community.resources.R
import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.ui.gallery.MediaGridFragment
import com.oplus.microfiche.ui.gallery.MotionPhotoGridFragment

class MediaGridPagerAdapter(
    fragment: Fragment,
    private val selectionSpec: SelectionSpec,
    private val showMotionPhotoTab: Boolean = false
) : COUIFragmentStateAdapter(fragment) {

    private fun getDynamicTabsCount() = selectionSpec.mediaTypes.size + if (showMotionPhotoTab) 1 else 0

    override fun createFragment(position: Int): Fragment {
        return when {
            position == 0 -> MediaGridFragment.newInstance()
            // For example, with two media types, positions 1 and 2 map to types 0 and 1. Position
            // 3 exists only when the motion photo tab is shown.
            position <= selectionSpec.mediaTypes.size -> MediaGridFragment.newInstance(selectionSpec.mediaTypes[position - 1])
            else -> MotionPhotoGridFragment()
        }
    }

    override fun getItemCount() = 1 + getDynamicTabsCount()

    fun getPageTitle(context: Context, position: Int): String {
        return when {
            position == 0 -> context.getString(R.string.nova_community_album_all)
            position <= selectionSpec.mediaTypes.size -> selectionSpec.mediaTypes[position - 1].getTitle(context)
            else -> context.getString(R.string.nova_community_text_motion_photo)
        }
    }
}
