/*
 * Turns an attachment into a colored, non-underlined link that opens a gallery when clicked.
 * onClick hands the widget's context to gotoGallery, which wraps the attachment in a one-element
 * list. Depending on OPRequestUtils.isFromStore(), it launches the gallery either directly through
 * an explicit Intent or through a TheRouter route. Both paths send the same extras: image index 0,
 * expand count 1, the SAVE_AND_SHOW_LARGER feature flags and the image_ transition prefix.
 */
package com.oplus.richtext.core.spans

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.resources.R
import com.oplus.community.screens.GalleryActivity
import com.therouter.TheRouter

class ImageLinkSpan(
    private val attachmentInfoDTO: AttachmentInfoDTO,
) : URLSpan(""), ICharacterSpan, Cloneable {

    /**
     * Overrides URLSpan's click handling, so navigation goes only through gotoGallery.
     */
    override fun onClick(widget: View) {
        val context = widget.context
        gotoGallery(context)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The color is read from the application context, not from the widget, so it does not
        // depend on the clicked view's theme.
        ds.color = ContextCompat.getColor(
            BaseApp.instance.realApplication,
            R.color.color_primary
        )
        ds.isUnderlineText = false
    }

    override val priority: Int = 8

    public override fun clone(): Any = super<Cloneable>.clone()

    override fun cloneSpan(): Any = clone()

    private fun gotoGallery(context: Context) {
        // When isFromStore() is true, the activity is started by its class; otherwise it is looked
        // up by route.
        if (OPRequestUtils.isFromStore()) {
            val intent = Intent(context, GalleryActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("image_Index", 0)
                    putInt("expand_count", 1)
                    putInt("features", SAVE_AND_SHOW_LARGER)
                    putString("transition_name_prefix", "image_")
                    putParcelableArrayList(
                        "image_list",
                        ArrayList<AttachmentInfoDTO>(1).apply {
                            add(attachmentInfoDTO)
                        }
                    )
                })
            }
            context.startActivity(intent)
        } else {
            TheRouter.build("gallery/activity")
                .apply {
                    extras.putParcelableArrayList(
                        "image_list",
                        ArrayList<AttachmentInfoDTO>(1).apply {
                            add(attachmentInfoDTO)
                        }
                    )
                }.withString(
                    "transition_name_prefix",
                    "image_"
                )
                .withInt(
                    "image_Index",
                    0
                )
                .withInt(
                    "expand_count",
                    1
                )
                .withInt(
                    "features",
                    SAVE_AND_SHOW_LARGER
                )
                .navigation(context)
        }
    }
}
