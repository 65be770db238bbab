/*
 * Hosts one web fragment in a Hilt-injected activity that answers the base class's requests for
 * layout, container id and fragment class. The fragment chosen depends on the launching intent,
 * and the activity is built on the context returned by getContextForStoreSDK.
 */
package com.oplus.community.jsbridge

import android.content.Context
import android.os.Bundle
import com.oplus.community.common.ui.architecture.BaseFragment
import com.oplus.community.common.utils.getContextForStoreSDK
import com.oplus.community.jsbridge.base.NoProguard
import com.oplus.community.jsbridge.fragment.AgreementFragment
import com.oplus.community.jsbridge.fragment.WebBrowserOpFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebBrowser : Hilt_WebBrowser(), NoProguard {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getContainerId(): Int {
        return R.id.container
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_browser
    }

    override fun getFragmentClass(): Class<out BaseFragment<*>> {
        // A missing extra reads as false, so only an explicit true shows the agreement page.
        return if (intent.getBooleanExtra("key_is_agreement", false)) {
            AgreementFragment::class.java
        } else {
            WebBrowserOpFragment::class.java
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase.getContextForStoreSDK())
    }

    override fun getBundle(): Bundle? {
        return null
    }
}
