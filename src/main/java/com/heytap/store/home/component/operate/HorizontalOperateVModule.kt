/*
 * Builds the display state for one horizontal operate card from a HomepageModuleResponse. The init
 * block copies the response's values once into observable fields: title, description, their
 * colours, and three cover URLs. A data-binding layout reads those fields. Both click methods run
 * the same owner-supplied callback.
 */
package com.heytap.store.home.component.operate

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.utils.FontColorUtil
import com.heytap.store.home.R
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.ModuleMediaResponse
import com.heytap.store.platform.mvvm.BaseViewModel

class HorizontalOperateVModule(item: HomepageModuleResponse) : BaseViewModel() {
    /**
     * Stays null until the owner assigns it, and both click handlers do nothing while it is null.
     */
    var callback: (() -> Unit)? = null
    var moduleId: String = ""
    var mainModule: String = ""

    val title: ObservableField<String> = ObservableField()
    val titleColor: ObservableInt = ObservableInt()

    val desc: ObservableField<String> = ObservableField()
    val descriptionColor: ObservableInt = ObservableInt()

    val coverUrl = ObservableField<String>()

    val coverUrlLeft = ObservableField<String>()

    val coverUrlRight = ObservableField<String>()

    var action: ActionResponse? = null

    var pageStartMills: Long = 0L

    var media: ModuleMediaResponse? = null

    init {
        // Missing ids and texts become empty strings, so these fields never hold null after
        // construction.
        moduleId = item.moduleId ?: ""
        mainModule = item.mainModule ?: ""
        title.set(item.title ?: "")
        desc.set(item.description ?: "")
        // The colour comes from FontColorUtil.getFontColor, given the response's titleColor and
        // R.color.color_F2000000 as the default; the description colour uses the same default.
        titleColor.set(
            FontColorUtil.getFontColor(
                defaultColor = R.color.color_F2000000,
                item.titleColor
            )
        )
        descriptionColor.set(
            FontColorUtil.getFontColor(
                defaultColor = R.color.color_F2000000,
                item.descriptionColor
            )
        )
        // The cover URLs stay null when the matching media entry is missing, unlike the text
        // fields above.
        coverUrl.set(item.backgroundMedia?.mediaUrl)
        coverUrlLeft.set(item.leftMedia?.mediaUrl)
        coverUrlRight.set(item.rightMedia?.mediaUrl)
        action = item.action
        // When the response carries no start time, the moment this model is built is used instead.
        pageStartMills = item.pageStartMills ?: System.currentTimeMillis()
        media = item.media
    }

    fun actionClick() {
        callback?.invoke()
    }

    /**
     * This does the same as actionClick, so a tap on the button and a tap on the card run one
     * callback.
     */
    fun actionButtonClick() {
        callback?.invoke()
    }
}
