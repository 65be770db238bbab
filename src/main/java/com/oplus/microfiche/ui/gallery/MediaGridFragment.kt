/*
 * Shows a grid of gallery media, optionally limited to one media type, and shares its
 * GalleryViewModel with the host activity so that selection and album state are common to every
 * grid. The type is stored in the fragment arguments, read back in onCreate, and then used as the
 * key for the paged list that onViewCreated observes. The binding exists only between onCreateView
 * and onDestroyView, so later callbacks reach the list through the nullable mBinding. When the
 * selection changes, only the rows currently attached to the RecyclerView are redrawn.
 */
package com.oplus.microfiche.ui.gallery

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oplus.microfiche.MediaGridFragmentBinding
import com.oplus.microfiche.Microfiche
import com.oplus.microfiche.R
import com.oplus.microfiche.internal.entity.AlbumItem
import com.oplus.microfiche.internal.widget.MediaItemDecoration
import com.oplus.microfiche.ui.adapter.TakePictureSwitch
import com.oplus.microfiche.util.galleryConcatAdapter
import com.oplus.microfiche.util.getMediaAdapter

internal class MediaGridFragment : Fragment() {

    /**
     * activityViewModels scopes this to the host activity, so all grid instances read and write
     * the same state.
     */
    private val viewModel: GalleryViewModel by activityViewModels()

    private var mBinding: MediaGridFragmentBinding? = null

    /**
     * A null type means no filter, and null is also the key used to look up subMedias.
     */
    private var mediaType: Microfiche.MediaType? = null
    /**
     * These two fields are set only when showCapture is true, and otherwise they reach
     * galleryConcatAdapter as null.
     */
    private var takePictureSwitch: TakePictureSwitch? = null
    private var mTakePicture: (() -> Unit)? = null

    companion object {
        private const val ARG_MEDIA_TYPE = "key_media_type"

        /**
         * 为MediaGridFragment指定可以选中的媒体类型
         */
        fun newInstance(mediaType: Microfiche.MediaType? = null): MediaGridFragment =
            MediaGridFragment().apply {
                // For a null type no arguments bundle is created, so onCreate reads null back.
                if (mediaType != null) {
                    val args = Bundle().apply {
                        putSerializable(ARG_MEDIA_TYPE, mediaType)
                    }
                    arguments = args
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getSerializable overload is used. Older versions use the untyped
        // call with a safe cast, which gives null for a missing key or a wrong type.
        mediaType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(ARG_MEDIA_TYPE, Microfiche.MediaType::class.java)
            } else {
                (arguments?.getSerializable(ARG_MEDIA_TYPE)) as? Microfiche.MediaType
            }

        if (viewModel.selectionSpec.showCapture) {
            mTakePicture = { viewModel.doTakeNewPicture() }
            takePictureSwitch = TakePictureSwitch()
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

        // Dropping the binding here lets the views be released while the fragment itself lives on.
        // Callbacks that run afterwards see null and skip their work.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The fragment's own mediaType goes with each click, so the view model knows which
        // filtered grid the click came from.
        val mediaAdapter = getMediaAdapter(viewModel) { media, holder ->
            viewModel.onMediaClick(media, mediaType, holder)
        }

        val adapter = mediaAdapter.galleryConcatAdapter(
            mTakePicture,
            takePictureSwitch,
        )

        val columnCount =
            resources.getInteger(R.integer.gallery_column_count)

        mBinding?.mediaList?.apply {
            setHasFixedSize(true)
            // With no item animator, list updates and selection redraws appear without change
            // animations.
            itemAnimator = null

            layoutManager = GridLayoutManager(
                requireContext(),
                columnCount
            )

            // res/values/dimens.xml/media_item_spacing
            addItemDecoration(
                MediaItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.media_item_spacing)
                )
            )

            this.adapter = adapter
        }

        // Observers tied to viewLifecycleOwner stop in onDestroyView, which is the same point at
        // which mBinding is cleared.
        viewModel.subMedias[mediaType].observe(viewLifecycleOwner) { pagedList ->
            mediaAdapter.submitList(pagedList) {
                // The scroll to the top runs only after the new list has been applied.
                mBinding?.mediaList?.scrollToPosition(0)
            }
            // The switch is turned on only when the current album is an AlbumItem with isAll set
            // to true. Any other value, including null, turns it off.
            takePictureSwitch?.let { switch ->
                @Suppress("USELESS_IS_CHECK")
                if (viewModel.switchAlbum.value is AlbumItem && (viewModel.switchAlbum.value as AlbumItem).isAll) {
                    switch.turnOn()
                } else {
                    switch.turnOff()
                }
            }
        }

        viewModel.selectedMedias.observe(viewLifecycleOwner) {
            refreshSelectedState()
        }
    }


    private fun refreshSelectedState() {
        // Without a view there is nothing to refresh.
        val recyclerView = mBinding?.mediaList ?: return

        recyclerView.children.forEach {
            val holder = recyclerView.getChildViewHolder(it)
            // Holders of other types in the concatenated adapter are skipped.
            if (holder is MediaViewHolder) {
                holder.refreshSelectedState()
            }
        }
    }
}
