/*
 * Maps the JS API names that the web container can call to the executor classes that handle them,
 * and maps the "verify_sys" style to the custom Fragment class the container shows. init is the
 * single place where these mappings are added. Through @JvmOverloads and @JvmStatic, Java callers
 * can invoke it statically with or without businessId.
 */
package com.platform.account.webview

import com.heytap.webpro.core.StyleRegister
import com.heytap.webpro.jsapi.JsApiRegister
import com.platform.account.webview.executor.CloseChainExecutor
import com.platform.account.webview.executor.CommonOpenExecutor
import com.platform.account.webview.executor.MakeToastExecutor
import com.platform.account.webview.executor.PrintLogExecutor
import com.platform.account.webview.executor.ReportLogExecutor
import com.platform.account.webview.executor.ReportWebLogExecutor
import com.platform.account.webview.executor.ScreenSecureExecutor
import com.platform.account.webview.executor.StartChainExecutor
import com.platform.account.webview.fragment.AccountWebViewFragment

object GeneratedRegister {
    /**
     * 注册webview使用的JsApi及自定义Fragment
     */
    @JvmOverloads
    @JvmStatic
    fun init(businessId: String? = "") {
        // Each key is a namespace and a method joined by a dot. All keys use the vip namespace
        // except common.openCandidate.
        JsApiRegister.registerJsApiExecutor("vip.reportLog", ReportLogExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.closeChain", CloseChainExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.startChain", StartChainExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.printLog", PrintLogExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("common.openCandidate", CommonOpenExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.forbidScreenShot", ScreenSecureExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.makeToast", MakeToastExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.reportWebLog", ReportWebLogExecutor::class.java)
        // StyleRegister负责注册容器用到的自定义Fragment
        StyleRegister.registerFragment("verify_sys", AccountWebViewFragment::class.java)
    }
}
