/*
 * Lists search suggestion words, each with an icon chosen by the adapter's type, the word text and
 * an optional coloured tag. A tap on a row calls the item callback and then logs a click event.
 * Exposures are logged in onViewAttachedToWindow by looking the row up in mDatas, so data should
 * go in through setDatas, which keeps mDatas and the adapter's list the same. Click and exposure
 * events carry the same four keys and differ only in event name.
 */
package com.heytap.store.product.views.adapters

import android.annotation.SuppressLint
import android.view.View

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.FontColorUtil
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.product.R
import com.heytap.store.product.databinding.SearchRecommendWordItemBinding
import com.heytap.store.product.http.response.search.SearchBtnResponse

/**
 * type is fixed for the adapter's lifetime, so every row gets the same icon; values other than 1
 * or 2 leave the icon from the layout.
 */
class SearchRecommendWordAdapter(private val type: Int) : AsyncBaseQuickAdapter<SearchBtnResponse>(R.layout.search_recommend_word_item) {
    private var onItemCallback : ((SearchBtnResponse, Int) -> Unit)? = null
    /**
     * Starts as an empty list; setDatas(null) makes it null, and after that no exposure is logged.
     */
    private var mDatas : List<SearchBtnResponse>? = arrayListOf()
    /**
     * Looked up once, on the first logged event; if no AppService is found, every event is dropped
     * without error.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java) }

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        holder: BaseViewHolder,
        item: SearchBtnResponse
    ) {
        // If the binding is missing or of another type, the cast gives null and every binding step
        // below is skipped.
        val itemSearchRecommendWordBinding = viewDataBinding as? SearchRecommendWordItemBinding
        when(type){
            1->itemSearchRecommendWordBinding?.apply {
                tvImage.setImageResource(R.drawable.ic_search_arrow_right)
            }

            2->itemSearchRecommendWordBinding?.apply {
                tvImage.setImageResource(R.drawable.ic_search_simple)
            }
        }

        itemSearchRecommendWordBinding?.apply {
            tvContent.text = item.wordName
        }

        // A null or empty tag hides the tag card; the text and colour are set only when a tag is
        // present.
        if (item.tag != null && item.tag!!.isNotEmpty()){
            itemSearchRecommendWordBinding?.apply {
                tvTagBg.visibility = View.VISIBLE
            }
            itemSearchRecommendWordBinding?.apply {
                tvTag.text = item.tag
            }
            itemSearchRecommendWordBinding?.apply {
                // The card colour comes from FontColorUtil using item.tagColor, with
                // R.color.transparent passed alongside it.
                tvTagBg.setCardBackgroundColor(FontColorUtil.getFontColor(R.color.transparent,item.tagColor))
            }
        }else{
            itemSearchRecommendWordBinding?.apply {
                tvTagBg.visibility = View.GONE
            }
        }
        itemSearchRecommendWordBinding?.apply {
            // The listener is replaced on each bind, and the position is read when the tap
            // happens, so it follows later moves and is -1 if the row was removed.
            clMain.setOnClickListener {
                onItemCallback?.invoke(item, holder.absoluteAdapterPosition)
                logClick(item, holder.absoluteAdapterPosition)
            }
        }

    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.absoluteAdapterPosition
        // Exposure is logged each time a row is attached, so scrolling a row back into view logs
        // it again. mDatas must hold the same list as the adapter, otherwise a row can report the
        // wrong word; a NO_POSITION value of -1, or a row past mDatas, is not logged.
        val item = mDatas?.getOrNull(position) ?: return
        logExpose(item, position)
    }

    private fun logClick(item: SearchBtnResponse?, position: Int) {
        // Same keys as logExpose; a missing word or action URI is sent as an empty string.
        val clickMap = mutableMapOf(
            "current_screen" to "Search_Sug_Page",
            "sug_words" to (item?.wordName ?: ""),
            "position" to position.toString(),
            "link_site" to (item?.action?.uri ?: "")
        )
        appService?.onEvent("Search_Sug_Page_Click", clickMap)
    }

    private fun logExpose(item: SearchBtnResponse?, position: Int) {
        val clickMap = mutableMapOf(
            "current_screen" to "Search_Sug_Page",
            "sug_words" to (item?.wordName ?: ""),
            "position" to position.toString(),
            "link_site" to (item?.action?.uri ?: "")
        )
        appService?.onEvent("Search_Sug_Page_View", clickMap)
    }

    /**
     * Use this method rather than setList alone, or mDatas and the shown rows drift apart and
     * exposures report the wrong words.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(datas: List<SearchBtnResponse>?){
        this.mDatas = datas
        this.setList(datas)
    }

    /**
     * Returns the icon type given to the constructor.
     */
    fun getType():Int{
        return type
    }

    fun setOnItemClickCallback(callback : (SearchBtnResponse, Int) -> Unit){
        this.onItemCallback = callback
    }

}
