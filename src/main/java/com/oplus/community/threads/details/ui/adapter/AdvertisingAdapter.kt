/*
 * Adapter showing product ads. Each bind puts the ad's product and the click handler into the
 * data-binding layout and reports an impression by product title.
 */
package com.oplus.community.threads.details.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.community.common.ui.adapter.BaseContentAdapter
import com.oplus.community.shorts.databinding.ThreadsDetailsItemAdvertisingBinding
import com.oplus.community.threads.details.entity.ArticleAdvertising
import com.oplus.community.threads.details.entity.IAdvertiseHandler

/**
 * The thread's product advertisement below the article: one row per ad (the detail page sets at most one).
 */
class AdvertisingAdapter(private val handler: IAdvertiseHandler) :
    BaseContentAdapter<ArticleAdvertising, AdvertisingViewHolder>() {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) = AdvertisingViewHolder(
        ThreadsDetailsItemAdvertisingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun convert(holder: AdvertisingViewHolder, ad: ArticleAdvertising) {
        val item = ad.productAd
        holder.binding.productAd = item
        holder.binding.handler = handler
        // Applies the bound values now rather than on the next frame, so the row measures with its
        // content.
        holder.binding.executePendingBindings()
        // Runs on every bind, so a row scrolled off and back is reported again.
        handler.logEventForAdImpression(item.title)
    }
}
