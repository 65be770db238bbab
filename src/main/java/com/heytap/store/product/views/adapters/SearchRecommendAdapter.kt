/*
 * Shows recommended products from a search response as cards, reports an exposure each time a card
 * is bound, and on a tap notifies the click callback and then opens the product detail page
 * through AppService. setDataList replaces the list, searchId and experimentId together and
 * redraws every row. Exposure reports need setSensorData to be called first; until then searchBean
 * is null and each report does nothing. One click listener is shared by all cards and finds its
 * product and position in the view tags that setContent writes.
 */
package com.heytap.store.product.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.heytap.store.base.core.widget.databinding.bindSquareUrl
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.product.R
import com.heytap.store.product.bean.analytics.SearchBean
import com.heytap.store.product.databinding.SearchRecommendProductBinding
import com.heytap.store.product.http.response.search.ProductBean
import com.heytap.store.product.http.response.search.SearchDataResponseBean
import com.heytap.store.product.utils.WidgetUtils

class SearchRecommendAdapter(context: Context) : RecyclerView.Adapter<SearchRecommendAdapter.SearchRecommendViewHolder>() {
    private val recommendGoodList = mutableListOf<ProductBean>()
    private var searchBean: SearchBean? = null
    /**
     * Callback arguments are the product, its position (null when the tag is missing), a flag this
     * adapter always passes as true, the searchId and the experiment ids.
     */
    private var onItemCallback : ((ProductBean, Int?, Boolean, String, ArrayList<String>) -> Unit)? = null
    /**
     * Stays empty until setDataList runs, and becomes empty again when the response carries a null
     * searchId.
     */
    private var searchId = ""
    private var experimentId = arrayListOf<String>()

    /**
     * A card whose holder had no binding never gets its tags set, so tapping it finds no
     * ProductBean and does nothing.
     */
    private val productCardClickListener =
        View.OnClickListener { v ->
            val bean = v.getTag(R.id.key_tag_content) as? ProductBean
            val position = v.getTag(R.id.key_tag_position) as? Int
            bean?.let {
                // When the list is empty a new empty list is passed rather than the adapter's own
                // experimentId list.
                if (experimentId.isNotEmpty()){
                    onItemCallback?.invoke(it, position, true, searchId, experimentId)
                } else {
                    onItemCallback?.invoke(it, position, true, searchId, arrayListOf())
                }
                val appService = HTAliasRouter.getInstance().getService(AppService::class.java)
                // A null productDetailUrl is passed as an empty string; if no AppService is
                // registered the callback has still fired but no page opens.
                appService?.jumpToProductDetailPage(context, bean.productDetailUrl.orEmpty())
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRecommendViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_recommend_product_item, parent,false)
        return SearchRecommendViewHolder(view).apply {
            itemView.setOnClickListener(productCardClickListener)
        }
    }

    override fun onBindViewHolder(holder: SearchRecommendViewHolder,position: Int) {
        // Bound rows only, so a position outside the list binds and reports nothing.
        if (position >= 0 && position < recommendGoodList.size) {
            holder.setContent(recommendGoodList[position])
            // Runs on every bind, so scrolling a card back into view or calling
            // notifyDataSetChanged reports it again.
            productExposureReport(recommendGoodList[position], position, searchId, experimentId)
        }
    }

    private fun productExposureReport(product: ProductBean, position: Int, mSearchId: String, mExperimentId: List<String>) {
        // One SearchBean is reused: each bind overwrites its fields before reporting, so
        // afterwards it holds the last bound card's values.
        searchBean?.positionId = position.toString()
        searchBean?.also {
            it.sceneId = ResourcesUtils.getString(R.string.analytics_recommend_good)
            // productCode fills both itemId and skuId.
            it.itemId = product.productCode
            it.skuId = product.productCode
            it.searchId = mSearchId
            it.experimentId = mExperimentId
        }
        searchBean?.reportExpose()
    }

    override fun getItemCount(): Int {
        return recommendGoodList.size
    }

    /**
     * A null response leaves the rows, searchId and experimentId as they were. A response whose
     * product list is null clears every row, while a list of three products gives getItemCount()
     * == 3.
     */
    fun setDataList(searchDataResponseBean: SearchDataResponseBean?){
        searchDataResponseBean?.let {
            recommendGoodList.clear()
            it.recommendProductSalesVOList?.let { list->
                recommendGoodList.addAll(list)
            }
            searchId = it.searchId?:""
            experimentId = it.experimentIds
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickCallback(clickCallback:(ProductBean, Int?, Boolean, String,  ArrayList<String>) -> Unit){
        this.onItemCallback = clickCallback
    }

    fun setSensorData(searchBean: SearchBean){
        this.searchBean = searchBean
    }

    class SearchRecommendViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        /**
         * bind gives null when the item layout has no data binding, and then setContent does
         * nothing, not even set the click tags.
         */
        private val binding : SearchRecommendProductBinding? = DataBindingUtil.bind(itemView)
        fun setContent(item: ProductBean) {
            binding?.also {
                itemView.setTag(R.id.key_tag_content, item)
                // The position is captured at bind time, so it can be stale if items move without
                // a rebind.
                itemView.setTag(R.id.key_tag_position, layoutPosition)
                it.productImg.bindSquareUrl(item.productMediaUrl, null, null)
                it.productTitle.text = item.productName
                it.productDesc.text = item.desc
                WidgetUtils.bindProductTags(it.productTags, item.tags)
                WidgetUtils.bindProductColors(it.productColors, item.colorStyleImgs)
                // Null prices become empty strings before formatting; the origin-price text is
                // built from both nowPrice and salePrice.
                it.productPrice.text = PriceUtils.formatPriceWithUnit(item.nowPrice.orEmpty())
                it.productOriginPrice.text = PriceUtils.formatOriginPrice(item.nowPrice.orEmpty(), item.salePrice.orEmpty())
            }
        }

    }
}
