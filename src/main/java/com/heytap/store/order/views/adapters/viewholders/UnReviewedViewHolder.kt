/*
 * Binds one row of the unreviewed-orders list. setContent stores the order and hands its items to
 * a nested vertical list. The row's two buttons, labelled with localized strings, open either the
 * review edit screen or the order's web page. Both click handlers read the order stored by the
 * latest setContent call at click time, so a recycled holder always acts on the order it currently
 * shows.
 */
package com.heytap.store.order.views.adapters.viewholders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.widgets.decoration.LinearItemDecoration
import com.heytap.store.order.databinding.OrderUnReviewItemBinding
import com.heytap.store.order.models.bean.Order
import com.heytap.store.order.views.activities.ReviewEditActivity
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.SizeUtils

class UnReviewedViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * The binding is nullable, and every use below goes through a safe call, so a view without
     * this binding simply gets no labels, listeners or nested list.
     */
    private val binding = DataBindingUtil.bind<OrderUnReviewItemBinding>(itemView)
    private var orderData: Order? = null
    /**
     * Although it is lazy, init attaches it to the nested list, so each holder creates its own
     * item adapter as soon as it is constructed.
     */
    private val itemAdapter:UnReviewItemAdapter by lazy { UnReviewItemAdapter() }
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    fun setContent(orderItem: Order?) {
        // A null order also nulls orderData: the review button then returns early, and the detail
        // button passes an empty string as the URL.
        orderData = orderItem
        itemAdapter.setList(orderItem?.orderItems)
    }

    companion object {
        private fun startOrderWebActivity(
            context: View,
            holder: UnReviewedViewHolder,
            button: View
        ) {
            val service: AppService? =
                HTAliasRouter.getInstance().getService(AppService::class.java)
            // Falls back to an empty string when either the order or its URL is null.
            service?.startWebActivity(context.context, holder.orderData?.orderUrl ?: "")
        }

        private fun startReviewEditActivity(
            holder: UnReviewedViewHolder,
            context: View,
            button: View
        ) {
            val orderNo = holder.orderData?.orderNo
            // With no order number there is nothing to review, so no screen is opened.
            if (orderNo.isNullOrEmpty()) return
            (context.context as? Activity)?.let {
                // Navigation only happens when the view's context is an Activity, because
                // startActivityForResult needs one; any other context does nothing.
                val intent = Intent(it, ReviewEditActivity::class.java)
                val bundle = Bundle()
                bundle.putString("orderNo", orderNo)
                intent.putExtras(bundle)
                // request code for the review edit screen result
                it.startActivityForResult(intent, 456)
            }
        }
    }

    init {
        binding?.apply {
            orderGotoReviewBt.text = appService?.localString?.writeReview
            orderGotoReviewBt.setOnClickListener {
                startReviewEditActivity(this@UnReviewedViewHolder, itemView, it)
            }
            orderGotoDetailBt.text = appService?.localString?.viewDetails
            orderGotoDetailBt.setOnClickListener {
                startOrderWebActivity(itemView, this@UnReviewedViewHolder, it)
            }
        }
        binding?.orderContentList?.apply {
            // A vertical, non-reversed list of the order's items, spaced by a 16dp decoration.
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(LinearItemDecoration(0,SizeUtils.dp2px(16f)))
            adapter = itemAdapter
        }

    }
}
