package com.oplus.community.shorts.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.DefaultTimeBar

/**
 * The seek bar of the video feed pages (R.id.exo_progress of the player controls, videoTimeBar of
 * arena_page_item): media3's time bar.
 */
class ArenaTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DefaultTimeBar(context, attrs)
