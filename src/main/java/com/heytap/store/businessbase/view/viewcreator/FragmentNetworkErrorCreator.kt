/*
 * Builds the network-error state view by inflating the error layout, filling its hint and refresh
 * labels from the constructor strings and wiring the refresh label's click to the optional
 * callback.
 */
package com.heytap.store.businessbase.view.viewcreator

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.businessbase.R

class FragmentNetworkErrorCreator(
    private val refreshCallBack: (() -> Unit)?,
    private val failedLoad: String? = "",
    private val refreshPage: String? = ""
) : StateViewService {

    override fun createStateView(context: Context): View? {
        val view = View.inflate(context, R.layout.page_network_error, null)

        // Both labels are always set, so the empty defaults blank out any text the layout defines.
        view.findViewById<AppCompatTextView>(R.id.tv_hint).text = failedLoad
        view.findViewById<AppCompatTextView>(R.id.tv_refresh).text = refreshPage

        view.findViewById<AppCompatTextView>(R.id.tv_refresh).setOnClickListener {
            // With a null callback the click does nothing.
            refreshCallBack?.invoke()
        }
        return view
    }
}
