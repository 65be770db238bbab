/*
 * Holds order data and list helpers that parse each item's attachment JSON in place, flatten items
 * across orders, and turn a publish-state code into coloured label text.
 */
package com.heytap.usercenter.data

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.google.gson.Gson
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.usercenter.R

data class Order(
        var orderNo: String? = null,
        var userName: String? = null,
        var orderUrl: String? = null,
        var orderItems: List<OrderItem>? = null
)
/**非匿名评价*/
internal const val NOT_ANONYMOUS = 0

/**匿名评价*/
internal const val IS_ANONYMOUS = 1

fun List<OrderItem>.convertString2ProductDetail() {
    forEach {
        // A malformed attachment nulls only that item's field, and the loop goes on to the rest.
        it.orderItemAttachment = try {
            Gson().fromJson(it.attachment, OrderItemAttachment::class.java)
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * A null list or null orderItems adds nothing, so the result is never null.
 */
fun List<Order>?.getAllOrderItems(): List<OrderItem> = ArrayList<OrderItem>().apply{
    this@getAllOrderItems?.forEach { order ->
        this@apply.addAll(order.orderItems ?: emptyList())
    }
}

internal fun Int?.getPublishState(): SpannableString {
    var color = ResourcesUtils.getColor(R.color.base_in_oppo_theme_color)
    val text = when (this) {
        1 -> "Published"
        // Codes 0 and 5 use red; other codes, null included, read Processing in the theme colour.
        0, 5 -> {
            color = ResourcesUtils.getColor(R.color.color_F34141)
            "Unpublished"
        }
        else -> {
            "Processing"
        }
    }
    return SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
