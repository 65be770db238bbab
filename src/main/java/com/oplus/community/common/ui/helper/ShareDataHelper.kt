package com.oplus.community.common.ui.helper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garberex.appcompat.log.COUILog
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.R
import com.oplus.community.common.net.entity.getGlobalSettingInfo
import com.oplus.community.common.net.entity.isWChatSwitch
import com.oplus.community.common.service.IShareService
import com.oplus.community.common.service.ImageShareParams
import com.oplus.community.common.service.LinkShareParams
import com.oplus.community.common.service.OptionItem
import com.oplus.community.common.ui.glide.GlideUrlCache
import com.oplus.community.common.utils.callSystemShareForText
import com.oplus.community.common.utils.copy
import com.oplus.community.common.utils.dismissAfter
import com.oplus.community.common.utils.dp2px
import com.oplus.community.common.utils.filterUrlForString
import com.oplus.community.common.utils.getImageScaleUrl
import com.oplus.community.common.utils.ifAlive
import com.oplus.community.common.utils.showLoadingDialog
import com.oplus.community.common.utils.toast
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R as ResourcesR
import com.therouter.TheRouter

/**
 * A helper class to process sharing data.
 */
class ShareDataHelper(
    private var getContext: (() -> FragmentActivity?)? = null
) {
    companion object {
        private const val TAG = "ShareDataHelper"
    }

    // share service, resolved and initialized lazily
    private val shareService: IShareService? by lazy {
        // The service is initialized once, on first access, and a null result from the router
        // stays null for the helper's lifetime.
        TheRouter.get(IShareService::class.java)?.also {
            it.initialize()
        }
    }

    /**
     * Calls the system’s share image UI.
     *
     * @param context The context used to launch the system's share image UI.
     *
     * @param shareTitle The title of the share chooser dialog.
     *
     * @param url The URL of the image to share.
     */
    private fun callSystemShareImage(context: Context?, shareTitle: String?, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url))
        // A null title is replaced by an empty string because createChooser is given a non-null
        // title here; with a null context nothing is launched.
        context?.startActivity(Intent.createChooser(intent, shareTitle ?: ""))
    }

    /**
     * Calls the system’s share link UI.
     *
     * @param context The context used to launch the system's share link UI.
     *
     * @param shareTitle The title of the share chooser dialog.
     *
     * @param shareUrl The URL to share.
     *
     * @param isH5 Whether the shared content is an H5 link.
     */
    private fun callSystemShareLink(context: Context?, shareTitle: String?, shareUrl: String?, isH5: Boolean) {
        context?.callSystemShareForText(shareTitle, shareUrl, isH5)
    }

    /**
     * Shares an image using the specified parameters.
     *
     * @param context The context used to launch the share image UI.
     *
     * @param shareTitle The title of the share chooser dialog.
     *
     * @param shareParams The image share parameters.
     *
     */
    internal fun commonShareToWeChartForImage(
        context: Context,
        shareTitle: String?,
        shareParams: ImageShareParams
    ) {
        // When no share service could be resolved, nothing happens and no system share is offered
        // as a fallback.
        shareService?.also {
            it.launchImageShare(context, shareParams) { item ->
                if (item.type == 1) {
                    when (item.id) {
                        R.id.action_system_share -> callSystemShareImage(context, shareTitle, shareParams.imageUri)
                        R.id.action_copy_link ->
                            context.copy(
                                shareParams.imageUri,
                                context.resources.getString(ResourcesR.string.nova_community_article_link_copied)
                            )
                    }
                }
            }
        }
    }

    /**
     * Shares a link using the specified parameters.
     *
     * @param context The context used to launch the share link UI.
     *
     * @param shareParams The link share parameters.
     *
     * @param isH5 Whether the shared content is an H5 link.
     */
    internal fun commonShareToWeChartForLink(
        context: Context,
        shareParams: LinkShareParams,
        isH5: Boolean
    ) {
        shareService?.also {
            it.launchShare(context, shareParams) { item ->
                if (item.type == 1) {
                    when (item.id) {
                        R.id.action_system_share -> callSystemShareLink(context, shareParams.title, shareParams.url, isH5)
                        R.id.action_copy_link -> {
                            context.copy(
                                "${shareParams.url}  ${shareParams.title}",
                                context.resources.getString(ResourcesR.string.nova_community_article_link_copied)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Generates the “copy link” menu item.
     *
     * @return The generated [OptionItem] representing the copy link menu item.
     */
    private fun generateCopyLinkItem(): OptionItem {
        // The copy item uses 400 and the system share item 300 as their first argument; both use
        // type 1, which is the only type the launch callbacks act on.
        return OptionItem(
            400,
            1,
            R.id.action_copy_link,
            ResourcesR.drawable.ic_menu_copy_link,
            ResourcesR.string.nova_community_menu_copy_link
        )
    }

    /**
     * Generates the system share menu item.
     *
     * @return The generated [OptionItem] representing the system share menu item.
     */
    private fun generateSystemShareItem(): OptionItem {
        return OptionItem(
            300,
            1,
            R.id.action_system_share,
            ResourcesR.drawable.ic_menu_system_share,
            ResourcesR.string.nova_community_menu_system_share
        )
    }

    /**
     * Generates additional menu items.
     *
     * @param isShareUrl Whether the shared content is a URL.
     *
     * @return A list of generated [OptionItem] objects.
     */
    private fun generateExtraEntrances(isShareUrl: Boolean): List<OptionItem> {
        // The list order is system share first, then copy link.
        return if (isShareUrl) {
            listOf(
                generateSystemShareItem(),
                generateCopyLinkItem()
            )
        } else {
            listOf(
                generateSystemShareItem()
            )
        }
    }

    /**
     * Generates the parameters for sharing an image.
     *
     * @param image The native image.
     *
     * @param imageUri The URI of the image.
     *
     * @param thumbnail The thumbnail image.
     *
     * @return The generated [ImageShareParams] object.
     */
    internal fun generateImageShareParams(image: Bitmap, imageUri: String, thumbnail: Bitmap): ImageShareParams {
        // Image shares pass false, so only the system share entry is offered and no copy link item
        // is added.
        return ImageShareParams(
            image,
            imageUri,
            thumbnail,
            generateExtraEntrances(false),
            null
        )
    }

    /**
     * Generates the parameters for sharing a link.
     *
     * @param shareTitle (Optional) The title of the link.
     *
     * @param shareDescribe (Optional) The description of the link.
     *
     * @param shareUrl The URL of the link to share.
     *
     * @param bitmap  (Optional) The thumbnail image.
     *
     * @return The generated [LinkShareParams] object.
     */
    internal fun generateLinkShareParams(
        shareTitle: String?,
        shareDescribe: String?,
        shareUrl: String?,
        bitmap: Bitmap?
    ): LinkShareParams {
        // A null URL becomes an empty string rather than null, so LinkShareParams always receives
        // a non-null URL; the filtering is applied only when a URL was given.
        val cleanShareUrl = shareUrl?.filterUrlForString() ?: ""
        // Blank or missing titles fall back to the generic share string, and the result is cut to
        // at most 99 characters, e.g. a 150-character title keeps its first 99.
        val cleanShareTitle = if (shareTitle.isNullOrEmpty()) {
            BaseApp.getInstance().getNormalString(ResourcesR.string.nova_community_menu_share)
        } else {
            shareTitle
        }.take(99)
        // Blank or missing descriptions fall back to a hint string and are cut to at most 128
        // characters.
        val cleanShareDescribe = if (shareDescribe.isNullOrEmpty()) {
            BaseApp.getInstance().getNormalString(ResourcesR.string.nova_community_publisher_article_content_hint)
        } else {
            shareDescribe
        }.take(128)

        return LinkShareParams(
            cleanShareUrl,
            cleanShareTitle,
            cleanShareDescribe,
            bitmap?.let { Pair(it, false) },
            generateExtraEntrances(true),
            null
        )
    }

    /**
     * Gets the available context for sharing.
     */
    private fun getAvailableContext(): FragmentActivity? = getContext?.invoke()

    private fun handleShareImageToWeChat(context: FragmentActivity, shareTitle: String?, url: String) {
        val thumbImageSize = context.dp2px(36f)
        // A cached URL for this image is preferred; otherwise getImageScaleUrl(36, 0), which leaves
        // the URL as is because of the zero height. The image loads at its own size; only the
        // thumbnail is cut to the 36dp square.
        val cacheUrl = GlideUrlCache.get(url)
        val finalUrl = cacheUrl ?: url.getImageScaleUrl(36, 0)
        val startTime = System.currentTimeMillis()
        // The dialog is shown only while the activity is alive; a dead activity leaves
        // loadingDialog null, which every later use handles.
        val loadingDialog = context.ifAlive()?.showLoadingDialog()
        Glide.with(context)
            .asBitmap()
            .load(finalUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // dismissAfter gets the start time so the dismissal can depend on how long the
                    // load took.
                    loadingDialog?.dismissAfter(startTime)
                    commonShareToWeChartForImage(
                        context,
                        shareTitle,
                        generateImageShareParams(
                            resource,
                            url,
                            ThumbnailUtils.extractThumbnail(resource, thumbImageSize, thumbImageSize)
                        )
                    )
                }

                // The dialog is dismissed and the toast shown when the load is cleared or fails.
                override fun onLoadCleared(placeholder: Drawable?) {
                    loadingDialog?.dismiss()
                    context.toast(ResourcesR.string.nova_community_h5_share_tips)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    loadingDialog?.dismiss()
                    context.toast(ResourcesR.string.nova_community_h5_share_tips)
                }
            })
    }

    private fun shareLinkToWebChatForDefaultImage(
        context: FragmentActivity,
        shareTitle: String?,
        shareDescribe: String?,
        shareUrl: String?,
        isH5: Boolean
    ) {
        val thumbImageSize = context.dp2px(36f)
        // The bundled default drawable is loaded instead of a remote image, so no loading dialog
        // is shown here.
        Glide.with(context)
            .asBitmap()
            .load(ResourcesR.drawable.ic_default_share)
            .centerCrop()
            .into(object : CustomTarget<Bitmap>(thumbImageSize, thumbImageSize) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    commonShareToWeChartForLink(
                        context,
                        generateLinkShareParams(shareTitle, shareDescribe, shareUrl, resource),
                        isH5
                    )
                }

                // Nothing is released here because the bitmap has already been handed to the share
                // call.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // On failure the link is still shared, just without a thumbnail.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    commonShareToWeChartForLink(
                        context,
                        generateLinkShareParams(shareTitle, shareDescribe, shareUrl, null),
                        isH5
                    )
                }
            })
    }

    private fun shareLinkWithThumbnailToWebChat(
        context: FragmentActivity,
        shareTitle: String?,
        shareDescribe: String?,
        shareUrl: String?,
        imageUrl: String,
        isH5: Boolean
    ) {
        val thumbImageSize = context.dp2px(36f)
        val cacheUrl = GlideUrlCache.get(imageUrl)
        val finalUrl = cacheUrl ?: imageUrl.getImageScaleUrl(36, 0)
        val startTime = System.currentTimeMillis()
        val loadingDialog = context.ifAlive()?.showLoadingDialog()
        Glide.with(context)
            .asBitmap()
            .load(finalUrl)
            .centerCrop()
            .into(object : CustomTarget<Bitmap>(thumbImageSize, thumbImageSize) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    loadingDialog?.dismissAfter(startTime)
                    commonShareToWeChartForLink(
                        context,
                        generateLinkShareParams(shareTitle, shareDescribe, shareUrl, resource),
                        isH5
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // The dialog is closed and the link shared without a thumbnail so a broken image
                // does not block sharing.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    loadingDialog?.dismiss()
                    commonShareToWeChartForLink(
                        context,
                        generateLinkShareParams(shareTitle, shareDescribe, shareUrl, null),
                        isH5
                    )
                }
            })
    }

    /**
     * Clears the share service.
     */
    fun clear() {
        // Only releases the service if it exists; calling this resolves and initializes the lazy
        // service when it has not been used yet.
        shareService?.clean()
    }

    /**
     * Shares an image, through WeChat when enabled, otherwise through the system's share image UI.
     *
     * @param shareTitle The title of the share chooser dialog.
     *
     * @param url The URL of the image to share.
     */
    fun shareImage(shareTitle: String?, url: String?) {
        try {
            // An empty URL shows a tip through the application context and stops before any
            // activity is needed.
            if (url.isNullOrEmpty()) {
                BaseApp.getInstance().realContext.toast(ResourcesR.string.nova_community_h5_share_tips)
                return
            }
            // Without a live activity the share is dropped silently.
            val context = getAvailableContext() ?: return
            // The WeChat route needs both a domestic build and the global WeChat switch; otherwise
            // the system chooser is used.
            if (Config.isDomesticApp() && getGlobalSettingInfo().isWChatSwitch()) {
                handleShareImageToWeChat(context, shareTitle, url)
            } else {
                callSystemShareImage(context, shareTitle, url)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "saveImageCallback error", e)
        }
    }

    /**
     * Shares a link, through WeChat when enabled, otherwise through the system’s share link UI.
     *
     * @param shareTitle The title of the share chooser dialog.
     *
     * @param shareDescribe A description of the shared content.
     *
     * @param shareUrl The URL to share.
     *
     * @param isH5 Whether the shared content is an H5 link.
     *
     * @param imageUrl (Optional) The thumbnail image URL. If null, the app's default thumbnail is used.
     *
     */
    fun shareLink(
        shareTitle: String?,
        shareDescribe: String?,
        shareUrl: String?,
        isH5: Boolean,
        imageUrl: String? = null
    ) {
        // The tip toast is wrapped separately so a failure while showing it is only logged.
        if (shareUrl.isNullOrEmpty()) {
            try {
                BaseApp.getInstance().realContext.toast(ResourcesR.string.nova_community_h5_share_tips)
            } catch (e: Exception) {
                COUILog.e(TAG, "shareLink error", e)
            }
            return
        }

        try {
            val context = getAvailableContext() ?: return
            if (Config.isDomesticApp() && getGlobalSettingInfo().isWChatSwitch()) {
                // Only a null imageUrl selects the default thumbnail; an empty string still goes
                // through the remote thumbnail load.
                if (imageUrl == null) {
                    shareLinkToWebChatForDefaultImage(context, shareTitle, shareDescribe, shareUrl, isH5)
                } else {
                    shareLinkWithThumbnailToWebChat(context, shareTitle, shareDescribe, shareUrl, imageUrl, isH5)
                }
            } else {
                callSystemShareLink(context, shareTitle, shareUrl, isH5)
            }
        } catch (e: Exception) {
            COUILog.e(TAG, "shareLink error", e)
        }
    }
}
