/*
 * Applies the shared general-menu background and divider colors to account list rows, resolving
 * each color from the given context so the current theme's values are used.
 */
package com.heytap.usercenter.adpter

import android.content.Context
import androidx.core.content.ContextCompat
import com.heytap.usercenter.R
import com.heytap.usercenter.databinding.ItemAllOrdersBinding
import com.heytap.usercenter.databinding.ItemGeneralMenuAccountBinding

object AccountMenuItemThemeHelper {

    /**
     * A null binding, such as a view that was never bound, leaves the view unchanged.
     */
    fun applyGeneralMenuItemTheme(context: Context, binding: ItemGeneralMenuAccountBinding?) {
        if (binding == null) return
        binding.root.setBackgroundColor(
            ContextCompat.getColor(context, R.color.color_general_menu_bg)
        )
        binding.vAccountMenuBottomDivider.setBackgroundColor(
            ContextCompat.getColor(context, R.color.color_general_menu_divider)
        )
    }

    /**
     * Same colors as the general menu item, but the background goes on llRoot rather than the
     * binding root.
     */
    fun applyAllOrdersItemTheme(context: Context, binding: ItemAllOrdersBinding?) {
        if (binding == null) return
        binding.llRoot.setBackgroundColor(
            ContextCompat.getColor(context, R.color.color_general_menu_bg)
        )
        binding.vAccountMenuBottomDivider.setBackgroundColor(
            ContextCompat.getColor(context, R.color.color_general_menu_divider)
        )
    }
}
