/*
 * Holds one editable review row with product details, a star rating with a text label, a photo
 * picker and an identity checkbox. As an upload observer it reads these back into a Review on
 * request. Listeners are attached once in init through the companion functions, while setContent
 * resets the rating to five on every bind, so a recycled row drops its earlier selection. Text
 * comes lazily from a routed app service and falls back to empty or null when that service is
 * absent.
 */
package com.heytap.store.order.views.adapters.viewholders

import android.view.View
import android.widget.RatingBar
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.order.databinding.OrderReviewEditItemBinding
import com.heytap.store.order.interfaces.IReviewUploadObserver
import com.heytap.store.order.models.bean.OrderItem
import com.heytap.store.order.models.bean.IS_ANONYMOUS
import com.heytap.store.order.models.bean.NOT_ANONYMOUS
import com.heytap.store.order.models.bean.Review
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter

class ReviewEditViewHolder(itemView: View) : BaseViewHolder(itemView), IReviewUploadObserver {

    companion object {
        /**
         * Indexed by star count, with slot 0 left empty so that indexes 1 to 5 match ratings; for
         * example, 3 stars shows the entry at index 3. The strings are resolved on first access
         * and then kept.
         */
        val RATING_POINT_TEXT: ArrayList<String> by lazy {
            ArrayList<String>().apply {
                add("")
                add(appService?.getLocalString()?.unsatisfactory ?: "")
                add(appService?.getLocalString()?.mediocre ?: "")
                add(appService?.getLocalString()?.good ?: "")
                add(appService?.getLocalString()?.great ?: "")
                add(appService?.getLocalString()?.excellent ?: "")
            }
        }

        private val appService: AppService? by lazy {
            HTAliasRouter.getInstance().getService(AppService::class.java)
        }

        /**
         * Updates the label from the truncated rating, then lifts anything below 1 back to 1.
         * Setting the rating fires this listener again, so a rating of 0.5 first shows the empty
         * label at index 0 and then the label for one star.
         */
        fun onRatingChanged(vh: ReviewEditViewHolder, binding: OrderReviewEditItemBinding, ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
            vh.updateRatingText(rating.toInt())
            if (rating < 1) {
                binding.orderProductRatingPoint.rating = 1f
            }
        }

        fun onDescriptionClicked(vh: ReviewEditViewHolder, v: View) {
            vh.onDescriptionClickListener?.invoke(v)
        }
    }

    private val binding: OrderReviewEditItemBinding? = DataBindingUtil.bind(itemView);

    private var orderItem: OrderItem? = null

    var onDescriptionClickListener: ((v: View) -> Unit)? = null

    var checkPhotosOperation: ((list: List<String>, position: Int)->Unit)? = null

    /**
     * Built from the last bound item and the current widget state, so it returns null before
     * setContent has run. Missing order fields become empty strings, and the star falls back to 5
     * only when the binding is null.
     */
    override fun getReview(): Review? {
        return orderItem?.run {
            Review(
                orderNo = orderNo ?: "",
                skuCode = skuCode ?: "",
                itemId = itemId ?: "",
                productCode = orderItemAttachment?.productCode,
                content = binding?.orderProductReviewContent?.text.toString(),
                images = binding?.orderProductReviewPics?.getSelectedPics()?.toMutableList(),
                anonymous = if (binding?.orderReviewIdentityCheckBox?.isChecked == true) NOT_ANONYMOUS else IS_ANONYMOUS
            ).apply {
                star = binding?.orderProductRatingPoint?.rating?.toInt() ?: 5
            }
        }
    }

    init {
        binding?.run {
            identityType.text = appService?.getLocalString()?.public_
            identityTip.text = appService?.getLocalString()?.identityTip
            orderProductRatingPoint.setOnRatingBarChangeListener{ ratingBar: RatingBar, rating: Float, fromUser: Boolean ->  onRatingChanged(this@ReviewEditViewHolder, this, ratingBar, rating, fromUser) }
            orderReviewIdentityExplainBt.setOnClickListener { onDescriptionClicked(this@ReviewEditViewHolder, it) }
        }
    }

    fun setContent(item: OrderItem) {
        orderItem = item
        binding?.run {
            identityType.text = appService?.getLocalString()?.public_
            identityTip.text = appService?.getLocalString()?.identityTip
            orderProductRatingPoint.rating = 5f
            updateRatingText(orderProductRatingPoint.rating.toInt())
            item.orderItemAttachment?.also {
                //商品图片
                ImageBindingAdapter.bindSquareUrl(orderProductImg, it.image ?: "", null)
                //商品标题
                orderProductTitle.text = it.name
                orderProductReviewPics.setCheckPhotosOperation(checkPhotosOperation)
            }
        }
    }

    /**
     * Keeps the list index in range, so a rating outside 0 to 5 leaves the previous label in
     * place.
     */
    private fun updateRatingText(point: Int) {
        if (point < 0 || point >= RATING_POINT_TEXT.size) {
            return
        }
        binding?.orderProductRatingPointDesc?.text = RATING_POINT_TEXT[point]
    }
}
