/*
 * Supplies the empty-page state view by inflating its layout afresh on each call and, when given a
 * hint, putting it in the tip label.
 */
package com.heytap.store.businessbase.view.viewcreator

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.businessbase.R

class EmptyPageCreator(private val hint: String? = "") : StateViewService {
    override fun createStateView(context: Context): View? {
        val view = View.inflate(context, R.layout.page_empty, null)

        // A null or empty hint leaves the layout's own tip text in place.
        if (!hint.isNullOrEmpty()) {
            view.findViewById<AppCompatTextView>(R.id.tip).text = hint
        }
        return view
    }

}
