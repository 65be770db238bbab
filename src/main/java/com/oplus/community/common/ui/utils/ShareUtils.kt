package com.oplus.community.common.ui.utils

import android.content.Intent
import android.net.Uri
import com.oplus.community.model.entity.ShareInfo
import com.oplus.community.model.entity.ThreadLoadParams

object ShareUtils {
    /*Share type*/
    private const val IMAGE_TYPE = "image/*"
    private const val IMAGE_TYPE_JPEG = "image/jpeg"
    private const val IMAGE_TYPE_JPG = "image/jpg"
    private const val IMAGE_TYPE_PNG = "image/png"
    private const val IMAGE_TYPE_GIF = "image/gif"
    private const val VIDEO_TYPE = "video/*"
    private const val VIDEO_TYPE_MP_FOUR = "video/mp4"

    /*Key*/
    private const val KEY_IMAGES = "images"
    private const val KEY_VIDEO = "video"

    /**
     * Generate the share image data
     *
     * @param uri the shared uri
     *
     * @return the transfer params
     */
    private fun generateShareImageData(uri: Uri):ThreadLoadParams{
        val transferParams = ThreadLoadParams.generateParamsForAlbumShare()
        val shareItemList = ArrayList<ShareInfo>()
        // Share info kind 1 marks an image and kind 2 marks a video, matching the multiple-send
        // path.
        shareItemList.add(ShareInfo(1,uri))
        transferParams.shareInfoList = shareItemList
        return transferParams
    }

    /**
     * Generate the share video data
     *
     * @param uri the shared uri
     *
     * @return the transfer params
     */
    private fun generateShareVideoData(uri: Uri):ThreadLoadParams{
        val transferParams = ThreadLoadParams.generateParamsForAlbumShare()
        val shareItemList = ArrayList<ShareInfo>()
        shareItemList.add(ShareInfo(2,uri))
        transferParams.shareInfoList = shareItemList
        return transferParams
    }

    /**
     * Handle the ACTION_SEND operation for moment publisher
     *
     * @param type the data category
     * @param uri the uri for the operation
     * @return the transfer params
     */
    private fun handleActionSendForMoment(type: String?, uri: Uri?): ThreadLoadParams {
        // With no stream uri, the album-share params are returned without any share items.
        if (uri == null) return ThreadLoadParams.generateParamsForAlbumShare()

        // Exact MIME types are matched first; any other type falls back to guessing from the uri
        // text.
        return when (type) {
            IMAGE_TYPE_JPEG,
            IMAGE_TYPE_GIF,
            IMAGE_TYPE_JPG,
            IMAGE_TYPE_PNG, IMAGE_TYPE -> generateShareImageData(uri)
            VIDEO_TYPE,
            VIDEO_TYPE_MP_FOUR -> generateShareVideoData(uri)
            else -> handleActionSendOther(uri)
        }
    }

    /**
     * Handle the ACTION_SEND_MULTIPLE for moment publisher
     *
     * @param uriList the uri list for the operation
     * @return the transfer params
     */
    private fun handleActionSendMultipleForMoment(uriList: List<Uri>?): ThreadLoadParams {
        // An empty or missing list gives the default moment params (type 2) rather than
        // album-share params, unlike the single-send path.
        if (uriList.isNullOrEmpty()) return ThreadLoadParams.generateDefaultParams(2)

        val finalList = ArrayList<ShareInfo>()
        uriList.iterator().forEach {
            val tempUri = it.toString()
            // Uris are sorted by substring, so a uri whose text contains both "images" and "video"
            // counts as an image; uris matching neither are dropped.
            if(isImageForUri(tempUri)){
                finalList.add(ShareInfo(1,it))
            }else if(isVideoForUri(tempUri)){
                finalList.add(ShareInfo(2,it))
            }
        }

        // If no uri was recognised, the album-share params come back with no share list set.
        return if(finalList.isNotEmpty()){
            val transferParams = ThreadLoadParams.generateParamsForAlbumShare()
            transferParams.shareInfoList = finalList
            transferParams
        }else{
            ThreadLoadParams.generateParamsForAlbumShare()
        }
    }

    /**
     * Handle the other operation for moment publisher
     *
     * @param uri the uri for the operation
     * @return the transfer params
     */
    private fun handleActionSendOther(uri: Uri): ThreadLoadParams {
        val tempUri = uri.toString()
        return if(isImageForUri(tempUri)){
            generateShareImageData(uri)
        }else if(isVideoForUri(tempUri)){
            generateShareVideoData(uri)
        }else{
            ThreadLoadParams.generateParamsForAlbumShare()
        }
    }

    /**
     * Check the uri if is an image uri
     *
     * @param tempUri the uri for the operation
     * @return true if it is an image uri
     */
    private fun isImageForUri(tempUri: String) = tempUri.contains(KEY_IMAGES, true)

    /**
     * Check the uri if is an video uri
     *
     * @param tempUri the uri for the operation
     * @return true if it is an video uri
     */
    private fun isVideoForUri(tempUri: String) = tempUri.contains(KEY_VIDEO, true)

    /**
     * Create an param object to identify the data combine with the intent
     *
     * @param intent the intent for moment pub sheet
     * @return transfer-params
     */
    fun getArticleTransferParams(intent: Intent): ThreadLoadParams? {
        // The send action is read from a string extra named "action", not from the intent's own
        // action field; any other value gives empty album-share params.
        when (intent.getStringExtra("action")) {
            Intent.ACTION_SEND -> {
                val type: String? = intent.getStringExtra("type")
                val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)

                return handleActionSendForMoment(type, uri)
            }

            Intent.ACTION_SEND_MULTIPLE -> {
                val uriList = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                return handleActionSendMultipleForMoment(uriList)
            }

            else -> {
                return ThreadLoadParams.generateParamsForAlbumShare()
            }
        }
    }
}
