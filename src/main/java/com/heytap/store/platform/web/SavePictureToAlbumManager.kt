/*
 * Saves images into the shared DCIM/Store album through MediaStore, either from a remote URL
 * loaded by Glide or from a base64 string decoded by BitmapUtils. Both public entry points skip
 * the storage permission request on Android R and later. Below R they ask for it through the
 * current ComponentActivity, and a denial ends in fail. The URL path loads the bitmap into a
 * LiveData observed with the FragmentActivity as lifecycle owner, while the base64 path decodes
 * and saves inside doAsync. Both end in the Bitmap overload of savePictureToAlbum and pass its
 * Uri, or its null result, to SavePictureCallback.
 */
package com.heytap.store.platform.web

import androidx.activity.ComponentActivity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.BitmapUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.listener.SavePictureCallback
import com.heytap.store.platform.permission.requestStoragePermissions
import com.heytap.store.platform.tools.LogUtils
import java.io.File
import org.json.JSONObject

object SavePictureToAlbumManager {
    fun savePictureToAlbum(context: FragmentActivity, imgUrl: String, callback: SavePictureCallback?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadImgSaveBitmap(context, imgUrl, callback)
        } else {
            // Permission is asked from whichever activity ActivityHelper reports as current, not
            // from context; if that is null, nothing runs and the callback is never called.
            val activity  = ActivityHelper.currentActivity<ComponentActivity>()
            activity?.requestStoragePermissions { pass ->
                if (pass) {
                    downloadImgSaveBitmap(context, imgUrl, callback)
                } else {
                    callback?.fail(JSONObject(), "denial storage permissions")
                }
            }
        }
    }

    /**
     * Returns the MediaStore Uri of the new image, or null when any step throws.
     */
    fun savePictureToAlbum(context: Context, bitmap: Bitmap, fileName: String?): Uri? {
        val values = ContentValues()
        val DIR: String = Environment.DIRECTORY_DCIM+"/Store"
        // A null or empty fileName becomes "image_" plus the current time in milliseconds; no
        // extension is added, while the MIME type is always image/jpeg.
        values.put(
            MediaStore.Images.Media.DISPLAY_NAME,
            if (TextUtils.isEmpty(fileName)) "image_" + System.currentTimeMillis() else fileName
        )
        values.put(MediaStore.Images.Media.DESCRIPTION, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // android Q中不再使用DATA字段，而用RELATIVE_PATH代替
        // 保存文件的相对路径和应用专属目录的相对路径 Environment.DIRECTORY_DCIM
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below Q this column is not set, so DIR is used there only in the scan path built
            // further down.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, DIR)
        }
        try {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // If insert returns null, the !! throws and the catch below turns that into a null
            // result.
            val outputStream = context.contentResolver.openOutputStream(uri!!)
            if (outputStream != null) {
                // Quality 100 is the highest JPEG setting; any source bitmap is stored as JPEG.
                bitmap.compress( Bitmap.CompressFormat.JPEG, 100, outputStream )
                outputStream.close()
            }
            // The scan path is built from fileName as passed in, not from the display name chosen
            // above.
            val str = Environment.getExternalStorageDirectory().path+"/"+DIR+"/"+fileName
            val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scannerIntent.data = Uri.fromFile(File(str))
            context.sendBroadcast(scannerIntent)
            return uri
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }
        return null
    }

    fun downloadImgSaveBitmap(context: FragmentActivity, imgUrl: String, callback: SavePictureCallback?) {
        val result = downloadImgForBitmap(context, imgUrl)
        // The observer is bound to the activity's lifecycle, so the save runs on the main thread
        // and only while the activity is at least STARTED.
        result.observe(context) {
            // Null is what onLoadFailed posts when Glide cannot load the image.
            if (it == null) {
                callback?.fail(JSONObject(), "save fail")
            } else {
                val uri = savePictureToAlbum(context, it, getNameFromUrl(imgUrl))
                if (uri==null){
                    callback?.fail(JSONObject(), "uri is empty")
                }else{
                    callback?.success(uri,it)
                }
            }
        }
    }

    /**
     * postValue lets either Glide callback publish the result without regard to thread, and
     * observers receive it on the main thread.
     */
    public fun downloadImgForBitmap(context: Context, imgUrl: String?): LiveData<Bitmap> {
        val myLiveData = MutableLiveData<Bitmap>()
        Glide.with(context)
            .asBitmap()
            .load(imgUrl)
            .into<com.bumptech.glide.request.target.SimpleTarget<Bitmap>>(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    myLiveData.postValue(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    myLiveData.postValue(null)
                }
            })
        return myLiveData
    }

    /**
     * Keeps everything after the last slash: "a/b/c.png" gives "c.png", "c.png" stays as it is,
     * and null gives an empty string; a query such as "c.png?w=1" stays in the name.
     */
    fun getNameFromUrl(url: String?): String {
        return if (url == null) "" else if (!url.contains("/")) {
            url
        } else url.substring(url.lastIndexOf("/") + 1)
    }

    fun saveBase64PictureToAlbum(context: FragmentActivity, base64: String, fileName: String?, callback: SavePictureCallback?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The decode and the MediaStore write both run inside doAsync, and the callback is
            // invoked from within that block.
            doAsync {
                saveBase64PictureSaveBitmap(context, base64, fileName, callback)
            }
        } else {
            val activity = ActivityHelper.currentActivity<ComponentActivity>()
            activity?.requestStoragePermissions { pass ->
                if (pass) {
                    doAsync {
                        saveBase64PictureSaveBitmap(context, base64, fileName, callback)
                    }
                } else {
                    callback?.fail(JSONObject(), "denial storage permissions")
                }
            }
        }
    }

    fun saveBase64PictureSaveBitmap(context: FragmentActivity, base64: String, fileName: String?, callback: SavePictureCallback?) {
        // A bitmap that fails to decode is reported as "save fail", the same message used when a
        // download fails.
        val bitmap: Bitmap? = BitmapUtils.stringToBitmap(base64)
        if (bitmap == null) {
            callback?.fail(JSONObject(), "save fail")
        } else {
            val uri = savePictureToAlbum(context, bitmap, fileName)
            if (uri == null) {
                callback?.fail(JSONObject(), "uri is empty")
            } else {
                callback?.success(uri, bitmap)
            }
        }
    }
}
