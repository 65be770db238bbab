/*
 * Holds the state and button actions of a two-button confirm dialog: an observable title and
 * content, button labels, display flags and callbacks. Each action method runs the dismiss
 * callback together with the matching click callback, in an order that differs per button.
 */
package com.heytap.store.businessbase.viewmodel

import androidx.databinding.ObservableField
import com.binaryfork.spanny.Spanny
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel

class DialogGeneralLeftRightConfirmVModel : BaseViewModel() {
    val title = ObservableField<String>()
    val content = ObservableField<Spanny>()
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    /**
     * Labels are read once, at construction, from the service's dialog strings; if the service or
     * its strings are missing, the label is empty.
     */
    var leftBtnText: String = appService?.dialog?.no ?: ""
    var rightBtnText: String = appService?.dialog?.yes ?: ""
    var isCloseBtnVisible: Boolean = true
    var isContentCenter: Boolean = true
    var isContainLink: Boolean = false

    var closeFunc: (() -> Unit)? = null
    var leftFunc: ((String) -> Unit)? = null
    var rightFunc: ((String) -> Unit)? = null
    var dismissCallBack: (() -> Unit)? = null

    /**
     * 点击右按钮时是否关闭dialog
     */
    var isDismiss = true
    fun actionClose() {
        closeFunc?.invoke()
        dismissCallBack?.invoke()
    }

    fun actionLeft() {
        // The left button dismisses before its callback runs; the right button does the reverse.
        dismissCallBack?.invoke()
        leftFunc?.invoke(leftBtnText)
    }

    fun actionRight() {
        // When isDismiss is false, the right button only fires its callback and the dialog stays
        // open.
        if (isDismiss)
            dismissCallBack?.invoke()
        rightFunc?.invoke(rightBtnText)
    }
}
