/*
 * Hosts the web verification flow, either in a bottom-sheet panel or as a full-screen fragment,
 * chosen by the panel extra in the launching Intent. onCreate first settles orientation, then
 * builds the chosen container, then records the current uiMode; onConfigurationChanged compares
 * against that value and finishes the activity when it differs. On exactly API level O with a
 * translucent or floating window, orientation is cleared by reflection and later orientation
 * requests are dropped; otherwise small screens are locked to portrait. Activity results are
 * forwarded to added fragments, reaching into NavHostFragment children.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

import com.garberex.appcompat.grid.COUIResponsiveUtils
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.theme.COUIThemeOverlay
import com.garberex.appcompat.utils.COUIDisplayUtil
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.webpro.core.WebProActivity
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.tools.log.UCLogUtil

class VerifySysWebExtActivity : WebProActivity() {

    /**
     * Intent extra keys. KEY_PANEL holds the same string the panel fragment writes into its
     * arguments.
     */
    companion object {
        const val KEY_BRAND = "key_brand"
        const val KEY_OPEN_SDK = "key_open_sdk"
        const val KEY_PANEL = "key_is_panel"
        const val KEY_WEB_URL = "key_web_url"
    }

    private var mResponsiveUIConfig: ResponsiveUIConfig? = null
    /**
     * uiMode recorded at the end of onCreate; 0 until then.
     */
    private var mUiMode: Int = 0

    /**
     * Writes SCREEN_ORIENTATION_UNSPECIFIED straight into the private mActivityInfo field of
     * Activity. Returns false and prints the stack trace if the field can't be read or cast.
     */
    private fun fixOrientation(): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo: ActivityInfo = field.get(this) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun fixOrientationBugForAndroidO() {
        // The window style is only checked on exactly API level O. Every other level, or an opaque
        // window, takes the small-screen portrait path.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            val result = fixOrientation()
            UCLogUtil.e("VerifySysBasicWebExtFragment", "onCreate fixOrientation result = $result")
        } else {
            setScreenPortraitBySmallWindow(this)
        }
    }

    /**
     * 调用Activity的isTranslucentOrFloating方法
     * @return Activity是否是透明的或者是对话框
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            // Reads the platform's internal Window styleable array by reflection, then calls
            // ActivityInfo's static isTranslucentOrFloating with a null receiver; any failure
            // leaves the result false.
            val styleableRes = Class.forName("com.android.internal.R\$styleable").getField("Window")
                .get(null) as IntArray
            val typedArray = obtainStyledAttributes(styleableRes)
            val method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating",
                TypedArray::class.java)
            method.isAccessible = true
            isTranslucentOrFloating = method.invoke(null, typedArray) as Boolean
            method.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    private fun showNewFragment(activity: FragmentActivity, fragment: Fragment?, containerId: Int,
                                bundle: Bundle?, needAnim: Boolean) {
        // A null fragment does nothing, and a null bundle keeps the fragment's current arguments.
        fragment?.let {
            bundle?.let {
                fragment.arguments = bundle
            }
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            try {
                if (needAnim) {
                    // Enter and pop-enter are 0, so only the exit and pop-exit slides play.
                    transaction.setCustomAnimations(
                        0,
                        R.anim.verify_sys_slide_in_left,
                        0,
                        R.anim.verify_sys_slide_out_right)
                }
                // Added to the back stack so back pops this fragment; commitAllowingStateLoss lets
                // the commit run even after state is saved, though it may then be lost on restore.
                transaction.replace(containerId, fragment).addToBackStack(null)
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (!fragment.isAdded) {
                UCLogUtil.e("VerifySysBasicWebExtFragment", "not is Add")
                continue
            }
            // The NavHostFragment's own handler is bypassed; each fragment in its child manager
            // gets the result instead.
            if (fragment is NavHostFragment) {
                val childFragments = fragment.childFragmentManager.fragments
                for (childFragment in childFragments) {
                    childFragment.onActivityResult(requestCode, resultCode, data)
                }
            } else {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val uiMode = newConfig.uiMode
        if (uiMode != mUiMode) {
            mUiMode = uiMode
            // Any uiMode change, such as a night-mode switch, closes the activity.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the orientation is settled before the base activity sets
        // itself up.
        fixOrientationBugForAndroidO()
        super.onCreate(savedInstanceState)
        COUIThemeOverlay.getInstance().applyThemeOverlays(this)
        setContentView(R.layout.verify_sys_activity_layout_webview)
        if (mResponsiveUIConfig == null) {
            mResponsiveUIConfig = ResponsiveUIConfig.newInstance(this)
        }
        val isPanel = intent.getBooleanExtra(KEY_PANEL, false)
        if (isPanel) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent))
            val panelFragment = VerifySysPanelWebExtFragment()
            val behavior = COUIBottomSheetDialogFragment()
            // Neither cancelable nor draggable, so touching outside or dragging cannot close the
            // sheet.
            behavior.isCancelable = false
            behavior.setDraggable(false)
            behavior.setMainPanelFragment(panelFragment)
            // The whole Intent extras Bundle becomes the panel's arguments, which the panel passes
            // on to the web fragment.
            panelFragment.arguments = this.intent.extras
            behavior.show(supportFragmentManager, "VerifySysBasicWebExtFragment")
        } else {
            setContentView(R.layout.verify_sys_activity_layout_webview)
            // Only on first creation, since after recreation the fragment manager restores the
            // fragment already added. Without extras no fragment is shown.
            if (savedInstanceState == null) {
                val intent: Intent? = this.intent
                intent?.let {
                    val intentExtras = intent.extras
                    if (intentExtras != null) {
                        showNewFragment(this,
                            VerifySysBasicWebExtFragment(),
                            R.id.fragment_container_view,
                            intentExtras,
                            false)
                    }
                }
            }
        }
        // Baseline for onConfigurationChanged, set last, after the container is built.
        mUiMode = resources.configuration.uiMode
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Same condition as fixOrientationBugForAndroidO. Under it the request is logged and
        // dropped rather than passed to the base class.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            UCLogUtil.e("VerifySysBasicWebExtFragment", "is not support setRequestedOrientation")
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * Takes the smaller of the two real screen dimensions. If COUIResponsiveUtils counts it as
     * small, portrait is locked; otherwise the user's setting is followed. For example, 1080 by
     * 2400 passes 1080.
     */
    fun setScreenPortraitBySmallWindow(activity: Activity) {
        UCLogUtil.i(
            "VerifySysBasicWebExtFragment",
            "getRealScreenSize,0=" + COUIDisplayUtil.getRealScreenSize(
                activity)[0] + ",1=" + COUIDisplayUtil.getRealScreenSize(activity)[1])
        val realScreenSize = COUIDisplayUtil.getRealScreenSize(activity)
        val widthDp: Int = realScreenSize[0]
        val heightDp: Int = realScreenSize[1]
        if (COUIResponsiveUtils.isSmallScreen(activity, Math.min(widthDp, heightDp))) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }
}
