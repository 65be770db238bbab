/*
 * Converts a ThreadPollAddItem to a LocalPollOptionInfo that holds only the given type.
 */
@file:JvmName("ThreadPollAddItemKt")

package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.LocalPollOptionInfo

fun ThreadPollAddItem.convertToPollInfo(type: Int): LocalPollOptionInfo {
    return LocalPollOptionInfo(type = type)
}
