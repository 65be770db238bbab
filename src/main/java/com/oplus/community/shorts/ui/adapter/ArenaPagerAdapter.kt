/*
 * Binds short-video pages from a paged list to view holders. It keeps a sliding window of their
 * media items registered with a media3 preload manager. Attaching a view seeds or shifts that
 * window in batches, and selecting a page starts its attached holder and reranks preloading around
 * it. The preload manager and the player pool share one builder with custom buffer thresholds, and
 * both are released when the adapter leaves its RecyclerView.
 */
package com.oplus.community.shorts.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl.PreloadStatus
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.shorts.databinding.ArenaPageItemBinding
import com.oplus.community.shorts.model.ShortformPage
import com.oplus.community.shorts.player.PlayerPool
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel
import kotlin.math.abs

@OptIn(UnstableApi::class)
internal class ArenaPagerAdapter(
    applicationContext: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ArenaFullscreenViewModel,
) : PagingDataAdapter<ShortformPage, ArenaViewHolder>(diffCallback) {
    /**
     * Media items currently added to the preload manager, paired with their adapter positions and
     * kept in ascending position order; the first and last entries are the window bounds.
     */
    private val currentMediaItemsAndIndexes = ArrayDeque<Pair<MediaItem, Int>>()
    /**
     * Holders attached to the window; onPageSelected searches this set for the holder to play.
     */
    private val activeHolderSet = mutableSetOf<ArenaViewHolder>()

    /**
     * The player pool limits the number of players that can be created and facilitates reuse.
     */
    private val playerPool: PlayerPool
    private val preloadManager: DefaultPreloadManager
    private val preloadControl: ArenaPreloadControl

    init {
        preloadControl = ArenaPreloadControl()
        // Buffers 5 to 15 seconds of media. Playback starts after 500 ms is buffered, or after
        // 2000 ms following a rebuffer, and the time targets take precedence over byte-size
        // limits.
        val loadControl: LoadControl =
            DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    LOAD_CONTROL_MIN_BUFFER_MS, LOAD_CONTROL_MAX_BUFFER_MS,
                    LOAD_CONTROL_BUFFER_FOR_PLAYBACK_MS,
                    2000,
                )
                .setPrioritizeTimeOverSizeThresholds(true)
                .build()
        val builder = DefaultPreloadManager.Builder(
            applicationContext,
            preloadControl,
        )
        builder.setLoadControl(loadControl)
        // The pool receives the builder after the load control is set, before the same builder
        // creates the preload manager.
        playerPool = PlayerPool(DEFAULT_PLAYERS_COUNT, builder)

        preloadManager = builder.build()
    }

    override fun onBindViewHolder(
        holder: ArenaViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // The item is null while the paged list holds a placeholder, and the holder receives it as
        // is; favorite status is fetched only for a loaded item.
        holder.bindPageData(viewModel, preloadManager, item)
        item?.fetchFavoriteStatus(viewModel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ArenaViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ArenaPageItemBinding.inflate(layoutInflater, parent, false)
        itemBinding.viewModel = viewModel
        itemBinding.lifecycleOwner = lifecycleOwner
        val viewHolder = ArenaViewHolder(itemBinding, playerPool)
        // Registered here and removed in onViewRecycled, so a holder follows lifecycle events only
        // until it is recycled.
        lifecycleOwner.lifecycle.addObserver(viewHolder)
        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: ArenaViewHolder) {
        val position = holder.bindingAdapterPosition
        activeHolderSet.add(holder)
        // When the attached page comes within two pages of either boundary of the
        // preloaded range, shift the range by a batch of items in that direction,
        // dropping items from the opposite boundary instead of rebuilding the whole list.
        if (currentMediaItemsAndIndexes.isNotEmpty()) {
            val startPosition = currentMediaItemsAndIndexes.first().second
            val endPosition = currentMediaItemsAndIndexes.last().second
            // Example: with the window at 0..8 and page 6 attached, 8 - 6 = 2, so pages 9 to 12
            // are appended. Each append beyond ten items drops the front entry, which leaves
            // 3..12.
            if (endPosition - position <= 2) {
                for (i in 1..ITEM_ADD_REMOVE_COUNT) {
                    addMediaItem(endPosition + i, true)
                    removeMediaItem(false)
                }
            } else if (position - startPosition <= 2) {
                // Positions are prepended in descending order with addFirst, which keeps the deque
                // ascending, and removals come from the far end.
                for (i in 1..ITEM_ADD_REMOVE_COUNT) {
                    addMediaItem(startPosition - i, false)
                    removeMediaItem(true)
                }
            }
        } else {
            // Seeds the range with the attached page and the pages after it.
            for (i in 0..ITEM_ADD_REMOVE_COUNT) {
                // Adds the attached position and the four after it, five items in all, skipping
                // any past the list end.
                addMediaItem(position + i, true)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: ArenaViewHolder) {
        activeHolderSet.remove(holder)
    }

    override fun onViewRecycled(holder: ArenaViewHolder) {
        lifecycleOwner.lifecycle.removeObserver(holder)
    }

    private fun addMediaItem(
        index: Int,
        isAddingToRightEnd: Boolean,
    ) {
        // Out-of-range positions and pages with no media item are skipped, but the caller's paired
        // removal still runs.
        if (index < 0 || index >= itemCount) return
        val mediaItem = viewModel.asMediaItem(getItem(index)) ?: return
        // The adapter position is the ranking data that ArenaPreloadControl compares with the
        // playing index.
        preloadManager.add(mediaItem, index)
        if (isAddingToRightEnd) {
            currentMediaItemsAndIndexes.addLast(mediaItem to index)
        } else {
            currentMediaItemsAndIndexes.addFirst(mediaItem to index)
        }
    }

    private fun removeMediaItem(isRemovingFromRightEnd: Boolean) {
        // The window shrinks only once it holds more than ten items, so the first batches only
        // grow it.
        if (currentMediaItemsAndIndexes.size <= MANAGED_ITEM_COUNT) {
            return
        }
        val pair =
            if (isRemovingFromRightEnd) {
                currentMediaItemsAndIndexes.removeLast()
            } else {
                currentMediaItemsAndIndexes.removeFirst()
            }
        preloadManager.remove(pair.first)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Releases pooled players and the preload manager together when the adapter leaves its
        // RecyclerView.
        playerPool.destroyPlayers()
        preloadManager.release()
        activeHolderSet.clear()
    }

    fun onPageSelected(position: Int) {
        // Only a holder attached at that position is started; if none matches, nothing is played
        // from here.
        activeHolderSet.find { it.bindingAdapterPosition == position }?.playIfPossible()
        // Updated before invalidate so that the recomputed preload targets are measured from the
        // new page.
        preloadControl.playingIndex = position
        preloadManager.setCurrentPlayingIndex(position)
        preloadManager.invalidate()
    }

    /**
     * Ranks an item by its distance from the playing page. A page one away gets a 1000 ms value, a
     * page two away gets 500 ms, and any other page gets no preload target.
     */
    inner class ArenaPreloadControl(var playingIndex: Int = C.INDEX_UNSET) :
        TargetPreloadStatusControl<Int> {
        override fun getTargetPreloadStatus(rankingData: Int): PreloadStatus? =
            if (abs(rankingData - playingIndex) == 2) {
                DefaultPreloadManager.Status(2, 500L)
            } else if (abs(rankingData - playingIndex) == 1) {
                DefaultPreloadManager.Status(2, 1000L)
            } else {
                null
            }
    }

    private companion object {
        const val TAG = "ArenaPagerAdapter"
        const val LOAD_CONTROL_MIN_BUFFER_MS = 5000
        const val LOAD_CONTROL_MAX_BUFFER_MS = 15000
        const val LOAD_CONTROL_BUFFER_FOR_PLAYBACK_MS = 500

        /**
         * Number of players kept in the player pool.
         */
        const val DEFAULT_PLAYERS_COUNT = 3

        /**
         * Considering that adding media items can be a relatively time-consuming task,
         * items are added/removed in batches of this size.
         */
        const val ITEM_ADD_REMOVE_COUNT = 4

        /**
         * Maximum number of media items kept in the preload manager before items are removed.
         */
        const val MANAGED_ITEM_COUNT = 10
    }
}
