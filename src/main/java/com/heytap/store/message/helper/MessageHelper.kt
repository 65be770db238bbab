package com.heytap.store.message.helper

import androidx.lifecycle.MutableLiveData

/**
 * The message centre's unread count as this process knows it: reading an unread message lowers it
 * at once, without waiting for the next count from the server.
 */
class MessageHelper private constructor() {

    val unreadMessageCount: MutableLiveData<Int> = MutableLiveData(0)

    fun subtractMessageCount() {
        val count = unreadMessageCount.value ?: 0
        if (count > 0) unreadMessageCount.postValue(count - 1)
    }

    companion object {
        private val instance: MessageHelper by lazy { MessageHelper() }

        @JvmStatic
        fun get(): MessageHelper = instance
    }
}
