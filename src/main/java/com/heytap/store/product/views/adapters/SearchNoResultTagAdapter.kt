/*
 * Shows tag buttons for a search page with no results. It logs a view event when a row is attached
 * to the window, and a click event plus an optional callback when a row is tapped. setDatas sets
 * the adapter's list and mDatas together, and the exposure lookup reads mDatas by position.
 */
package com.heytap.store.product.views.adapters

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.product.R
import com.heytap.store.product.databinding.SearchNoResultTagItemBinding
import com.heytap.store.product.http.response.search.SearchBtnResponse

class SearchNoResultTagAdapter : AsyncBaseQuickAdapter<SearchBtnResponse>(R.layout.search_no_result_tag_item, null) {

    /**
     * Read only in onViewAttachedToWindow, indexed by adapter position.
     */
    private var mDatas: List<SearchBtnResponse>? = mutableListOf()

    /**
     * Looked up once on first use; when it is null, no event is sent.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    var mainTitle: String = ""
    var activityCode: String = ""

    override fun convert(viewDataBinding: ViewDataBinding?, holder: BaseViewHolder, item: SearchBtnResponse) {
        val binding = viewDataBinding as? SearchNoResultTagItemBinding
        binding?.tvContent?.text = item.wordName
        binding?.clMain?.setOnClickListener {
            // Both calls get the position at tap time, not at bind time.
            onItemCallback?.invoke(item, holder.absoluteAdapterPosition)
            logClick(item, holder.absoluteAdapterPosition)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.absoluteAdapterPosition
        // absoluteAdapterPosition can be NO_POSITION here, and such a row is not logged; mDatas
        // must also hold the same items as the adapter's list.
        val item = mDatas?.getOrNull(position) ?: return
        logExpose(item, position)
    }

    private fun logClick(item: SearchBtnResponse?, position: Int) {
        // A null word name or action uri is sent as an empty string; current_screen is a fixed
        // value.
        appService?.onEvent(
            "Search_Noresult_Page_Click", mutableMapOf<String, String>(
                "current_screen" to "Search_Sug_Page",
                "sug_words" to (item?.wordName ?: ""),
                "position" to position.toString(),
                "link_site" to (item?.action?.uri ?: "")
            )
        )
    }

    private fun logExpose(item: SearchBtnResponse?, position: Int) {
        // Sends the same fields as logClick under a different event name.
        appService?.onEvent(
            "Search_Noresult_Page_View", mutableMapOf<String, String>(
                "current_screen" to "Search_Sug_Page",
                "sug_words" to (item?.wordName ?: ""),
                "position" to position.toString(),
                "link_site" to (item?.action?.uri ?: "")
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(datas: List<SearchBtnResponse>) {
        // Stores the caller's list object itself, not a copy.
        this.mDatas = datas
        setList(datas)
    }

    private var onItemCallback: ((SearchBtnResponse, Int) -> Unit)? = null

    /**
     * Only one callback is held; a later call replaces it.
     */
    fun setOnItemClickCallback(callback: (SearchBtnResponse, Int) -> Unit) {
        onItemCallback = callback
    }
}
