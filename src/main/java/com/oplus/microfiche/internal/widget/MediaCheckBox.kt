package com.oplus.microfiche.internal.widget

import android.content.Context
import android.util.AttributeSet

/** The "select" box of the preview's bottom panel. */
class MediaCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CheckableButton(context, attrs)
