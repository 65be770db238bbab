/*
 * The setters only configure an AlertDialog.Builder. The first show builds the dialog and later
 * shows reuse it, so texts and actions set after that first show don't appear.
 */
package com.heytap.store.product.views.widgets

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A question with a left (cancel) and a right (confirm) button; each button runs its own action. */
class ConfirmDialog(context: Context) {

    private val builder = AlertDialog.Builder(context)
    private var dialog: AlertDialog? = null

    fun setTipText(text: String?) {
        builder.setMessage(text)
    }

    fun setLeftButton(text: String?, onClick: () -> Unit) {
        builder.setNegativeButton(text) { _, _ -> onClick() }
    }

    fun setRightButton(text: String?, onClick: () -> Unit) {
        builder.setPositiveButton(text) { _, _ -> onClick() }
    }

    fun show() {
        (dialog ?: builder.create().also { dialog = it }).show()
    }

    fun dismiss() {
        // Does nothing before the first show.
        dialog?.dismiss()
    }
}
