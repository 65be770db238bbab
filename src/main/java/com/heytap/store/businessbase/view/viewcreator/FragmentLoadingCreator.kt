/*
 * Supplies the loading state view by inflating the loading component layout afresh on each call,
 * with no parent attached.
 */
package com.heytap.store.businessbase.view.viewcreator

import android.content.Context
import android.view.View
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.businessbase.R

class FragmentLoadingCreator : StateViewService {
    override fun createStateView(context: Context): View? =
        View.inflate(context, R.layout.component_loading, null)

}
