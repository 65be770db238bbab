/*
 * Shows a swipeable full-screen preview of gallery media, with a strip of already-selected items
 * and a toolbar done action. The arguments give the first item, a media type and a
 * motion-photo-tab flag. setInitialData puts the first item into PreviewViewModel and fills the
 * pager from GalleryViewModel. The observers then keep the pager, checkbox, candidate strip,
 * motion-photo button and done title in step. GalleryViewModel is shared with the activity and
 * holds the selection and the result, while PreviewViewModel belongs to this fragment and holds
 * the item now shown. Outside night mode the system bar colours are changed on create, and the
 * public reset puts back the recorded colour.
 */
package com.oplus.microfiche.ui.preview

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.transition.MaterialSharedAxis
import com.oplus.community.common.utils.ColorUtils
import com.oplus.community.common.utils.setLightStatusBar
import com.oplus.community.common.utils.setStatusBarBackground
import com.oplus.microfiche.Microfiche
import com.oplus.microfiche.PreviewFragmentBinding
import com.oplus.microfiche.R
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.util.getDoneMenuText
import com.oplus.microfiche.internal.util.getMaxSelectableCount
import com.oplus.microfiche.internal.widget.MediaItemDecoration
import com.oplus.microfiche.ui.adapter.CandidateMediaListAdapter
import com.oplus.microfiche.ui.adapter.MediaPreviewAdapter
import com.oplus.microfiche.ui.gallery.GalleryViewModel
import com.oplus.microfiche.ui.gallery.MediaPreviewViewHolder
import com.oplus.microfiche.ui.selection.MediaSelectionTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PreviewFragment : Hilt_PreviewFragment(), Toolbar.OnMenuItemClickListener {

    /**
     * Cleared in onDestroyView; callbacks that can run later read it and return early when it is
     * null.
     */
    private var mBinding: PreviewFragmentBinding? = null
    private var mediaAdapter: MediaPreviewAdapter? = null

    private var selectedMediaAdapter: CandidateMediaListAdapter? = null
    private val previewViewModel: PreviewViewModel by viewModels()
    private val galleryViewModel: GalleryViewModel by activityViewModels()
    private var doneMenu: MenuItem? = null
    private var selectionTracker: MediaSelectionTracker<MediaItem>? = null
    private var mediaType: Microfiche.MediaType? = null
    private var isFromMotionPhotoTab = false
    /**
     * Recorded only outside night mode; otherwise it stays 0, which reset treats as white.
     */
    private var oldStatusBarColor = 0
    /**
     * Resolved in onCreate only outside night mode, and reused as the preview background in
     * onCreateView.
     */
    private var newColor = 0

    /**
     *  outside night mode, change the statusBar and navBar color and record the old status bar color
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Compares the night bits of uiMode, so both "not night" and "undefined" count as day mode
        // and get the recolour.
        if ((requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            newColor =
                requireContext().resources.getColor(com.oplus.community.resources.R.color.Neutral_140)
            // Read before changing the bar so that reset can restore the activity's own colour.
            oldStatusBarColor = requireActivity().window.statusBarColor
            changeStatusBarColor(newColor, false)
            requireActivity().window.navigationBarColor = newColor
        }
        super.onCreate(savedInstanceState)
        // From API 33 the typed getSerializable is used; on older versions the safe cast turns a
        // value of another type into null instead of throwing.
        this.mediaType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                KEY_EXTRA_PREVIEW_MEDIA_TYPE,
                Microfiche.MediaType::class.java
            )
        } else {
            arguments?.getSerializable(KEY_EXTRA_PREVIEW_MEDIA_TYPE) as? Microfiche.MediaType
        }
        // Missing arguments fall back to false, so observeMedias and the subMedias fill in
        // setInitialData run by default.
        this.isFromMotionPhotoTab =
            arguments?.getBoolean(KEY_EXTRA_IS_FROM_LIVE_PHOTO_TAB, false) ?: false

        // Same Z-axis motion, forward on enter and backward on return, both lasting the platform
        // short animation time.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding must be set here, before setupBlurView, because setupBlurView reads mBinding
        // and silently returns while it is null.
        val binding = PreviewFragmentBinding.inflate(layoutInflater).also { mBinding = it }
        binding.apply {
            // Needed so LiveData used in the layout's binding expressions updates with the view
            // lifecycle.
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            toolbar.inflateMenu(R.menu.menu_selected)
            toolbar.setOnMenuItemClickListener(this@PreviewFragment)
            // Kept so observeMediaSelect can rewrite the done title as the selection changes.
            doneMenu = toolbar.getMenu().findItem(R.id.action_done)
            ColorUtils.colorizeToolbar(
                toolbar,
                context?.getColor(
                    com.support.toolbar.R.color.toolbar_menu_icon_color_dark
                ), true
            )
            // 设置模糊效果
            setupBlurView()
            if ((requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                previewLayout.setBackgroundColor(newColor)
            }
            setMediaSelectionTracker(selectionTracker)
            setGalleryViewModel(this@PreviewFragment.galleryViewModel)
            // 预览视频
            mediaAdapter = MediaPreviewAdapter(
                this@PreviewFragment.galleryViewModel,
                this@PreviewFragment::onClickVideo,
                this@PreviewFragment::onToggleCandidateRegion
            )
            // Keeps one page on each side bound, so the neighbours are ready when swiped in.
            mediaPager.offscreenPageLimit = 1
            mediaPager.adapter = mediaAdapter
            // Tapping a candidate asks the view model to preview it, but only after albums have
            // loaded; before that the tap is ignored.
            selectedMediaAdapter = CandidateMediaListAdapter { media, _ ->
                this@PreviewFragment.galleryViewModel.albums.value?.let { albums ->
                    previewViewModel.setToPreview(media, albums)
                }
            }
            // If the view is not a RecyclerView, the spacing decoration and adapter are simply not
            // attached.
            val selectedMediaRecyclerView = bottomPanel.selectedMedias as? RecyclerView
            selectedMediaRecyclerView?.apply {
                val spacing =
                    resources.getDimensionPixelOffset(R.dimen.candidate_media_item_spacing)
                addItemDecoration(
                    MediaItemDecoration(spacing)
                )
                adapter = selectedMediaAdapter
            }


            // 监听Media切换，刷新toolbar相关的控件内容
            mediaPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Example: position 2 in a list of 5 formats the title with 3 and 5. The selected
                // item then becomes the preview media, which drives observeCurrentPreviewMedia.
                override fun onPageSelected(position: Int) {
                    mediaAdapter?.apply {
                        titlePreview.text = getString(
                            com.oplus.community.resources.R.string.nova_community_rate_of_progress,
                            position + 1,
                            itemCount
                        )
                        previewViewModel.setPreviewMedia(currentList[position])
                        playOrStopMotionPhoto(true)
                    }
                }
            })

            // Must run after mediaAdapter is created, since setupMediaAdapter submits to it.
            setInitialData()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
        mediaAdapter = null
        selectedMediaAdapter = null
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_done -> {
                // 如果选中数为0，则 返回当前正在预览的media
                if (galleryViewModel.selectionTracker.count() == 0) {
                    galleryViewModel.setResultDataAndNotifyFinish(previewViewModel.previewMedia.value)
                } else {
                    galleryViewModel.setResultDataAndNotifyFinish()
                }
                true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding?.buttonMotionPhoto?.setOnClickListener {
            playOrStopMotionPhoto(true)
        }
        // 监听所有媒体文件，如果切换了媒体类型，则忽略本次改动
        if (!isFromMotionPhotoTab) {
            observeMedias()
        }
        // 监听当前预览媒体
        observeCurrentPreviewMedia()
        // 监听媒体选中
        observeMediaSelect()

    }

    /**
     * this method is use to change the activity's statusbar color and light mode
     */
    private fun changeStatusBarColor(color: Int, isLight: Boolean) {
        (requireActivity() as AppCompatActivity).setStatusBarBackground(color)
        requireActivity().setLightStatusBar(isLight)
    }


    private fun observeCurrentPreviewMedia() {
        previewViewModel.previewMedia.observe(viewLifecycleOwner) { media ->
            val binding = mBinding ?: return@observe
            val toolbarBinding = binding.bottomPanel
            // 底部面板选中状态处理
            toolbarBinding.checkBoxSelect.setChecked(galleryViewModel.isMediaSelected(media), false)
            // 传递媒体数据给UI层数据绑定
            binding.media = media
            // Applies the new media to the layout at once rather than on the next frame, before
            // the candidate strip is updated.
            binding.executePendingBindings()
            // 刷新候选列表中的当前媒体
            selectedMediaAdapter?.apply {
                setCurrentMedia(
                    binding.bottomPanel.selectedMedias as? RecyclerView,
                    media
                )
            }
            // 刷新Motion photo按钮
            viewLifecycleOwner.lifecycleScope.launch {
                val isMotionPhoto = media.isMotionPhoto()
                withContext(Dispatchers.Main) {
                    if (media == previewViewModel.previewMedia.value) {
                        binding.buttonMotionPhoto.isVisible = isMotionPhoto
                    }
                }
            }

        }
    }

    private fun observeMediaSelect() {
        // The limit comes from the first selected item's type. With an empty or null list, the
        // count is 0 and the type is null.
        galleryViewModel.selectedMedias.observe(viewLifecycleOwner) { its ->
            doneMenu?.title = getDoneMenuText(
                requireContext(),
                its?.size ?: 0,
                galleryViewModel.selectionSpec.getMaxSelectableCount(its?.firstOrNull()?.mediaType)
            )
            // The candidate strip is hidden when nothing is selected. A null list clears the
            // adapter.
            mBinding?.bottomPanel?.selectedMedias?.isVisible = !its.isNullOrEmpty()
            selectedMediaAdapter?.submitList(its)
        }
    }

    private fun observeMedias() {
        // The !! throws if there is no LiveData for this mediaType key, including a null type.
        previewViewModel.subAlbumMedias[mediaType]!!.observe(viewLifecycleOwner) { medias ->
            // 如果此时预览的媒体文件与正在View 的文件不相同,
            // 只显示当前预览的媒体文件
            val previewMedia = previewViewModel.previewMedia.value
            // Example: the fragment type is image but the preview item is a video, so the pager
            // shows just that one video instead of the album list.
            val finalMedias = if (mediaType != null && previewMedia?.mediaType != mediaType) {
                listOf(previewMedia)
            } else medias
            // This is -1 when the preview item is not in the list. The position is set in the
            // commit callback, so it applies after the diff lands.
            val index = finalMedias?.indexOf(previewMedia) ?: -1
            mediaAdapter?.submitList(finalMedias) {
                mBinding?.mediaPager?.setCurrentItem(index, false)
            }
        }
    }

    fun onClickVideo(mediaItem: MediaItem, viewHolder: RecyclerView.ViewHolder) {
        // Opens the item in an external viewer and grants it read access to the content URI.
        // startActivity throws if no activity can handle the type.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(mediaItem.uri, mediaItem.mimeType)
        startActivity(intent)
    }

    private fun onToggleCandidateRegion() {
        val binding = mBinding ?: return

        // Hiding fades to transparent and only then removes the view. Showing resets alpha to 0
        // first so the fade-in starts from invisible.
        if (binding.blurView.isVisible) {
            binding.blurView.animate().alpha(0F).withEndAction {
                binding.blurView.isVisible = false
            }.start()
        } else {
            binding.blurView.alpha = 0F
            binding.blurView.isVisible = true
            binding.blurView.animate().alpha(1F).start()
        }
    }


    /**
     * 播放或停止Motion photo
     */
    private fun playOrStopMotionPhoto(isPlay: Boolean) {
        val binding = mBinding ?: return
        val currentPosition = binding.mediaPager.currentItem
        if (currentPosition == RecyclerView.NO_POSITION) return
        // ViewPager2's first child is its internal RecyclerView. The holder is found only if the
        // current page is bound; otherwise nothing plays or stops.
        val recyclerView =
            binding.mediaPager.getChildAt(0) as? RecyclerView
        val previewHolder =
            recyclerView?.findViewHolderForAdapterPosition(currentPosition) as? MediaPreviewViewHolder
        if (previewHolder != null) {
            if (isPlay) {
                previewHolder.startPlaybackMotionPhoto()
            } else {
                previewHolder.stopPlaybackMotionPhoto()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops motion-photo playback whenever the fragment leaves the foreground.
        playOrStopMotionPhoto(false)
    }

    private fun prepareSharedElementTransition() {
        sharedElementEnterTransition =
            TransitionInflater.from(context)
                .inflateTransition(R.transition.image_shared_element_transition)
    }

    private fun setInitialData() {
        val previewMedia =
            arguments?.getParcelable<MediaItem>(KEY_EXTRA_PREVIEW_MEDIA)?.also {
                previewViewModel.setPreviewMedia(it)
                // Removed after use so that a later call of setInitialData on the same arguments
                // does not force the preview back to this item.
                arguments?.remove(KEY_EXTRA_PREVIEW_MEDIA)
            }
        if (!isFromMotionPhotoTab) {
            // Same !! rule as observeMedias. If the list has no value yet, the pager stays empty
            // until an observer delivers items.
            galleryViewModel.subMedias[mediaType]!!.value?.run {
                setupMediaAdapter(previewMedia, this)
            }
        }
        // Aligns the preview's album with the album currently chosen in the gallery.
        previewViewModel.switchToAlbum(galleryViewModel.switchAlbum.value)
    }

    private fun setupBlurView() {
        val binding = mBinding ?: return
        val windowBackground = requireActivity().window.decorView.background
        // Blurs the content behind the candidate region with radius 4, redrawn automatically, and
        // clears each frame with the window background.
        binding.blurView.setupWith(binding.blurTarget)
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(4f)
            .setBlurAutoUpdate(true)
    }

    private fun setupMediaAdapter(previewMedia: MediaItem?, medias: List<MediaItem>) {
        // This is -1 when previewMedia is null or not in the list.
        val index = medias.indexOf(previewMedia)
        mediaAdapter?.submitList(medias)
        mBinding?.mediaPager?.setCurrentItem(index, false)
    }

    companion object {
        const val TAG_NAME = "fragment_preview_media"

        /**
         * Argument keys read in onCreate and setInitialData: a MediaItem parcelable, a MediaType
         * serializable and a boolean.
         */
        const val KEY_EXTRA_PREVIEW_MEDIA = "extra_preview_media"
        const val KEY_EXTRA_PREVIEW_MEDIA_TYPE = "extra_preview_media_type"
        const val KEY_EXTRA_IS_FROM_LIVE_PHOTO_TAB = "extra_is_from_live_photo_tab"
    }

    /**
     * reset the statusbar color and navigationbar color to old color
     */
    fun reset() {
        // Outside night mode the recorded colour is used. In night mode nothing was recorded, so
        // the 0 falls back to white with light status bar icons.
        val color = if (oldStatusBarColor == 0) Color.WHITE else oldStatusBarColor
        changeStatusBarColor(color, true)
        requireActivity().window.navigationBarColor = color
        mBinding?.previewLayout?.setBackgroundColor(color)

    }
}
