/*
 * Saves images and videos to the device's media storage from a base64 string, a byte array or a
 * URL fetched through Glide, and writes shared images to a cache. handSaveMediaFile stores the
 * tips, type and callbacks in fields and then routes the data by type; downloaded files go to
 * saveMedia, which saves at once after Android P and otherwise asks for storage permission. When
 * permission is granted, action resumes from whichever of file or imageByteArray is still held.
 * Each save runs on the IO dispatcher in the app's main scope, then switches to Main to clear the
 * held data, call the finish callback and show a toast.
 */
package com.oplus.community.model.entity.media

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.RequestPersimmonHelper
import com.oplus.community.common.utils.AndroidUtils
import com.oplus.community.common.utils.toast
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.util.MediaUtils
import com.oplus.community.resources.R
import java.io.File
import kotlin.io.encoding.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The lifecycle owner defaults to the activity and is passed with it to the base permission
 * helper.
 */
class MediaSavePermissionHelper(
    activity: FragmentActivity,
    owner: LifecycleOwner = activity
) : RequestPersimmonHelper(activity, owner) {
    /**
     * Write-external-storage is the only permission asked for, and only the pre-P paths here call
     * checkPermissions.
     */
    override fun getRequiredPermissions(): Array<String> =
        arrayOf<String>("android.permission.WRITE_EXTERNAL_STORAGE")

    // Resumes the pending save once the storage permission has been granted.
    private val action: () -> Unit = {
        this.file?.let {
            // Only the file branch calls the pre-callback. If both file and imageByteArray are
            // set, both branches run.
            this.downloadPreCallback?.invoke()
            saveMediaFile(it)
        }
        imageByteArray?.let {
            // Uses JPEG when no MIME type is held.
            saveImageForByteArray(it, this.imageMimeType ?: IMAGE_DEFAULT_MIME_TYPE, callback = this.downloadFinishCallback)
        }
    }

    /**
     * These fields keep one pending request between the permission prompt and the granted
     * callback. Each new call overwrites them.
     */
    private var imageMimeType: String? = null
    private var imageByteArray: ByteArray? = null
    private var downloadPreCallback: (() -> Unit)? = null
    private var tips: String? = null
    /**
     * isVideo is true only when this equals 3, so a TYPE_VIDEO_URL request makes the file save as
     * video.
     */
    private var type: Int? = null

    /**
     * 当前保存的文件为视频
     */
    private val isVideo: Boolean
        get() = this.type == 3

    /**
     * Set by saveMedia and cleared after the save finishes, so a later grant does not save the
     * same file again.
     */
    private var file: File? = null

    /**
     * Listener for handling the result of saving a media file.
     * When done saving the media file, this listener is called with the [Uri] of the saved file.
     * If the save was unsuccessful, this listener is called with null.
     */
    private var downloadFinishCallback: ((Uri?) -> Unit)? = null

    init {
        // The base helper calls this once the permission is granted, and action then finishes the
        // held save.
        setGrantedCallback { action() }
    }

    /**
     * Passes the denial message and the label of the settings button to the base helper's
     * registration.
     */
    fun registerPermissions(fragment: Fragment? = null) {

        this.commonRegisterPermissions(
            fragment,
            BaseApp.getInstance().getNormalString(R.string.nova_community_error_need_permission),
            R.string.nova_community_button_launch_permission_settings
        )
    }

    /**
     * With null data, only the fields are updated. An unknown type is handled like TYPE_URL.
     */
    fun handSaveMediaFile(
        data: String?,
        type: Int = TYPE_URL,
        tips: String? = null,
        downloadPreCallback: (() -> Unit)? = null,
        downloadFinishCallback: ((Uri?) -> Unit)? = null
    ) {
        this.tips = tips
        this.type = type
        this.downloadPreCallback = downloadPreCallback
        this.downloadFinishCallback = downloadFinishCallback
        data?.let {
            when (type) {
                TYPE_BASE64 -> {
                    // Invalid base64 throws from decode before any save starts.
                    handleSaveImageForByteArray(
                        IMAGE_DEFAULT_MIME_TYPE,
                        Base64.Default.decode(it),
                        callback = downloadFinishCallback
                    )
                }

                TYPE_URL -> {
                    downLoadImageFileByGlide(it)
                }

                TYPE_VIDEO_URL -> {
                    downLoadVideoFileByGlide(it)
                }

                else -> {
                    downLoadImageFileByGlide(it)
                }
            }
        }
    }


    /**
     * Saves to the cache (toCache true), which skips the permission check on every Android
     * version.
     */
    fun handShareImage(base64Data: String, callback: ((Uri?) -> Unit)? = null) {
        handleSaveImageForByteArray(
            IMAGE_DEFAULT_MIME_TYPE,
            Base64.Default.decode(base64Data),
            true,
            callback = callback
        )
    }

    fun handleSaveImageForByteArray(
        mimeType: String,
        imageData: ByteArray?,
        toCache: Boolean = false,
        callback: ((Uri?) -> Unit)? = null,
    ) {
        imageMimeType = mimeType
        imageByteArray = imageData
        this.downloadFinishCallback = callback
        // Before P, a gallery save keeps the bytes and asks for permission, and action saves them
        // later. A cache save, or any save on P or later, goes ahead at once.
        if (!toCache && !AndroidUtils.afterAndroidP()) {
            checkPermissions()
            return
        }
        imageData?.let {
            saveImageForByteArray(it, mimeType, toCache, callback)
        }
    }

    private fun downLoadImageFileByGlide(url: String) {
        // Glide hands the downloaded file to this target on the main thread, and the target passes
        // it to saveMedia.
        Glide.with(activity).asFile().load(url).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                saveMedia(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun downLoadVideoFileByGlide(url: String) {
        // Unlike the image URL path, the video path calls the pre-callback before the download
        // starts.
        this.downloadPreCallback?.invoke()
        Glide.with(activity).asFile().load(url).listener(object : RequestListener<File> {
            override fun onResourceReady(
                resource: File,
                model: Any,
                target: Target<File>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                resource.let { saveMedia(it) }
                // Returning false lets Glide go on with its normal handling. submit() starts the
                // load without a view target.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>,
                isFirstResource: Boolean
            ): Boolean {
                // A failed download reports null to the finish callback.
                downloadFinishCallback?.invoke(null)
                return false
            }
        }).submit()
    }

    private fun saveMedia(resource: File) {
        this.file = resource
        // Before P, the callback first gets null while the file is kept. After permission is
        // granted, action saves the file and the callback is called again with the result.
        if (AndroidUtils.afterAndroidP()) saveMediaFile(resource)
        else {
            this.downloadFinishCallback?.invoke(null)
            this.checkPermissions()
        }
    }


    /**
     * Save the media file.
     *
     * @param resource The media file to save.
     */
    private fun saveMediaFile(resource: File) {
        // Launch a coroutine to save the media file.
        BaseApp.getInstance().mainScope.launch(Dispatchers.IO) {
            // isVideo picks the video or image store, and a null URI means the save failed.
            val uri = MediaUtils.saveMediaFile(activity.application, resource, isVideo)
            val success = uri != null

            // Back to main thread.
            withContext(Dispatchers.Main) {
                // Invoke the save listener.
                downloadFinishCallback?.invoke(uri)
                // Clearing the file stops action from repeating this save.
                this@MediaSavePermissionHelper.file = null

                // Show a toast with the save status.
                val toast = tips
                // Custom tips replace the default message only on success. A failure always shows
                // the default failure string.
                if (!toast.isNullOrEmpty() && success) {
                    BaseApp.getInstance().realContext.toast(toast)
                    return@withContext
                }
                // Example: a video that saved gives video_save_success, and an image that failed
                // gives image_save_failed.
                val id = if (success) if (isVideo) R.string.nova_community_video_save_success else R.string.nova_community_image_save_success else if (isVideo) R.string.nova_community_video_save_failed else R.string.nova_community_image_save_failed
                BaseApp.getInstance().realContext.toast(id)
            }
        }
    }

    private fun saveImageForByteArray(
        imageData: ByteArray?,
        mimeType: String,
        toCache: Boolean = false,
        callback: ((Uri?) -> Unit)? = null
    ) {
        try {
            imageData ?: return
            // Launch a coroutine to save the image.
            BaseApp.getInstance().mainScope.launch(Dispatchers.IO) {
                val uri = if (toCache)
                    MediaUtils.saveImageFileForByteArrayToCache(imageData)
                else
                    MediaUtils.saveImageFileForByteArray(activity.application, mimeType, imageData)
                // Back to main thread.
                withContext(Dispatchers.Main) {
                    // Clearing the bytes stops a later grant from saving them again.
                    imageMimeType = null
                    imageByteArray = null
                    callback?.invoke(uri)
                    // When a callback is given, the caller handles the result and no toast is
                    // shown.
                    if (callback != null) {
                        return@withContext
                    }
                    if (uri != null) {
                        // Tips are replaced only when null, so an empty string is still shown.
                        val toast = tips
                            ?: BaseApp.getInstance().getNormalString(R.string.nova_community_image_save_success)
                        BaseApp.getInstance().realContext.toast(toast)

                    } else {
                        BaseApp.getInstance().realContext.toast(R.string.nova_community_image_save_failed)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, e.message, e)
        }
    }

    companion object {
        /**
         * Tag used for the error log in saveImageForByteArray.
         */
        private const val TAG = "ImageSavePermissionHelper"
        /**
         * Type codes for handSaveMediaFile. TYPE_VIDEO_URL's value of 3 is the one isVideo checks.
         */
        const val TYPE_BASE64 = 1
        const val TYPE_URL = 2
        const val TYPE_VIDEO_URL = 3
        const val IMAGE_DEFAULT_MIME_TYPE = "image/jpeg"
    }
}
