/*
 * Holds the bindable state of a fixed home-page banner, filled once from a HomepageModuleResponse
 * in the init block. Views read the observable fields and call the two click methods. Both methods
 * only forward to buttonCallback, which stays null until the owner assigns it, so clicks before
 * then do nothing.
 */
package com.heytap.store.home.viewmodels

import android.graphics.Color
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.home.R
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.ModuleMediaResponse
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.LogUtils

class HomeFixedBannerVModule(item: HomepageModuleResponse) : BaseViewModel() {
    var backgroundUrl = ObservableField<String>()
    var buttonRippleColor: Int = 0
    var title = ObservableField<String>()
    var desc = ObservableField<String>()
    var textColor = ObservableInt()
    var padMedia : ModuleMediaResponse? = null
    var tag = ObservableField<String>()
    var mediaUrl = ""
    var actionTitle = ObservableField<String>()
    var buttonColor = ObservableInt()
    var hint = ObservableField<String>("")
    var mainModule = ""
    /**
     * Set when the view model is constructed; nothing in this class updates it later.
     */
    var pageStartMills: Long = System.currentTimeMillis()

    // Falls back to the default banner text color when the action's color is missing or invalid.
    private fun getFontColor(module: HomepageModuleResponse): Int {
        return try {
            Color.parseColor(module.action?.fontColor)
        } catch (e: Exception) {
            ResourcesHelper.getAppColor(R.color.color_fixed_banner_text)
        }
    }

    var action: ActionResponse? = null
    var buttonCallback: (() -> Unit)? = null

    fun actionButtonClick() {
        LogUtils.e(" homeFixedBannerVModule actionButtonClick")
        buttonCallback?.invoke()
    }

    fun actionClick( ) {
        buttonCallback?.invoke()
    }


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block comes
     * after every declaration. Placed above one, that initializer would overwrite what this block
     * sets, for example resetting action to null.
     */
    init {

        this.mediaUrl = item.mediaUrl?:""
        // padMedia prefers the pad-specific media and otherwise reuses the regular media. On a pad
        // the background comes from it; elsewhere the top-level mediaUrl is used, or an empty
        // string when that is absent.
        padMedia = item.padMedia?: item.media
        if(SplitUtils.isPad){
            backgroundUrl.set(padMedia?.mediaUrl)
        }else{
            backgroundUrl.set(item.mediaUrl?:"")
        }

        action = item.action
        title.set(item.mainTitle)
        desc.set(item.subTitle)
        textColor.set(getFontColor(item))
        tag.set(item.topic)

        buttonRippleColor = ResourcesHelper.getAppColor(R.color.color_topic_ripple_bg)
        actionTitle.set(item.action?.text)
        // The button and the text share one parsed color, so an unparsable fontColor switches both
        // to the default banner text color.
        buttonColor.set(getFontColor(item))


    }
}
