/*
 * Shows recently seen products with image, name and formatted price, and reports an exposure event
 * each time a row is bound. On tap it calls an optional callback and then opens the product detail
 * page. Each holder stores its product and position as view tags, and one shared click listener
 * reads those tags back, so setContent must run before a tap is handled.
 */
package com.heytap.store.product.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.product.R
import com.heytap.store.product.bean.analytics.SearchBean
import com.heytap.store.product.databinding.RecentSeenItemBinding
import com.heytap.store.product.http.response.search.ProductBean

class RecentSeenAdapter(context: Context) : RecyclerView.Adapter<RecentSeenAdapter.RecentSeenViewHolder>() {

    private val recentSeenList = mutableListOf<ProductBean>()

    private var onItemCallback: ((ProductBean, Int?) -> Unit)? = null

    class RecentSeenViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null when the view has no data binding layout, in which case setContent does nothing.
         */
        private val binding: RecentSeenItemBinding? = DataBindingUtil.bind(itemView)

        fun setContent(product: ProductBean) {
            binding?.let {
                itemView.setTag(R.id.key_tag_content, product)
                // Records the position as of this bind; the click listener hands it to the
                // callback.
                itemView.setTag(R.id.key_tag_position, layoutPosition)
                ImageBindingAdapter.bindSquareUrl(
                    it.recentSeenImage,
                    product.productMediaUrl,
                    null,
                    null,
                    null,
                    null)
                it.recentSeenTitle.text = product.productName
                it.recentSeenPrice.text =
                    PriceUtils.formatPriceWithUnit(product.nowPrice ?: "")
            }
        }
    }

    /**
     * Shared by every row. A view without a ProductBean tag is ignored, and a missing position tag
     * reaches the callback as null.
     */
    private val productCardClickListener = View.OnClickListener { view ->
        val productBean = view.getTag(R.id.key_tag_content) as? ProductBean
        val position = view.getTag(R.id.key_tag_position) as? Int
        productBean?.let { productBean ->
            onItemCallback?.invoke(productBean, position)
            HTAliasRouter.getInstance().getService(AppService::class.java)
                ?.jumpToProductDetailPage(context, productBean.productDetailUrl ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSeenViewHolder {
        return RecentSeenViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.search_recent_seen_item,
                parent,
                false)).also {
            it.itemView.setOnClickListener(productCardClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecentSeenViewHolder, position: Int) {
        // The range check keeps a bind outside the list from indexing it.
        if (position in 0 until recentSeenList.size) {
            holder.setContent(recentSeenList[position])
            // Runs on every bind, so a row that scrolls back into view is reported again.
            productExposureReport(recentSeenList[position], position)
        }
    }

    private fun productExposureReport(product: ProductBean, position: Int) {
        SearchBean().apply {
            this.positionId = position.toString()
            this.sceneId = ResourcesUtils.getString(R.string.analytics_recent_seen)
            this.itemId = product.productCode
            // productCode fills both the item id and the sku id; positionId is the adapter
            // position as text.
            this.skuId = product.productCode
        }.reportExpose()
    }

    override fun getItemCount(): Int {
        return recentSeenList.size
    }

    fun setDataList(data: List<ProductBean>) {
        recentSeenList.clear()
        recentSeenList.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickCallback(clickCallback: (ProductBean, Int?) -> Unit) {
        onItemCallback = clickCallback
    }

}
