/*
 * Shares text or a remote image through the system share chooser and reports the outcome to an
 * optional ShareMenuCallback. shareMenu is the entry point: below Android R it first asks for
 * storage permission, then shareMenuProcess branches on type. For images, ShareAndroid7 downloads
 * the link with Glide on a background thread into a cache folder, turns the file into a
 * FileProvider content Uri and posts it through LiveData. The activity observes that result before
 * the ACTION_SEND intent is built.
 */
package com.heytap.store.platform.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.listener.ShareMenuCallback
import com.heytap.store.platform.permission.requestStoragePermissions
import com.heytap.store.platform.tools.FileUtils
import com.heytap.store.platform.tools.LogUtils
import java.io.File
import org.json.JSONObject

object ShowShareMenuManager {
    private const val TAG = "ShowShareMenuExecutor"
    const val KEY_TYPE = "type"
    const val KEY_LINK = "link"
    const val KEY_TEXT = "text"
    private const val TYPE_IMAGE = "image"

    class ShareAndroid6 {
        /**
         * Observes the bitmap download with the activity as lifecycle owner. A failed download
         * posts null; otherwise the Uri from savePictureToAlbum is posted.
         */
        fun fetchFileUri(activity: FragmentActivity, link: String?): LiveData<Uri> {
            val uriLiveData = MutableLiveData<Uri>()
            SavePictureToAlbumManager.downloadImgForBitmap(activity.baseContext, link).observe(activity) {
                if (null == it) {
                    uriLiveData.postValue(null)
                } else {
                    val uri = SavePictureToAlbumManager.savePictureToAlbum(activity.baseContext, it, SavePictureToAlbumManager.getNameFromUrl(link))
                    uriLiveData.postValue(uri)
                }
            }
            return uriLiveData
        }
    }


    class ShareAndroid7 {

        /**
         * Any exception is logged and turned into a null return, so callers only check for null.
         * This must run off the main thread because Glide's get() blocks until the download ends.
         */
        private fun downloadImgForFile(context: Context, imgUrl: String?): File? {
            var file: File? = null
            try {
                file = File(parseUrl2FileName(context, imgUrl))
                // A file left over under the same name is removed so the copy writes a fresh one.
                if (file.exists()) {
                    FileUtils.deleteDir(file)
                }

                val sourceFile = Glide.with(context).load(imgUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()

                // The cache subfolder may not exist yet, so it is created before copying.
                val dir = File(getFilePath(context))
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                FileUtils.copyFile(sourceFile, file)
            } catch (e: Exception) {
                LogUtils.e("$e")
                file = null
            }
            return file
        }

        private fun parseUrl2FileName(context: Context, imgUrl: String?): String {
            return File(getFilePath(context), SavePictureToAlbumManager.getNameFromUrl(imgUrl)).path
        }

        /**
         * For a cache dir of /cache this gives /cache/h5jsb/images. Links with the same name from
         * getNameFromUrl reuse one file.
         */
        private fun getFilePath(context: Context): String {
            val prefix = context.cacheDir.toString() + File.separator + "h5jsb"
            return prefix + File.separator + "images"
        }

        fun fetchFileUri(context: Context, link: String?): LiveData<Uri> {
            val uriLiveData = MutableLiveData<Uri>()
            // The download runs in doAsync, and postValue hands the result back from that thread;
            // null is posted when the download fails.
            doAsync {
                val file = downloadImgForFile(context, link)
                if (null == file) {
                    uriLiveData.postValue(null)
                    return@doAsync
                }
                val uri = getFileUriForAndroid7(context, file)
                uriLiveData.postValue(uri)
            }
            return uriLiveData
        }
    }

    private fun getSendIntent(): Intent {
        val intent = Intent()
        // With no component the intent stays implicit, so the chooser lists every app that handles
        // ACTION_SEND.
        intent.component = null
        intent.action = Intent.ACTION_SEND
        return intent
    }

    private fun shareTextMenu(activity: Activity, text: String) {
        val intent = getSendIntent()
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        activity.startActivity(Intent.createChooser(intent, null))
    }

    private fun shareImageMenu(activity: Activity, uri: Uri, text: String) {
        val intent = getSendIntent()
        // Empty text is left out, and the image is sent alone.
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text)
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/*"
        activity.startActivity(Intent.createChooser(intent, null))
    }

    private fun shareMenuProcess(
        activity: FragmentActivity,
        type: String,
        link: String,
        text: String,
        callback: ShareMenuCallback?
    ) {
        // Any type other than "image", including an empty one, becomes a plain text share.
        if (TYPE_IMAGE == type) {
            if (!TextUtils.isEmpty(link)) {
                // The callback fires only when the LiveData delivers while the activity is active.
                ShareAndroid7().fetchFileUri(activity, link).observe(activity) {
                    // A null URI here means the download or the FileProvider step produced nothing.
                    if (null == it) {
                        callback?.fail(JSONObject(), "uri is empty")
                    } else {
                        LogUtils.i(TAG, "uri:$it")
                        shareImageMenu(activity, it, text)
                        callback?.success(JSONObject())
                    }
                }
            } else {
                callback?.fail(JSONObject(), "link cannot be empty")
            }
        } else {
            shareTextMenu(activity, text)
            callback?.success(JSONObject())
        }
    }

    /**
     * 分享
     *
     * @param type type
     * @param link link
     * @param text text
     */
    fun shareMenu(
        fragmentActivity: FragmentActivity,
        type: String,
        link: String,
        text: String,
        callback: ShareMenuCallback?
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareMenuProcess(fragmentActivity, type, link, text, callback)
        } else {
            // The permission request goes to ActivityHelper's current activity, which may differ
            // from fragmentActivity. If there is none, nothing runs and the callback is never
            // called.
            val currentActivity: ComponentActivity? = ActivityHelper.currentActivity<ComponentActivity>()
            currentActivity?.apply {
                requestStoragePermissions {
                    if (!it) {
                        callback?.fail(JSONObject(), "denial storage permissions")
                    } else {
                        shareMenuProcess(fragmentActivity, type, link, text, callback)
                    }
                }
            }
        }
    }

    fun getFileUriForAndroid7(context: Context, file: File?): Uri? {
        if (file == null) {
            return null
        }
        // The authority is the package name plus ".utilcode.provider". getUriForFile throws
        // IllegalArgumentException if no provider with that authority covers the file's folder.
        return FileProvider.getUriForFile(context, context.packageName + ".utilcode.provider", file)
    }
}
