/*
 * Hosts the verification flow. On creation it builds the injection component and reads the
 * messenger, the parameter config and optional JSON extras from the activity intent, then shares
 * them through activity-scoped view models. It wires two lifecycle observers, the web view one
 * first because the action-type one takes it as an argument. It then records whether a secure lock
 * screen exists and starts the environment check. When the gathered environment string arrives, it
 * is stored in the session view model and the action-type observer starts its work.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.os.Messenger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.heytap.usercenter.accountsdk.utils.GsonUtil
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.observer.SelectActionTypeObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.log.UCLogUtil
import javax.inject.Inject

class VerifySysMainFragment : BaseFragment() {

    /**
     * Filled by the component's inject call in onCreate and used to create both view models.
     */
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    /**
     * Read from the intent extra "key_messenger" and handed to both observers; it stays null if
     * the intent has no such extra.
     */
    private var mMessenger: Messenger? = null
    private var mVerifyBusinessParamConfig: VerifyBusinessParamConfig? = null
    private var mIsPanel: Boolean = false
    /**
     * False unless the "key_extra_params" JSON is present, in which case it takes the value parsed
     * from there.
     */
    private var defaultToDeviceProtectedStorage: Boolean = false

    private lateinit var mSessionViewModel: SessionViewModel
    private lateinit var mViewModel: VerifySysBasicViewModel

    /**
     * Null until onCreate gets past the init check.
     */
    var mVerifySystemBasicComponent: VerifySystemBasicComponent? = null

    private lateinit var mWebViewObserver: WebViewObserver
    private lateinit var mSelectActionTypeObserver: SelectActionTypeObserver

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.verify_sys_fragment_main, container, false)
    }

    private fun checkEnv() {
        // Publishes the checking state to the shared progress live data before gathering starts,
        // so observers of mProgressLiveData see the check in progress first.
        mSessionViewModel.mProgressLiveData.value = VerifySysProgressBean.create(R.string.verify_sys_check_env_str, true, true, "show_check_type")

        // Observed with the fragment as owner, so the callback stops when the fragment is
        // destroyed. Each emitted value overwrites mEnvStr and calls startWork again.
        mViewModel.gatherInfo().liveData.observe(this) {
            UCLogUtil.i(TAG, "gatherInfo done")
            mSessionViewModel.mEnvStr = it
            mSelectActionTypeObserver.startWork()
        }
    }

    private fun setBiometricData() {
        val keyguardManager = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // True only when a PIN, pattern or password is set; otherwise the flag in AuthenticateUtil
        // is not touched here.
        if (keyguardManager.isKeyguardSecure) {
            AuthenticateUtil.setSupportLockScreen(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the injection root is not initialized, onCreate stops here: mFactory, the view models
        // and the observers stay unset, and no environment check runs.
        if (!VerifySystemAppInject.mHasInit) {
            UCLogUtil.i(TAG, "create::init false")
            return
        }

        mVerifySystemBasicComponent = VerifySystemAppInject.instance.provideVerifySystemBasicComponentFactory().create()
        mVerifySystemBasicComponent?.inject(this)

        // All intent reads are skipped when there is no activity or intent, which leaves the field
        // defaults in place.
        activity?.intent?.also { intent ->
            mMessenger = intent.getParcelableExtra("key_messenger")
            mVerifyBusinessParamConfig = intent.getParcelableExtra("key_verify_param")
            // The extras JSON is parsed into VerifyBusinessExtraParams. The config is then rebuilt
            // from the one read just above, with the device id taken from the JSON.
            intent.getStringExtra("key_extra_params")?.also {
                val verifyBusinessExtraParams = GsonUtil.fromJson(it, VerifyBusinessExtraParams::class.java)

                mVerifyBusinessParamConfig = VerifyBusinessParamConfig.Builder(mVerifyBusinessParamConfig)
                        .deviceId(verifyBusinessExtraParams.deviceId)
                        .create()
                defaultToDeviceProtectedStorage = verifyBusinessExtraParams.defaultToDeviceProtectedStorage
                UCLogUtil.w(TAG, "VerifySysMainFragment defaultToDeviceProtectedStorage = $defaultToDeviceProtectedStorage")
            }

            mIsPanel = intent.getBooleanExtra("key_is_panel", false)
        }

        // Both view models come from the activity's store, so other fragments of the same activity
        // using the same factory get the same instances.
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SessionViewModel::class.java)
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(VerifySysBasicViewModel::class.java)

        // 必须放到mSessionViewModel的创建之后
        mSessionViewModel.mVerifyBusinessParamConfig = mVerifyBusinessParamConfig

        // Created before the action-type observer, which takes it as a constructor argument.
        mWebViewObserver = WebViewObserver(
                this,
                mMessenger,
                mSessionViewModel,
                mIsPanel,
                defaultToDeviceProtectedStorage
        )
        lifecycle.addObserver(mWebViewObserver)

        mSelectActionTypeObserver = SelectActionTypeObserver(
                this,
                mMessenger,
                mWebViewObserver,
                mViewModel,
                mSessionViewModel,
                defaultToDeviceProtectedStorage
        )
        // Registering with the lifecycle lets the observer receive this fragment's later lifecycle
        // events.
        lifecycle.addObserver(mSelectActionTypeObserver)
        // Runs before checkEnv, so the lock-screen support flag is set before environment
        // gathering starts.
        setBiometricData()
        checkEnv()
    }

    companion object {
        const val TAG = "VerifySysMainFragment"
    }
}
