/*
 * Holds what the home page's slide notice shows: the constructor copies the response's main title
 * into an observable string and keeps its action, leaving both null when the response is null.
 */
package com.heytap.store.home.component.slideNotice

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.home.R
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.platform.mvvm.BaseViewModel
import top.defaults.drawabletoolbox.DrawableBuilder

class SlideNoticeModule(item: HomepageModuleResponse?) : BaseViewModel(){
    var content = ObservableField<String>()
    var action: ActionResponse? = null
    init {
        content.set(item?.mainTitle)
        action = item?.action
    }

    /**
     * The getter builds a new white, rounded ripple drawable on each read, so each read returns
     * its own instance.
     */
    val bgDrawable: Drawable
        get() = DrawableBuilder()
            .solidColor(ResourcesHelper.getAppColor(R.color.color_ffffff))
            .ripple()
            .rippleColor(ResourcesHelper.getAppColor(R.color.color_1F000000))
            .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_6))
            .build()
}
