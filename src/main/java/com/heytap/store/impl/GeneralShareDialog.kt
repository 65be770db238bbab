package com.heytap.store.impl

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.heytap.store.businessbase.ShareEntity
import com.heytap.store.impl.databinding.DialogShareBinding
import com.heytap.store.impl.viewmodels.DialogGeneralShareVModel

/**
 * The share panel of the web pages and the community: copy link, Facebook, Twitter and
 * WhatsApp, run by DialogGeneralShareVModel.
 */
class GeneralShareDialog(context: Context, data: ShareEntity) : Dialog(context) {

    private val binding = DialogShareBinding.inflate(LayoutInflater.from(context))
    private val vModel = DialogGeneralShareVModel(context, data)

    init {
        setContentView(binding.root)
        binding.setData(vModel)
        vModel.dismissCallBack = { dismiss() }
        setOnCancelListener { vModel.shareCancel() }
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun showDialog() {
        show()
    }
}
