/*
 * Hosts the media picker screen: a toolbar with a done action, the media grids, and an albums
 * bottom sheet, with all state kept in the activity-scoped GalleryViewModel. onCreateView inflates
 * the binding, wires the toolbar and captures the done item before onViewCreated registers
 * observers that rely on them. The selectedMedias observer keeps the done item's title and enabled
 * state current. showAlbumsBottomSheet events open a sheet whose peek height comes from the half
 * window height measured on the first pre-draw.
 */
package com.oplus.microfiche.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commitNow
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.tablayout.COUITabLayoutMediator
import com.garberex.appcompat.textviewcompatutil.COUITextViewCompatUtil
import com.google.android.material.transition.MaterialSharedAxis
import com.oplus.community.common.nav.EventObserver
import com.oplus.microfiche.GalleryFragmentBinding
import com.oplus.microfiche.R
import com.oplus.microfiche.internal.util.getDoneMenuText
import com.oplus.microfiche.internal.util.getMaxSelectableCount
import com.oplus.microfiche.ui.adapter.MediaGridPagerAdapter
import kotlin.properties.Delegates

/**
 * 媒体库 Fragment
 */
internal class GalleryFragment : Fragment(), Toolbar.OnMenuItemClickListener {
    private val viewModel: GalleryViewModel by activityViewModels()
    private var mBinding: GalleryFragmentBinding? = null
    private var doneMenu: MenuItem? = null

    /**
     * Delegates.notNull throws if this is read before the first pre-draw assigns it, for example
     * if an albums-sheet event is handled earlier.
     */
    private var halfWindowHeight by Delegates.notNull<Int>()
    private var albumsBottomSheetDialogFragment: COUIBottomSheetDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exit moves forward along the Z axis and reenter moves backward, both timed by the system
        // short animation duration.
        exitTransition =
            MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            }
        reenterTransition =
            MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = GalleryFragmentBinding.inflate(inflater, container, false).also { mBinding = it }
        binding.apply {
            // Setting the lifecycle owner lets LiveData used by the layout's binding expressions
            // update while the view is alive.
            lifecycleOwner = viewLifecycleOwner

            toolbar.apply {
                setNavigationOnClickListener {
                    // Navigation closes the whole activity, not just this fragment.
                    requireActivity().finish()
                }
                inflateMenu(R.menu.menu_selected)
                // Inside apply, this is the toolbar, so the fragment is named explicitly as the
                // listener.
                setOnMenuItemClickListener(this@GalleryFragment)
            }
            doneMenu = toolbar.menu.findItem(R.id.action_done)
            galleryViewModel = viewModel
            root.doOnPreDraw {
                // For example, a 2000 px root with a 160 px toolbar gives (2000 - 160) / 2 = 920
                // px, which becomes the sheet's peek height.
                halfWindowHeight = (it.height - toolbar.height) / 2
            }
            COUITextViewCompatUtil.setPressRippleDrawable(buttonReSelectMedia)
            setupMediaTypeTabs()
        }
        return binding.root
    }

    private fun setupMediaTypeTabs() {
        mBinding?.run {
            // Two or more media types get one pager page and tab each. With a single type, one
            // MediaGridFragment is placed directly in the container.
            if (viewModel.selectionSpec.mediaTypes.size > 1) {
                val mediaGridPagerAdapter =
                    MediaGridPagerAdapter(
                        this@GalleryFragment,
                        viewModel.selectionSpec,
                        isShowMotionPhotoTab(),
                    )
                mediaPager.adapter = mediaGridPagerAdapter
                COUITabLayoutMediator(mediaTypeTabs, mediaPager) { tab, position ->
                    tab.text = mediaGridPagerAdapter.getPageTitle(requireContext(), position)
                }.attach()
            } else {
                // commitNow on the child manager adds the grid synchronously, before onCreateView
                // returns, with its lifecycle tied to this fragment.
                childFragmentManager.commitNow {
                    setReorderingAllowed(true)
                    replace(R.id.media_grid_fragment_container, MediaGridFragment::class.java, null, null)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returning true marks the done click as handled; any other id returns false.
        return when (item?.itemId) {
            R.id.action_done -> {
                viewModel.setResultDataAndNotifyFinish()
                true
            }

            else -> false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        mBinding?.setOriginalImageSupport(viewModel.selectionTracker)
        // The sheet is shown through this fragment's child manager, so it is tied to this fragment
        // rather than the activity.
        observeOpenSwitchAlbum(childFragmentManager)
        observeMediaSelect()
    }

    private fun observeMediaSelect() {
        // A null list counts as 0 selected. The limit shown comes from the first selected item's
        // media type, which is null when nothing is selected.
        viewModel.selectedMedias.observe(viewLifecycleOwner) { mediaList ->
            doneMenu?.title = getDoneMenuText(
                requireContext(),
                mediaList?.size ?: 0,
                viewModel.selectionSpec.getMaxSelectableCount(
                    mediaList?.firstOrNull()?.mediaType
                )
            )
            // Done stays disabled while the list is null or empty.
            doneMenu?.isEnabled = !mediaList.isNullOrEmpty()
        }
    }

    private fun observeOpenSwitchAlbum(fragmentManager: FragmentManager) {
        viewModel.showAlbumsBottomSheet.observe(viewLifecycleOwner, EventObserver {
            // Dismissing any earlier sheet first keeps repeated events from stacking sheets.
            albumsBottomSheetDialogFragment?.dismiss()
            albumsBottomSheetDialogFragment = COUIBottomSheetDialogFragment().apply {
                setMainPanelFragment(AlbumsListPanelFragment())
                // The sheet first appears collapsed at peekHeight, half the area below the
                // toolbar.
                isFirstShowCollapsed = true
                peekHeight = halfWindowHeight
            }
            albumsBottomSheetDialogFragment?.show(fragmentManager, TAG_ALBUMS_BOTTOM_SHEET)
        })
    }

    /**
     * This returns false, so MediaGridPagerAdapter is always built with false for this flag.
     */
    private fun isShowMotionPhotoTab() = false

    companion object {
        /**
         * Fragment tag
         */
        const val TAG = "tag_gallery_fragment"
        private const val TAG_ALBUMS_BOTTOM_SHEET = "tag_albums_bottom_sheet"
    }
}
