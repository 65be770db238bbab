package com.heytap.store.message

import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.message.api.MessageService
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M1: the message centre's categories, a category's messages, and marking one read lowers the unread count. */
@RunWith(RobolectricTestRunner::class)
class MessageCentreTest {

    @Test
    fun listsMessagesByCategoryAndMarksOneRead() {
        // the same call HttpApplicationInitializer makes at start, with the stand-in server's address
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val api = RetrofitManager.getApiService(MessageService::class.java)
        val unreadBefore = api.getUnreadMessageCount().blockingFirst().data!!.newMessageCount!!

        val category = api.getMessageCategoryNew().blockingFirst().data!!.first()
        val messages = api.getMessageListNew(HttpParameterHelper.createParameters("categoryId" to category.categoryId.toString(), "currentPage" to 0))
            .blockingFirst().data!!.flatMap { it.messages.orEmpty() }
        assertTrue(messages.isNotEmpty())
        val unread = messages.first { it.status == 0 }

        api.setMessageRead(HttpParameterHelper.createParameters("messageId" to unread.messageId)).blockingFirst()
        assertEquals(unreadBefore - 1, api.getUnreadMessageCount().blockingFirst().data!!.newMessageCount)
    }
}
