/*
 * Holds a poll's chosen duration as a thread list item, and converts that value into a
 * LocalPollOptionInfo whose selectDays is the stored selectTime.
 */
package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.LocalPollOptionInfo

class ThreadPollTimerItem private constructor(
    var isReeditPoll: Boolean,
    var selectTime: Int,
) : BaseThreadItem() {

    companion object {
        fun generateInstance(
            isReeditPoll: Boolean = false,
            selectTime: Int = 0
        ): ThreadPollTimerItem {
            return ThreadPollTimerItem(isReeditPoll, selectTime)
        }
    }

    override fun hasContent(): Boolean {
        // A selectTime of zero, which is the factory default, or any negative value makes the
        // timer count as empty, so isAvailableData also returns false.
        return selectTime > 0
    }

    override fun isAvailableData(): Boolean {
        return hasContent()
    }
}

fun ThreadPollTimerItem.convertToPollInfo(type: Int): LocalPollOptionInfo {
    return  LocalPollOptionInfo(
        type = type,
        selectDays = selectTime
    )
}
