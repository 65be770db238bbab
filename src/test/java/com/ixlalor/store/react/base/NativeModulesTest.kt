/*
 * Checks the React Native host's native modules without a running JS engine. A BridgeReactContext
 * subclass claims an active instance and returns dynamic proxies for every JavaScript module, so
 * calls meant for JS are captured in lists. NativePackage builds the modules from that context
 * once per test instance. Each test drives one module and checks its callbacks, the activities it
 * starts, the bus events and cached values it leaves, what the timer emits, or the refresh header
 * it paints. Tests that open pages first create a host activity and hand it to the context and the
 * activity helper.
 */
package com.ixlalor.store.react.base

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ThemedReactContext
import com.heytap.store.AppLauncher
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.http.response.LocalResponse
import com.heytap.store.impl.WebActivity
import com.heytap.store.message.impl.MessageActivity
import com.heytap.store.product.views.activities.ProductListActivity
import com.heytap.store.product.views.activities.SearchActivity
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.util.resoure.LocalStringUtil
import com.heytap.store.view.CartActivity
import com.platform.usercenter.mctools.security.AESUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Collections

/** W5: the RN host's package gives the JS side its modules, and JS calls reach their results (the JS engine can't run: see GUIDE). */
@RunWith(RobolectricTestRunner::class)
class NativeModulesTest {

    private val app = RuntimeEnvironment.getApplication()

    /** What the modules emit to the JS side (RCTDeviceEventEmitter.emit), recorded by [jsStub]. */
    private val emitted = Collections.synchronizedList(mutableListOf<Pair<String, Any?>>())

    /** What the modules' promises resolve to. */
    private val resolved = Collections.synchronizedList(mutableListOf<Any?>())

    /** A context with a running instance, as the RN host hands its modules one; its JS modules record their calls. */
    private val context: ReactApplicationContext = object : BridgeReactContext(app) {
        // Reports an instance as running, as the host's context would, so the modules act as if JS
        // were live.
        override fun hasActiveReactInstance() = true
        // Every JS module lookup returns a recording proxy rather than a real JS binding.
        override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T = jsStub(jsInterface)
    }
    /**
     * Built per test instance; JUnit makes a new instance for every test, so the modules and
     * recording lists start fresh each time.
     */
    private val modules = NativePackage().createNativeModules(context)
    private val appModule = modules.filterIsInstance<AppNativeModule>().single()

