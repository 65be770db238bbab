/*
 * Backs a ViewPager2 with one fragment page per StickerPack. The pack list lives in an
 * AsyncListDiffer, which diffs a submitted list in the background and sends the changes to this
 * adapter through AdapterListUpdateCallback. Stable ids from getItemId and the matching
 * containsItem let FragmentStateAdapter keep or drop each page's saved state as packs move. Each
 * page's fragment is made by its pack, and block is passed on to it.
 */
package com.oplus.community.sticker.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.oplus.community.logger.LogUtils
import com.oplus.community.sticker.ui.entity.Sticker
import com.oplus.community.sticker.ui.entity.StickerPack

class StickerPanelAdapter (
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val block: ((Sticker) -> Unit)? = null) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Only logs; the list update itself already reaches the adapter through the differ's update
     * callback.
     */
    private val mListener =
        AsyncListDiffer.ListListener<StickerPack> { previousList, currentList ->
            onCurrentListChanged(previousList, currentList)
        }
    private val mDiffer: AsyncListDiffer<StickerPack> =
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(
            diffCallback).build())

    init {
        mDiffer.addListListener(mListener)
    }

    fun adjustStickerSpanCount() {
        // Reaches only the grid fragments currently added to fragmentManager; pages not yet
        // created pick up the span count when they are built.
        fragmentManager.fragments.filterIsInstance<StickerGridFragment>().forEach {
            it.adjustStickerSpanCount()
        }
    }

    override fun createFragment(position: Int): Fragment = getItem(position).createFragment(block)

    // A page is keyed by its pack's id and type (type values stay below 4, so keys don't clash),
    // as diffCallback matches packs, so a page moves with its pack when packs are added, dropped or
    // reordered.
    override fun getItemId(position: Int): Long = getItem(position).let { it.id * 4 + it.type.type }

    /**
     * A linear scan over the current list, since ids don't map to positions; FragmentStateAdapter
     * uses it to decide whether a saved fragment still has a page.
     */
    override fun containsItem(itemId: Long): Boolean = mDiffer.currentList.indices.any { getItemId(it) == itemId }

    fun getItem(position: Int): StickerPack = mDiffer.currentList[position]

    override fun getItemCount(): Int = mDiffer.currentList.size

    fun isEmoji(position: Int): Boolean = getItem(position).type == StickerPack.Type.TYPE_EMOJI

    fun submitData(stickerPacks: List<StickerPack>?, commitCallback: Runnable? = null) {
        // Passing null clears every page; commitCallback runs once the new list is committed.
        mDiffer.submitList(stickerPacks, commitCallback)
    }

    internal fun onCurrentListChanged(
        previousList: List<StickerPack>,
        currentList: List<StickerPack>
    ) {
        LogUtils.d(TAG, "onCurrentListChanged")
    }

    companion object {
        private const val TAG = "StickerPanelAdapter"
        private val diffCallback =  object : DiffUtil.ItemCallback<StickerPack>() {
            override fun areItemsTheSame(oldItem: StickerPack, newItem: StickerPack): Boolean {
                return (oldItem.type == newItem.type && oldItem.id == newItem.id)
            }

            override fun areContentsTheSame(oldItem: StickerPack, newItem: StickerPack): Boolean {
                // Relies on StickerPack equality, so any changed field marks the page as changed.
                return oldItem == newItem
            }
        }
    }
}
