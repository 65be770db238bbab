/*
 * Wraps one tag response for binding and supplies the background drawable its view uses.
 */
package com.heytap.store.home.viewmodels

import android.graphics.drawable.Drawable
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.home.R
import com.heytap.store.home.http.response.HomeTagResponse
import com.heytap.store.platform.mvvm.BaseViewModel
import top.defaults.drawabletoolbox.DrawableBuilder

class HomeTagVModule(val tag: HomeTagResponse) : BaseViewModel() {

    val bgDrawable: Drawable
        get() {
            // Builds a new drawable on every read, with a white fill, dp_6 rounded corners, a
            // px_tag_stroke border in color_F2F2F2 and a ripple, so each binding gets its own
            // instance.
            return DrawableBuilder()
                .solidColor(ResourcesHelper.getAppColor(R.color.color_ffffff))
                .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_6))
                .strokeColor(ResourcesHelper.getAppColor(R.color.color_F2F2F2))
                .strokeWidth(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.px_tag_stroke))
                .ripple()
                .rippleColor(ResourcesHelper.getAppColor(R.color.color_1F000000))
                .build()
        }

}
