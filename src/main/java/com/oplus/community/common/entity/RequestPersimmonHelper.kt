/*
 * Wraps runtime permission requests for an activity or one of its fragments, with the permission
 * list supplied by a subclass. commonRegisterPermissions creates two result launchers: one
 * requests the permissions, the other opens the app's system settings page. checkPermissions
 * either runs the granted callback at once or shows a hints dialog wired to a shared
 * ApplyPermissionsViewModel. When that view model emits an apply event, the observer in init
 * closes the bottom sheet and launches the request. A denial shows a snackbar whose action opens
 * the settings launcher.
 */
package com.oplus.community.common.entity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.oplus.community.common.PermissionHintsHelper
import com.oplus.community.common.ShowPermissionTips
import com.oplus.community.common.nav.EventObserver
import com.oplus.community.common.utils.dp2px
import com.oplus.community.common.utils.hasPermissions
import com.oplus.community.common.utils.registerForRequestPermissions
import com.oplus.community.common.utils.registerForRequestSettingsPermissions
import com.oplus.community.common.viewmodel.ApplyPermissionsViewModel
import com.oplus.community.resources.R

/**
 * open class for request persimmon permission.
 *
 * when use this class, implement [getRequiredPermissions],
 * and then call [commonRegisterPermissions].
 * if you want intercept setting permission callback,
 * using [setGrantedCallback]
 *
 * @param activity context, must be [FragmentActivity]
 * @param owner the fragment or activity that holds this helper; its apply-permissions observer ends with it
 */
abstract class RequestPersimmonHelper(val activity: FragmentActivity, owner: LifecycleOwner = activity) {

    /**
     * The granted callback is read live by checkPermissions, but the registration methods copy its
     * current value into the launchers, so setGrantedCallback must run before
     * commonRegisterPermissions for denial-then-settings or request results to reach it.
     */
    private var onGranted: (() -> Unit)? = null
    private var permissionHintsHelper: PermissionHintsHelper = PermissionHintsHelper()

    abstract fun getRequiredPermissions(): Array<String>

    /**
     * The result is read once, when commonRegisterPermissions registers the request launcher, and
     * passed on as its isRequireAll flag; overriding it later has no effect on an existing
     * launcher.
     */
    protected open fun isRequireAll(): Boolean {
        return true
    }

    /**
     * Scoped to the activity, so every helper built on the same activity shares one view model and
     * receives the same apply events.
     */
    private val viewModel: ApplyPermissionsViewModel by activity.viewModels()

    private val showPermissionTips = ShowPermissionTips(activity)

