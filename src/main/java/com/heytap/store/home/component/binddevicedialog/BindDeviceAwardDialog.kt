/*
 * Shows the rewards a user got for binding the device, in a dialog whose layout comes from
 * getLayoutId. showDialog stores the bind result and the home module and then calls show().
 * initView reads both to fill the title, the button text and the reward list, and wires the close
 * and action buttons. The nested adapter turns each reward into one text row.
 */
package com.heytap.store.home.component.binddevicedialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.businessbase.bean.action
import com.heytap.store.home.R
import com.heytap.store.home.databinding.BindDeviceAwardDapterItemBinding
import com.heytap.store.home.databinding.BindDeviceAwardDialogLayoutBinding
import com.heytap.store.home.http.response.DeviceBindResponse
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.UserDeviceRewardResponse
import io.core.ui.dialog.StoreBaseDialog

/**
 * The award popup that HomeFragment shows after this device was bound to the user
 * (COMMON_POP_UP_LINK_DEVICE): the module's title, one row per reward of the binding, and the
 * module's action on the button.
 */
class BindDeviceAwardDialog(context: Context) : StoreBaseDialog<BindDeviceAwardDialogLayoutBinding>(context) {

    private var bindResponse: DeviceBindResponse? = null
    private var module: HomepageModuleResponse? = null

    override fun getLayoutId(): Int = R.layout.bind_device_award_dialog_layout

    override fun initView() {
        // Prefers mainTitle and uses title only when mainTitle is null; the button text likewise
        // prefers the action's text over buttonText.
        binding.tvTitle.text = module?.mainTitle ?: module?.title
        binding.tvButton.text = module?.action?.text ?: module?.buttonText
        binding.rvAward.layoutManager = LinearLayoutManager(context)
        binding.rvAward.adapter = AwardAdapter().apply { setList(bindResponse?.userDeviceRewardList) }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvButton.setOnClickListener {
            // Runs the module's action with this dialog's context, then closes the dialog whatever
            // the action did.
            module?.action.action(context).invoke()
            dismiss()
        }
    }

    fun showDialog(deviceBindResponse: DeviceBindResponse, response: HomepageModuleResponse) {
        bindResponse = deviceBindResponse
        module = response
        show()
    }

    private class AwardAdapter : BaseQuickAdapter<UserDeviceRewardResponse,
            BaseDataBindingHolder<BindDeviceAwardDapterItemBinding>>(R.layout.bind_device_award_dapter_item) {
        override fun convert(holder: BaseDataBindingHolder<BindDeviceAwardDapterItemBinding>, item: UserDeviceRewardResponse) {
            // dataBinding is null when the row view has no binding, and the row then stays as
            // inflated.
            holder.dataBinding?.tvAwardName?.text = item.rewardItem
        }
    }
}
