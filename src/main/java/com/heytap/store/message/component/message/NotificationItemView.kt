/*
 * A custom ConstraintLayout row that inflates a data-binding layout into itself and fills it from
 * one notification record passed to setData. setData writes the date, toggles the dot by read
 * status, sets the refund flag or, for a positive image count, the order flag and a "+count"
 * label, and only then hands the record to the binding so the layout sees those flags.
 */
package com.heytap.store.message.component.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.message.impl.R
import com.heytap.store.message.impl.databinding.MessageNotificationLayoutBinding

class NotificationItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    var entity: NotificationIEntity? = NotificationIEntity()
    private var binding: MessageNotificationLayoutBinding?
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.message_notification_layout,
            this,
            true
        )
    }

    fun setData(data: NotificationIEntity?) {
        entity = data
        binding?.tvDate?.text = data?.showTime

        // A status other than 0 or 1 leaves the dot's visibility unchanged from the previous
        // record.
        if (entity?.status == ReadType.UNREAD.value && entity != null) {
            binding?.ivDot?.visibility = View.VISIBLE
        } else {
            if (entity?.status == ReadType.READ.value && entity != null) {
                binding?.ivDot?.visibility = View.GONE
            }
        }

        if (entity?.image?.sceneType != null && entity != null && entity?.image?.sceneType== 1) {
            entity?.isShowRefund = true
        } else {
            // A null count is treated as 0, so no order flag or label is set; a count of 3 shows
            // "+3".
            val count: Int = if (entity?.image?.count != null) {
                entity?.image?.count!!
            } else {
                0
            }
            if (count > 0) {
                entity?.isShowOrder = true
                val str = "+${entity?.image?.count}"
                binding?.tvCount?.text = str
            }
        }

        binding?.data = entity
    }
}
