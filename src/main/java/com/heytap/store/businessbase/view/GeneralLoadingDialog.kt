/*
 * A dialog whose layout is bound to one DialogGeneralLoadingVModel that lives as long as the
 * dialog, so the text shown can be changed through viewModel.
 */
package com.heytap.store.businessbase.view

import android.content.Context
import com.heytap.store.businessbase.R
import com.heytap.store.businessbase.databinding.DialogGeneralLoadingBinding
import com.heytap.store.businessbase.viewmodel.DialogGeneralLoadingVModel
import io.core.ui.dialog.StoreBaseDialog

/**
 * The shared loading dialog of [com.heytap.store.businessbase.helper.OnePlusLoadingHelper]: a spinner with the text of
 * [viewModel].
 */
class GeneralLoadingDialog(context: Context) : StoreBaseDialog<DialogGeneralLoadingBinding>(context) {
    val viewModel = DialogGeneralLoadingVModel()

    override fun getLayoutId(): Int = R.layout.dialog_general_loading

    override fun initView() {
        // Neither the back key nor a touch outside cancels it; only a dismiss call closes it.
        setCancelable(false)
        binding.data = viewModel
    }
}
