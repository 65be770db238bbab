/*
 * Each test first starts MainActivity with privacy agreed and a store chosen, then drives one
 * dialog path. In the first, a sign-in must raise the VIP membership dialog. In the second, an
 * RxBus event must make Main ask for POST_NOTIFICATIONS, and a denied answer must be counted.
 */
package com.heytap.store.view

import android.Manifest
import android.content.pm.PackageManager
import com.heytap.store.AppLauncher
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.entity.VipMemberShipCacheInfo
import com.heytap.store.message.service.MessageServiceHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.util.cache.DataCacheUtils
import com.heytap.user.UserService
import com.heytap.usercenter.VipMemberInfoDialog
import com.heytap.usercenter.accountapp.SystemAccountApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen's dialogs: the VIP membership dialog, the runtime notification-permission prompt. */
@RunWith(RobolectricTestRunner::class)
class MainDialogsTest {

    /**
     * Both tests share this setup. agreePrivacyAndStore runs before the launch so that the start
     * lands on MainActivity and the cast holds, not on the guide or the store picker.
     */
    private fun startMain(): MainActivity {
        AppLauncher.agreePrivacyAndStore()
        return AppLauncher.launch(AppLauncher.launcherIntent()) as MainActivity
    }

    /** The VIP membership dialog shows on sign-in when the member level rose since it was last seen. */
    @Test
    fun signingInShowsTheRaisedMemberLevel() {
        val main = startMain()
        // an earlier start saw this user at level 0; the server now answers level 1
        DataCacheUtils.updateVipMemberShipCache(VipMemberShipCacheInfo(SystemAccountApp.SSOID, 0))
        // The cache is written after Main starts but before login. The sign-in therefore finds
        // level 0 stored for this SSOID and compares it with the level the server returns.
        HTAliasRouter.getInstance().getService(UserService::class.java)!!.login(main, "ME")
        AppLauncher.settle(3000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is VipMemberInfoDialog && dialog.isShowing)
    }

    /** The Me page's tips bar asks Main for notifications over RxBus: Main prompts for the permission and counts a refusal. */
    @Test
    fun anAskForNotificationsPromptsOnMainAndARefusalCounts() {
        val main = startMain()
        // The event goes straight onto RxBus, so the Me page is never opened. Main only has to be
        // subscribed to this event key.
        RxBus.get().sendEvent("rx_event_home_notification_permission", "userCenterAskNotificationPermission" to "")
        AppLauncher.settle(500)
        val ask = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), ask.requestedPermissions)
        // The answer is delivered by hand with the request code Main used, because Robolectric
        // answers no permission request on its own. One PERMISSION_DENIED entry must leave the
        // refusal count at 1.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(1, MessageServiceHelper.rejectNotificationPermissionCount)
    }
}
