/*
 * Runs a teenage authorization flow. On create it checks that injection setup has run, reads the
 * scene, package and process-token extras, and fetches a child-account page address with the
 * stored account token. It then opens that page in a non-draggable bottom sheet. A missing token,
 * a failed address query and a user dismissal each send a verify result to the caller's Messenger
 * and finish the activity. Progress dialogs are driven separately by SessionViewModel's progress
 * LiveData, which is observed before the request starts.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Messenger
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.usercenter.accountsdk.AccountAgent
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.ConstantProvider
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.env.EnvConstantManager
import com.platform.usercenter.tools.log.UCLogUtil

import java.lang.ref.SoftReference

import javax.inject.Inject
import javax.inject.Provider

import kotlin.jvm.JvmField

class TeenageAuthActivity : BaseActivity() {

    /**
     * Injected by the component in onCreate and used as the factory for both ViewModels.
     */
    @Inject
    @JvmField
    var mFactoryProvider: Provider<ViewModelProvider.Factory>? = null

    private var mVerifySystemBasicComponent: VerifySystemBasicComponent? = null

    @Inject
    lateinit var mFactory: ViewModelProvider.Factory
    private lateinit var mSessionViewModel: SessionViewModel
    private lateinit var mViewModel: VerifySysBasicViewModel
    private var mMessenger: Messenger? = null
    private var scene: String = ""
    private var appPkg: String = ""
    private var processToken: String = ""
    /**
     * Holds the bottom sheet currently shown; the sheet's dismiss listener sets it back to null.
     */
    private var mColorBottomSheetDialogFragment: COUIBottomSheetDialogFragment? = null

    /**
     * Maps a progress bean's loadingType to one of two dialog fragments, and a fragment back to
     * its tag. Repeated progress updates therefore find and reuse a dialog that is already
     * attached instead of building a new one.
     */
    object FragmentFactory {

        const val SHOW_CHECK_TYPE = "show_check_type"
        const val SHOW_LOADING_TYPE = "show_loading_type"

        fun createInstance(supportFragmentManager: FragmentManager,
            progress: VerifySysProgressBean): DialogFragment? {

            var fragment: DialogFragment? = null

            // If the soft reference yields null, the lookup is skipped and a fresh fragment is
            // built. A loadingType matching neither constant returns null.
            val parent = SoftReference(supportFragmentManager)
            if (progress.loadingType == SHOW_LOADING_TYPE) {
                fragment = parent.get()?.findFragmentByTag(VerifyRotatingFragment.TAG)
                        as VerifyRotatingFragment?
                if (fragment == null) {
                    fragment = VerifyRotatingFragment.newInstance(progress.tip, progress.isCancel)
                }
            } else if (progress.loadingType == SHOW_CHECK_TYPE) {
                fragment = parent.get()?.findFragmentByTag(VerifySysCheckEnvFragment.TAG)
                        as VerifySysCheckEnvFragment?
                if (fragment == null) {
                    fragment = VerifySysCheckEnvFragment.newInstance(progress.tip)
                }
            }

            return fragment
        }

        fun getFragmentTag(fragment: Fragment): String? {
            var tag: String? = null
            if (fragment is VerifyRotatingFragment) {
                tag = VerifyRotatingFragment.TAG
            } else if (fragment is VerifySysCheckEnvFragment) {
                tag = VerifySysCheckEnvFragment.TAG
            }

            return tag
        }

    }


    /**
     * Appends appPkg and appScene to the fetched address, plus processToken when it is non-empty,
     * and opens the result inside a bottom sheet panel.
     */
    private fun showFragment(url: String) {
        val pkgName = appPkg
        val appScene = scene
        // Example: page with package p and scene s becomes page?appPkg=p&appScene=s, while
        // page?a=1 becomes page?a=1&appPkg=p&appScene=s.
        val paramStr = if (url.contains("?")) "&appPkg=" else "?appPkg="
        var newUrl = "$url${paramStr}$pkgName&appScene=$appScene"
        if (!TextUtils.isEmpty(processToken)) {
            newUrl = "$newUrl&processToken=${processToken}"
        }


        val fragment = COUIBottomSheetDialogFragment()
        fragment.setMainPanelFragment(TeenagePanelFragment.newFragment(newUrl))
        fragment.setDraggable(false)
        // A dismissal while the activity is still running counts as a user cancel. The caller
        // receives VERIFY_RESULT_CODE_CANCEL with TEENAGE_TYPE, using the messenger read again
        // from the intent, and the activity finishes. Nothing is sent if the activity is already
        // finishing.
        fragment.setOnDismissListener {
            mColorBottomSheetDialogFragment = null
            if (!isFinishing) {
                val localIntent = intent
                if (localIntent != null) {
                    val messenger = localIntent.getParcelableExtra<Messenger>("key_messenger")
                    SendMsgUtil.sendVerifyResultMessage(messenger,
                            InnerVerifyResultData("VERIFY_RESULT_CODE_CANCEL", "",
                                    InnerVerifyResultData.Data(null, true)),
                            null, null, "TEENAGE_TYPE")
                }
                finish()
            }
        }
        fragment.show(supportFragmentManager, "bottom_sheet")

        val topMostLayout = findViewById<View>(R.id.account_topmost_layout)
        if (null != topMostLayout) {
            // show() commits asynchronously, so the dialog may not exist yet. Posting to the
            // layout's queue reads it on a later pass, and only a COUIBottomSheetDialog is set to
            // follow window changes. If the layout is absent, this step is skipped.
            topMostLayout.post {
                val dialog = fragment.dialog
                if (dialog is COUIBottomSheetDialog) {
                    dialog.setFollowWindowChange(true)
                }
            }
        }

        mColorBottomSheetDialogFragment = fragment
    }


    /**
     * Each progress emission does one of three things. It shows the matching dialog, or it
     * refreshes that dialog in place when it is already added and implements IRefreshStatus, or it
     * dismisses the dialog when isShow is false. dismissAllowingStateLoss lets the dismissal run
     * even after state has been saved.
     */
    private fun showProgress() {
        mSessionViewModel.mProgressLiveData.observe(this) { progress ->

            val fragment = FragmentFactory.createInstance(supportFragmentManager, progress)

            if (progress.isShow) {
                // A reused fragment that is not added is shown again under its tag. A null
                // fragment from an unknown loadingType is passed over by the safe call.
                if (fragment == null || !fragment.isAdded) {
                    fragment?.show(supportFragmentManager, FragmentFactory.getFragmentTag(fragment))
                } else if (fragment is IRefreshStatus) {
                    fragment.change(progress)
                }
            } else {
                if (null != fragment && fragment.isAdded) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window created there.
        setTheme(R.style.verify_sys_ColorTranslucentHasActionBarStyle)
        super.onCreate(savedInstanceState)
        //设置竖屏
        if (ConstantProvider.isMobilePhone() || (ConstantProvider.isFoldPhone() && ConstantProvider.isScreenFold())) {
            // Portrait is forced on regular phones and on foldables while they are folded; other
            // devices keep their orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.verify_sys_activity_teenage_main)

        // If injection setup has not run, the activity closes here without sending any result to
        // the caller.
        if (!VerifySystemAppInject.mHasInit) {
            this.finish()
            return
        }
        UCLogUtil.i("TeenageAuthActivity", "create::init")

        mVerifySystemBasicComponent = VerifySystemAppInject.getInstance().provideVerifySystemBasicComponentFactory().create()
        // Injection must happen before the ViewModels are created, because both read the injected
        // factory provider.
        mVerifySystemBasicComponent?.inject(this)

        mSessionViewModel = ViewModelProviders.of(this, mFactoryProvider?.get())[SessionViewModel::class.java]

        mViewModel = ViewModelProviders.of(this, mFactoryProvider?.get())[VerifySysBasicViewModel::class.java]

        showProgress()

        if (intent != null) {
            // Missing extras fall back to empty strings, so showFragment appends empty appPkg and
            // appScene values and leaves out processToken.
            mMessenger = intent.getParcelableExtra("key_messenger")
            scene = intent.getStringExtra("KEY_SCENE_PARAM") ?: ""
            appPkg = intent.getStringExtra("KEY_PACKAGE_PARAM") ?: ""
            processToken = intent.getStringExtra("KEY_PROCESS_TOKEN_PARAM") ?: ""
        }
        UCLogUtil.i("TeenageAuthActivity", "env-----" + EnvConstantManager.getInstance().ENV())

        val token = AccountAgent.getToken(this, "")

        UCLogUtil.i("TeenageAuthActivity", "token empty-----${TextUtils.isEmpty(token)}")

        // An empty token ends the flow at once with VERIFY_RESULT_CODE_FAILED and the message
        // noToken.
        if (TextUtils.isEmpty(token)) {
            SendMsgUtil.sendVerifyResultMessage(mMessenger, InnerVerifyResultData("VERIFY_RESULT_CODE_FAILED", "noToken",
                    InnerVerifyResultData.Data(null, false)), null, null, "VERIFY_TYPE")
            finish()
            return
        }


        // Loading emissions are ignored. A later emission with data opens the panel, and one
        // without data reports failure and finishes.
        mViewModel.queryChildAccountUrl(token, "child.account.url").observe(this) { resource ->
            if (Resource.isLoading(resource.status)) {
                //Loading
            } else {
                if (resource.data != null) {
                    UCLogUtil.i("TeenageAuthActivity", "queryChildAccountUrl-- success--")
                    val url = resource.data.requestUrl
                    showFragment(url)
                } else {
                    UCLogUtil.i("TeenageAuthActivity", "queryChildAccountUrl--request--fail--")
                    // The code sent is VERIFY_RESULT_CODE_FAILED when the status is success but no
                    // data arrived. Otherwise it is the resource's own code as text, so a code of
                    // 42 is sent as "42".
                    SendMsgUtil.sendVerifyResultMessage(mMessenger,
                            InnerVerifyResultData(
                                    if (Resource.isSuccessed(resource.status)) "VERIFY_RESULT_CODE_FAILED" else resource.code.toString(),
                                    resource.message,
                                    InnerVerifyResultData.Data(null, false)),
                            null, null, "VERIFY_TYPE")
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the requesting package name held by ApkInfoUtil to empty when the activity is
        // destroyed.
        ApkInfoUtil.setReqPkgName("")
    }
}
