package com.oplus.microfiche.ui

import android.content.Context
import android.util.AttributeSet
import com.github.piasy.biv.view.BigImageView

/**
 * The large-image view of the picker's preview and of the community gallery (BigImageViewer's
 * view; the motion-photo and O-Live views extend it).
 */
open class CommunityBigImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BigImageView(context, attrs, defStyleAttr)
