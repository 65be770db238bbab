/*
 * Shows joined circles in a RecyclerView, choosing a row holder from each item's type, and serves
 * as the click handler those holders receive. setData replaces the list wholesale, and binding
 * logs one impression per circle id for the adapter's lifetime. Clicks post a refresh event and
 * route to the circle plaza or the full joined list using the context captured when holders are
 * created, then log analytics.
 */
package com.oplus.community.common.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.CircleJoinedData
import com.oplus.community.common.ui.view.IMyCircleJoinedHandler
import com.oplus.community.common.ui.viewholder.CircleJoinedBaseViewHolder
import com.oplus.community.common.ui.viewholder.CircleJoinedNormalViewHolder
import com.oplus.community.common.ui.viewholder.CircleViewAllViewHolder
import com.oplus.community.common.utils.LogEventUtils
import com.therouter.TheRouter

class CircleJoinedListAdapter :
    RecyclerView.Adapter<CircleJoinedBaseViewHolder<*>>(),
    IMyCircleJoinedHandler {
    private val circleInfoSetList = mutableListOf<CircleJoinedData>()
    /**
     * Set in onCreateViewHolder; a navigation call before any holder is created would throw
     * because it is still uninitialized.
     */
    private lateinit var context: Context
    /**
     * Circle ids already logged as impressions; add returns false for repeats, so each id is
     * logged at most once.
     */
    private val exposedList = mutableSetOf<Long>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(circleInfoSetList: List<CircleJoinedData>?) {
        // A null or empty list leaves the current rows in place instead of clearing them.
        if (circleInfoSetList.isNullOrEmpty()) return
        this.circleInfoSetList.clear()
        this.circleInfoSetList.addAll(circleInfoSetList)
        notifyDataSetChanged()

    }

    public override fun getItemCount(): Int = circleInfoSetList.size

    override fun onBindViewHolder(holderMine: CircleJoinedBaseViewHolder<*>, position: Int) {
        holderMine.onBaseBindView(circleInfoSetList[position] to position)
        circleInfoSetList[position].circleJoinedDTO?.also {
            if (exposedList.add(it.id)) {
                LogEventUtils.logEvent("logEventCircleImpression",
                    "circle_id" to it.id,
                    "circle_name" to it.name,
                    "position" to holderMine.absoluteAdapterPosition + 1,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleJoinedBaseViewHolder<*> {
        context = parent.context
        // Type 1 is a normal circle row and 2 the view-all row; unknown types fall back to the
        // normal row.
        return when (viewType) {
            1 -> CircleJoinedNormalViewHolder(parent, this)
            2 -> CircleViewAllViewHolder(parent, this)
            else -> CircleJoinedNormalViewHolder(parent, this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return circleInfoSetList[position].type
    }

    override fun jumpToCirclePlazaPage(circleJoin: CircleInfoDTO, position: Int) {
        // Notifies subscribers of the refresh key before navigating.
        LiveDataBus.get("event_refresh_circle_updates").post(Unit)
        jumpToCirclePlazaPage(circleJoin.id)
        LogEventUtils.logEvent(
            "logEventCircleDetailEntry",
            "screen_name" to "Homepage_MyCircleDetails",
            "circle_id" to circleJoin.id,
            "circle_name" to circleJoin.name,
            "entry_position" to "MyCircleDetails_MyCircleSection",
            "position" to "MyCircleDetails_MyCircleSection",
        )
    }

    override fun jumpToCirclePlazaPage(circleId: Long) {
        TheRouter.build("circle/plaza")
            .withLong("key_circle_id", circleId)
            .navigation(context)
    }

    override fun jumpToMyJoinCirclePage() {
        TheRouter.build("circle/circleJoinedAllList").navigation(context)
        LogEventUtils.logEvent("logEventViewMyCircles")
    }
}
