/*
 * Loads the store list from StoreStubServer and opens the region picker through SettingActivity's
 * country row. The adapter must hold only the India store, with it selected. After confirming,
 * RegionHelper must hold "in" marked as a manual choice, and the picker must be finishing.
 */
package com.heytap.usercenter

import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.AppLauncher
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.util.RegionHelper
import com.heytap.usercenter.adpter.country.CountryRegionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** U6: the region picker, opened from the settings page, lists the stores this app offers with the current one picked; confirming applies it as the user's choice. */
@RunWith(RobolectricTestRunner::class)
class CountryRegionActivityTest {

    @Test
    fun confirmingThePickedStoreAppliesIt() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        RegionHelper.get().getCountryLanguages() // the splash loads the server's store list
        AppLauncher.settle(2000)
        // the settings page's country row opens the picker
        val settings = AppLauncher.create(SettingActivity.intentFor(app)) as SettingActivity
        settings.clickCountryBtn()
        // clickCountryBtn only records the start; creating the recorded intent is what opens the
        // picker.
        val activity = AppLauncher.create(shadowOf(app).nextStartedActivity) as CountryRegionActivity
        AppLauncher.settle(3000)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as CountryRegionAdapter
        // the India app (app type 0) offers only the India store of the server's six
        assertEquals(listOf("in"), adapter.data.map { it.country?.storeViewCode })
        assertTrue(adapter.data[0].isSelected)

        activity.actionClickConfirm()
        AppLauncher.settle(3000)
        assertEquals("in", RegionHelper.get().currentStoreViewCode)
        // The store code was already "in" before confirming, so only isManualSelect shows that the
        // confirm took effect.
        assertTrue(RegionHelper.get().getCurrentStore()!!.isManualSelect)
        assertTrue(activity.isFinishing)
    }
}
