/*
 * Turns one HomepageModuleResponse into the bindable fields of a horizontal operation card, all
 * filled once in the init block. Text fields default to empty strings, and the cover URL depends
 * on whether the device is a pad. The three text colors follow colorModeType. Both click methods
 * forward to callback, which does nothing until the owner assigns it.
 */
package com.heytap.store.home.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.home.R
import com.heytap.store.home.enums.BgStyle
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.ModuleMediaResponse
import com.heytap.store.platform.mvvm.BaseViewModel

class HomeHorizontalOperateVModule(item: HomepageModuleResponse) : BaseViewModel() {
    var moduleId = ""
    var mainModule = ""
    var media: ModuleMediaResponse? = null
    var pageStartMills: Long = 0L
    val title = ObservableField<String>()
    val desc = ObservableField<String>()
    val price = ObservableField<String>()
    val actionTitle = ObservableField<String>()
    val coverUrl = ObservableField<String>()
    val backgroundColor = ObservableInt()
    val fontColor = ObservableInt()
    val descFontColor = ObservableInt()
    val priceColor = ObservableInt()
    var mediaWidth: String? = ""
    var mediaHeight: String? = ""
    var colorModeType: String? = ""
    var action: ActionResponse? = null

    var callback: (() -> Unit)? = null

    fun actionButtonClick() {
        callback?.invoke()
    }

    fun actionClick( ) {
        callback?.invoke()
    }


    init {
        moduleId = item.moduleId?:""
        mainModule = item.mainModule?:""
        title.set(item.mainTitle ?: "")
        desc.set(item.subTitle1 ?: "")
        price.set(item.subTitle2 ?: "")
        actionTitle.set(item.action?.text ?: "")
        // On pads the pad media is preferred, falling back to the regular media.
        coverUrl.set(if(SplitUtils.isPad)  item.padMedia?.mediaUrl?: item.media?.mediaUrl  else item.media?.mediaUrl)
        colorModeType = item.colorModeType
        // Only the DARK and LIGHT styles set colors: DARK gives white and LIGHT gives black. Any
        // other value, or null, leaves the three ObservableInt fields at their default of 0.
        if (BgStyle.DARK.style == item.colorModeType) {
            fontColor.set(ResourcesHelper.getAppColor(R.color.color_ffffff))
            descFontColor.set(ResourcesHelper.getAppColor(R.color.color_ffffff))
            priceColor.set(ResourcesHelper.getAppColor(R.color.color_ffffff))
        } else if (BgStyle.LIGHT.style == item.colorModeType) {
            fontColor.set(ResourcesHelper.getAppColor(R.color.color_000000))
            descFontColor.set(ResourcesHelper.getAppColor(R.color.color_000000))
            priceColor.set(ResourcesHelper.getAppColor(R.color.color_000000))
        }
        // Width and height always come from the regular media, even on a pad where the cover may
        // be the pad image. Missing values become empty strings.
        mediaWidth = item.media?.mediaWidth?:""
        mediaHeight = item.media?.mediaHeight?:""
        action = item.action
        // Keeps the page start time from the response and uses the current time only when that
        // value is null.
        pageStartMills = item.pageStartMills?: System.currentTimeMillis()
        backgroundColor.set(R.color.transparent)
          media =  item.media
    }
}
