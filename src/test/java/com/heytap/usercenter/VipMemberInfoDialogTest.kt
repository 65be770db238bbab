/*
 * Checks that the VIP dialog raised by signing in from the main screen closes when its button is
 * pressed and starts the credit loading-config activity. The test agrees to privacy, launches the
 * main activity, fills the membership cache for the account's SSOID and then logs in through the
 * router's user service. After the loopers settle, it takes the latest dialog, clicks the first
 * button found in its view tree, and drains every started activity to find the loading page. The
 * account is logged out after each test, so later tests start signed out.
 */
package com.heytap.usercenter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.heytap.store.AppLauncher
import com.heytap.store.entity.VipMemberShipCacheInfo
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.util.cache.DataCacheUtils
import com.heytap.user.UserService
import com.heytap.usercenter.accountapp.SystemAccountApp
import com.platform.usercenter.credits.ui.LoadingConfigUrlActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * U5: the VIP dialog that signing in on Main shows takes the member to the credit SDK's member centre (its loading-config
 * page, which opens the member link: AccountFragmentTest) and closes.
 */
@RunWith(RobolectricTestRunner::class)
class VipMemberInfoDialogTest {

    @After
    fun signOut() = SystemAccountApp.logout()

    /**
     * Depth-first search: returns the view itself if it is a Button, otherwise the first Button
     * found among a ViewGroup's children in index order, or null for a non-group leaf or a group
     * with no button.
     */
    private fun buttonIn(view: View): Button? =
        view as? Button ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { buttonIn(g.getChildAt(it)) } }

    @Test
    fun actionOpensTheMemberCentre() {
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        val main = AppLauncher.launch(AppLauncher.launcherIntent())
        // The membership cache for the account's SSOID is filled before logging in, ahead of the
        // login flow that raises the dialog.
        DataCacheUtils.updateVipMemberShipCache(VipMemberShipCacheInfo(SystemAccountApp.SSOID, 0))
        HTAliasRouter.getInstance().getService(UserService::class.java)!!.login(main, "ME")
        AppLauncher.settle(3000)
        // The cast fails the test if the latest dialog is of some other kind.
        val dialog = ShadowDialog.getLatestDialog() as VipMemberInfoDialog

        buttonIn(dialog.binding.root)!!.performClick()
        AppLauncher.settle(1000)
        assertFalse(dialog.isShowing)
        // Drains the application's queue of started activities; nextStartedActivity returns null
        // once the queue is empty, which ends the sequence, and the whole list goes into the
        // failure message.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val loading = started.firstOrNull { it.component?.className == LoadingConfigUrlActivity::class.java.name }
        assertNotNull(started.toString(), loading)
    }
}
