/*
 * Checks DataStore's int handling once DataStoreModuleApp.initialize has run. putSync makes a
 * value readable at once, and removeInt eventually makes get fall back to its default.
 */
package com.oplus.community.datastore

import androidx.test.core.app.ApplicationProvider
import com.oplus.community.datastore.initializer.DataStoreModuleApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreTest {

    @Test
    fun keepsTypedValuesUntilRemoved() {
        DataStoreModuleApp.initialize(ApplicationProvider.getApplicationContext())

        DataStore.putSync("key_test_count", 3)
        assertEquals(3, DataStore.get("key_test_count", 0))

        // The removal is written in the background, as DataStore documents; wait for it.
        DataStore.removeInt("key_test_count")
        var value = DataStore.get("key_test_count", 0)
        // Polls up to 3000 times, 20 ms apart, about 60 seconds. The last read is asserted, so a
        // value that stays 3 fails the test.
        for (i in 0 until 3000) {
            if (value == 0) break
            Thread.sleep(20)
            value = DataStore.get("key_test_count", 0)
        }
        assertEquals(0, value)
    }
}
