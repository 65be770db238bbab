/*
 * Shows a two-button confirm dialog whose texts and actions live in a
 * DialogGeneralLeftRightConfirmVModel; the view model is made with the dialog, so callers can fill
 * it in before showing.
 */
package com.heytap.store.businessbase.view

import android.content.Context
import com.heytap.store.businessbase.R
import com.heytap.store.businessbase.databinding.DialogGeneralLeftRightConfirmBinding
import com.heytap.store.businessbase.viewmodel.DialogGeneralLeftRightConfirmVModel
import io.core.ui.dialog.StoreBaseDialog

/**
 * The title/content dialog with a left and a right button; what they do is set on [viewModel] before [show].
 */
class GeneralLeftRightConfirmDialog(context: Context) :
    StoreBaseDialog<DialogGeneralLeftRightConfirmBinding>(context) {
    /**
     * Hands the view model this dialog's dismiss, so the view model's actions can close the
     * dialog.
     */
    val viewModel = DialogGeneralLeftRightConfirmVModel().also { it.dismissCallBack = { dismiss() } }

    override fun getLayoutId(): Int = R.layout.dialog_general_left_right_confirm

    override fun initView() {
        binding.data = viewModel
    }
}
