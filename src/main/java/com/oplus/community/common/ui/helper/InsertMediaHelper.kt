/*
 * Lets a fragment obtain images and videos from either the platform photo picker or the Microfiche
 * picker, capture a photo with the camera, or crop an image. Results arrive as PickResult or
 * LocalAttachmentInfo values passed to caller-supplied callbacks. registerMedia must run first: it
 * picks the backend and registers the activity-result launchers, and every later call goes through
 * those launchers and silently does nothing if a launcher is null. The show*Dialog methods build a
 * list of options tagged with integer type codes, and launch() maps each code to a launcher.
 * Picker results pass through pickMediasCallback, camera results pass through insertImagesToList,
 * and the pending capture URI can be saved to and restored from a Bundle.
 */
package com.oplus.community.common.ui.helper

import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.ui.utils.MediaSpecUtils
import com.oplus.community.common.utils.toast
import com.oplus.community.model.entity.LocalAttachmentInfo
import com.oplus.community.model.entity.SelectMediaInfo
import com.oplus.community.model.entity.util.CropImageType
import com.oplus.community.model.entity.util.MediaUtils
import com.oplus.community.model.entity.util.adjustMarginForDialog
import com.oplus.community.resources.R
import com.oplus.microfiche.Microfiche
import com.oplus.microfiche.PickResult
import com.oplus.microfiche.convertToPickResultForImage
import com.oplus.microfiche.convertToPickResultForMedias
import com.oplus.microfiche.convertToPickResultForVideo
import com.oplus.microfiche.entity.SelectionSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InsertMediaHelper {

    /**
     * With inJustDecodeBounds set, BitmapFactory reads only the image dimensions. These options
     * are handed to the mixed image/video conversion.
     */
    private val options: BitmapFactory.Options = BitmapFactory.Options().apply { inJustDecodeBounds = true }

    // 为 false 时，从系统相册单选的 GIF 图会被拒绝
    private var isShowGif: Boolean = true

    /**
     * Set to the fragment's activity in registerMedia. While null, the dialog and picker entry
     * points do nothing.
     */
    private var context: Context? = null

    private var fragment: Fragment? = null
    /**
     * Registered only when the platform photo picker is not used, and it serves type codes 6 and
     * 7.
     */
    private var pickMediasLauncherForCustom: ActivityResultLauncher<SelectionSpec?>? = null

    /**
     * The five photo-picker launchers are registered only when hasPickMediasByAlbumApp is true.
     * Otherwise they stay null and type codes 1 to 5 launch nothing.
     */
    private var pickSingleImageLauncherByAlbumApp: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var pickMultipleImagesLauncherByAlbumApp: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var pickSingleVideosLauncherByAlbumApp: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var pickMultipleVideosLauncherByAlbumApp: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var pickMediasLauncherByAlbumApp: ActivityResultLauncher<PickVisualMediaRequest>? = null

    private var captureImageLauncherByAlbumApp: ActivityResultLauncher<Uri>? = null
    /**
     * The URI of the photo being captured. It is set just before the camera launches, survives
     * recreation through save/restoreCaptureImageUri, and is cleared once insertImagesToList has
     * handled an image.
     */
    var captureImageUriForMemoryLow: Uri? = null
        private set
    /**
     * Holds the Boolean from the most recent TakePicture result.
     */
    var hasCaptureImageForMemoryLow = false
        private set
    /**
     * The last result passed through pickMediasCallback. It is never cleared in this class.
     */
    var pickResultForMemoryLow: PickResult? = null
        private set

    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    private var cropImageLauncherByAlbumApp: ActivityResultLauncher<Uri>? = null

    /**
     * True only when registerMedia was asked for the photo picker and the platform reports that
     * the picker is available.
     */
    var hasPickMediasByAlbumApp = false
        private set

    private var handlePickMediasCallback: ((PickResult) -> Unit)? = null
    private var handleCaptureImageCallback: ((LocalAttachmentInfo?) -> Unit)? = null
    private var handleCropImageCallback: ((Uri?) -> Unit)? = null

    /**
     * Null until the first manifest check, then holds the cached answer, including the false
     * stored after an exception.
     */
    private var hasCameraPermissionInManifest: Boolean? = null

    companion object {
        private const val TAG = "InsertMediaHelper"

        const val MIN_IMAGE_COUNT = 1
        /**
         * Caps both the photo-picker multi-select and the number of URIs that insertImagesToList
         * processes.
         */
        const val MAX_IMAGE_COUNT = 9

        const val MIN_VIDEO_COUNT = 1
        const val MAX_VIDEO_COUNT = 5

        const val MAX_VIDEO_LINK_COUNT = 5
    }

    // 按选项类型启动对应的选择器或相机
    private fun launch(
        context: Context,
        selectMediaInfo: SelectMediaInfo,
        customMediasPair: Pair<Boolean, Pair<Int, Int>>
    ) {
        // Codes 1 to 5 use the photo picker, 6 and 7 use the Microfiche picker, and 8 uses the
        // camera. In customMediasPair, second.first is the image count, second.second is the video
        // count, and first is passed only to the mixed-media spec.
        when (selectMediaInfo.type) {
            1 -> pickSingleImageLauncherByAlbumApp?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )

            2 -> pickMultipleImagesLauncherByAlbumApp?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )

            3 -> pickSingleVideosLauncherByAlbumApp?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
            )

            4 -> pickMultipleVideosLauncherByAlbumApp?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
            )

            // Images and videos share one multi-select, capped at MAX_IMAGE_COUNT.
            5 -> pickMediasLauncherByAlbumApp?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
            )

            6 -> pickMediasLauncherForCustom?.launch(
                MediaSpecUtils.generateSelectionSpecForImage(context, customMediasPair.second.first, isShowGif)
            )

            7 -> pickMediasLauncherForCustom?.launch(
                MediaSpecUtils.generateSelectionSpecFoMedia(
                    context,
                    customMediasPair.second.first,
                    customMediasPair.second.second,
                    customMediasPair.first
                )
            )

            // The camera path needs a registered fragment. If fragment is null, choosing the
            // camera does nothing.
            8 -> fragment?.let {
                // If the manifest declares CAMERA, the platform refuses image-capture intents
                // until the permission is granted, so the runtime check is needed only in that
                // case.
                if (hasCameraPermissionDeclaredInManifest(context)) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            android.Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        launchCamera()
                    } else {
                        // The permission result is handled in registerCameraPermission, which
                        // launches the camera only if the permission is granted.
                        cameraPermissionLauncher?.launch(android.Manifest.permission.CAMERA)
                    }
                } else {
                    launchCamera()
                }
            }

            else -> { }
        }
    }

    private fun launchCamera() {
        val uri = getImageUri()
        // The URI is stored before launching because TakePicture returns only a Boolean. The
        // capture callback and saveCaptureImageUri read the location from this field.
        captureImageUriForMemoryLow = uri
        captureImageLauncherByAlbumApp?.launch(uri)
    }

    /**
     * Records the result before forwarding it, so the result is kept even when no callback is set.
     */
    internal fun pickMediasCallback(pickResult: PickResult) {
        pickResultForMemoryLow = pickResult
        handlePickMediasCallback?.invoke(pickResult)
    }

    private fun getImageUri(): Uri {
        // Creates a fresh jpg file in the "imageTemp" cache area under a newly generated name.
        val image = MediaUtils.getImageCacheFile(
            BaseApp.instance.realApplication,
            "jpg",
            "imageTemp",
            MediaUtils.getImageName()
        )
        // The authority must match a FileProvider declared in the manifest as
        // "<packageName>.fileProvider", or getUriForFile throws.
        return FileProvider.getUriForFile(
            BaseApp.instance.realApplication,
            "${BaseApp.instance.realApplication.packageName}.fileProvider",
            image
        )
    }

    private fun insertImageFromClipData(uriContent: ContentInfoCompat?, block: (LocalAttachmentInfo?) -> Unit) {
        uriContent?.let { pair ->
            val clipData = pair.clip
            // The work runs on IO in the fragment's lifecycle scope. If fragment is null, pasted
            // images are dropped.
            fragment?.lifecycleScope?.launch(Dispatchers.IO) {
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    val uri = item.uri
                    if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                        val localAttachmentInfo = MediaUtils.saveImageToCacheFromUri(
                            BaseApp.instance.realApplication,
                            uri,
                            "imageTemp",
                            MediaUtils.getImageName()
                        )
                        withContext(Dispatchers.Main) {
                            // Each item is delivered separately on the main thread as soon as it
                            // is saved. Items that fail to save are dropped.
                            localAttachmentInfo?.let { block(it) }
                        }
                    }
                }
            }
        }
    }

    private fun compressImage(
        uri: Uri,
        blockWatermark: Boolean,
        keepMotionPhoto: Boolean,
        addImage: ((LocalAttachmentInfo?) -> Unit)? = null
    ) {
        fragment?.let {
            // The copy runs on IO, and addImage always runs on the main thread. addImage receives
            // null when the copy fails, so callers must handle null.
            it.lifecycleScope.launch(Dispatchers.IO) {
                val imageName = MediaUtils.getImageName()
                val localAttachmentInfo =
                    MediaUtils.saveImageToCacheFromUri(
                        BaseApp.instance.realApplication,
                        uri,
                        "imageTemp",
                        imageName,
                        blockWatermark,
                        keepMotionPhoto
                    )
                withContext(Dispatchers.Main) {
                    addImage?.invoke(localAttachmentInfo)
                }
            }
        }
    }

    /**
     * The label comes from a string resource, and the type becomes the code that launch() switches
     * on.
     */
    private fun generateSelectMediaInfo(@StringRes resId: Int, type: Int): SelectMediaInfo =
        SelectMediaInfo(BaseApp.instance.getNormalString(resId), type)

    /**
     * Returns the single-image photo-picker option (type 1) followed by the camera option (type
     * 8).
     */
    private fun generatePickImageListForAlbumApp(): List<SelectMediaInfo> {
        val list = mutableListOf<SelectMediaInfo>()
        val selectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_image_option_gallery,
                1
            )
        list.add(selectMediaInfo)
        val cameraSelectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_image_option_camera,
                8
            )
        list.add(cameraSelectMediaInfo)
        return list
    }

    /**
     * Returns the multi-image photo-picker option (type 2) followed by the camera option.
     */
    private fun generatePickImagesListForAlbumApp(): List<SelectMediaInfo> {
        val list = mutableListOf<SelectMediaInfo>()
        val selectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_media_option_gallery_photos,
                2
            )
        list.add(selectMediaInfo)
        val cameraSelectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_image_option_camera,
                8
            )
        list.add(cameraSelectMediaInfo)
        return list
    }

    /**
     * Returns the custom image picker (type 6) and the camera. It is used for both the
     * single-image and multi-image cases when the photo picker is not in use.
     */
    private fun generatePickImagesListCustom(): List<SelectMediaInfo> {
        val list = mutableListOf<SelectMediaInfo>()
        val selectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_image_option_gallery,
                6
            )
        list.add(selectMediaInfo)
        val cameraSelectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_image_option_camera,
                8
            )
        list.add(cameraSelectMediaInfo)
        return list
    }

    private fun generatePickMediasListForAlbumApp(hasPickVideo: Boolean): List<SelectMediaInfo> {
        val list = mutableListOf<SelectMediaInfo>()
        val selectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_media_option_gallery,
                if (hasPickVideo) 5 else 2
            )
        list.add(selectMediaInfo)
        val cameraSelectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_image_option_camera,
                8
            )
        list.add(cameraSelectMediaInfo)
        return list
    }

    /**
     * pickVideoParamsPair.first adds a video option, and second chooses single (3) over multiple
     * (4). For example, (true, false) produces codes [2, 4, 8], and (false, anything) produces [2,
     * 8].
     */
    private fun generatePickMediasHybridListForAlbumApp(pickVideoParamsPair: Pair<Boolean, Boolean>): List<SelectMediaInfo> {
        val list = mutableListOf<SelectMediaInfo>()
        val selectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_media_option_gallery_photos,
                2
            )
        list += selectMediaInfo
        if (pickVideoParamsPair.first) {
            if (pickVideoParamsPair.second) {
                list += generateSelectMediaInfo(
                    R.string.pick_media_option_gallery_videos,
                    3
                )
            } else {
                list += generateSelectMediaInfo(
                    R.string.pick_media_option_gallery_videos,
                    4
                )
            }
        }

        val cameraSelectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_image_option_camera,
                8
            )
        list.add(cameraSelectMediaInfo)
        return list
    }

    /**
     * Returns the custom mixed image/video picker (type 7) followed by the camera option.
     */
    private fun generatePickMediasHybridListCustom(): List<SelectMediaInfo> {
        val list = mutableListOf<SelectMediaInfo>()
        val selectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_media_option_gallery,
                7
            )
        list.add(selectMediaInfo)
        val cameraSelectMediaInfo =
            generateSelectMediaInfo(
                R.string.pick_image_option_camera,
                8
            )
        list.add(cameraSelectMediaInfo)
        return list
    }

    /**
     * The list is chosen by both the media type and the backend picked in registerMedia. Only
     * albumMediasPair.first is read here.
     */
    private fun generateSelectMediaInfoList(
        pickMediaType: PickMediaType,
        albumMediasPair: Pair<Pair<Boolean, Boolean>, Boolean>
    ) =
        when (pickMediaType) {
            PickMediaType.ImageSingleType -> if (hasPickMediasByAlbumApp) {
                generatePickImageListForAlbumApp()
            } else {
                generatePickImagesListCustom()
            }

            PickMediaType.ImagesMultipleType -> if (hasPickMediasByAlbumApp) {
                generatePickImagesListForAlbumApp()
            } else {
                generatePickImagesListCustom()
            }

            PickMediaType.MediasType -> if (hasPickMediasByAlbumApp) {
                generatePickMediasHybridListForAlbumApp(albumMediasPair.first)
            } else {
                generatePickMediasHybridListCustom()
            }
        }

    private fun hasCameraPermissionDeclaredInManifest(context: Context): Boolean {
        // Cache the result to avoid parsing manifest on every call
        hasCameraPermissionInManifest?.let { return it }

        return try {
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            }
            // A null requestedPermissions array counts as not declared.
            val hasPermission = packageInfo.requestedPermissions?.contains(android.Manifest.permission.CAMERA) == true
            hasCameraPermissionInManifest = hasPermission
            hasPermission
        } catch (e: Exception) {
            // If an exception occurs, assume the permission is not declared
            hasCameraPermissionInManifest = false
            false
        }
    }

    private fun registerPickMediasCustom(fragment: Fragment) {
        pickMediasLauncherForCustom = fragment.registerForActivityResult(
            Microfiche.PickMedia(),
            ActivityResultCallback {
                // A null result, as when the user cancels, produces no callback.
                it?.let(::pickMediasCallback)
            }
        )
    }

    private fun registerPickMediasForAlbumApp(fragment: Fragment) {
        pickSingleImageLauncherByAlbumApp = fragment.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            ActivityResultCallback {
                it?.let {
                    // When GIFs are allowed, the chosen URI is delivered without inspecting it.
                    if (isShowGif) {
                        pickMediasCallback(mutableListOf(it).convertToPickResultForImage())
                    } else {
                        context?.let { context ->
                            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                val isGif = MediaUtils.isGifForUri(context, it)
                                withContext(Dispatchers.Main) {
                                    if (isGif) {
                                        isShowGif = true
                                        context.toast(R.string.nova_community_not_support_gif_tips)
                                    } else {
                                        pickMediasCallback(mutableListOf(it).convertToPickResultForImage())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )

        pickMultipleImagesLauncherByAlbumApp = fragment.registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(MAX_IMAGE_COUNT),
            ActivityResultCallback {
                // An empty list means the user picked nothing, so no callback is made.
                if (it.isNotEmpty()) {
                    pickMediasCallback(it.convertToPickResultForImage())
                }
            }
        )

        pickSingleVideosLauncherByAlbumApp = fragment.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            ActivityResultCallback {
                it?.let {
                    pickMediasCallback(mutableListOf(it).convertToPickResultForVideo())
                }
            }
        )

        pickMultipleVideosLauncherByAlbumApp = fragment.registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(MAX_VIDEO_COUNT),
            ActivityResultCallback {
                if (it.isNotEmpty()) {
                    pickMediasCallback(it.convertToPickResultForVideo())
                }
            }
        )

        pickMediasLauncherByAlbumApp = fragment.registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(MAX_IMAGE_COUNT),
            ActivityResultCallback {
                if (it.isNotEmpty()) {
                    context?.let { context ->
                        it.convertToPickResultForMedias(context, fragment.lifecycleScope, options) { result ->
                            pickMediasCallback(result)
                        }
                    }
                }
            }
        )
    }

    /**
     * The default customMediasPair allows 9 images and 5 videos, with the flag false.
     */
    private fun showDialog(
        context: Context,
        selectMediasList: List<SelectMediaInfo>,
        customMediasPair: Pair<Boolean, Pair<Int, Int>> = false to (MAX_IMAGE_COUNT to MAX_VIDEO_COUNT),
        dismissCallback: (() -> Unit)? = null
    ) {
        val dialog = COUIAlertDialogBuilder(
            ContextThemeWrapper(
                context,
                com.oplus.community.resources.R.style.Theme_Community_DayNight
            ),
            com.support.dialog.R.style.COUIAlertDialog_BottomAssignment
        ).setAdapter(
            CustomMediaAdapter(context, selectMediasList),
            DialogInterface.OnClickListener { _, which ->
                launch(
                    context,
                    selectMediasList[which],
                    customMediasPair
                )
            }
        ).setNegativeButton(
            android.R.string.cancel
        ) { _, _ ->
        }.create()
        // This fires on every dismissal: after a pick, after cancel, or on an outside tap.
        dialog.setOnDismissListener { dismissCallback?.invoke() }
        // The margin adjustment is applied to the window before show().
        context.adjustMarginForDialog(dialog.window)
        dialog.show()
    }

    private fun registerCameraPermission(fragment: Fragment) {
        cameraPermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                launchCamera()
            } else {
                // A denied permission leads only to a toast, and the capture callback is never
                // called.
                context?.toast(R.string.nova_community_error_need_permission)
            }
        }
    }

    private fun registerCaptureImageForAlbumApp(fragment: Fragment) {
        captureImageLauncherByAlbumApp = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { result: Boolean ->
            hasCaptureImageForMemoryLow = result
            // Only a successful capture, with a capture callback set, is copied. Passing
            // isGenerateEmptyAttachmentInfo = false means a failed copy reaches the callback as
            // null rather than as a placeholder.
            if (result && handleCaptureImageCallback != null) {
                captureImageUriForMemoryLow?.let {
                    insertImagesToList(
                        mutableListOf(it),
                        isGenerateEmptyAttachmentInfo = false,
                        addImage = handleCaptureImageCallback
                    )
                }
            }
        }
    }

    private fun registerCropImageForAlbumApp(fragment: Fragment, cropImageType: CropImageType?) {
        cropImageLauncherByAlbumApp = fragment.registerForActivityResult(
            Microfiche.CropImage(cropImageType)
        ) {
            // The cropped URI, possibly null, goes to the callback passed in the most recent
            // launchCropImageByAlbumApp call.
            handleCropImageCallback?.invoke(it)
        }
    }

    fun launchCropImageByAlbumApp(uri: Uri, handleCropImageCallback: ((Uri?) -> Unit)? = null) {
        this.handleCropImageCallback = handleCropImageCallback
        // Does nothing unless registerMedia was called with hasRegisterCropImageByAlbumApp set to
        // true.
        cropImageLauncherByAlbumApp?.launch(uri)
    }

    fun launchImagePickerForSingle(
        isShowGif: Boolean = true,
        handlePickMedias: ((PickResult) -> Unit)? = null
    ) {
        // Stored for later: it controls the GIF check in the photo-picker callback and the custom
        // image spec.
        this.isShowGif = isShowGif
        handlePickMediasCallback = handlePickMedias
        context?.let {
            // Skips the dialog and opens the gallery directly, as type 1 or 6, with the custom
            // image count set to 1. The empty label is never displayed.
            launch(
                it,
                SelectMediaInfo(
                    "",
                    if (hasPickMediasByAlbumApp) {
                        1
                    } else {
                        6
                    }
                ),
                false to (1 to MAX_VIDEO_COUNT)
            )
        }
    }

    /**
     * Every launcher is registered here, so this must run before the fragment is started, as
     * registerForActivityResult requires.
     */
    fun registerMedia(
        fragment: Fragment,
        hasPickMediasByAlbumApp: Boolean = Config.isDomesticApp(),
        hasRegisterCropImageByAlbumApp: Boolean = false,
        cropImageType: CropImageType? = null
    ) {
        this.fragment = fragment
        context = fragment.activity
        // If the activity is null, the flag keeps its previous value, which is false on first use,
        // and the custom picker is registered instead.
        if (hasPickMediasByAlbumApp) {
            context?.let {
                this.hasPickMediasByAlbumApp =
                    ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(it)
            }
        }

        if (this.hasPickMediasByAlbumApp) {
            registerPickMediasForAlbumApp(fragment)
        } else {
            registerPickMediasCustom(fragment)
        }

        // Camera capture and the permission request are registered for both backends.
        registerCaptureImageForAlbumApp(fragment)

        registerCameraPermission(fragment)
        if (hasRegisterCropImageByAlbumApp) {
            registerCropImageForAlbumApp(fragment, cropImageType)
        }
    }

    fun removeReceiveContentListener(editText: EditText) {
        // Passing null MIME types and a null listener removes what setOnReceiveContentListener
        // installed.
        ViewCompat.setOnReceiveContentListener(
            editText,
            null,
            null
        )
    }

    fun restoreCaptureImageUri(bundle: Bundle) {
        bundle.getString(
            "key_publish_capture_image_uri"
        )?.let {
            // Restores the pending capture URI so that a TakePicture result arriving after
            // recreation can still find the file.
            captureImageUriForMemoryLow = it.toUri()
        }
    }

    fun saveCaptureImageUri(bundle: Bundle) {
        captureImageUriForMemoryLow?.let {
            bundle.putString(
                "key_publish_capture_image_uri",
                it.toString()
            )
        }
    }

    fun setOnReceiveContentListener(
        editText: EditText,
        block: (LocalAttachmentInfo?) -> Unit
    ) {
        // Only these image types are offered to the listener. Other content goes through the
        // EditText's default handling.
        val mimeTypes = arrayOf(
            "image/png",
            "image/gif",
            "image/jpeg",
            "image/webp"
        )
        ViewCompat.setOnReceiveContentListener(editText, mimeTypes) { _, payload ->
            val (uriContent, remaining) = payload.partition { item -> item.uri != null }
            uriContent.let {
                insertImageFromClipData(it, block)
            }
            // Return the remaining content that we don't know how to handle.
            remaining
        }
    }

    fun insertImagesToList(
        uriList: List<Uri>?,
        blockWatermark: Boolean = false,
        keepMotionPhoto: Boolean = false,
        isGenerateEmptyAttachmentInfo: Boolean = true,
        addImage: ((LocalAttachmentInfo?) -> Unit)? = null
    ) {
        uriList?.let { list ->
            if (list.isEmpty()) {
                return
            }
            // At most MAX_IMAGE_COUNT URIs are processed. For example, 12 URIs lead to copies of
            // the first 9, and the last 3 are ignored without notice.
            val count = if (list.size > MAX_IMAGE_COUNT) {
                MAX_IMAGE_COUNT
            } else {
                list.size
            }
            for (i in 0 until count) {
                val uri = list[i]
                // Each URI is copied in its own IO coroutine, so the callbacks can arrive in a
                // different order from the list.
                compressImage(uri, blockWatermark, keepMotionPhoto) {
                    addImage?.invoke(
                        it ?: if (isGenerateEmptyAttachmentInfo) LocalAttachmentInfo.generateLocalAttachmentForImage(
                            null,
                            null,
                            if (uri.isGoogleAlbumUri()) {
                                uri
                            } else {
                                null
                            },
                            0,
                            0
                        ) else null
                    )
                    // 图片处理完成，清空 Camera 拍照产生的变量
                    captureImageUriForMemoryLow = null
                }
            }
        }
    }

    fun showPickImageSingleDialog(
        handlePickMedias: ((PickResult) -> Unit)? = null,
        handleCaptureImage: ((LocalAttachmentInfo?) -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null
    ) {
        // Single-image mode has no video options and sets the custom image limit to 1.
        showPickMediasDialog(
            PickMediaType.ImageSingleType,
            false to false to false,
            false to (1 to MAX_VIDEO_COUNT),
            handlePickMedias,
            handleCaptureImage,
            dismissCallback
        )
    }

    fun showPickMediasDialog(
        pickMediaType: PickMediaType,
        albumMediasPair: Pair<Pair<Boolean, Boolean>, Boolean> = false to false to false,
        customMediasPair: Pair<Boolean, Pair<Int, Int>> = false to (MAX_IMAGE_COUNT to MAX_VIDEO_COUNT),
        handlePickMedias: ((PickResult) -> Unit)? = null,
        handleCaptureImage: ((LocalAttachmentInfo?) -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null
    ) {
        // The callbacks replace earlier ones and are stored before the dialog opens, because every
        // launcher delivers its result through these fields.
        handlePickMediasCallback = handlePickMedias
        handleCaptureImageCallback = handleCaptureImage
        context?.let {
            showDialog(
                it,
                generateSelectMediaInfoList(pickMediaType, albumMediasPair),
                customMediasPair,
                dismissCallback
            )
        }
    }
}

/**
 * 是否是google相册的Uri
 */
fun Uri.isGoogleAlbumUri(): Boolean {
    // This is a plain substring test on the full URI string, not a check of the scheme or
    // authority.
    return this.toString().contains("content://com.google.android.apps.photos.contentprovider")
}
