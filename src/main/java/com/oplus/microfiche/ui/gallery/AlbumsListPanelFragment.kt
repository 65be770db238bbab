/*
 * Shows the gallery's albums as a list inside a bottom-sheet panel, sharing the activity-scoped
 * GalleryViewModel with the screen that opened it. The adapter is built in onCreate and attached
 * to the RecyclerView in initView. onResume reloads it from viewModel.albums, and picking an album
 * switches the model and closes the enclosing sheet.
 */
package com.oplus.microfiche.ui.gallery

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.oplus.microfiche.AlbumsBottomSheetBinding
import com.oplus.microfiche.ui.adapter.AlbumListAdapter

/**
 * 显示相册列表的 Panel
 */
class AlbumsListPanelFragment : COUIPanelFragment() {
    private val viewModel: GalleryViewModel by activityViewModels()
    private var mBinding: AlbumsBottomSheetBinding? = null
    private var mAlbumListAdapter: AlbumListAdapter? = null

    override fun initView(panelView: View?) {
        val contentView = getContentView()
        (contentView as? ViewGroup)?.let { viewGroup ->
            mBinding = AlbumsBottomSheetBinding.inflate(layoutInflater, null, false).apply {
                albumsList.run {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(requireContext())
                    // This is the adapter created in onCreate, so it carries the album-click
                    // callback.
                    adapter = mAlbumListAdapter
                }
            }
            // If getContentView is not a ViewGroup, nothing is inflated and mBinding stays null.
            viewGroup.addView(mBinding?.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast means the sheet is dismissed only when the parent fragment is a
        // COUIBottomSheetDialogFragment; otherwise just the album switch happens.
        mAlbumListAdapter = AlbumListAdapter(viewModel) { albumItem ->
            viewModel.switchToAlbum(albumItem)
            (requireParentFragment() as? COUIBottomSheetDialogFragment)?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both drops references tied to the destroyed view hierarchy.
        mBinding = null
        mAlbumListAdapter = null
    }

    override fun onResume() {
        super.onResume()
        // The current albums value, possibly null, is read once rather than observed, so later
        // changes show only on the next resume.
        mAlbumListAdapter?.submitList(viewModel.albums.value)
    }
}
