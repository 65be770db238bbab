/*
 * Builds the dialog around a fresh DialogPrivacyVModel whose two callbacks are wired here.
 */
package com.heytap.store.home.view.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import com.heytap.store.home.R
import com.heytap.store.home.databinding.DialogPrivacyBinding
import com.heytap.store.home.viewmodels.DialogPrivacyVModel
import io.core.ui.dialog.StoreBaseDialog

/**
 * The home page's privacy-notice popup (texts from AppService's dialog strings, through
 * [DialogPrivacyVModel]); its button calls [onAgree] and closes it.
 */
class PrivacyDialog(context: Context, private val onAgree: () -> Unit) :
    StoreBaseDialog<DialogPrivacyBinding>(context) {

    override fun getLayoutId(): Int = R.layout.dialog_privacy

    override fun initView() {
        // Back and outside taps cannot close it; only the button or the close callback do.
        setCancelable(false)
        // Needed so that links in the content text respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.data = DialogPrivacyVModel().apply {
            // Dismisses first and then calls onAgree; the close callback dismisses without calling
            // it.
            buttonFunc = {
                dismiss()
                onAgree()
            }
            closeFunc = { dismiss() }
        }
    }
}
