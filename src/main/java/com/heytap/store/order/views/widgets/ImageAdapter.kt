/*
 * RecyclerView adapter for picked image URIs stored as strings, followed by an add button while
 * fewer than nine are held. Tapping add opens the system image picker with this adapter's request
 * code. The host activity must implement IActivityResultObservable and forwards results to
 * notifyResult, which appends the returned URIs and refreshes the list. A remove tap deletes one
 * entry, and a view tap hands the live images list and the position to checkPhotosOperation.
 * selectedPics returns that same list, not a copy.
 */
package com.heytap.store.order.views.widgets

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.PermissionUtils
import com.heytap.store.order.R
import com.heytap.store.order.interfaces.IActivityResultObservable
import com.heytap.store.order.interfaces.IActivityResultObserver

internal class ImageAdapter(var context: Context):RecyclerView.Adapter<ImageViewHolder>(), IActivityResultObserver {
    private val maxImageCount = 9
    private val images = ArrayList<String>()
    /**
     * Each adapter takes the next value of a shared counter, so adapters on one screen get
     * distinct request codes.
     */
    private val adapterID:Int by lazy { nextAdapterID++ }
    private companion object {
        private var nextAdapterID = 0
    }
    var checkPhotosOperation: ((List<String>, Int) -> Unit)? = null
    init {
        // Registers for activity results at construction and throws for any context that is not
        // IActivityResultObservable.
        if (context !is IActivityResultObservable){
            throw Exception("Activity which contain ImageAdapter must implementation IActivityResultObservable")
        }else{
            (context as IActivityResultObservable).addObserver(this)
        }
    }
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        if (position in images.indices){
            holder.setContent(images[position])
        }
    }

    /**
     * The view type (0 for add, 1 for picture) is passed to the holder, and every holder gets the
     * same click lambda, which forwards the position and event type to handleClickEvent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder
    = ImageViewHolder(viewType,LayoutInflater.from(parent.context).inflate(R.layout.order_exhibition_item, parent, false)).apply {
        setOnClickListener(onItemClickListener)
    }

    private val onItemClickListener = {position: Int, eventType:Int -> handleClickEvent(position, eventType) }

    private fun handleClickEvent(
        position: Int,
        eventType: Int
    ) {
        when(eventType){
            // add a picture
            0->{
                // From API 33 the picker opens without any storage check. Below that, both storage
                // permissions must already be granted, or they are requested with code 123 and
                // this tap opens nothing.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)startPicPicker()
                else if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)){
                    startPicPicker()
                }else{
                    (context as? Activity)?.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE), 123)
                }
            }
            // remove a picture
            1->{
                // Removing one of nine pictures brings the add button back, since getItemCount
                // then returns size+1.
                images.removeAt(position)
                notifyDataSetChanged()
            }
            // view the pictures
            2->{
                checkPhotosOperation?.invoke(images, position)
            }
        }
    }

    private fun startPicPicker() {
        val activity = context as Activity
        try {
            // A missing picker app is caught here and only logged.
            activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), adapterID)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    val selectedPics: ArrayList<String>
        get() = images


    override fun getItemCount(): Int {
        // For example, 3 images give 4 items with the add button last. Nine or more give exactly 9
        // items, so images past the ninth are not shown.
        return if (images.size<maxImageCount)images.size+1 else maxImageCount
    }

    // 1: picture item, 0: add button
    override fun getItemViewType(position: Int): Int {
        // When the list is full every position is a picture. Otherwise only the position right
        // after the last image is the add button.
        return if (images.size>=maxImageCount){
            1
        }else if(position in images.indices){
            1
        }else 0
    }
    override fun notifyResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // adapterID is assigned lazily, so this check may be what assigns it. Results carrying
        // another adapter's request code are ignored.
        if (requestCode != adapterID) return
        if (data != null) {
            // A multi-select result arrives as clipData, and each of its URIs is appended.
            // Otherwise the single data URI is appended. No limit is applied here, so the list can
            // pass nine.
            if (data.clipData != null) {
                val mClipData = data.clipData
                mClipData?.run {
                    for (i in 0 until itemCount) {
                        val uri = getItemAt(i).uri
                        images.add(uri.toString())
                    }
                    notifyDataSetChanged()
                }
            } else if (data.data != null) {
                images.add(data.data.toString())
                notifyDataSetChanged()
            }
        }
    }
}
