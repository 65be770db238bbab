/*
 * Opens WebActivity on a page URL before each test and keeps its CommonWebViewFragment and
 * WebView. The tests then call the JavaScript interface objects registered on that WebView
 * directly, as the page's script would. bridge finds each object by its class's simple name, so
 * the lookup works only if it was added under that name. nextStarted reads the next started intent
 * from the activity, then from the application, because a bridge may start pages from either
 * context. The tests cover user and device info, sharing, page routing, the cart, the title bar
 * and analytics uploads.
 */
package com.heytap.store.impl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.heytap.store.AppLauncher
import com.heytap.store.config.BuildConfig
import com.heytap.store.impl.jsbridge.OnePlusJavaScriptFunc
import com.heytap.store.impl.jsbridge.OppoStoreClientAnalyticsJs
import com.heytap.store.impl.jsbridge.OppoStoreClientBaseJS
import com.heytap.store.impl.jsbridge.OppoStoreClientStoreJS
import com.heytap.store.order.views.activities.ReviewEditActivity
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.util.ShopCartHelper
import com.heytap.store.view.CartActivity
import com.heytap.usercenter.accountapp.SystemAccountApp
import com.heytap.user.UserService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** W1: a page in the web container calls the store's JS bridges as its script would, and each call reaches its result. */
@RunWith(RobolectricTestRunner::class)
class WebBridgesTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity
    private lateinit var fragment: CommonWebViewFragment
    private lateinit var webView: WebView

    @Before
    fun openPage() {
        AppLauncher.agreePrivacyAndStore()
        // The "data" extra carries the URL that the page loads.
        activity = AppLauncher.create(Intent(app, WebActivity::class.java).putExtra("data", "https://shop.test/page.html"))
        fragment = (activity as WebActivity).supportFragmentManager.fragments.filterIsInstance<CommonWebViewFragment>().first()
        webView = fragment.mWebView!!
    }

    private inline fun <reified T> bridge(): T = shadowOf(webView).getJavascriptInterface(T::class.java.simpleName) as T

    private fun nextStarted(): Intent? = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    @Test
    fun baseBridgeAnswersUserAndDeviceInfoSharesAndOpensPages() {
        val base = bridge<OppoStoreClientBaseJS>()
        // getInfo returns a JSON string, and its version name must match the build's VERSION_NAME.
        assertEquals(BuildConfig.VERSION_NAME, JSONObject(base.getInfo()).getString("app_version_name"))
        assertEquals("in", JSONObject(base.getPublicParameters()).getString("storeViewCode"))

        val userService = HTAliasRouter.getInstance().getService(UserService::class.java)!!
        // Login completes asynchronously. The test waits for loginStatus to turn true before it
        // reads the user id and token.
        userService.login(app, "", "ACCOUNT")
        assertTrue(AppLauncher.waitFor { userService.loginStatus().value == true })
        assertEquals(SystemAccountApp.SSOID, base.getUserId())
        // The token inside the public parameters must equal getToken, which shows the parameters
        // are built with the signed-in account.
        assertEquals(base.getToken(), JSONObject(base.getPublicParameters()).getString("token"))

        base.popShare("""{"url":"https://shop.test/p/1.html","title":"Phone"}""")
        // popShare takes a JSON object with a url and a title.
        assertTrue(AppLauncher.shownDialog(GeneralShareDialog::class.java) != null)

        val next = "https://shop.test/next.html"
        base.openWebViewActivity(next)
        // The page start is not in place when the call returns, so the looper is run before the
        // intent is read.
        AppLauncher.settle(200)
        val opened = nextStarted()!!
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        // The new page's URL travels in the same "data" extra that opened this page.
        assertEquals(next, opened.getStringExtra("data"))
    }

    @Test
    fun closingTheShareSheetRunsThePagesCloseCallback() {
        bridge<OppoStoreClientBaseJS>().popShare("""{"url":"https://shop.test/p/1.html","title":"Phone"}""")
        val sheet = AppLauncher.shownDialog(GeneralShareDialog::class.java)!!
        AppLauncher.settle(200) // its bindings, the click handlers among them, are applied on the next frame
        sheet.findViewById<View>(R.id.iv_close).performClick()
        // Polls until the close callback's script is the last one the WebView evaluated.
        assertTrue(AppLauncher.waitFor { shadowOf(webView).lastEvaluatedJavascript == OnePlusJavaScriptFunc.callJsShareClose() })
    }

    @Test
    fun storeBridgeKeepsTheCartAndRoutesToItsPages() {
        val store = bridge<OppoStoreClientStoreJS>()
        // The count arrives as the string "3" and is stored as the number 3.
        store.updateCartNum("3")
        assertEquals(3, ShopCartHelper.get().getCartNumCount())

        store.toShopCart()
        AppLauncher.settle(200)
        assertEquals(CartActivity::class.java.name, nextStarted()!!.component!!.className)

        store.jumpToCommentEditPage("ord-1")
        AppLauncher.settle(200)
        val review = nextStarted()!!
        assertEquals(ReviewEditActivity::class.java.name, review.component!!.className)
        // The order number reaches the review page as the "orderNo" extra.
        assertEquals("ord-1", review.getStringExtra("orderNo"))

        store.hideTitleBar()
        AppLauncher.settle(200)
        // The title bar is hidden only after a looper step, hence the settle before the check.
        assertEquals(View.GONE, fragment.binding!!.titleBar.visibility)
    }

    @Test
    fun analyticsBridgeEventsReachTheStandInServer() {
        val server = StoreStubServer.shared()
        bridge<OppoStoreClientAnalyticsJs>().logEventOBus("web_page", "page_click", """{"module":"banner"}""")
        bridge<OppoStoreClientBaseJS>().analyzeTrack("""{"logTag":"web_page","eventID":"page_view","module":"list"}""")
        // fewer than ten events wait 15 s for their upload
        AppLauncher.settle(16_000)
        assertTrue(server.trackedEvents.toString(), AppLauncher.waitFor(60_000) {
            // Both events are searched for in the text of trackedEvents, which also serves as the
            // failure message.
            server.trackedEvents.toString().let { it.contains("page_click") && it.contains("page_view") }
        })
    }
}
