/*
 * Hosts the account web container in one of two layouts, chosen by intent extras. With "is_panel",
 * a non-cancelable, non-draggable bottom sheet shows AccountPanelWebViewFragment over a
 * transparent window. Otherwise the activity inflates its layout and places AccountWebViewFragment
 * in fragment_container_view. "key_is_verify_or_teenage" decides three things: whether the window
 * bar styling runs, whether the onFinishAll bus listener is registered, and whether activity
 * results are forwarded to fragments. Fragments are created only on a fresh start, and recreation
 * relies on the fragment manager to restore them.
 */
package com.platform.account.webview.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.theme.COUIThemeOverlay
import com.heytap.webpro.core.WebProActivity
import com.platform.account.webview.R
import com.platform.account.webview.fragment.AccountPanelWebViewFragment
import com.platform.account.webview.fragment.AccountWebViewFragment
import com.platform.account.webview.util.AcScreenUtils
import com.platform.account.webview.util.AccountLogUtil
import com.platform.account.webview.util.LiveEventBus
import com.platform.account.webview.util.TranslucentBarUtil
import com.platform.account.webview.util.Version

/**
 * webview 页面
 */
open class AccountWebViewActivity : WebProActivity() {
    /**
     * Read once from the intent in onCreate. When true, window styling and the onFinishAll
     * listener are skipped and onActivityResult forwarding is switched on.
     */
    private var mIsVerifyOrTeenage: Boolean = false

    /**
     * Replaces whatever is in containerViewId with fragment and records the change on the back
     * stack. Does nothing when fragment is null. A non-null bundle overwrites the fragment's
     * arguments.
     */
    private fun showNewFragment(
        activity: FragmentActivity,
        fragment: Fragment?,
        containerViewId: Int,
        bundle: Bundle?,
        needAnim: Boolean
    ) {
        if (fragment != null) {
            bundle?.let {
                fragment.arguments = bundle
            }
            val supportFragmentManager = activity.supportFragmentManager
            val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            try {
                if (needAnim) {
                    // Argument order is enter, exit, popEnter, popExit. The new fragment enters
                    // with no animation, the replaced one leaves with webview_slide_in_left, and
                    // on Back the popped fragment leaves with webview_slide_out_right.
                    beginTransaction.setCustomAnimations(
                        0,
                        R.anim.webview_slide_in_left,
                        0,
                        R.anim.webview_slide_out_right
                    )
                }
                beginTransaction.replace(containerViewId, fragment).addToBackStack(null)
                //防止commit时抛出异常导致后续逻辑没执行
                beginTransaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                // Failures are only printed, so onCreate still goes on to register the finish
                // listener.
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mIsVerifyOrTeenage = intent.getBooleanExtra("key_is_verify_or_teenage", false)
        if (!mIsVerifyOrTeenage) {
            // Each window change sits behind its own Version check.
            if (Version.hasL()) {
                window.statusBarColor = Color.TRANSPARENT
            }

            if (Version.hasL_MR1()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.navigationBarColor = COUIContextUtil.getAttrColor(this, R.attr.couiColorBackgroundWithCard)
            }
            // The window background uses the same theme attribute colour as the navigation bar, so
            // the two match.
            window.setBackgroundDrawable(ColorDrawable(COUIContextUtil.getAttrColor(this, R.attr.couiColorBackgroundWithCard)))

            //设置状态栏文字颜色
            TranslucentBarUtil.toStatusbarLight(window, this)
        }

        // Applied in every mode, after the optional bar styling.
        COUIThemeOverlay.getInstance().applyThemeOverlays(this)

        val isPanel = intent.getBooleanExtra("is_panel", false)
        if (isPanel) {
            // Panel mode replaces the background set above with a transparent one, so only the
            // sheet is drawn over what lies behind.
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent))
            setTheme(R.style.activity_noneAnimation)

            // On recreation the fragment manager restores the existing sheet, so a second one is
            // not shown.
            if (savedInstanceState == null) {
                val fragment = AccountPanelWebViewFragment()
                val bottomSheetDialogFragment = COUIBottomSheetDialogFragment()
                // With cancelable and draggable both off, neither Back nor outside taps nor
                // dragging dismiss the sheet. Back is left to the key listener inside
                // AccountPanelWebViewFragment.
                bottomSheetDialogFragment.isCancelable = false
                bottomSheetDialogFragment.setDraggable(false)
                bottomSheetDialogFragment.setMainPanelFragment(fragment)
                // The panel fragment receives every intent extra and later passes them on to
                // AccountWebViewFragment with is_panel set to true.
                fragment.arguments = intent.extras
                // The recreation branch below uses this tag to find the restored sheet again.
                bottomSheetDialogFragment.show(supportFragmentManager, "AccountWebViewFragment")
                AcScreenUtils.setPanelHeight(this, bottomSheetDialogFragment)
            } else {
                // The restored sheet gets the drag lock and the height for the new screen again.
                (supportFragmentManager.findFragmentByTag("AccountWebViewFragment") as? COUIBottomSheetDialogFragment)?.let {
                    it.setDraggable(false)
                    AcScreenUtils.setPanelHeight(this, it)
                }
            }
        } else {
            setContentView(R.layout.activity_layout_ac_webview)
            // On recreation the fragment manager restores the fragment into the container, so none
            // is added here.
            if (savedInstanceState == null) {
                val intent = intent
                if (intent != null) {
                    val bundle = intent.extras
                    // Without extras no fragment is added, and the container stays empty.
                    if (bundle != null) {
                        showNewFragment(
                            this,
                            AccountWebViewFragment(),
                            R.id.fragment_container_view,
                            bundle,
                            true
                        )
                    }
                }
            }
        }

        if (!mIsVerifyOrTeenage) {
            // with() may return null, which the safe call covers.
            val data = LiveEventBus.get().with("onFinishAll")
            data?.observe(this, Observer {
                // Any value posted on this channel is compared with "onFinishAll", and only an
                // exact match finishes the activity.
                if ("onFinishAll" == it) {
                    finish()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every added fragment receives the result. A NavHostFragment hands it to each of its
        // child fragments instead of handling it itself, and fragments that are not added are only
        // logged.
        if (mIsVerifyOrTeenage) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment.isAdded) {
                    if (fragment is NavHostFragment) {
                        for (child in fragment.childFragmentManager.fragments) {
                            child.onActivityResult(requestCode, resultCode, data)
                        }
                    } else {
                        fragment.onActivityResult(requestCode, resultCode, data)
                    }
                } else {
                    AccountLogUtil.e(TAG, "not is Add")
                }
            }
        }
    }

    companion object {
        private const val TAG = "AccountWebViewActivity"
    }
}
