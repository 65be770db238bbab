/*
 * Hosts the home screen as a child fragment in fag_container, choosing at run time between a
 * native HomeFragment and a React Native HomeReactFragment. When the content view is shown, a
 * pending switch-to-native flag decides first. Otherwise the remote RN config decides, and it is
 * fetched first if not yet loaded. A bus event can force the native page at any time, and is held
 * in pendingNativeHome while no view exists. Every swap goes through executeOnViewReady and
 * records fragmentId, which backTop uses to pick the child to scroll.
 */
package com.heytap.store

import android.annotation.SuppressLint
import android.os.Bundle
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.businessbase.helper.ConfigManager
import com.heytap.store.businessbase.helper.ReactNativeConfigUtils
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.databinding.EmptyReactFragmentBinding
import com.heytap.store.helper.SdkLazyInitHelper
import com.heytap.store.home.view.fragment.HomeFragment
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.FragmentUtils
import com.ixlalor.store.react.store.HomeReactFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class EmptyReactFragment : StoreBaseFragment<EmptyBaseVModel, EmptyReactFragmentBinding>() {

    /**
     * Assigned only in openNativeHome, before fragmentId becomes 1, so backTop never reads it
     * uninitialised; rnFragment follows the same rule with fragmentId 2.
     */
    private lateinit var nativeFragment: HomeFragment
    private lateinit var rnFragment: HomeReactFragment


    override val layoutId: Int get() = R.layout.empty_react_fragment

    override val pageName: String = EmptyReactFragment::class.simpleName ?: ""

    /**
     * Read at each scroll callback of the native child rather than captured, so a listener set
     * after the native page opens still gets events; openRNHome does not hook it up.
     */
    var scrollDownListener: ((isDownScroll: Boolean, isUpScroll: Boolean) -> Unit)? = null

    override var needLoadingView = false

    override fun createViewModel(): EmptyBaseVModel = EmptyBaseVModel()

    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }


    // 0=init 1=nativeHome 2=rnHome
    private var fragmentId: Int = 0

    // Set when the switch-to-native event arrives while no view exists.
    private var pendingNativeHome = false

    /**
     * Subscribed at construction, not per view, so the event can arrive before a view exists;
     * the swap is then kept pending until the content view is shown.
     */
    init {

        initOpenNativeHomeObserver()

    }

    companion object {

        private const val RN_PAGE = "rn_page"

        /**
         * Stores rnPage under RN_PAGE; showFragmentContentView reads it back, using an empty
         * string if it is absent.
         */
        fun newInstance(rnPage: String): EmptyReactFragment {
            return EmptyReactFragment().apply {
                arguments = Bundle().apply {
                    putString(RN_PAGE, rnPage)
                }
            }
        }
    }

    private fun adjustFragment(rnPage: String) {

        if (ConfigManager.rnConfigLoaded) {
            jumpByConfig(rnPage)
        } else {
            // 配置尚未加载，这里单独发起请求
            SdkLazyInitHelper.getRnConfig { isSuccess ->
                if (isSuccess) {
                    jumpByConfig(rnPage)
                } else {
                    // 没有请求到配置的，走RN首页兜底
                    openRNHome()
                }
            }
        }

    }

    /**
     * Posts action to the view's queue so it runs on the main thread after pending UI work, and
     * drops it if the fragment is detached by then. With no view, action runs at once on the
     * calling thread; the elvis fires only for a null view, since post returns a non-null Boolean.
     */
    private fun executeOnViewReady(action: () -> Unit) {

        view?.post {
            // Fragment 已经分离，跳过无效操作
            if (!isAdded) return@post

            action()

        } ?: action.invoke()
    }

    @SuppressLint("CheckResult")
    private fun initOpenNativeHomeObserver() {

        // Observed on the main thread so the view check and the swap happen on the UI thread;
        // errors are only logged.
        RxBus.get()
            .receiveEvent("open_oppo_native_home", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // 收到事件后改用 Native 首页
                if (view == null) {
                    pendingNativeHome = true
                } else {
                    openNativeHome()
                }
            }
            .subscribe({
            }, RxAction.errorPrint("--initOpenNativeHomeObserver--"))

    }

    private fun jumpByConfig(rnPage: String) {

        // In debug builds a locally stored flag (default false) overrides the remote config: true
        // forces the native home, false forces the RN home, whatever rnPage is.
        if (AppEnvironment.isDebug) {
            val isRNHomePageForceClose = EasyDataStore.getBooleanData("isRNHomePageForceClose", false)
            if (isRNHomePageForceClose) {
                openNativeHome()
            } else {
                openRNHome()
            }
            return
        }

        // RN is used only when the config supports rnPage for this app's flag; a null appService
        // passes a null flag.
        if (ReactNativeConfigUtils.supportRN(appService?.appFlag, rnPage)) {
            openRNHome()
        } else {
            openNativeHome()
        }
    }

    private fun openNativeHome() {

        executeOnViewReady({

            // A new HomeFragment is built on each call, so every switch replaces the child with a
            // fresh instance.
            nativeFragment = HomeFragment().also { fragment ->

                fragment.setScrollDownListener { isDownScroll, isUpScroll ->
                    scrollDownListener?.invoke(isDownScroll, isUpScroll)
                }
            }

            FragmentUtils.replace(
                childFragmentManager,
                nativeFragment,
                R.id.fag_container
            )

            fragmentId = 1
        })
    }

    private fun openRNHome() {

        executeOnViewReady({

            rnFragment = HomeReactFragment()

            FragmentUtils.replace(
                childFragmentManager,
                rnFragment,
                R.id.fag_container
            )

            fragmentId = 2
        })

    }

    fun backTop() {

        // Before either child was attached (0) there is nothing to scroll, so nothing is done.
        if (fragmentId == 2) {
            rnFragment.backTop()
        } else if (fragmentId == 1)
            nativeFragment.backTop()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()

        val rnPage = arguments?.getString(RN_PAGE) ?: ""

        // A switch-to-native event that came while there was no view takes priority over the
        // config, and clearing the flag makes it apply once.
        executeOnViewReady({
            if (pendingNativeHome) {
                pendingNativeHome = false
                openNativeHome()
            } else {
                adjustFragment(rnPage)
            }
        })
    }
}
