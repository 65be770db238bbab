/*
 * Shows media in a grid through MotionPhotoAdapter and forwards item clicks to the activity-scoped
 * GalleryViewModel. The binding lives from onCreateView until onDestroyView. onViewCreated sets up
 * the list and observes selectedMedias. Each change re-runs refreshSelectedState on the visible
 * holders instead of rebinding the adapter.
 */
package com.oplus.microfiche.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oplus.microfiche.MediaGridFragmentBinding
import com.oplus.microfiche.R
import com.oplus.microfiche.internal.widget.MediaItemDecoration
import com.oplus.microfiche.ui.adapter.MotionPhotoAdapter

class MotionPhotoGridFragment : Fragment() {

    private var mBinding: MediaGridFragmentBinding? = null

    private val viewModel: GalleryViewModel by activityViewModels()

    /**
     * Only children now attached to the list are touched, and holders that are not MediaViewHolder
     * are skipped by the safe cast.
     */
    private fun refreshSelectedState() {
        mBinding?.run {
            for (child in mediaList.children) {
                (mediaList.getChildViewHolder(child) as? MediaViewHolder)?.refreshSelectedState()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MediaGridFragmentBinding.inflate(inflater, container, false)
        mBinding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed; refreshSelectedState
        // then does nothing.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = MotionPhotoAdapter(viewModel) { media, vh -> viewModel.onMotionPhotoClick(media, vh) }

        // The column count comes from resources, so it can differ by configuration.
        val count = resources.getInteger(R.integer.gallery_column_count)
        mBinding?.mediaList?.run {
            setHasFixedSize(true)
            // With no item animator, updates to rows are not animated.
            itemAnimator = null
            layoutManager = GridLayoutManager(requireContext(), count)
            addItemDecoration(
                MediaItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.media_item_spacing)
                )
            )
            this.adapter = adapter
        }

        // Observing with viewLifecycleOwner ends the updates with the view, before the binding
        // they use is cleared.
        viewModel.selectedMedias.observe(viewLifecycleOwner) { refreshSelectedState() }
    }
}
