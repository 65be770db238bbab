/*
 * Shows the Discover tab as a web page inside the main activity. On India builds the URL and title
 * come from build config and a string resource, and otherwise from the third tab's URL and name in
 * app basic data. initWebView sends in-page navigations with a non-null URL to the routed web view
 * service as new pages. It also registers the fragment as MainActivity's back listener, and onBack
 * delegates to onBackPressed(false).
 */
package com.heytap.store.view.fragment

import android.view.View
import com.heytap.store.R
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.config.BuildConfig
import com.heytap.store.helper.APPBasicDataListHelper
import com.heytap.store.impl.CommonWebViewFragment
import com.heytap.store.impl.listener.FragmentBackPressedListener
import com.heytap.store.impl.viewmodels.WebVModel
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.service.IWebViewService
import com.heytap.store.view.MainActivity

class DiscoverFragment : CommonWebViewFragment(), FragmentBackPressedListener {

    init {
        setBackButtonVisibility(View.GONE)
        setDividerVisibility(View.VISIBLE)
        setDiscover(true)
    }

    /**
     * This is a getter, so the app type and tab data are read on each access rather than once at
     * construction.
     */
    override val url: String get() {
        return if (Dispatcher.get().appType == IDispatcher.INDIA) {
            BuildConfig.DISCOVER_URL
        } else {
            APPBasicDataListHelper.get().getAppSupportTabThirdUrl()
        }
    }

    override fun initWebView() {
        super.initWebView()
        binding?.apply {
            llMain?.fitsSystemWindows = false
        }
        val vmodel: WebVModel = viewModel
        vmodel.title.set(if(Dispatcher.get().appType == IDispatcher.INDIA) ResourcesHelper.getAppString(R.string.str_discover) else APPBasicDataListHelper.get().getAppSupportTabThirdName() )
        // 页面内跳转改为新开网页
        setShouldOverrideUrlLoadingCallback { url ->
            if (url != null) {
                context?.let {
                    val iWebViewService =
                        HTAliasRouter.getInstance().getService(IWebViewService::class.java)
                    iWebViewService?.startWeb(it, url)
                }
            }
        }
        // Outside MainActivity the cast yields null and no back listener is registered.
        val mainActivity = activity as? MainActivity
        mainActivity?.setBackListener(this)
    }

    override fun onBack(): Boolean {
        return onBackPressed(false)
    }
}
