// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): its snack bar, over material's Snackbar.
package com.garberex.appcompat.snackbar

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

class COUISnackBar private constructor(private val snackbar: Snackbar) {

    fun setOnAction(@StringRes textId: Int, listener: View.OnClickListener) {
        snackbar.setAction(textId, listener)
    }

    fun show() = snackbar.show()

    fun dismiss() = snackbar.dismiss()

    companion object {
        /** [duration] is in milliseconds, as the kit takes it. */
        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): COUISnackBar =
            COUISnackBar(Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE).setDuration(duration))
    }
}
