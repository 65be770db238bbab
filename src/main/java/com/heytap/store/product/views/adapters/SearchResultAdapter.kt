/*
 * Shows search-result product cards followed by a single footer row in a RecyclerView. setDataList
 * replaces or appends products depending on the page offset, and it stores the search id and
 * experiment ids that later go into exposure reports and click callbacks. Each product bind fills
 * the card through the view holder's data binding and, once setSensorData has supplied a
 * SearchBean, reports an exposure for that product. A card click reads the product and position
 * back from the card's view tags, passes them to the registered callback, and then opens the
 * product detail page.
 */
package com.heytap.store.product.views.adapters

import android.annotation.SuppressLint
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
import com.heytap.store.product.databinding.SearchResultProductBinding
import com.heytap.store.product.http.response.search.ProductBean
import com.heytap.store.product.http.response.search.SearchDataResponseBean
import com.heytap.store.product.utils.WidgetUtils

class SearchResultAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemCallback: ((productBean: ProductBean, position: Int?, isRefresh: Boolean, searchId:String, experimentId:ArrayList<String>) -> Unit)? =
        null
    private val searchedProducts: ArrayList<ProductBean> = ArrayList()
    private var searchId : String = ""
    private var experimentId :ArrayList<String> = ArrayList()
    // 保存最后搜索的sug等关键词属性
    private var searchBean: SearchBean? = null

    /**
     * setContent writes the product and position into the card's view tags. A click on a card
     * whose content tag is missing or is not a ProductBean does nothing. The isRefresh argument is
     * always false here.
     */
    private val productCardClickListener: View.OnClickListener = View.OnClickListener { v ->
        val product: ProductBean? = v.getTag(R.id.key_tag_content) as? ProductBean
        val position: Int? = v.getTag(R.id.key_tag_position) as? Int
        product?.let { productBean ->
            experimentId.apply {
                // experimentId is never null, so this branch is taken only when the list is empty;
                // the callback then gets a new empty list instead of the adapter's own list.
                if(isNullOrEmpty()){
                    onItemCallback?.invoke(productBean, position, false,searchId, kotlin.collections.ArrayList())
                }else{
                    onItemCallback?.invoke(productBean, position, false,searchId, experimentId)
                }

            }

            // A null productDetailUrl is passed on as an empty string. If no AppService is
            // returned, the callback still runs but no navigation happens.
            HTAliasRouter.getInstance().getService(
                AppService::class.java
            )?.jumpToProductDetailPage(context, product.productDetailUrl ?: "")

        }
    }

    companion object{
        const val ITEM_CONTENT = 1
        private const val ITEM_FOOTER = 2
    }

    /**
     * One extra row for the footer, so the count is 1 even when there are no products.
     */
    override fun getItemCount(): Int {
        return (searchedProducts.size + 1)
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 to itemCount - 2 are products. For example, with 3 products itemCount is 4,
        // positions 0 to 2 are content, and position 3 is the footer.
        return if (position in 0 until itemCount - 1) {
            ITEM_CONTENT
        } else {
            ITEM_FOOTER //最后一个是采用footer布局
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer row fails this check, so it gets no content and no exposure report. Exposure
        // is reported on every bind, including rebinds after scrolling back.
        if (position in searchedProducts.indices && holder is SearchResultViewHolder) {
            holder.setContent(searchedProducts[position])
            //曝光
            productExposureReport(searchedProducts[position],position,searchId,experimentId)

        }
    }
    /**
     * 商品曝光
     */
    private fun productExposureReport(product: ProductBean, posId:Int,mSearchId:String,mExperimentId:ArrayList<String> ) {
        // Does nothing until setSensorData has been called. A single SearchBean instance is
        // overwritten for each product before reportExpose, so afterwards it holds the last
        // reported product's fields.
        searchBean?.apply {
            positionId = posId.toString()
            sceneId = ResourcesUtils.getString(R.string.analytics_recent_seen)
            itemId = product.productCode
            skuId=product.productCode
            searchId = mSearchId
            experimentId = mExperimentId
            reportExpose()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == ITEM_CONTENT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_result_product_item, parent, false)
            return SearchResultViewHolder(view).also {
                // One shared listener serves every card; it relies on the tags set in setContent.
                it.itemView.setOnClickListener(productCardClickListener)
            }
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.search_rv_footer, parent, false)
            return FooterViewHolder(view)
        }
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * If DataBindingUtil.bind returns null, setContent leaves the card unfilled.
         */
        private val binding: SearchResultProductBinding? =
            DataBindingUtil.bind(itemView)

        fun setContent(product: ProductBean) {
            binding?.run {
                itemView.setTag(R.id.key_tag_content, product)
                // The layout position at bind time is what the click listener reports as the
                // position.
                itemView.setTag(R.id.key_tag_position, layoutPosition)
                ImageBindingAdapter.bindSquareUrl(productImage, product.productMediaUrl)
                productTitle.text = product.productName
                productDesc.text = product.desc
                WidgetUtils.bindProductTags(productTags, product.tags)
                WidgetUtils.bindProductColors(productColors, product.colorStyleImgs)
                // Null prices are formatted as empty strings.
                productPrice.text = PriceUtils.formatPriceWithUnit(product.nowPrice ?: "")
                productOriginPrice.text = PriceUtils.formatOriginPrice(
                    product.nowPrice ?: "",
                    product.salePrice ?: ""
                )
                // A null outStock is treated the same as false, so the out-of-stock overlay stays
                // hidden.
                if (product.outStock == true) {
                    bgOutStock.visibility = View.VISIBLE
                } else {
                    bgOutStock.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(searchResponseBean: SearchDataResponseBean?, offset: Int?) {
        searchResponseBean?.run {
            // Offset 1 replaces the list; any other offset, including null, appends. For example,
            // 10 existing products plus 10 new ones at offset 2 give 20 products and 21 rows.
            if (offset == 1) {
                searchedProducts.clear()
            }
            // A null product list leaves the products unchanged, but the search and experiment ids
            // below are still replaced.
            this.storeProductSalesVOList?.let(searchedProducts::addAll)
            this@SearchResultAdapter.searchId = this.searchId.toString()
            // The stored list reference is replaced, and later exposures and clicks use this list.
            experimentId = this.experimentIds
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickCallback(clickCallback: (productBean: ProductBean, position: Int?, isRefresh: Boolean,searchId:String, experimentId:ArrayList<String>) -> Unit) {
        onItemCallback = clickCallback
    }

    fun setSensorData(searchBean: SearchBean) {
        this.searchBean = searchBean
    }

}
