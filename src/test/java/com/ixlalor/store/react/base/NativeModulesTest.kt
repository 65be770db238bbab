package com.ixlalor.store.react.base

import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.BridgeReactContext
import com.heytap.store.http.response.LocalResponse
import com.heytap.store.util.resoure.LocalStringUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** W5: the RN host's package gives the JS side its modules, and a JS call reaches the app's translated strings. */
@RunWith(RobolectricTestRunner::class)
class NativeModulesTest {

    @Test
    fun translateValueComesFromTheAppsLocalStrings() {
        val modules = NativePackage().createNativeModules(BridgeReactContext(ApplicationProvider.getApplicationContext()))
        val appModule = modules.filterIsInstance<AppNativeModule>().single()
        LocalStringUtil.get().loadCurrentLocalStringSync(listOf(LocalResponse(originString = "Cart", translateString = "Warenkorb")))

        val results = mutableListOf<Any?>()
        appModule.getTranslateValue("Cart", null, Callback { results.add(it[0]) })
        appModule.getTranslateValue("Unknown", "Default", Callback { results.add(it[0]) })
        assertEquals(listOf("Warenkorb", "Default"), results)
    }
}
