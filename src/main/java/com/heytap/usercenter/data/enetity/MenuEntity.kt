package com.heytap.usercenter.data.enetity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Bound to item_general_menu_account: one row of the Me page's general menu.
 */
data class MenuEntity(
    var title: String? = null,
    var info: String? = null,
    var rightButtonUrl: String? = null,
    var textSize: Int = 0,
    var showDot: Boolean = false,
    var dividerVisibility: Boolean = false,
    val showNumDot: ObservableBoolean = ObservableBoolean(false),
    val numTip: ObservableField<String> = ObservableField(),
)
