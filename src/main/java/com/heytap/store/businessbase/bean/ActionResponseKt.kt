/*
 * Kotlin extension helpers for ActionResponse: one wraps a possibly null action into a click
 * callback, and one resolves its text color.
 */
@file:JvmName("ActionResponseKt")

package com.heytap.store.businessbase.bean

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.R

fun ActionResponse?.action(context: Context) = this.run {
    ActionResponse.createActionCallback(this, context)
}


fun ActionResponse.getFontColor(@ColorRes defaultColor: Int = R.color.color_262626): Int {
    // Null, blank or unparseable values such as "#12" all fall back to the given color resource.
    if (fontColor.isNullOrBlank()) {
        return ResourcesHelper.getAppColor(defaultColor)
    } else {
        return try {
            Color.parseColor(fontColor)
        } catch (e: Exception) {
            ResourcesHelper.getAppColor(defaultColor)
        }
    }
}