    /**
     * Observing in the constructor means the helper must be built while its owner is in a state
     * that allows observers. The callback reads requestPermissionsLauncher, so
     * commonRegisterPermissions must have run before any apply event arrives, or the lateinit
     * access throws.
     */
    init {
        viewModel.apply {
            applyPermissions.observe(owner, EventObserver {
                // Only a fragment found under DIALOG_FRAGMENT_TAG that is a bottom sheet dialog is
                // dismissed; if none is showing, the request is still launched.
                activity.supportFragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG)?.let {
                    if (it is COUIBottomSheetDialogFragment) {
                        it.dismiss()
                    }
                }
                // The permission list is fetched again here, so the request uses whatever
                // getRequiredPermissions returns at event time.
                requestPermissionsLauncher.launch(getRequiredPermissions())
                permissionHintsHelper.addStoragePermissionHintsView()
            })
        }
    }

    fun setGrantedCallback(onGranted: (() -> Unit)? = null) {
        this.onGranted = onGranted
    }

    /**
     * Both launchers are assigned only by commonRegisterPermissions; any launch before that throws
     * an uninitialized-property exception.
     */
    private lateinit var requestPermissionsLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var startPermissionSettings: ActivityResultLauncher<Intent>

    fun commonRegisterPermissions(
        fragment: Fragment? = null,
        permissionFailHints: String,
        permissionHintsId: Int
    ) {
        // A non-null fragment registers both launchers on the fragment; with null, both are
        // registered on the activity.
        requestPermissionsLauncher = if (fragment != null) {
            registerPermissionsForFragment(fragment, permissionFailHints, permissionHintsId)
        } else {
            registerPermissionsForActivity(activity, permissionFailHints, permissionHintsId)
        }

        startPermissionSettings = if (fragment != null) {
            registerSettingsPermissionsForFragment(fragment, permissionFailHints)
        } else {
            registerSettingsPermissionsForActivity(activity, permissionFailHints)
        }
    }

    /**
     * On resolution the hint view and tips are removed; on denial the snackbar is shown with the
     * caller's hint text resource.
     */
    private fun registerPermissionsForActivity(
        activity: FragmentActivity,
        permissionFailHints: String,
        permissionHintsId: Int
    ) = activity.registerForRequestPermissions(
        permissions = getRequiredPermissions(),
        isRequireAll = isRequireAll(),
        tip = permissionFailHints,
        doOnResolved = {
            permissionHintsHelper.removePermissionHintsView()
            showPermissionTips.removeTips()
        },
        doOnGranted = onGranted,
        doOnDenied = { openNoPermissionDialog(permissionHintsId) }
    )

    private fun registerPermissionsForFragment(
        fragment: Fragment,
        permissionFailHints: String,
        permissionHintsId: Int
    ) = fragment.registerForRequestPermissions(
        permissions = getRequiredPermissions(),
        isRequireAll = isRequireAll(),
        tip = permissionFailHints,
        doOnResolved = {
            permissionHintsHelper.removePermissionHintsView()
            showPermissionTips.removeTips()
        },
        doOnGranted = onGranted,
        doOnDenied = { openNoPermissionDialog(permissionHintsId) }
    )

    /**
     * The empty granted handler means only doOnSetPermissionResolved, the granted callback
     * captured now, can react after returning from settings, with doOnCheckPermission supplying
     * the current permission state.
     */
    private fun registerSettingsPermissionsForActivity(
        activity: FragmentActivity,
        permissionFailHints: String
    ) = activity.registerForRequestSettingsPermissions(
        tip = permissionFailHints,
        doOnGranted = {
            // nothing to do here
        },
        doOnCheckPermission = {
            activity.hasPermissions(*getRequiredPermissions())
        },
        doOnSetPermissionResolved = onGranted
    )

    /**
     * requireActivity runs when the check is invoked, so it throws if the fragment is no longer
     * attached by then.
     */
    private fun registerSettingsPermissionsForFragment(
        fragment: Fragment,
        permissionFailHints: String
    ) = fragment.registerForRequestSettingsPermissions(
        tip = permissionFailHints,
        doOnGranted = {
            // nothing to do here
        },
        doOnCheckPermission = {
            fragment.requireActivity().hasPermissions(*getRequiredPermissions())
        },
        doOnSetPermissionResolved = onGranted
    )

    /**
     * The snackbar stays until dismissed; its action opens this app's details page in system
     * settings through the settings launcher.
     */
    private fun openNoPermissionDialog(permissionHintsId: Int) {
        val snackBar = Snackbar.make(
            activity.window.decorView, permissionHintsId, Snackbar.LENGTH_INDEFINITE
        ).setAction(R.string.nova_community_button_launch_permission_settings) {
            startPermissionSettings.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                    Uri.fromParts("package", activity.packageName, null)
                )
            )
        }.setActionTextColor(
            activity.getColor(R.color.color_text_primary)
        )
        val layoutParams = snackBar.view.layoutParams
        // A fresh FrameLayout.LayoutParams keeps only the snackbar's width and height, then sets a
        // 60 dp bottom margin and 20 dp side margins, anchored to the bottom.
        val params = FrameLayout.LayoutParams(layoutParams.width, layoutParams.height)
        params.apply {
            bottomMargin = activity.dp2px(60f)
            marginStart = activity.dp2px(20f)
            marginEnd = activity.dp2px(20f)
            gravity = Gravity.BOTTOM
        }
        snackBar.view.layoutParams = params
        snackBar.show()
    }

    /**
     * With every required permission already held, the callback runs directly and no dialog or
     * request appears.
     */
    fun checkPermissions() {
        if (activity.hasPermissions(*getRequiredPermissions())) {
            onGranted?.invoke()
        } else {
            permissionHintsHelper.showPermissionsDialog(activity, viewModel, showPermissionTips)
        }
    }

    /**
     * The emitted event is handled by the init observer, which launches the request straight away
     * without showing the hints dialog first.
     */
    fun reApplyPermissions() {
        viewModel.doApplyPermissions()
    }

    companion object {
        /**
         * Used only to find the bottom sheet to dismiss before a permission request.
         */
        const val DIALOG_FRAGMENT_TAG = "tag_statement_bottom_sheet_dialog"
    }

}
