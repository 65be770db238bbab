/*
 * initView passes all the constructor values and the binding to a new VipMemberInfoDialogVModel.
 * The layout binds that view model as data, and its dismissCallBack is wired to dismissDialog.
 * showDialog and dismissDialog check isShowing, so repeated calls never show the dialog twice or
 * dismiss a hidden one. The window fills the width and wraps its content in height.
 */
package com.heytap.usercenter

import android.content.Context
import android.view.ViewGroup
import com.heytap.usercenter.databinding.DialogVipMemberInfoBinding
import com.heytap.usercenter.viewmodel.VipMemberInfoDialogVModel
import io.core.ui.dialog.StoreBaseDialog

/**
 * 会员信息弹窗: shows the new, old or upgraded membership level that VipMemberInfoDialogVModel
 * fills in; its action button and the close button dismiss it.
 */
class VipMemberInfoDialog(
    context: Context,
    private val vipType: Int,
    private val vipLevel: Int,
    private val url: String,
    private val expPoints: Int,
    private val levelName: String?
) : StoreBaseDialog<DialogVipMemberInfoBinding>(context) {

    override fun getLayoutId() = R.layout.dialog_vip_member_info

    override fun getWindowWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView() {
        val viewModel = VipMemberInfoDialogVModel(context, vipType, vipLevel, url, expPoints, levelName, binding)
        viewModel.dismissCallBack = { dismissDialog() }
        binding.setData(viewModel)
    }

    fun showDialog() {
        if (!isShowing) {
            show()
        }
    }

    fun dismissDialog() {
        if (isShowing) {
            dismiss()
        }
    }
}
