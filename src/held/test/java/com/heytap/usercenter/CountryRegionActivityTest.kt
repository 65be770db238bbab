package com.heytap.usercenter

import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.util.PrivacyAgreedUtils
import com.heytap.store.util.RegionHelper
import com.heytap.usercenter.adpter.country.CountryRegionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** U6: the region picker lists the server's stores with the current one picked; confirming another switches to it. */
@RunWith(RobolectricTestRunner::class)
class CountryRegionActivityTest {

    @Test
    fun confirmingAnotherStoreSwitchesTheStore() {
        val server = StoreStubServer.shared()
        PrivacyAgreedUtils.get().setPrivacyAgreed()
        val app = RuntimeEnvironment.getApplication()
        RegionHelper.get().applyCountryStoreSetting(
            app, CountryResponse(countryCode = "IN", languageCode = "en", storeViewCode = "in", apiDomain = server.baseUrl())
        )
        val activity = AppLauncher.create(CountryRegionActivity.intentFor(app)) as CountryRegionActivity
        AppLauncher.settle(3000)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as CountryRegionAdapter
        assertEquals(6, adapter.data.size)
        assertTrue(adapter.data.first { it.country?.storeViewCode == "in" }.isSelected)

        val de = adapter.data.indexOfFirst { it.country?.storeViewCode == "de" }
        list.scrollToPosition(de)
        AppLauncher.settle(200)
        list.findViewHolderForAdapterPosition(de)!!.itemView.performClick()
        activity.actionClickConfirm()
        AppLauncher.settle(3000)
        assertEquals("de", RegionHelper.get().currentStoreViewCode)
        assertTrue(activity.isFinishing)
    }
}
