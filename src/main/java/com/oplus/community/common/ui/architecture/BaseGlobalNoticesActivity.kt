/*
 * When hasDisplayGlobalNotices() is true, generateViewDataBinding sets the content view to a
 * wrapper layout with a notices area and a normal container. handleSpecialLayout relies on that
 * wrapper already being in mBinding: it inflates the subclass layout into the normal container and
 * makes it mBinding. It also creates a GlobalNoticesManager for the notices area, with a callback
 * returning getNoticesState(), and that manager is released in onDestroy. When the flag is false,
 * the base binding is used unchanged and no manager is created.
 */
package com.oplus.community.common.ui.architecture

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.databinding.ContainerGlobalNoticesBinding
import com.oplus.community.common.ui.helper.GlobalNoticesManager

/**
 * BaseGlobalNoticesActivity
 */
abstract class BaseGlobalNoticesActivity : BaseActivity() {

    private var globalNoticesManager: GlobalNoticesManager? = null

    override fun handleSpecialLayout() {
        handleGlobalNotice()
    }

        override fun generateViewDataBinding(): ViewDataBinding {
        return when (hasDisplayGlobalNotices()) {
            true -> DataBindingUtil.setContentView(this, R.layout.container_global_notices)
            else -> super.generateViewDataBinding()
        }
    }

    private fun handleGlobalNotice() {
        if (!hasDisplayGlobalNotices()) {
            return
        }
        // Returns early if the wrapper layout is not the current binding, leaving mBinding as it
        // is.
        val oldGlobalNoticesBinding = (mBinding as? ContainerGlobalNoticesBinding) ?: return
        val newBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(this),
            getLayoutId(),
            null, false
        )
        oldGlobalNoticesBinding.flNormalContainer.addView(newBinding.root)
        globalNoticesManager =
            GlobalNoticesManager().apply {
                addGlobalNotices(
                    oldGlobalNoticesBinding.flGlobalNoticesContainer,
                    this@BaseGlobalNoticesActivity,
                    hasGlobalNoticesStateEvent(),
                    { this@BaseGlobalNoticesActivity.getNoticesState() }
                )
            }
        // Replaced last so subclasses see the binding of their own layout rather than the wrapper.
        mBinding = newBinding
    }

    open protected fun getNoticesState(): GlobalNoticesManager.NoticesState =
        GlobalNoticesManager.NoticesState.UnHomePage

    open protected fun hasDisplayGlobalNotices(): Boolean = false

    open protected fun hasGlobalNoticesStateEvent(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        globalNoticesManager?.releaseData()
    }
}
