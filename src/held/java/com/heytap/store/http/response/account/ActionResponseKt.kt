/*
 * Extensions on ActionResponse: one turns a possibly null response into a callback through the
 * companion factory, the other resolves the font color and falls back to an app color resource.
 */
@file:JvmName("ActionResponseKt")

package com.heytap.store.http.response.account

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.usercenter.R

fun ActionResponse?.action(context: Context): () -> Unit {
    return ActionResponse.createActionCallback(this, context)
}

fun ActionResponse.getFontColor(@ColorRes defaultColor: Int = R.color.color_262626): Int {
    if (fontColor.isNullOrBlank()) {
        return ResourcesHelper.getAppColor(defaultColor)
    }
    // Color.parseColor throws on strings it cannot parse, so a malformed value also yields the
    // default color.
    return try {
        Color.parseColor(fontColor)
    } catch (e: Exception) {
        ResourcesHelper.getAppColor(defaultColor)
    }
}