    /**
     * Answers each call on the interface by method name: emit and resolve are recorded, hashCode,
     * equals and toString behave as for a plain object, any method returning a primitive boolean
     * answers false, and the rest return null. The same proxy serves event emitters and promises.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> jsStub(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
        when {
            // getOrNull keeps an emit without a payload from throwing; such events are recorded
            // with null.
            m.name == "emit" -> { emitted.add(args[0] as String to args.getOrNull(1)); null }
            m.name == "resolve" -> { resolved.add(args[0]); null }
            m.name == "hashCode" -> System.identityHashCode(proxy)
            m.name == "equals" -> proxy === args[0]
            m.name == "toString" -> type.name
            // Boolean methods return primitive false, since a null return could not be unboxed.
            m.returnType == java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as T

    @Test
    fun translateValueComesFromTheAppsLocalStrings() {
        // Loads one translation synchronously so the module's lookups see it at once.
        LocalStringUtil.get().loadCurrentLocalStringSync(listOf(LocalResponse(originString = "Cart", translateString = "Warenkorb")))

        val results = mutableListOf<Any?>()
        appModule.getTranslateValue("Cart", null, Callback { results.add(it[0]) })
        // A string with no translation gives back the default passed in.
        appModule.getTranslateValue("Unknown", "Default", Callback { results.add(it[0]) })
        // getTranslateValues hands back all translations as one JSON string, read here for the
        // Cart key; all three callbacks have run by the assertion, with no waiting.
        appModule.getTranslateValues(Callback { results.add(JSONObject(it[0] as String).getString("Cart")) })
        assertEquals(listOf("Warenkorb", "Default", "Warenkorb"), results)
    }

    @Test
    fun jsCallsOpenTheAppsPagesFromTheHostActivityAndReachTheServer() {
        AppLauncher.agreePrivacyAndStore()
        // The web activity is the host the modules start pages from.
        val host = AppLauncher.create(Intent(app, WebActivity::class.java).putExtra("data", "https://shop.test/page.html"))
        context.onHostResume(host) // as the RN host does when its activity resumes
        ActivityHelper.bindLifecycle(host) // the app's activity stack is static; Robolectric makes a new Application a test
        // Returns the next started intent, taken from the host activity or else from the
        // application, waiting until one appears; the assertion fails if none does in time.
        fun next(): Intent {
            var started: Intent? = null
            // started is captured inside the wait, so an intent taken off a queue is not lost when
            // the condition is checked again.
            assertTrue(AppLauncher.waitFor { started != null || (shadowOf(host).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { started = it } != null })
            return started!!
        }

        appModule.startWeb("https://shop.test/rn.html")
        next().let { assertEquals(WebActivity::class.java.name, it.component!!.className); assertEquals("https://shop.test/rn.html", it.getStringExtra("data")) }
        appModule.startShoppingCar()
        assertEquals(CartActivity::class.java.name, next().component!!.className)
        appModule.startSearchActivity("phone")
        next().let { assertEquals(SearchActivity::class.java.name, it.component!!.className); assertEquals("phone", it.getStringExtra("searchWord")) }
        appModule.startProductListActivity("tag-1")
        next().let { assertEquals(ProductListActivity::class.java.name, it.component!!.className); assertEquals("tag-1", it.getStringExtra("data")) }
        appModule.startMessageActivity()
        assertEquals(MessageActivity::class.java.name, next().component!!.className)
        // An H5_INNER action opens its uri in the web activity, as startWeb does.
        appModule.actionFromRN("""{"type":"H5_INNER","uri":"https://shop.test/action.html"}""")
        next().let { assertEquals(WebActivity::class.java.name, it.component!!.className); assertEquals("https://shop.test/action.html", it.getStringExtra("data")) }
        appModule.openNotificationSettings()
        // Notification settings open with the settings action and this app's package as an extra.
        next().let { assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, it.action); assertEquals(app.packageName, it.getStringExtra(Settings.EXTRA_APP_PACKAGE)) }

        appModule.toggleOperationNotice(true) // the marketing switch goes to the store's server
        // The call is detected through the path the stub server recorded.
        assertTrue(AppLauncher.waitFor { StoreStubServer.shared().requests.contains("/api/rest/basex/message/notice/config/refresh") })
    }

    @Test
    fun jsCallsKeepTheCartAndCachedValuesAndAnswerPermissions() {
        val events = Collections.synchronizedList(mutableListOf<String>())
        // Subscribes before the calls below, so the events they post on the bus are collected as
        // name=value.
        listOf("rx_event_update_cart_badge", "load_common_js_completed", "rx_event_home_isbacktopshow", "open_oppo_native_home")
            .forEach { name -> RxBus.get().receiveEvent(name, String::class.java).subscribe { events.add("$name=$it") } }
        val answers = Collections.synchronizedList(mutableListOf<Any?>())

        appModule.updateCartNum("4")
        appModule.getCartNum(Callback { answers.add(it[0]) })
        appModule.rnLoadFinished("home")
        appModule.setIsBacktopShow("true")
        appModule.openNativeHome()
        // getCartNum answers with the number just set by updateCartNum.
        assertEquals(listOf("4"), answers)
        // openNativeHome posts its event with an empty string, hence the trailing =.
        assertTrue(events.toString(), events.containsAll(listOf("rx_event_update_cart_badge=4", "load_common_js_completed=home",
            "rx_event_home_isbacktopshow=true", "open_oppo_native_home=")))

        appModule.updateCacheByString("rn_home_tab", "deals")
        appModule.putBooleanByKey("rn_home_guide", true)
        // The data store writes are awaited until both values read back.
        assertTrue(AppLauncher.waitFor { EasyDataStore.getStringData("rn_home_tab") == "deals" && EasyDataStore.getBooleanData("rn_home_guide") })
        answers.clear()
        appModule.getStringCacheByKey("rn_home_tab", Callback { answers.add(it[0]) })
        // Each getter is awaited before the next, so the answers keep the order deals, then true.
        assertTrue(AppLauncher.waitFor { answers.size == 1 })
        appModule.getBooleanByKey("rn_home_guide", Callback { answers.add(it[0]) })
        assertTrue(AppLauncher.waitFor { answers.size == 2 })
        assertEquals(listOf<Any?>("deals", true), answers)

        answers.clear()
        // Decrypting the callback's value with AESUtil must give back the input.
        appModule.aesEncrypt("13800000000", Callback { answers.add(AESUtil.decrypt(it[0] as String)) })
        assertEquals(listOf<Any?>("13800000000"), answers)

        // With notifications turned off, the first promise resolves false while the second
        // resolves true, so asking for the permission is still possible.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        appModule.isNotificationEnabled(jsStub(Promise::class.java))
        appModule.isCanAskNotificationPermission(jsStub(Promise::class.java))
        assertEquals(listOf<Any?>(false, true), resolved)
    }

    @Test
    fun backgroundTimerTicksAndTimeoutsReachTheJsSide() {
        // The timer emits through the recording proxy, and the main looper's clock is advanced by
        // hand.
        val timer = modules.filterIsInstance<BackgroundTimerModule>().single()
        val looper = shadowOf(Looper.getMainLooper())
        // Timeout id 7 after 500 ms, with ticks every 200 ms: over 650 ms the ticks fire at 200
        // and 400, the timeout at 500 and a tick at 600, giving the four events below in that
        // order.
        timer.setTimeout(7, 500.0)
        timer.start(200.0)
        looper.idleFor(Duration.ofMillis(650))
        assertEquals(listOf("backgroundTimer" to null, "backgroundTimer" to null, "backgroundTimer.timeout" to 7, "backgroundTimer" to null),
            emitted.toList())
        timer.stop()
        looper.idleFor(Duration.ofMillis(1000))
        // After stop, another second passes with no new events; the count stays at 4, which also
        // shows the timeout fired only once.
        assertEquals(4, emitted.size)
    }

    @Test
    fun homeModulePaintsThePullToRefreshHeaderOfItsViewManager() {
        val pkg = NativePackage() // its home module and view manager share the pull-to-refresh view
        val home = pkg.createNativeModules(context).filterIsInstance<HomeNativeModule>().single()
        val manager = pkg.createViewManagers(context).filterIsInstance<PullToRefreshNativeViewManager>().single()
        // createView sets the manager's smartRefresh, which the home module from the same package
        // then paints.
        manager.createView(1, ThemedReactContext(context, app), null, null, JSResponderHandler())
        val refresh: SmartRefreshLayout = manager.smartRefresh!!

        home.updateRefreshHeader("", 0) // a dark two-tone background
        // Lets pending work run before the background is read.
        AppLauncher.settle(200)
        // Pixel (0, 1) lies in the painted background: mode 0 gives dark grey there, and mode 1
        // the light #F5F5F5.
        assertEquals(Color.DKGRAY, (refresh.background as BitmapDrawable).bitmap.getPixel(0, 1))
        home.updateRefreshHeader("", 1) // a light one
        AppLauncher.settle(200)
        assertEquals(Color.parseColor("#F5F5F5"), (refresh.background as BitmapDrawable).bitmap.getPixel(0, 1))
    }
}
