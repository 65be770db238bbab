/*
 * Supplies the load-more footer for the chad adapter library. It inflates one footer layout and
 * maps each load state to a view inside it. The end text comes from the app service's localized
 * strings, and the service is fetched lazily through the alias router on first use.
 */
package com.heytap.store.order.views.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.order.R
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter

class CustomLoadMoreView : BaseLoadMoreView() {
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    override fun getRootView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_load_more_layout, parent, false)
        // If the service or its localized strings are absent, the ?. chain yields null and the end
        // text is left empty.
        view.findViewById<TextView>(R.id.load_end_layout).text = appService?.getLocalString()?.bottomLine
        return view
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.loading_layout)
    }

    /**
     * The complete, end and fail states all return this same view, so they look alike and only
     * loading has its own view.
     */
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_end_layout)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_end_layout)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_end_layout)
    }
}
