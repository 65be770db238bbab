/*
 * Opens a country picker on behalf of a web page and returns the chosen country's name, language
 * and calling prefix. handleJsApi forwards the page's four flags into a new
 * SelectCountryH5ContainerFragment, added under the TAG string, then waits for that fragment to
 * post a result under COUNTRY_CALLBACK_KEY. The result listener answers the page, through
 * setCountryJSCallback on success, and then removes the picker fragment.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.score.SecurityExecutor
import com.platform.usercenter.sdk.verifysystembasic.data.Country
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONException
import org.json.JSONObject

@JsApi(method = VerifySysWebExtConstant.GET_COUNTRY_CALLING_CODE, product = VerifySysWebExtConstant.PRODUCT)
@SecurityExecutor(score = 60, permissionType = 3)
class GetSupportCountryExecutor : BaseJsApiExecutor() {

    companion object {
        const val TAG = "SelectCountryH5ContainerFragment"
    }

    /**
     * A null country produces no callback at all. A JSONException while building the object is
     * reported as invokeFailed.
     */
    private fun setCountryJSCallback(country: Country?, iJsApiCallback: IJsApiCallback?) {
        country?.let { item ->
            val resultObj = JSONObject()
            try {
                resultObj.put("name", item.name)
                resultObj.put("language", item.language)
                resultObj.put("mobilePrefix", item.mobilePrefix)
                invokeSuccess(iJsApiCallback, resultObj)
            } catch (e: JSONException) {
                invokeFailed(iJsApiCallback)
            }
        }
    }

    override fun handleJsApi(iUwsFragmentInterface: IJsApiFragment, apiArguments: JsApiObject, callback: IJsApiCallback) {
        val json = apiArguments.asObject()
        UCLogUtil.i(TAG, "GetSupportCountryExecutor done setResult ")
        val openCountryListPage = json.optBoolean("openCountryListPage")
        val getCountryByArea = json.optBoolean("getCountryByArea")
        val isLauncherPageInModal = json.optBoolean("isLauncherPageInModal")
        val jsArea = json.optString("jsArea")
        val fragmentManager = iUwsFragmentInterface.activity.supportFragmentManager
        // A picker left over from an earlier call is removed in the same transaction that adds the
        // new one, so at most one fragment carries this tag.
        val countryListPageFragment = fragmentManager.findFragmentByTag(TAG)
        val transaction: FragmentTransaction = if (countryListPageFragment != null) {
            fragmentManager.beginTransaction().remove(countryListPageFragment)
        } else {
            fragmentManager.beginTransaction()
        }
        val bundle = Bundle()
        bundle.putBoolean("openCountryListPage", openCountryListPage)
        bundle.putBoolean("getCountryByArea", getCountryByArea)
        bundle.putBoolean("isLauncherPageInModal", isLauncherPageInModal)
        bundle.putString("jsArea", jsArea)
        val fragment: Fragment = SelectCountryH5ContainerFragment()
        fragment.arguments = bundle
        // The fragment is added without a container view, so the fragment manages its own UI.
        transaction.add(fragment, TAG)
        transaction.commitAllowingStateLoss()
        // FragmentManager keeps one listener per key, so registering here replaces any listener
        // from an earlier call. Only the latest page callback is answered, and only while the
        // activity is at least started.
        fragmentManager.setFragmentResultListener("COUNTRY_CALLBACK_KEY", iUwsFragmentInterface.activity) { _, result ->
            val item = result.getParcelable<Country>("COUNTRY_CALLBACK_KEY")
            val code = result.getInt("code")
            val msg = result.getString("message")
            // A non-zero code is passed to the page with its message, for example
            // invokeFailed(callback, code, msg). Zero means a country was picked.
            if (code != 0) {
                invokeFailed(callback, code, msg)
            } else {
                setCountryJSCallback(item, callback)
            }
            // After answering the page, the picker is removed if it is still attached, so the next
            // call starts from an empty tag.
            val tempCountryListPageFragment = fragmentManager.findFragmentByTag(TAG)!!
            if (tempCountryListPageFragment.isAdded) {
                fragmentManager.beginTransaction().remove(tempCountryListPageFragment).commitAllowingStateLoss()
            }
        }

    }
}
