package com.heytap.store.message.component.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.message.impl.R
import com.heytap.store.message.impl.databinding.MessagePromotionLayoutBinding

class PromotionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    var entity: NotificationIEntity? = NotificationIEntity()
    private var binding: MessagePromotionLayoutBinding?

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.message_promotion_layout,
            this,
            true
        )
    }

    fun setData(data: NotificationIEntity) {
        entity = data
        binding?.tvDate?.text = data.showTime
        // Unread items use the darker F2 colour for the title, "more" text and underline, and the
        // 8C colour for the description.
        if (entity?.status == ReadType.UNREAD.value && entity != null) {
            binding?.tvTitle?.setTextColor(ResourcesHelper.getAppColor(com.heytap.store.businessbase.R.color.color_F2000000))
            binding?.tvDec?.setTextColor(ResourcesHelper.getAppColor(com.heytap.store.businessbase.R.color.color_8C000000))
            binding?.tvMore?.setTextColor(ResourcesHelper.getAppColor(com.heytap.store.businessbase.R.color.color_F2000000))
            binding?.ivMoreLine?.setBackgroundColor(ResourcesHelper.getAppColor(com.heytap.store.businessbase.R.color.color_F2000000))
        } else {
            // Read items switch all four elements to the lighter 4D colour. Any other status value
            // leaves the previous colours in place, which matters when this view is reused for
            // another item.
            if (entity?.status == ReadType.READ.value && entity != null) {
                binding?.tvTitle?.setTextColor(ResourcesHelper.getAppColor(com.heytap.store.businessbase.R.color.color_4D000000))
                binding?.tvDec?.setTextColor(ResourcesHelper.getAppColor(com.heytap.store.businessbase.R.color.color_4D000000))
                binding?.tvMore?.setTextColor(ResourcesHelper.getAppColor(com.heytap.store.businessbase.R.color.color_4D000000))
                binding?.ivMoreLine?.setBackgroundColor(
                    ResourcesHelper.getAppColor(
                        com.heytap.store.businessbase.R.color.color_4D000000
                    )
                )
            }
        }
        // Only hides the cover; nothing here makes it visible again, so once a blank URL has
        // hidden it, the cover stays hidden for later items bound to this view.
        if ( entity?.image?.imageUrl.isNullOrBlank()) {
            binding?.ivCover?.visibility =View.GONE
        }
        binding?.tvMore?.text = ResourcesHelper.getAppString(R.string.learn_more)
        // Assigned after the view-level tweaks so the layout binding reads the new entity.
        binding?.data = entity
    }
}
