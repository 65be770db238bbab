/*
 * Hosts the cart screen. startActivity stores the source and a first-jump flag as intent extras,
 * launches the activity and reports a cart page start; onCreateActivityFragment reads the extras
 * back under the same keys, attaches a CartFragment to the web container and reports success.
 * Status bar lightness and orientation are reapplied at system UI setup and on each configuration
 * change.
 */
package com.heytap.store.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.util.ThemeUtils
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.ScreenOrientationHelper
import com.heytap.store.impl.R
import com.heytap.store.impl.databinding.WebviewActivityBinding
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.FragmentUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.store.view.fragment.CartFragment

class CartActivity : StoreBaseActivity<EmptyBaseVModel, WebviewActivityBinding>() {

    companion object {
        /**
         * Used by the static launcher's report; the instance pageName below takes the runtime
         * class name instead.
         */
        const val pageName = "CartActivity"

        @JvmStatic
        fun intentFor(context: Context): Intent {
            return Intent(context, CartActivity::class.java)
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            sourceFrom: String?,
            isFirstJumpTopPage: Boolean = false
        ) {
            val intent = intentFor(context)
            intent.putExtra("source_from", sourceFrom)
            // The key differs from the parameter name; onCreateActivityFragment reads it back
            // under this same key, defaulting to false.
            intent.putExtra("isFirstJumpToWeb", isFirstJumpTopPage)
            context.startActivity(intent)
            // Paired with reportCartPageStartSuccess in onCreateActivityFragment, which receives
            // the same source and page name.
            ReportConversionRateHelper.reportCartPageStart(sourceFrom, pageName)
        }


    }

    override val pageName by lazy { this.javaClass.simpleName }
    override val layoutId = R.layout.webview_activity
    override val needAppBar by lazy { true }
    override val needLoadingView: Boolean by lazy { false }
    override val navigationBarColor: Int = R.color.color_ffffff

    override fun createViewModel() = EmptyBaseVModel()

    /**
     * Runs during construction, before onCreate; if the service lookup returns null, no lifecycle
     * binding happens.
     */
    init {
        HTAliasRouter.getInstance().getService(AppService::class.java)
                ?.bindLifeCycle(this)
    }

    private fun applyStatusBarForUiMode() {
        // Dark status bar icons are wanted only outside dark mode, so the flag is the negation of
        // isDarkMode.
        SystemUIUtils.setStatusBarLightMode(this, !ThemeUtils.isDarkMode(this))
    }

    override fun changeScreenOrientation() {
        ScreenOrientationHelper.applyOrientation(this)
    }

    override fun initSystemUI() {
        super.initSystemUI()
        applyStatusBarForUiMode()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ScreenOrientationHelper.applyOrientation(this)
        applyStatusBarForUiMode()
    }

    override fun onCreateActivityFragment() {
        val sourceFrom = intent.getStringExtra("source_from")
        val isFirstJumpToWeb = intent.getBooleanExtra("isFirstJumpToWeb", false)
        val fragment = CartFragment.newInstance(sourceFrom, isFirstJumpToWeb)
        // The push-message report gets the fragment before the replace below attaches it.
        ReportIntentUtil.reportPushMsgLandingPageFragment(intent, fragment)

        FragmentUtils.replace(supportFragmentManager, fragment,R.id.web_activity_container)
        ReportConversionRateHelper.reportCartPageStartSuccess(sourceFrom ,pageName)
    }

}
