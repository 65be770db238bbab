/*
 * Writes a file into the cache directory so the cache is not empty, then opens SettingActivity. It
 * checks the version row and that the reported size is not "0.0B". It then clicks clear and
 * presses the confirm dialog's right button, after which the size must read "0.0B".
 */
package com.heytap.usercenter

import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.view.GeneralLeftRightConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** U2: the settings page shows the app's version and the cache size and clears the cache once the user confirms. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun clearCacheAfterConfirming() {
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        // Without this file the size could already read 0.0B, and the check before clearing would
        // fail.
        File(app.cacheDir, "page.html").writeText("a cached page")
        val activity = Robolectric.buildActivity(SettingActivity::class.java, SettingActivity.intentFor(app)).setup().get()
        AppLauncher.settle(1000)
        // the version row: "v" and the version name MallAppContext copied from the app module's BuildConfig
        assertEquals("v" + com.heytap.store.`in`.BuildConfig.VERSION_NAME, activity.binding.tvVersionRightOne.text.toString())
        assertNotEquals("0.0B", activity.cacheSizeText.get())

        activity.clickClearBtn()
        (ShadowDialog.getLatestDialog() as GeneralLeftRightConfirmDialog).viewModel.actionRight()
        AppLauncher.settle(1000)
        assertEquals("0.0B", activity.cacheSizeText.get())
    }
}
