/*
 * Exercises StdIDSDK under Robolectric. After init, the SDK reports support and gives a
 * 32-character DUID that getStdIds returns unchanged. resetOUID returns the string "TRUE", yields
 * a different OUID and leaves the DUID as it was.
 */
package com.oplus.stdid.sdk

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StdIDSDKTest {

    @Test
    fun idsComeFromTheDeviceProviderAndOuidResets() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        StdIDSDK.init(context)
        assertTrue(StdIDSDK.isSupported())

        val duid = StdIDSDK.getDUID(context)
        assertEquals(32, duid.length)
        // The flags are OR-ed into one mask: 4 or 8 or 16 = 28.
        assertEquals(duid, StdIDSDK.getStdIds(context, 4 or 8 or 16).DUID)
        val ouid = StdIDSDK.getOUID(context)
        assertTrue(StdIDSDK.getOUIDStatus(context))

        assertEquals("TRUE", StdIDSDK.resetOUID(context))
        assertNotEquals(ouid, StdIDSDK.getOUID(context))
        assertEquals(duid, StdIDSDK.getDUID(context))
    }
}
