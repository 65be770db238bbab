/*
 * Recreates a returning India user: privacy agreed, the store list loaded and the Indian store
 * applied. It then opens a link into another country's store. The switch prompt must appear as a
 * PopupWindow and close on cancel, and the current store view code must still be "in" afterwards.
 */
package com.heytap.store.util

import android.view.View
import android.widget.PopupWindow
import com.heytap.store.AppLauncher
import com.heytap.store.R
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A link to another country's store asks to switch; the India app offers only the India store, so continuing keeps it. */
@RunWith(RobolectricTestRunner::class)
class RegionSwitchTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StoreStubServer.shared()
        }
    }

    @Test
    fun aForeignStoreLinkAsksToSwitchAndIndiaStays() {
        // an earlier start listed the stores, chose the Indian one and agreed to the privacy terms
        PrivacyAgreedUtils.get().setPrivacyAgreed()
        RegionHelper.get().getCountryLanguages()
        // The store-list request from the line above is asynchronous, so the test waits before
        // applying the India store.
        AppLauncher.settle(2000)
        RegionHelper.get().applyCountryStoreSetting(
            RuntimeEnvironment.getApplication(),
            CountryResponse(countryCode = "IN", languageCode = "en", storeViewCode = "in", apiDomain = StoreStubServer.shared().baseUrl())
        )
        val screen = AppLauncher.launch(AppLauncher.deepLinkIntent("https://www.shop.example/de/store/"))
        assertTrue(screen is MainActivity)
        val popup: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        // Robolectric keeps the latest popup on the application's shadow. Clicking its
        // cancel_button and settling for 3 s must close it without changing the store.
        popup.contentView.findViewById<View>(R.id.cancel_button).performClick()
        AppLauncher.settle(3000)
        assertFalse(popup.isShowing)
        assertEquals("in", RegionHelper.get().currentStoreViewCode)
    }
}
