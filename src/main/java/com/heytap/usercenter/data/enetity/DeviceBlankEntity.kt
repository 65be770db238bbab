/*
 * Describes a blank spacer by color and width resource IDs, both nullable and defaulting to preset
 * resources.
 */
package com.heytap.usercenter.data.enetity

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.heytap.usercenter.R

data class DeviceBlankEntity(
    @ColorRes
    val colorRes: Int? = R.color.color_me_background,
    @DimenRes
    val widthRes: Int? = R.dimen.dp_7
)
