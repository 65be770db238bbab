/*
 * Holds one order item review, with its replies in the same type and its author in
 * ReviewUserDetail, and converts the scaled star value and comment status for display.
 */
package com.heytap.store.order.models.bean

import android.text.SpannableString

data class OrderReviewDetail(
    var orderNo: String? = null,
    var skuCode: String? = null,
    var itemId: String? = null,
    var anonymousType: Int? = 0,
    var productCode: String? = null,
    var title: String? = null,
    var content: String? = null,
    var images: MutableList<String>? = null,
    var star: Int? = null,
    var replys: MutableList<OrderReviewDetail>? = null,
    var user: ReviewUserDetail? =null,
    var commentStatus:Int? =null,
    var reportStatus:Int? =null,
    var reportType:String?=null
) {
    fun getStarCount(): Int {
        // Integer division of the stored value: 450 gives 4, null gives 0.
        return (star ?: 0) / 100
    }

    fun getReviewState(): SpannableString {
       return commentStatus.getPublishState()
    }
}
