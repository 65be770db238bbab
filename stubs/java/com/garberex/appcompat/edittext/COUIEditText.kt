// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): its text field, over
// AppCompat's EditText.
package com.garberex.appcompat.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class COUIEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
