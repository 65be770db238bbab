/*
 * Hosts the media picker: a gallery fragment shows first, and a preview fragment replaces it on
 * the back stack when an item is tapped in multi-choice mode. The activity and its fragments talk
 * through GalleryViewModel events: finish selection, media and motion-photo clicks, camera
 * requests and re-asking for permissions, each handled here by ending the activity or swapping
 * fragments. Albums are observed only after the permission helper reports a grant, and that helper
 * must be built before loadImagesAndVideos runs. The resetMemory flag is set true in onStart and
 * false in onSaveInstanceState, so FilterStore is cleared only when the activity is destroyed
 * without saving state. The two binding adapters drive each grid cell's enabled state, check state
 * and check order from the same view model.
 */
package com.oplus.microfiche.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import com.oplus.community.common.entity.MediaPersimmonHelper
import com.oplus.community.common.nav.EventObserver
import com.oplus.microfiche.Microfiche
import com.oplus.microfiche.PickResult
import com.oplus.microfiche.R
import com.oplus.microfiche.entity.ResultMedia
import com.oplus.microfiche.filter.FilterStore
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.util.beforeAndroidR
import com.oplus.microfiche.internal.util.canSelectMedia
import com.oplus.microfiche.internal.util.getCheckHandler
import com.oplus.microfiche.internal.widget.CheckableButton
import com.oplus.microfiche.internal.widget.NotifyClosableCheckable
import com.oplus.microfiche.ui.gallery.GalleryFragment
import com.oplus.microfiche.ui.gallery.GalleryViewModel
import com.oplus.microfiche.ui.gallery.MediaClickEvent
import com.oplus.microfiche.ui.gallery.MotionPhotoClickEvent
import com.oplus.microfiche.ui.preview.PreviewFragment
import com.oplus.microfiche.util.createNewPicture
import com.oplus.microfiche.util.finishWithResult
import com.oplus.microfiche.util.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {

    /**
     * Outlives configuration changes, so flags like isFirst and the selection tracker carry across
     * activity recreation.
     */
    private val viewModel: GalleryViewModel by viewModels()
    private lateinit var rootView: View
    /**
     * Set just before the camera is launched and read back in the result callback, because the
     * TakePicture contract only reports success.
     */
    private var pictureUri: Uri? = null
    /**
     * Gates FilterStore.clear in onDestroy.
     */
    private var resetMemory = true
    /**
     * Assigned in initMediaPersimmonHelper, which onCreate calls before loadImagesAndVideos uses
     * it.
     */
    private lateinit var mediaPersimmonHelper: MediaPersimmonHelper

    private fun showPreviewFragment(clickEvent: MediaClickEvent) {
        showPreviewFragment(clickEvent.media, clickEvent.mediaType, false)
    }

    /**
     * Motion photos always preview as IMAGE, with the from-tab flag set so PreviewFragment can
     * tell them apart.
     */
    private fun showPreviewFragment(clickEvent: MotionPhotoClickEvent) {
        showPreviewFragment(clickEvent.media, Microfiche.MediaType.IMAGE, true)
    }

    private fun showPreviewFragment(
        media: MediaItem, mediaType: Microfiche.MediaType?,
        isFromMotionPhotoTab: Boolean,
    ) {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container, PreviewFragment::class.java, Bundle().apply {
                putBoolean("extra_is_from_live_photo_tab", isFromMotionPhotoTab)
                putParcelable("com.oplus.microfiche.extra.SELECTION_SPEC", viewModel.selectionSpec)
                // A null media type leaves the key out of the arguments rather than storing null.
                mediaType?.let { putSerializable("extra_preview_media_type", it) }
                putParcelable("extra_preview_media", media)
            }, "fragment_preview_media")
            // Putting it on the back stack lets Back pop the preview and return to the gallery
            // still held underneath.
            addToBackStack(BACK_STACK_STATE_NAME)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, as the result API requires.
     */
    @SuppressLint("NewApi")
    private val openCamera =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            val takePictureUri = pictureUri
            when {
                // A capture counts only when the camera reports success and a target Uri was
                // recorded; the result holds just that one image.
                isSuccess && takePictureUri != null -> setResultDataAndFinish(
                    PickResult(
                        false,
                        listOfNotNull(ResultMedia(takePictureUri, Microfiche.MediaType.IMAGE))
                    )
                )

                // On a cancelled or failed capture, the Uri reserved before launch is deleted. If
                // no Uri was recorded, nothing happens.
                takePictureUri != null -> {
                    // The delete overload that takes a Bundle exists only from Android R, so older
                    // releases use the where-clause form.
                    if (beforeAndroidR()) {
                        contentResolver.delete(takePictureUri, null, null)
                    } else {
                        contentResolver.delete(takePictureUri, null)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate so the window is set up before any content
        // is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        rootView = findViewById(R.id.fragment_container)

        initMediaPersimmonHelper()
        initData(savedInstanceState)
        initFragment(savedInstanceState)
        observeFinishSelection()
        observeTakeNewPicture()
        observeMediaClick()
        observeMediaReselection()
        loadImagesAndVideos()

        // Only the committed callback does work: when a pop happens in day mode, a PreviewFragment
        // involved is reset, while night mode skips the reset.
        supportFragmentManager.addOnBackStackChangedListener(object :
            FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
            }

            override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {
                if (pop) {
                    // Kotlin's infix and binds tighter than ==, so this masks first; for example
                    // uiMode 0x21 masks to 0x20, which equals UI_MODE_NIGHT_YES.
                    val nightMode = resources.configuration.uiMode and
                            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                    if (nightMode) {
                        return
                    }
                    if (fragment is PreviewFragment) {
                        fragment.reset()
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (resetMemory) {
            FilterStore.clear()
        }
    }

    private fun initData(savedInstanceState: Bundle?) {
        // The theme is captured only once per view model lifetime, so after a recreation the first
        // recorded value is kept.
        if (!viewModel.isFirst) {
            viewModel.isFirst = true
            viewModel.isNightTheme = when (resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    true
                }

                Configuration.UI_MODE_NIGHT_NO -> {
                    false
                }

                Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    false
                }

                else -> {
                    false
                }
            }
        }
        // Pairs with onSaveInstanceState so checked items survive recreation.
        if (savedInstanceState != null) {
            viewModel.selectionTracker.onRestoreInstanceState(savedInstanceState)
        }
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores its own fragments and back stack, and
        // replacing here would drop them. commitNow makes the gallery fragment exist before
        // onCreate goes on.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                setReorderingAllowed(true)
                replace(R.id.fragment_container, GalleryFragment::class.java, null, "tag_gallery_fragment")
            }
        }
    }

    private fun initMediaPersimmonHelper() {
        mediaPersimmonHelper = MediaPersimmonHelper(this)
        // Album observation starts only from this grant callback, so without permission no albums
        // are loaded.
        mediaPersimmonHelper.setGrantedCallback {
            observeAlbumsFlow()
            updateVisualPermissionTips()
        }
        mediaPersimmonHelper.registerPermissions()
    }

    private fun loadImagesAndVideos() {
        mediaPersimmonHelper.checkPermissions()
    }

    private fun observeAlbumsFlow() {
        viewModel.albums.observe(this) {
            viewModel.refreshSelectedAlbum(it)
        }
    }

    private fun observeFinishSelection() {
        viewModel.finishSelection.observe(this, EventObserver<PickResult> { result ->
            setResultDataAndFinish(result)
        })
    }

    private fun observeMediaClick() {
        viewModel.mediaClick.observe(this, EventObserver<MediaClickEvent> { clickEvent ->
            when (viewModel.isSingleChoiceMode) {
                true -> viewModel.setResultDataAndNotifyFinish(clickEvent.media)
                false -> showPreviewFragment(clickEvent)
            }
        })
        viewModel.motionPhotoClick.observe(this, EventObserver<MotionPhotoClickEvent> { clickEvent ->
            when (viewModel.isSingleChoiceMode) {
                true -> viewModel.setResultDataAndNotifyFinish(clickEvent.media)
                false -> showPreviewFragment(clickEvent)
            }
        })
    }

    private fun observeMediaReselection() {
        // Re-runs the permission request, for example so the user can change a partial media
        // selection.
        viewModel.reSelectMedia.observe(this, EventObserver<Unit> {
            mediaPersimmonHelper.reApplyPermissions()
        })
    }

    private fun observeTakeNewPicture() {
        viewModel.takeNewPicture.observe(this, EventObserver<Unit> {
            // The Uri is stored even when null, which clears any earlier value before the result
            // callback can read it.
            val uri = createNewPicture(this)
            pictureUri = uri
            if (uri != null) {
                openCamera.launch(uri)
            } else {
                toast(R.string.nova_community_open_camera_failed)
            }
        })
    }

    private fun setResultDataAndFinish(pickResult: PickResult) {
        // An empty pick returns RESULT_CANCELED with no data; otherwise the result is written into
        // a fresh Intent with RESULT_OK.
        if (pickResult.medias.isEmpty()) {
            finishWithResult(Activity.RESULT_CANCELED)
            return
        }
        finishWithResult(Activity.RESULT_OK, pickResult.stashTo(Intent()))
    }

    private fun updateVisualPermissionTips() {
        // True only on Android 14 or later when user-selected access is granted but neither full
        // images nor full video access is, meaning the user allowed only some items.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) !=
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.manageVisualPermission.set(true)
        } else {
            viewModel.manageVisualPermission.set(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // The activity is visible again, so a later destroy is a real exit unless state is saved
        // once more.
        resetMemory = true
        // Re-checked on every start, so a permission change made while the activity was stopped
        // shows up.
        updateVisualPermissionTips()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A destroy that follows a state save, such as a configuration change, keeps the
        // FilterStore contents.
        resetMemory = false
        viewModel.selectionTracker.onSaveInstanceState(outState)
    }

    private companion object {
        private const val BACK_STACK_STATE_NAME = "back_stack_state_gallery"
    }
}

@BindingAdapter("viewModel", "mediaItem")
fun bindMasking(view: View, viewModel: GalleryViewModel, mediaItem: MediaItem?) {
    // A selected item stays enabled so it can still be unchecked; any other item is enabled only
    // if the tracker allows one more selection under the spec. A null item goes straight to
    // canSelectMedia.
    view.isEnabled = if (mediaItem?.let { viewModel.isMediaSelected(it) } == true) {
        true
    } else {
        viewModel.selectionTracker.canSelectMedia(viewModel.selectionSpec, mediaItem)
    }
}

@BindingAdapter("galleryViewModel", "mediaItem")
fun bindMediaCheckable(
    checkable: CompoundButton,
    viewModel: GalleryViewModel,
    mediaItem: MediaItem?
) {
    // Set the listener
    if (mediaItem != null) {
        // With a null item no listener is set, so any listener attached earlier stays in place.
        val handleCheckClick = getCheckHandler(checkable.context, viewModel, mediaItem)
        checkable.setOnCheckedChangeListener { buttonView, isChecked ->
            handleCheckClick(buttonView, isChecked)
        }
    }

    if (checkable is NotifyClosableCheckable) {
        // A null item shows as unchecked.
        val isChecked = mediaItem?.let { viewModel.isMediaSelected(it) } == true
        checkable.setChecked(isChecked, false)

        // Show the checked order
        if (checkable is CheckableButton && isChecked) {
            // isChecked can only be true when mediaItem is non-null, so the order lookup always
            // gets a real item.
            checkable.setCheckedOrder(viewModel.getCheckedOrder(mediaItem))
        }
    }
}
