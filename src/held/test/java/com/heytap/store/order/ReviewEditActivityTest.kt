package com.heytap.store.order

import android.content.Intent
import android.widget.EditText
import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.Constants
import com.heytap.store.order.models.bean.getAllOrderItems
import com.heytap.store.order.models.repository.OrderRepository
import com.heytap.store.order.views.activities.ReviewEditActivity
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** M2: the review page of an order shows a card per item; the written review is submitted and the item listed as reviewed. */
@RunWith(RobolectricTestRunner::class)
class ReviewEditActivityTest {

    @Test
    fun writesAndSubmitsTheReviewOfAnOrder() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val orders = OrderRepository()
        val item = orders.getUnReviewedOrders(0).blockingFirst().data!!.orderList.getAllOrderItems().first()
        // the way the unreviewed list opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewEditActivity::class.java).putExtra("orderNo", item.orderNo)
        val activity = AppLauncher.create(intent) as ReviewEditActivity
        AppLauncher.settle(2000)
        val list = activity.binding.orderReviewList
        assertTrue(list.adapter!!.itemCount > 0)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.order_product_review_content).setText("Great phone")
        activity.binding.orderReviewSubmitBt.performClick()
        AppLauncher.settle(2000)

        assertEquals(Constants.REVIEW_SUBMIT_SUCCESS_RESULT_CODE, shadowOf(activity).resultCode)
        val reviewed = orders.getReviewedOrders(0).blockingFirst().data!!.orderList.getAllOrderItems()
        assertEquals("Great phone", reviewed.first { it.orderNo == item.orderNo && it.itemId == item.itemId }.review?.content)
    }
}
