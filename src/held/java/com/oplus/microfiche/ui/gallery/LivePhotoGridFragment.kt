/*
 * Shows the activity's media items in a grid and passes item taps to the shared gallery view
 * model. The view binding exists from onCreateView until onDestroyView. onViewCreated sets up the
 * RecyclerView, attaches a MediaAdapter built on the same view model, and starts observing
 * mediaItems. Each emission of that list redraws the holders currently on screen in place.
 * Lifecycle and visibility callbacks go to FragmentTrackHelper after the framework's own handling.
 */
package com.oplus.microfiche.ui.gallery

import adapter.MediaAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oplus.microfiche.GridBinding
import com.oplus.microfiche.R
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.widget.GridSpacingDecoration
import com.oplus.nearx.track.autoevent.Instrumented
import com.oplus.nearx.track.autoevent.autotrack.aop.FragmentTrackHelper

class LivePhotoGridFragment : Fragment() {
    /**
     * Null before onCreateView and after onDestroyView, so later code reads it through a null
     * check instead of keeping a view reference.
     */
    private var binding: GridBinding? = null

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets the
     * same instance.
     */
    private val viewModel: GalleryViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return GridBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Instrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = MediaAdapter(viewModel, ::onItemClick)
        val columnCount = resources.getInteger(R.integer.gallery_column_count)
        binding?.mediaList?.apply {
            setHasFixedSize(true)
            // With no animator, in-place holder refreshes run no change animations.
            itemAnimator = null
            layoutManager = GridLayoutManager(requireContext(), columnCount)
            addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimensionPixelOffset(R.dimen.media_item_spacing)
                )
            )
            setAdapter(adapter)
        }
        // Tied to the view lifecycle, so no refresh arrives after onDestroyView.
        viewModel.mediaItems.observe(viewLifecycleOwner, ::refreshFragment)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun onItemClick(mediaItem: MediaItem, viewHolder: MediaViewHolder) {
        viewModel.onMediaItemClick(mediaItem, viewHolder)
    }

    private fun refreshFragment(mediaItems: List<MediaItem>?) {
        refreshVisibleHolders()
    }

    private fun refreshVisibleHolders() {
        // Returns quietly if the view is already gone. Otherwise only attached children whose
        // holder is a MediaViewHolder are refreshed.
        val binding = binding ?: return
        binding.mediaList.children.forEach { view ->
            (binding.mediaList.getChildViewHolder(view) as? MediaViewHolder)?.refresh()
        }
    }

    @Instrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @Instrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @Instrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @Instrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
