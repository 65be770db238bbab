package com.heytap.store.order

import androidx.fragment.app.FragmentActivity
import com.heytap.store.AppLauncher
import com.heytap.store.order.models.bean.Order
import com.heytap.store.order.models.repository.OrderRepository
import com.heytap.store.order.views.fragments.UnReviewedFragment
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** M2: the unreviewed list shows the orders that wait for a review (its host activity is absent from the repo: a plain one holds it). */
@RunWith(RobolectricTestRunner::class)
class UnReviewedFragmentTest {

    @Test
    fun listsTheOrdersToReview() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val expected = OrderRepository().getUnReviewedOrders(0).blockingFirst().data!!.orderList!!.map { it.orderNo }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UnReviewedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        AppLauncher.settle(3000)
        @Suppress("UNCHECKED_CAST")
        val shown = (fragment.binding!!.orderUnReviewRv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<Order, *>).data
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, shown.map { it.orderNo })
    }
}
