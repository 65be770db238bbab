/*
 * Defines the order bean and three helpers. The first parses each item's attachment text into an
 * OrderItemAttachment, the second flattens the items of many orders into one list, and the third
 * turns a review status code into a colored label.
 */
package com.heytap.store.order.models.bean

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.google.gson.Gson
import com.heytap.store.businessbase.R
import com.heytap.store.platform.tools.ResourcesUtils

/**
 * 订单列表
 * order list bean
 */
data class Order(
    //订单号
    var orderNo: String? = null,
    var userName: String? = null,
    var orderUrl: String? = null,
    var orderItems: List<OrderItem>? = null
)

const val NOT_ANONYMOUS = 0
const val IS_ANONYMOUS = 1

fun List<OrderItem>.convertString2ProductDetail() {
    this.forEach {
        // A new Gson is built for each item. A parse failure leaves that item's
        // orderItemAttachment null instead of stopping the loop, and the items are changed in
        // place.
        it.orderItemAttachment = try {
            Gson().fromJson<OrderItemAttachment>(it.attachment, OrderItemAttachment::class.java)
        } catch (e: Exception) {
            //ignore
            null
        }
    }

}

/**
 * A null list or null orderItems adds nothing, so the result is never null. For example, orders
 * with 2 items and null items yield 2.
 */
fun List<Order>?.getAllOrderItems(): MutableList<OrderItem> {
    val items = mutableListOf<OrderItem>()
    this?.forEach {
        items.addAll(it.orderItems ?: emptyList())
    }
    return items
}

/**
 * Maps 1 to "Published" in the theme color and 0 or 5 to "Unpublished" in the unpublished color.
 * Null or any other value gives "Processing" in the theme color.
 */
internal fun Int?.getPublishState(): SpannableString {
    var textColor: Int = ResourcesUtils.getColor(R.color.base_in_oppo_theme_color)
    val publishStateStr: String = when {
        this == 1 -> {
            "Published"
        }
        this == 0 || this == 5 -> {
            textColor = ResourcesUtils.getColor(com.heytap.store.order.R.color.order_unpublished_text_color)
            "Unpublished"
        }
        else -> {
            "Processing"
        }
    }
    // The span covers the whole text, from 0 to its length, for example 0 to 9 for "Published".
    val ss = SpannableString(publishStateStr)
    ss.setSpan(
            ForegroundColorSpan(textColor), 0, publishStateStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return ss
}
