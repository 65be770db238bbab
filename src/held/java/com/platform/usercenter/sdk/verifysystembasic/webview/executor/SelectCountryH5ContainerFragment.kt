/*
 * Acts as a UI-less fragment that resolves a country for an H5 page and hands it to its parent as
 * a fragment result under "COUNTRY_CALLBACK_KEY". onCreate injects the view model, restores the
 * launch flag, reads the request arguments and registers a launcher for the country picker.
 * onResume then runs the request once: it either looks up a country by area or opens
 * CountryActivity. Each path that yields a country ends in setFragmentResult, which packs it with
 * a code and a message. The isLaunch flag is kept in saved instance state so a recreated fragment
 * does not repeat the request.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.platform.usercenter.basic.core.mvvm.Status
import com.platform.usercenter.country.DefaultCountryLoader
import com.platform.usercenter.country.ui.CountryActivity
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.Country
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment
import javax.inject.Inject
import javax.inject.Provider
import org.json.JSONObject

class SelectCountryH5ContainerFragment : Fragment() {

    companion object {
        const val TAG = "SelectCountryH5ContainerFragment"

        /**
         * Companion-level fallback built from the loader's default; getCountryByArea can overwrite
         * it, and the new value is then shared by every instance in the process.
         */
        private var DEFAULT_COUNTRY = Country(
            DefaultCountryLoader.DEFAULT_COUNTRY.name,
            DefaultCountryLoader.DEFAULT_COUNTRY.language,
            DefaultCountryLoader.DEFAULT_COUNTRY.mobilePrefix
        )
    }

    /**
     * Set on the first onResume and saved across recreation, so the lookup or picker launch
     * happens at most once per fragment.
     */
    private var isLaunch = false
    private var isOpenListPage = false
    private var isGetCountryByArea = false
    private var jsArea: String? = null
    private var isOpenPageInModal = false
    private var mActivityLauncher: ActivityResultLauncher<Intent>? = null

    @Inject
    @JvmField
    var mFactoryProvider: Provider<ViewModelProvider.Factory>? = null
    private lateinit var mViewModel: VerifySysBasicViewModel

    /**
     * The "CN" default applies only when the argument is omitted; onResume passes jsArea, which
     * may be null. The loader answers through a callback, and a null match falls back to the
     * loader's default country before the result is posted.
     */
    private fun getCountry(jsArea: String? = "CN") {
        var tempJsArea = jsArea
        //overseas builds use the device's current region
        if (UCRuntimeEnvironment.sIsExp) {
            tempJsArea = UCDeviceInfoUtil.getCurRegion()
        }

        DefaultCountryLoader.getCountryByArea(tempJsArea) { countryTemp ->
            val temp = countryTemp ?: DefaultCountryLoader.DEFAULT_COUNTRY
            setFragmentResult(
                Country(
                    temp.name,
                    temp.language,
                    temp.mobilePrefix
                )
            )
        }
    }

    /**
     * Scans every group array in result.countryList for an entry whose countryCode equals
     * defaultArea ignoring case. For example, "cn" matches "CN". DEFAULT_COUNTRY is returned when
     * result is null, the area is empty, nothing matches or parsing throws.
     */
    private fun getCountryByArea(
        defaultArea: String?,
        result: CountriesInfoResult?
    ): Country {
        if (result == null) {
            return DEFAULT_COUNTRY
        }
        //cache the default country from the result
        if (!TextUtils.isEmpty(result.defaultCountryCallingCode) &&
            !TextUtils.isEmpty(result.defaultCountryCode) &&
            !TextUtils.isEmpty(result.defaultCountryName)
        ) {
            // The cached default is replaced only when all three server fields are non-empty, so a
            // partial default leaves the previous one in place.
            DEFAULT_COUNTRY = Country(
                result.defaultCountryName,
                result.defaultCountryCode,
                result.defaultCountryCallingCode
            )
        }

        //match country info from countries
        if (TextUtils.isEmpty(defaultArea)) {
            return DEFAULT_COUNTRY
        }
        try {
            // countryList must be a Map whose values are arrays of country objects; a non-map
            // value or a missing field throws and ends in the catch below.
            val obj = JSONObject(result.countryList as Map<*, *>)
            val iterator = obj.keys()
            while (iterator.hasNext()) {
                val countries = obj.getJSONArray(iterator.next())
                val countryCount = countries.length()
                for (index in 0 until countryCount) {
                    val country = countries.getJSONObject(index)
                    val countryCode = country.getString("countryCode")
                    if (defaultArea.equals(countryCode, true)) {
                        return Country(
                            country.getString("countryName"),
                            country.getString("countryCode"),
                            country.getString("countryCallingCode")
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UCLogUtil.e(e)
        }
        return DEFAULT_COUNTRY
    }

    private fun getCountryCodeByArea(curRegion: String) {
        // Uses the activity as lifecycle owner, so updates keep arriving while the activity lives.
        // On ERROR, it.data may be null, which yields DEFAULT_COUNTRY along with the error code
        // and message.
        mViewModel.queryCountryInfo().observe(requireActivity(), {
            when (it.status) {
                Status.SUCCESS -> {
                    UCLogUtil.i(TAG, "invokeSuccess")
                    setFragmentResult(getCountryByArea(curRegion, it.data))
                }
                Status.ERROR -> {
                    UCLogUtil.i(TAG, "invokeFail")
                    setFragmentResult(getCountryByArea(curRegion, it.data), it.code, it.message)
                }
                else -> {}
            }
        })
    }

    /**
     * Success results carry code 0 and an empty message; the parent must listen on
     * "COUNTRY_CALLBACK_KEY" to receive them.
     */
    private fun setFragmentResult(country: Country, code: Int = 0, msg: String? = "") {
        val bundle = Bundle()
        bundle.putParcelable("COUNTRY_CALLBACK_KEY", country)
        bundle.putInt("code", code)
        bundle.putString("message", msg)
        try {
            parentFragmentManager.setFragmentResult(
                "COUNTRY_CALLBACK_KEY",
                bundle
            )
        } catch (e: Exception) {
            // parentFragmentManager throws when the fragment is not attached; the failure is
            // logged and the result is dropped.
            UCLogUtil.e("SelectCountryH5ContainerFragment", "getParentFragmentManager() is null")
        }
    }

    /**
     * mActivityLauncher stays null when onCreate returned early, and then nothing opens. The modal
     * flag is passed to CountryActivity and also selects the push-up/push-down dialog transition.
     */
    private fun startSelectCountryCodePage() {
        mActivityLauncher?.launch(Intent(requireContext(), CountryActivity::class.java).apply {
            putExtra("EXTRA_OPEN_IN_MODAL", isOpenPageInModal)
        })

        if (isOpenPageInModal) {
            requireActivity().overridePendingTransition(
                com.support.appcompat.R.anim.coui_push_up_enter_activitydialog,
                com.support.appcompat.R.anim.coui_push_down_exit_activitydialog
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without initialised injection, view model setup, argument reading and launcher
        // registration are all skipped.
        if (!VerifySystemAppInject.mHasInit) {
            UCLogUtil.i(TAG, "mHastInit = false")
            super.onCreate(savedInstanceState)
            return
        }

        VerifySystemAppInject.getInstance().provideVerifySystemBasicComponentFactory()
            .create().inject(this)

        // Scoped to the activity, so the view model is shared with other fragments of that
        // activity.
        mViewModel = ViewModelProviders.of(requireActivity(), mFactoryProvider?.get())
            .get(VerifySysBasicViewModel::class.java)

        super.onCreate(savedInstanceState)

        savedInstanceState?.let {
            isLaunch = savedInstanceState.getBoolean("IS_LAUNCH_KEY", false)
        }

        arguments?.let {
            isOpenListPage = requireArguments().getBoolean("openCountryListPage")
            isGetCountryByArea = requireArguments().getBoolean("getCountryByArea")
            isOpenPageInModal =
                requireArguments().getBoolean("isLauncherPageInModal")
            jsArea = requireArguments().getString("jsArea")
        }

        // The Activity Result API requires registration before the fragment is started, which is
        // why it happens here. A result is posted only when the picker returned a country name, so
        // a cancelled pick posts nothing.
        mActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.data?.getStringExtra(CountryActivity.COUNTRY_NAME) != null) {
                val name = result.data?.getStringExtra(CountryActivity.COUNTRY_NAME)
                val language = result.data?.getStringExtra(CountryActivity.COUNTRY_LANGUAGE)
                val code = result.data?.getStringExtra(CountryActivity.COUNTRY_CODE)
                setFragmentResult(Country(name, language, code))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        UCLogUtil.i(
            TAG,
            "$isGetCountryByArea,$isOpenListPage,$isLaunch"
        )
        if (!isLaunch) {
            isLaunch = true
            // When both flags are set, the area lookup wins and the list page is not opened.
            when {
                isGetCountryByArea -> getCountry(jsArea)
                isOpenListPage -> {
                    startSelectCountryCodePage()
                }
                else -> {}
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("IS_LAUNCH_KEY", isLaunch)
    }
}
