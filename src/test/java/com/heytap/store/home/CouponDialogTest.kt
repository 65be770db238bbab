/*
 * Shows a CouponDialog for a home module parsed from JSON and waits for its callback to report
 * whether it opened. With Retrofit based at StoreStubServer, a code the server knows opens the
 * dialog with one coupon listed. An unknown code reports false and leaves the dialog closed.
 */
package com.heytap.store.home

import android.app.Activity
import android.os.Looper
import com.google.gson.Gson
import com.heytap.store.home.component.coupondialog.CouponDialog
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H2: the coupon popup opens only when the server has claimable coupons of its module, and lists them. */
@RunWith(RobolectricTestRunner::class)
class CouponDialogTest {

    /**
     * Parses a COMMON_POP_UP_COUPON module whose promo list holds only the given activity code.
     */
    private fun popup(code: String) = Gson().fromJson(
        """{"moduleId":"COMMON_POP_UP_COUPON","title":"Welcome gifts","systemTimestamp":0,"promoList":[{"activityCode":"$code"}]}""",
        HomepageModuleResponse::class.java
    )

    private fun show(activity: Activity, code: String): Pair<Boolean?, CouponDialog> {
        // null means the callback has not run yet. The loop idles the main looper every 20 ms for
        // up to 60 seconds until it has; if it never runs, null is returned and the assertions
        // fail.
        var shown: Boolean? = null
        val dialog = CouponDialog(activity)
        dialog.showDialog(popup(code)) { shown = it }
        val end = System.currentTimeMillis() + 60_000
        while (shown == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return shown to dialog
    }

    @Test
    fun opensWithTheClaimableCouponsOnly() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (shown, dialog) = show(activity, "C10")
        assertEquals(true, shown)
        assertEquals(true, dialog.isShowing)
        assertEquals(1, dialog.binding.couponRecyclerview.adapter!!.itemCount)

        // a code the server doesn't know: nothing to claim, the popup stays closed and the chain goes on
        val (none, other) = show(activity, "NOPE")
        assertEquals(false, none)
        assertEquals(false, other.isShowing)
    }
}
