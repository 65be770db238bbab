/*
 * Web browser fragment subclass; its only change is the returned JavaScript bridge name.
 */
package com.oplus.community.jsbridge.fragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AgreementFragment: WebBrowserOpFragment() {
    override fun getJsBridgeName(): String = "CommunityNativeApi"
}
