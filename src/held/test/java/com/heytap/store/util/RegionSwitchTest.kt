package com.heytap.store.util

import android.view.View
import android.widget.PopupWindow
import com.heytap.store.AppLauncher
import com.heytap.store.R
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** S3: a link to another country's store asks to switch; continuing switches the store. */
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
    fun continuingToTheLinkedStoreSwitchesIt() {
        PrivacyAgreedUtils.get().setPrivacyAgreed()
        RegionHelper.get().applyCountryStoreSetting(
            RuntimeEnvironment.getApplication(),
            CountryResponse(countryCode = "IN", languageCode = "en", storeViewCode = "in", apiDomain = StoreStubServer.shared().baseUrl())
        )
        val screen = AppLauncher.launch(AppLauncher.deepLinkIntent("https://www.shop.example/de/store/"))
        assertTrue(screen is MainActivity)
        val popup: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.cancel_button).performClick()
        AppLauncher.settle(3000)
        assertEquals("de", RegionHelper.get().currentStoreViewCode)
    }
}
