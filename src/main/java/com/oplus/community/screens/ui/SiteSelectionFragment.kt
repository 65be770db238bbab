/*
 * Lets the user pick the Global or US site and accept a statement before moving on to the splash
 * route. The screen starts in a loading state. A logged-out user sees both options at once, with
 * neither selected. For a logged-in user the options stay hidden until a delayed task or an
 * "event_register_us" bus event first runs; that run preselects US for a US user and Global for
 * anyone else. Confirming shows a statement dialog. On agreement, a US user who chose Global is
 * logged out through GlobalPresenter and leaves only after the logout flow emits a final result;
 * otherwise the fragment navigates at once.
 */
package com.oplus.community.screens.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.repository.GlobalPresenter
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.architecture.BaseFragment
import com.oplus.community.common.ui.utils.ExportAgreementUtils
import com.oplus.community.common.ui.widget.StateLayout
import com.oplus.community.common.utils.SiteChangeUtils
import com.oplus.community.common.utils.isHasAccountAppForExport
import com.oplus.community.common.utils.isUserOfUS
import com.oplus.community.common.utils.toast
import com.oplus.community.datastore.DataStore
import com.oplus.community.screens.R
import com.oplus.community.screens.databinding.FragmentSiteSelectionBinding
import com.therouter.TheRouter

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SiteSelectionFragment : BaseFragment<FragmentSiteSelectionBinding>() {

    override fun getLayoutId() = R.layout.fragment_site_selection

    /**
     * Main-looper handler that delays the preselection; its pending task is removed in onDestroy,
     * and also when the bus event runs the task early.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs its body at most once, guarded by isExecuted, whether the delay or the bus event
     * triggers it; it clears the loading state and preselects a site.
     */
    private val task = Runnable {
        if (!isExecuted) {
            isExecuted = true
            mBinding?.stateLayout?.setState(StateLayout.NORMAL)
            setSiteUiState(!isUserOfUS())
        }
    }

    /**
     * Set only for logged-in users in initLogoutObserver and null otherwise, so the logout call in
     * handleGoToNextPage is then skipped.
     */
    private var globalPresenter: GlobalPresenter? = null
    /**
     * Holds the last choice made through setSiteUiState; it picks the dialog text and decides
     * whether to log out.
     */
    private var isGlobalSelect = false
    private var isExecuted = false

    override fun onDestroy() {
        super.onDestroy()
        // Drops a still-pending preselection so it does not run after the fragment is destroyed.
        handler.removeCallbacks(task)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so that initData can replace the loading state it sets; initObserver
        // then binds its observers to the view lifecycle.
        initView()
        initData(view)
        initObserver()
    }

    private fun finish() {
        requireActivity().finish()
    }

    private fun gotoMainPage() {
        TheRouter.build("splash/activity").navigation(requireActivity())
        finish()
    }

    private fun handleGoToNextPage() {
        if (isGlobalSelect && isUserOfUS()) {
            // A US user switching to the Global site gets logged out.
            SiteChangeUtils.setSingleForceQuitState(true)
            globalPresenter?.logout(3)
        } else {
            gotoMainPage()
        }
    }

    private fun initData(view: View) {
        if (BaseApp.getInstance().isLoggedIn) {
            // Example: with the account app present the options appear after 1000 ms, without it
            // after 3000 ms, unless the bus event arrives sooner.
            val delay = if (isHasAccountAppForExport()) 1000L else 3000L
            handler.postDelayed(task, delay)
        } else {
            mBinding?.stateLayout?.setState(StateLayout.NORMAL)
        }
    }

    private fun initLogoutObserver() {
        // No need when user has logged out always.
        if (!BaseApp.getInstance().isLoggedIn) return

        globalPresenter = BaseApp.getGlobalPresenter()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collection pauses while the view is below STARTED. Loading shows progress and a
            // network error only shows a toast; any other non-null result hides loading and
            // navigates, while null only hides loading.
            globalPresenter?.logout
                ?.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                ?.collectLatest { result ->
                    when (result) {
                        is Result.NETWORK -> {
                            requireContext().toast(com.oplus.community.resources.R.string.no_network)
                        }

                        is Result.Loading -> {
                            showLoading()
                        }

                        else -> {
                            hideLoading()
                            if (result != null) {
                                gotoMainPage()
                            }
                        }
                    }
                }
        }
    }

    private fun initObserver() {
        // The bus event cuts the delay short by cancelling the pending task and running it now,
        // unless it has already run.
        LiveDataBus.get("event_register_us").observe(viewLifecycleOwner) {
            if (!isExecuted) {
                handler.removeCallbacks(task)
                task.run()
            }
        }
        initLogoutObserver()
    }

    private fun initView() {
        mBinding?.let {
            it.stateLayout.setState(StateLayout.LOADING)
            // Global is selected at once; for a logged-in US user a reselect dialog follows, and
            // an OK answer switches the selection back to US.
            it.clSiteGlobal.setOnClickListener { _ ->
                setSiteUiState(true)
                if (BaseApp.getInstance().isLoggedIn && isUserOfUS()) {
                    ExportAgreementUtils.showReselectGlobalSiteDialog(requireActivity()) { isOk ->
                        if (isOk) setSiteUiState(false)
                    }
                }
            }
            it.clSiteUs.setOnClickListener {
                setSiteUiState(false)
            }
            // Confirm does nothing until one of the two sites is selected.
            it.tvSiteSelectionConfirm.setOnClickListener { _ ->
                if (it.clSiteGlobal.isSelected || it.clSiteUs.isSelected) {
                    showStatementUseDialog()
                }
            }
        }
    }

    /**
     * Each selection, the automatic one included, stores the single-site state and calls
     * Config.reselectSite, not just the views.
     */
    private fun setSiteUiState(isGlobal: Boolean) {
        isGlobalSelect = isGlobal
        mBinding?.run {
            clSiteGlobal.isSelected = isGlobal
            clSiteUs.isSelected = !isGlobal
        }
        SiteChangeUtils.setSingleSiteState(isGlobalSelect)
        Config.reselectSite()
    }

    private fun showStatementUseDialog() {
        val content = if (isGlobalSelect) {
            requireActivity().getString(com.oplus.community.resources.R.string.nova_community_agreement_message)
        } else {
            requireActivity().getString(com.oplus.community.resources.R.string.nova_community_site_selection_us_content)
        }
        ExportAgreementUtils.showStatementUseDialog(
            requireActivity(),
            content,
            { isOk ->
                if (isOk) {
                    // On agreement, the agreement flag, the WebView cache and the stored agreement
                    // key are set before navigating; declining closes the activity without storing
                    // any of them.
                    SiteChangeUtils.setAgreement()
                    BaseApp.getInstance().initWebViewCache()
                    DataStore.put("key_agreed_user_agreement_v2", true)
                    handleGoToNextPage()
                } else {
                    finish()
                }
            }
        )
    }
}
