/*
 * Builds a NewBieWindow on a bare Robolectric activity and gives it five rewards, one with
 * rewardType 1. It shows the window and idles the main looper so posted work runs. Then it reads
 * the window's datas list to see what was kept.
 */
package com.heytap.store.home.component.newbiedialog

import android.app.Activity
import com.heytap.store.home.http.response.NewbieReceiveResponse
import com.heytap.store.home.http.response.NewbieReceiveRewardResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** H2: the newbie gift window keeps only coupon rewards, pads a long list with a spacer row, and shows. */
@RunWith(RobolectricTestRunner::class)
class NewBieWindowTest {

    /**
     * Only rewardType and amount vary. The coupon fields are fixed, so filtering can depend on
     * rewardType alone.
     */
    private fun reward(type: Int, amount: String) = NewbieReceiveRewardResponse(
        couponType = 1, couponDiscountType = 1, couponStatus = 0, rewardType = type, amount = amount, currencySymbol = "$"
    )

    @Test
    fun showsCouponRewardsOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = NewBieWindowInfo()
        val window = NewBieWindow(activity, info)
        val rewards = arrayListOf(reward(0, "5"), reward(1, "100"), reward(0, "10"), reward(0, "20"), reward(0, "30"))

        window.setDatas(NewbieReceiveResponse(rewards, "65", "$"))
        window.showDialog()
        ShadowLooper.idleMainLooper()

        // four coupons (the points reward is dropped) plus one blank spacer row at the end
        assertEquals(5, window.datas.size)
        // Count trace: 5 rewards minus the 1 of type 1 leaves 4 coupons, plus 1 spacer row makes
        // 5. The spacer row is the one whose amount is null.
        assertEquals(0, window.datas.count { it.rewardType == 1 })
        assertTrue(window.datas.last().amount == null)
    }
}
