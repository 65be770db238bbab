/*
 * Binds each coupon entity into one row of the coupon dialog through data binding, filling the
 * price, the description and an optional validity line built from the start and end times.
 */
package com.heytap.store.home.component.coupondialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.home.R
import com.heytap.store.home.component.coupon.CouponEntity
import com.heytap.store.home.databinding.CouponDialogItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CouponItemAdapter :
    BaseQuickAdapter<CouponEntity, BaseDataBindingHolder<CouponDialogItemBinding>>(R.layout.coupon_dialog_item) {

    private val startDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
    private val endDateFormat = SimpleDateFormat("MM.dd", Locale.ENGLISH)
    override fun convert(
        holder: BaseDataBindingHolder<CouponDialogItemBinding>,
        item: CouponEntity
    ) {
        // Without a binding, the row is left unfilled.
        val itemDataBinding = holder.dataBinding ?: return
        itemDataBinding.apply {
            couponPrice.text = item.price
            couponItemDesc.text = item.desc
            couponItemDate.visibility =
                if (item.showActivityTime == true) View.VISIBLE else View.GONE
            couponItemDate.text = getDateText(item)
            // The spacer shows only under the last row, and only when there are more than three
            // coupons; with five items it shows at adapter position 4, since 5 == 4 + 1.
            viewMargin.visibility = if (itemCount > 3 && itemCount == holder.adapterPosition + 1) View.VISIBLE else View.GONE
            executePendingBindings()
        }
    }

    /**
     * A null start or end time formats as Date(0); the start shows the year, and the end shows
     * only the month and day.
     */
    fun getDateText(item: CouponEntity): String {
        return "Limit time ${startDateFormat.format(Date(item.startTime ?: 0))} - ${
            endDateFormat.format(
                Date(item.endTime ?: 0)
            )
        }"
    }
}
