/*
 * Serves the rows of type ACCOUNT_MENU_MODULE in the Me page's multi-type adapter. Each row's view
 * is bound once when its holder is created. convert then fetches that binding, applies the menu
 * theme, sets the MenuEntity from menuEntity and flushes it. Subclasses can change a row's data by
 * overriding menuEntity.
 */
package com.heytap.usercenter.adpter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.usercenter.R
import com.heytap.usercenter.data.enetity.AccountListEntity
import com.heytap.usercenter.data.enetity.MenuEntity
import com.heytap.usercenter.databinding.ItemGeneralMenuAccountBinding

/** A menu row of the Me page (ACCOUNT_MENU_MODULE): the menu's text and icon; a tap runs the menu's action. */
open class MenuItemProvider(protected val pageStartMills: Long) : BaseItemProvider<AccountListEntity>() {

    /**
     * The enum ordinal is the view type, so it must match the type the adapter gives these rows;
     * reordering ModuleType changes the value.
     */
    override val itemViewType: Int by lazy {
        AccountListEntity.ModuleType.ACCOUNT_MENU_MODULE.ordinal
    }

    override val layoutId: Int = R.layout.item_general_menu_account

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding here attaches the binding to the item view so that getBinding in convert finds
        // it. Without it, getBinding gives null and the binding steps are skipped.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: AccountListEntity) {
        val binding = DataBindingUtil.getBinding<ItemGeneralMenuAccountBinding>(helper.itemView)
        AccountMenuItemThemeHelper.applyGeneralMenuItemTheme(context, binding)
        binding?.data = menuEntity(item)
        // Applies the new data now instead of on the next frame, so a recycled row does not
        // briefly show the previous menu.
        binding?.executePendingBindings()
    }

    protected open fun menuEntity(item: AccountListEntity) =
        MenuEntity(title = item.menu?.text, rightButtonUrl = item.menu?.img)

    override fun onClick(helper: BaseViewHolder, view: View, data: AccountListEntity, position: Int) {
        // The callback is built from the row's menu on each tap and run at once.
        ActionResponse.createActionCallback(data.menu, context).invoke()
    }
}
