/*
 * Copies one homepage module's title and action into bindable fields for a section header. Taps on
 * its more action are passed to whatever callback the owner has set.
 */
package com.heytap.store.home.viewmodels

import androidx.databinding.ObservableField

import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.platform.mvvm.BaseViewModel

class TitleVModule(item: HomepageModuleResponse) : BaseViewModel() {
    var mainModule: String = ""
    var title: ObservableField<String> = ObservableField()
    var actionText: ObservableField<String> = ObservableField()
    var mainTitle: String? = ""
    var actionData: ActionResponse? = null
    var action: ActionResponse? = null
    var pageStartMills = System.currentTimeMillis()
    var callback: (() -> Unit)? = null

    init {
        mainModule = item.mainModule ?: ""
        // Replaces the construction-time default with the module's own start time when it has one.
        pageStartMills = item.pageStartMills ?: System.currentTimeMillis()
        title.set(item.mainTitle ?: "")
        actionText.set(item.action?.text ?: "")
        actionData = item.action
        mainTitle = item.mainTitle
        action = item.action
    }

    /**
     * Does nothing while callback is null.
     */
    fun actionClickMore() {
        callback?.invoke()
    }

}
