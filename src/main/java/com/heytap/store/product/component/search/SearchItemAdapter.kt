/*
 * Feeds a list of search-hint strings into a rotating banner. onCreateHolder inflates the
 * search_item layout. onBindView puts one string and the current text color into the text view,
 * and makes the row clickable. A click opens the search screen with that string and then logs an
 * analytics click event tagged with the page name given at construction. The color is read only at
 * bind time, so it changes only on rows bound after setTextColor is called.
 */
package com.heytap.store.product.component.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.product.R
import com.heytap.store.product.views.activities.SearchActivity
import com.oplus.nearx.track.TrackApi
import com.youth.banner.adapter.BannerAdapter
import org.json.JSONObject

class SearchItemAdapter(val pageName: String,data: List<String>) :
    BannerAdapter<String, SearchItemAdapter.NoticeViewHolder>(data) {

    /**
     * Holds a resolved color value; it is passed straight to setTextColor.
     */
    private var textColor = ResourcesHelper.getAppColor(R.color.color_4D000000)

    class NoticeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindView(
        holder: NoticeViewHolder?,
        data: String?,
        position: Int,
        size: Int
    ) {
        // Returns before touching any view when the holder or the string is null, so such a row
        // keeps whatever it showed before.
        val itemView = holder?.itemView ?: return
        if (data == null) return
        val context = itemView.context
        val main: ConstraintLayout = itemView.findViewById(R.id.cl_main)
        val content: AppCompatTextView = itemView.findViewById(R.id.tv_content)
        content.setTextColor(textColor)
        content.text = data
        main.setOnClickListener {
            actionClick(context!!, data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): NoticeViewHolder {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.search_item, parent, false)
        return NoticeViewHolder(view)
    }

    private fun actionClick(context: Context, content: String) {
        SearchActivity.startActivity(
            context, content
        )
        // Every hint logs the same module and element names, and the clicked text is not part of
        // the event.
        logClickExpose("Search", "Search button", "")
    }

    /**
     * Puts the event type id mapped to its event id, the page, module, element and button names
     * into one object. It also nests button_name inside event_info, which is stored as a JSON
     * string rather than an object. A null buttonName leaves button_name out of both objects,
     * because JSONObject.put with a null value removes the key.
     */
    fun logClickExpose(moduleName: String, elementName: String, buttonName: String?) {
        NearxAnalytics.APP_CLICK.let {
            val params = JSONObject()
            val eventInfo = JSONObject()
            eventInfo.put("button_name", buttonName)
            params.put(it.typeId, it.eventId)
            params.put("page_name", pageName)
            params.put("module_name", moduleName)
            params.put("element_name", elementName)
            params.put("button_name", buttonName)
            params.put("event_info", eventInfo.toString())
            TrackApi.getInstance(20330L)
                .track(it.typeId, it.eventId, params)
        }
    }

    /**
     * Only stores the value and does not rebind anything, so rows already on screen keep their old
     * color.
     */
    fun setTextColor(color: Int) {
        this.textColor = color
    }
}
