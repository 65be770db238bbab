/*
 * Declares an ARouter provider for two permission pop-up events. init has an empty default, so
 * implementers supply only the two event methods.
 */
package com.torlevex.usercenter.api.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IFirebaseEventProvider : IProvider {
    override fun init(context: Context) {
    }

    fun permissionPopUpBrowser(itemText: String)

    fun permissionPopUpButtonClick(buttonText: String, itemText: String)
}
