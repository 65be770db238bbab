/*
 * Checks that a string id from the service module's R class equals the app's own R id for the same
 * name, and resolves to its text.
 */
package com.heytap.store

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The project's own R.java files and the R classes that aapt writes share one id space. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {
    @Test
    fun givenIdsResolveToTheirResources() {
        val context = RuntimeEnvironment.getApplication()
        // Equal ids show that both R classes index one shared resource table.
        assertEquals(com.heytap.store.service.R.string.status_bar_notification_info_overflow, R.string.status_bar_notification_info_overflow)
        assertEquals("999+", context.getString(com.heytap.store.service.R.string.status_bar_notification_info_overflow))
    }
}
