package com.oplus.community.common.ui.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.garberex.appcompat.panel.COUIPanelFragment
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.ui.widget.CommunityBottomSheetDialogFragment
import com.oplus.community.common.utils.isAlive
import com.oplus.community.logger.LogUtils
import com.therouter.TheRouter

object LoginHelper {
    private const val TAG = "LoginHelper"

    /**
     * Shows the login panel in the current activity unless it is already showing.
     *
     * @param onSuccessCallback Optional callback invoked when the user logs in while the panel is shown
     * @param onDismissCallback Optional callback invoked when the panel is dismissed
     */
    private fun showLoginPanelInner(onSuccessCallback: (() -> Unit)?, onDismissCallback: (() -> Unit)?) {
        // Any failure while building or showing the panel is logged and swallowed, so callers get
        // no callbacks in that case.
        try {
            val activity = BaseApp.instance.currentActivity
            // The TAG lookup keeps a second panel from stacking on one already shown; a dead or
            // non-fragment activity shows nothing.
            if (activity is FragmentActivity && activity.isAlive() &&
                    activity.supportFragmentManager.findFragmentByTag(TAG) == null) {
                // If the route does not yield a COUIPanelFragment, nothing is shown and neither
                // callback fires.
                val panelFragment = TheRouter.build("account/loginPanel").createFragment() as? COUIPanelFragment
                if (panelFragment != null) {
                    CommunityBottomSheetDialogFragment().apply {
                        // A login made in the panel is reported by the login-success event, heard
                        // while this sheet lives.
                        LiveDataBus.get("event_user_login_success").observe(this) { onSuccessCallback?.invoke() }
                        setOnDismissListener { onDismissCallback?.invoke() }
                        setMainPanelFragment(panelFragment)
                        show(activity.supportFragmentManager, TAG)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, null, e)
        }
    }
    
    /**
     * Convenience method to direct the user to the login screen
     * 
     * If the user agreement has not been accepted yet, the agreement dialog is shown first.
     *
     * @param onDismissCallback Optional callback invoked when the panel or the agreement dialog is dismissed
     */
    fun showLoginPanel(onSuccessCallback: (() -> Unit)? = null, onDismissCallback: (() -> Unit)? = null) {
        // Export builds skip the agreement check and panel entirely and only post the bus event;
        // both callbacks are ignored.
        if (Config.isExportApp()) {
            // Post the onHomeToLogin event to the message bus
            LiveDataBus.get("event_home_to_login").post(Unit)
        } else {
            if (!BaseApp.instance.hasAgreedUserAgreement()) {
                // With no current activity the agreement dialog cannot be shown, and
                // onDismissCallback is not invoked.
                BaseApp.instance.currentActivity?.let { activity ->
                    AgreementUtils.showAgreementDialog(
                        activity = activity,
                        positive = {
                            showLoginPanelInner(onSuccessCallback, onDismissCallback)
                        },
                        negative = onDismissCallback
                    )
                }
            } else {
                showLoginPanelInner(onSuccessCallback, onDismissCallback)
            }
        }
    }
}
