/*
 * Exercises the order repositories end to end against StoreStubServer: the first unreviewed item
 * is reviewed through ReviewSubmitRepository, then both lists are fetched again to show that the
 * item moved. Each call is an Rx stream read with blockingFirst, so the steps run in order on the
 * test thread. RetrofitManager.init has to come first because both repositories send their
 * requests through it.
 */
package com.heytap.store.order

import com.heytap.store.order.models.bean.Review
import com.heytap.store.order.models.bean.getAllOrderItems
import com.heytap.store.order.models.repository.OrderRepository
import com.heytap.store.order.models.repository.ReviewSubmitRepository
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M2: the unreviewed list, a submitted review, and the item then listed as reviewed. */
@RunWith(RobolectricTestRunner::class)
class ReviewRepositoryTest {

    @Test
    fun submittedReviewMovesTheItemToTheReviewedList() {
        // the same call HttpApplicationInitializer makes at start, with the stand-in server's address
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val orders = OrderRepository()
        // Page 0 is read. The !! fails the test if the server sent no data, and first() below
        // throws if there is no unreviewed item.
        val unreviewed = orders.getUnReviewedOrders(0).blockingFirst().data!!
        val item = unreviewed.orderList.getAllOrderItems().first()

        ReviewSubmitRepository().uploadReviews(listOf(
            Review(orderNo = item.orderNo!!, skuCode = item.skuCode!!, itemId = item.itemId!!, star = 5, content = "Works well")
        )).blockingFirst()

        val reviewed = orders.getReviewedOrders(0).blockingFirst().data!!.orderList.getAllOrderItems()
        // An item is matched on order number and item id together, since one order can hold
        // several items.
        val mine = reviewed.first { it.orderNo == item.orderNo && it.itemId == item.itemId }
        assertEquals("Works well", mine.review?.content)
        assertTrue(orders.getUnReviewedOrders(0).blockingFirst().data!!.orderList.getAllOrderItems()
            .none { it.orderNo == item.orderNo && it.itemId == item.itemId })
    }
}
