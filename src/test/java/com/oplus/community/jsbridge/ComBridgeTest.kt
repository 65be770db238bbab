/*
 * Calls ComBridge directly with a ComBridgeHandler and a callback that records each script it
 * would send to the page instead of evaluating it. The third constructor argument is read on every
 * invoke, so flipping allowed changes later calls. One call is answered both as invoke's return
 * value and as a callback script. A missing method answers with 304, and a disallowed page gets
 * null.
 */
package com.oplus.community.jsbridge

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.oplus.community.datastore.initializer.DataStoreModuleApp
import com.oplus.community.jsbridge.base.ScriptResponseBody
import com.oplus.community.jsbridge.bridge.ComBridge
import com.oplus.community.jsbridge.bridge.ComBridgeCallback
import com.oplus.community.jsbridge.bridge.ComBridgeHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SH2: a page's `HeytapNativeApi.invoke` call reaches its native method, and the reply goes back to the page under its call id. */
@RunWith(RobolectricTestRunner::class)
class ComBridgeTest {

    @Test
    fun aPageCallReachesItsNativeMethodAndIsAnswered() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DataStoreModuleApp.initialize(activity.application) // as the manifest's startup provider does
        val scripts = mutableListOf<String>()
        val callback = object : ComBridgeCallback(activityCallback = { activity }) {
            // createJavascript turns the reply body into the script line. Keeping it lets the test
            // compare it with the JSON invoke returned.
            override fun evaluateJavascript(body: ScriptResponseBody?) {
                scripts += createJavascript(body)
            }
        }
        var allowed = true
        val bridge = ComBridge(ComBridgeHandler(), callback) { allowed }

        val info = bridge.invoke("HeytapNativeApi.getDeviceInfo", null, "7")!!
        // Idled so that a reply posted to the main looper reaches scripts before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(info, info.contains("\"data\""))
        // single also proves exactly one script was sent. It must wrap, under call id 7, the same
        // JSON invoke returned.
        assertEquals("javascript:HeytapJsApi.callback('7',$info)", scripts.single())

        // A method the handler lacks answers 304; a page outside the whitelist reaches nothing.
        assertTrue(bridge.invoke("noSuchMethod", null, "8")!!.contains("304"))
        allowed = false
        assertNull(bridge.invoke("getDeviceInfo", null, "9"))
    }
}
