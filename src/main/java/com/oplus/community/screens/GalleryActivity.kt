/*
 * Shows a swipeable full-screen gallery of the attachments passed in the launching intent. A
 * feature bitmask turns on delete, full-size viewing and saving to the album. beforeInitView reads
 * the intent extras and sets up the save-permission helper and the insets controller, and
 * afterInitView then binds the layout and builds the ViewPager2 adapter, so the list and flags
 * exist before any view setup. Each page change refreshes the title counter and the full-size and
 * motion photo buttons, and starts motion playback on the new page. The adapter's callback toggles
 * the system bars and the app bar, and the binding adapter below chooses the thumbnail or the full
 * URL for each item.
 */
package com.oplus.community.screens

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.ui.setupToolBar
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.common.utils.getContextForStoreSDK
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.media.MediaSavePermissionHelper
import com.oplus.community.screens.adapter.GalleryAdapter
import com.oplus.community.screens.adapter.ImageViewHolder
import com.oplus.community.screens.databinding.ActivityImageGalleryBinding
import com.oplus.microfiche.ui.CommunityBigImageView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {
    private var mTransitionNamePrefix: String? = null
    private var mImageIndex: Int = 0
    private var mImages: ArrayList<GalleryItemUiModel>? = null
    private var mExpandCount: Int = 0
    /**
     * Bitmask from the "features" extra: bit 1 shows the delete menu, bit 2 the full-size button
     * and bit 4 the save button. A missing extra gives 0, which turns all three off.
     */
    private var mFeatures: Int = 0
    private var mGalleryAdapter: GalleryAdapter? = null

    private lateinit var binding: ActivityImageGalleryBinding
    /**
     * True while the system bars and app bar are shown; the motion photo button is only visible
     * while it is true.
     */
    private var hasShowFullImage = true
    private var isCurrentMotionPhoto = false
    private val statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
    private val navigationBarStyle = SystemBarStyle.dark(
        BaseApp.instance.realApplication.getColor(
            com.oplus.community.resources.R.color.black_75
        )
    )

    private lateinit var mediaSavePermissionHelper: MediaSavePermissionHelper
    private lateinit var windowInsetsController: WindowInsetsControllerCompat

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getStatusBarStyle(): SystemBarStyle {
        return statusBarStyle
    }

    override fun getNavigationBarStyle(): SystemBarStyle {
        return navigationBarStyle
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase.getContextForStoreSDK())
    }

    override fun beforeInitView() {
        getDataByIntent()
        initImageSavePermissionHelper()
        // Kept for showOrHideSystemBar; with transient-by-swipe, a swipe reveals hidden bars only
        // briefly and they stay hidden afterwards.
        WindowCompat.getInsetsController(
            window,
            window.decorView
        ).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsController = this
        }
    }

    override fun afterInitView(savedInstanceState: Bundle?) {
        setupToolBar(R.id.toolbar)
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image_gallery
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // feature flag 1 enables deleting
        if (hasFeature(1)) {
            menuInflater.inflate(com.oplus.community.common.ui.R.menu.menu_gallery, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == com.oplus.community.common.ui.R.id.delete) {
            deleteImage()
            LogEventUtils.logEvent("logEventPublishNewThreads", "thread_category" to "Moment")
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun getDataByIntent() {
        intent.apply {
            mTransitionNamePrefix = getStringExtra("transition_name_prefix")
            // Extra keys must match exactly, including case.
            mImageIndex = getIntExtra("image_Index", DEFAULT_INDEX)
            mExpandCount = getIntExtra("expand_count", 0)
            mFeatures = getIntExtra("features", 0)
            // A missing list leaves mImages null, and initView then sets up no adapter, title or
            // listeners.
            mImages = this.getParcelableArrayListExtra<AttachmentInfoDTO>("image_list")
                ?.toUiModelList()
        }
    }

    private fun hasFeature(feature: Int): Boolean {
        // Parsed as (mFeatures and feature) == feature, so every bit of the argument must be set;
        // with features 5, asking for 4 gives 4 == 4 (true) and asking for 2 gives 0 (false).
        return mFeatures and feature == feature
    }

    /**
     * Posts the current attachment on the "delete_image" bus, removes it from mImages and tells
     * the adapter which position went. The title pairs the old position with the new count, so
     * deleting page 3 of 5 shows 3 of 4, the item that moved into that slot. The screen closes
     * once the list is empty.
     */
    private fun deleteImage() {
        mImages?.run {
            val position = binding.viewPager.currentItem
            val toBeDeleted = this[position]
            LiveDataBus.get("delete_image").post(toBeDeleted.image)
            removeAt(position)
            binding.viewPager.adapter?.notifyItemRemoved(position)
            val count = this.size
            title = getString(com.oplus.community.resources.R.string.nova_community_rate_of_progress, position + 1, count)
            if (count == 0) {
                finish()
            }
        }
    }

    private fun initImageSavePermissionHelper() {
        mediaSavePermissionHelper = MediaSavePermissionHelper(this)
        mediaSavePermissionHelper.registerPermissions()
    }

    private fun initView() {
        // binding is only assigned here, so every method that touches it depends on initView
        // having run.
        binding = this@GalleryActivity.mBinding as ActivityImageGalleryBinding
        // A null or empty list skips all setup, and the save button then keeps its layout
        // visibility.
        mImages?.takeIf { it.isNotEmpty() }?.let { items ->
            title = getString(com.oplus.community.resources.R.string.nova_community_rate_of_progress, mImageIndex + 1, items.size)
            // The trailing lambda lets the adapter toggle the bars through showOrHideSystemBar.
            val galleryAdapter = GalleryAdapter(
                lifecycleScope,
                mTransitionNamePrefix.toString(),
                items
            ) { showOrHideSystemBar() }
            binding.viewPager.adapter = galleryAdapter
            mGalleryAdapter = galleryAdapter
            // Registered before setCurrentItem, so a jump to a non-zero start index reaches
            // onPageSelected.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val nextImage = mImages?.getOrNull(position)
                    // getOrNull returns null for a position outside the list, and the buttons then
                    // hide.
                    isCurrentMotionPhoto = nextImage?.image?.isMotionPhotoImage() == true
                    setShowLargerBtnVisible(nextImage)
                    updateLiveButtonVisibility()
                    val index = position + 1
                    title = getString(com.oplus.community.resources.R.string.nova_community_rate_of_progress, index, items.size)
                    LogEventUtils.logEvent("logEventThreadPicsSlide", "position" to index.toString())
                    // If the page's view holder is not laid out yet,
                    // findViewHolderForAdapterPosition returns null and nothing plays.
                    playOrStopMotionPhoto(true)
                }
            })
            binding.viewPager.setCurrentItem(mImageIndex, false)
            binding.saveToAlbum.setOnClickListener {
                val position = binding.viewPager.currentItem
                mImages?.getOrNull(position)?.let { item ->
                    val url = if (item.showLarger.get()) item.image.url else item.image.getThumbnail()
                    mediaSavePermissionHelper.handSaveMediaFile(url)
                }
                val index = position + 1
                LogEventUtils.logEvent("logEventThreadPicDownload", "position" to index.toString())
            }
            binding.showFullImage.setOnClickListener {
                val position = binding.viewPager.currentItem
                // The flag is never reset, so coming back to this page keeps the button hidden.
                mImages?.getOrNull(position)?.showLarger?.set(true)
                it.isVisible = false
                val index = position + 1
                LogEventUtils.logEvent("logEventThreadPicOriginal", "position" to index.toString())
            }
            binding.buttonMotionPhoto.setOnClickListener {
                playOrStopMotionPhoto(true)
            }
            // feature flag 4 enables saving to the album
            binding.saveToAlbum.isVisible = hasFeature(4)
        }
    }

    private fun playOrStopMotionPhoto(play: Boolean) {
        val position = binding.viewPager.currentItem
        if (position != RecyclerView.NO_POSITION) {
            // ViewPager2's first child is its internal RecyclerView; if the cast fails, as? yields
            // null and nothing happens.
            val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
            (recyclerView?.findViewHolderForAdapterPosition(position) as? ImageViewHolder)?.apply {
                if (play) {
                    startPlaybackMotionPhoto()
                } else {
                    stopPlaybackMotionPhoto()
                }
            }
        }
    }

    /**
     * For example, with bit 2 set, an item that has a thumbnail and is not yet enlarged shows the
     * button. Motion photos start enlarged, so they never show it.
     */
    private fun setShowLargerBtnVisible(uiModel: GalleryItemUiModel?) {
        // feature flag 2 enables showing the full-size image
        binding.showFullImage.isVisible =
            hasFeature(2) && uiModel != null
                    && !uiModel.showLarger.get() && uiModel.image.hasThumbnail()
    }

    /**
     * Toggles between immersive and normal mode with a 283 ms fade. The app bar is made invisible
     * only after fading out, and visible before fading in, so the fade can be seen both ways.
     */
    private fun showOrHideSystemBar() {
        if (hasShowFullImage) {
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            binding.appBar.animate().alpha(0f).setDuration(283).withEndAction {
                binding.appBar.isInvisible = true
            }.start()
        } else {
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            binding.appBar.animate().alpha(1f).setDuration(283).withStartAction {
                binding.appBar.isVisible = true
            }.start()
        }
        // Flipped before updateLiveButtonVisibility so that it reads the new state.
        hasShowFullImage = !hasShowFullImage
        updateLiveButtonVisibility()
    }

    private fun updateLiveButtonVisibility() {
        binding.buttonMotionPhoto.apply {
            visibility = if (hasShowFullImage && isCurrentMotionPhoto) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onStop() {
        super.onStop()
        // Stops playback on the current page when the activity leaves the foreground.
        playOrStopMotionPhoto(false)
    }
}

/**
 * Both attributes must be bound. Motion photos hide this view and load nothing. Otherwise an
 * enlarged item loads url, an item with a thumbnail loads the thumbnail, and any other item falls
 * back to url.
 */
@BindingAdapter(value = ["mediaCover", "showLarger"])
fun showOnlineMediaCover(imageView: CommunityBigImageView, photo: GalleryItemUiModel, showLarger: Boolean) {
    val isMotionPhotoImage = photo.image.isMotionPhotoImage()
    imageView.isVisible = isMotionPhotoImage.not()
    if (!isMotionPhotoImage) {
        val image = when {
            showLarger -> photo.image.url
            photo.image.hasThumbnail() -> photo.image.getThumbnail()
            else -> photo.image.url
        }
        // A null URL passes a null Uri.
        imageView.showImage(image?.let(Uri::parse))
    }
}

/**
 * showLarger starts true for motion photos and items without a thumbnail, so they load the full
 * URL at once; all other items start on the thumbnail.
 */
fun List<AttachmentInfoDTO>.toUiModelList(): ArrayList<GalleryItemUiModel> {
    return arrayListOf<GalleryItemUiModel>().also { list ->
        forEach {
            list.add(
                GalleryItemUiModel(
                    it,
                    ObservableBoolean(it.isMotionPhotoImage() || it.hasThumbnail().not())
                )
            )
        }
    }
}
