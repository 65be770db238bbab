/*
 * Maps a raw HttpAmpResponse to SubscriptionActionResult, treating a null success flag as failure
 * and passing errorMsg through.
 */
@file:JvmName("MessageNotificationVModelKt")

package com.heytap.usercenter.message

import com.heytap.store.businessbase.bean.HttpAmpResponse

internal fun HttpAmpResponse<Any>.toActionResult(): SubscriptionActionResult =
    SubscriptionActionResult(
        success = this.success == true,
        message = this.errorMsg
    )
