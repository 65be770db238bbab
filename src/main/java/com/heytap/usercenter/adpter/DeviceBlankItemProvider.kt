/*
 * Renders a spacer row whose color and width resources come from the entity's deviceBlank data
 * through data binding, and hides it from accessibility services.
 */
package com.heytap.usercenter.adpter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.usercenter.R
import com.heytap.usercenter.data.enetity.AccountListEntity
import com.heytap.usercenter.data.enetity.DeviceBlankEntity
import com.heytap.usercenter.databinding.ItemDeviceBlankAccountBinding

public class DeviceBlankItemProvider : BaseItemProvider<AccountListEntity>() {

    override val itemViewType: Int by lazy {
        AccountListEntity.ModuleType.DEVICE_BLANK_MODULE.ordinal
    }

    override val layoutId: Int = R.layout.item_device_blank_account



    override fun convert(helper: BaseViewHolder, item: AccountListEntity) {
        // If deviceBlank is null, both values passed to DeviceBlankEntity are null; a missing
        // binding skips the data step but still runs the accessibility step.
        DataBindingUtil.getBinding<ItemDeviceBlankAccountBinding>(helper.itemView)?.let { binding ->
            binding.data = DeviceBlankEntity(
                item.deviceBlank?.colorRes,
                item.deviceBlank?.widthRes
            )
        }

        helper.itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    /**
     * Required so getBinding in convert returns the binding instead of null.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        //绑定databinding
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
