package com.oplus.community.common.ui.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.screens.GalleryActivity
import com.therouter.TheRouter

object GalleryUtils {
    /** default value*/
    const val NONE = 0

    /*** support delete model*/
    const val DELETE_IMAGE = 0x00000001

    /*** just show model*/
    const val SHOW_LARGER = 0x00000002

    /*** support save model*/
    const val SAVE = 0x00000004

    /*** support save and show larger model*/
    const val SAVE_AND_SHOW_LARGER = 0x00000006

    /**
     *  @param context the context
     *  @param images the images to browse
     *  @param currentIndex the current index of images to display
     *  @param features the features of gallery show
     */
    private fun gotoGallery(
        context: Context,
        images: List<AttachmentInfoDTO>?,
        currentIndex: Int,
        features: Int,
    ) {
        // Direct launch used when the request comes from the store; it carries no request code and
        // logs no event.
        val intent = Intent(context, GalleryActivity::class.java)
        val bundle = Bundle().apply {
            putInt("image_Index", currentIndex)
            // The count is taken from the list itself, and 0 is used when the list is null.
            putInt("expand_count", images?.size ?: 0)
            putInt("features", features)
            putString("transition_name_prefix", "image_")
            // The list extra is left out when there are no images, so the gallery receives a count
            // of 0 and no list.
            if (!images.isNullOrEmpty()) {
                putParcelableArrayList(
                    "image_list",
                    ArrayList(images.map { it })
                )
            }
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun gotoGalleryForRouter(
        defIndex: Int, images: List<AttachmentInfoDTO>?,
        features: Int, requestCode: Int, context: Context,
        screenName: String?,
        article: CircleArticle?,
    ) {
        // These keys match those of gotoGallery, so GalleryActivity reads the same extras
        // whichever path started it.
        val route = TheRouter.build("gallery/activity")
            .withInt("image_Index", defIndex)
            .withInt("expand_count", images?.size ?: 0)
            .withInt("features", features)
            .withString("transition_name_prefix", "image_")
        // Unlike gotoGallery, an empty but non-null list is still put into the extras here.
        if (images != null) {
            route.extras.putParcelableArrayList(
                "image_list",
                ArrayList(images.map { it })
            )
        }
        // -1 is the default of openGallery and means no result is wanted.
        if (requestCode == -1) {
            route.navigation(context)
        } else {
            route.navigation(context, requestCode)
        }

        // The position is logged 1-based, so index 0 is reported as 1. The event is sent after
        // navigation is started.
        LogEventUtils.logEvent(
            "logEventThreadPicsClick",
            "screen_name" to screenName,
            "thread_category" to (if(article?.isMomentType() == true) "Moment" else "Article"),
            "thread_id" to article?.articleId,
            "title" to article?.title,
            "circle_id" to article?.circleId,
            "circle_name" to article?.circle?.name,
            "position" to defIndex + 1
        )
    }

    /**
     * openGallery
     * @param context the context used to start the gallery.
     * @param sharedElement the image be clicked.
     * @param images List. The data of all the images.
     * @param currentIndex The index of the image displayed currently.
     * @param requestCode request the code of result.
     */
    fun openGallery(
        context: Context,
        sharedElement: View?,
        images: List<AttachmentInfoDTO>?,
        article: CircleArticle?,
        screenName: String?,
        currentIndex: Int,
        features: Int,
        requestCode: Int = -1,
    ) {
        // The store path skips both the router and click logging, and it drops requestCode,
        // screenName and article.
        if (OPRequestUtils.isFromStore()) {
            gotoGallery(context, images, currentIndex, features)
            return
        }
        gotoGalleryForRouter(currentIndex, images, features, requestCode, context, screenName, article)
    }
}
