/*
 * Reads an unreviewed order item from StoreStubServer through OrderRepository. It opens
 * ReviewEditActivity through the router with that order number, writes a review into the first
 * card and submits it. Success is shown by the activity's result code and by the reviewed list
 * holding that item with the written text.
 */
package com.heytap.store.order

import android.os.Bundle
import android.widget.EditText
import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.Constants
import com.heytap.store.order.models.bean.getAllOrderItems
import com.heytap.store.order.models.repository.OrderRepository
import com.heytap.store.order.views.activities.ReviewEditActivity
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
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
        // Takes the first item of page 0 of the unreviewed orders. The !! fails if the response
        // has no data.
        val item = orders.getUnReviewedOrders(0).blockingFirst().data!!.orderList.getAllOrderItems().first()
        // the way the Me page's order card opens it: the router's "/order/review/edit" with the order number
        val app = RuntimeEnvironment.getApplication()
        HTAliasRouter.getInstance().navigation(Constants.REVIEW_EDIT_ROUTE_PATH, app, null, Bundle().apply { putString("orderNo", item.orderNo) })
        // The router only starts the intent from the application, so the test picks that intent up
        // and creates the activity itself.
        val activity = AppLauncher.create(shadowOf(app).nextStartedActivity) as ReviewEditActivity
        // 2 s of looper time lets the review cards load before the list is read.
        AppLauncher.settle(2000)
        val list = activity.binding.orderReviewList
        assertTrue(list.adapter!!.itemCount > 0)

        // The card at position 0 must already be laid out, or the !! fails.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.order_product_review_content).setText("Great phone")
        activity.binding.orderReviewSubmitBt.performClick()
        AppLauncher.settle(2000)

        assertEquals(Constants.REVIEW_SUBMIT_SUCCESS_RESULT_CODE, shadowOf(activity).resultCode)
        val reviewed = orders.getReviewedOrders(0).blockingFirst().data!!.orderList.getAllOrderItems()
        // The item is matched by both order number and item id, since one order can hold several
        // items.
        assertEquals("Great phone", reviewed.first { it.orderNo == item.orderNo && it.itemId == item.itemId }.review?.content)
    }
}
