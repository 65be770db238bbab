/*
 * createStateView takes the LoadingPageVModel shared across the fragment's activity, calls init on
 * it with the context and null, and builds the view once from its observable fields. Later changes
 * to those fields do not update the view.
 */
package com.heytap.store.base.core.creator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.heytap.store.base.core.R
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.base.core.vm.LoadingPageVModel
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.mvvm.ViewModelFragment

/**
 * Loading state view of a fragment page: component_loading_ht filled from the activity-scoped
 * [LoadingPageVModel].
 */
class LoadingPageFragmentCreator(private val fragment: ViewModelFragment<BaseViewModel>) : StateViewService {

    override fun createStateView(context: Context): View? {
        // a fragment no longer attached gets no state view
        if (!fragment.isAdded) return null
        // With activity scope, all fragments of one activity share this view model, and init runs
        // again for every state view created.
        val viewModel = fragment.getActivityScopeViewModel(LoadingPageVModel::class.java).apply {
            init(context, null)
        }
        return getComponentLoadingView(context, viewModel)
    }

    companion object {
        /** component_loading_ht showing the view model's text, text colour and background. */
        fun getComponentLoadingView(context: Context, viewModel: LoadingPageVModel): View {
            // Inflated without a parent, so the layout's root layout params are not applied.
            val view = LayoutInflater.from(context).inflate(R.layout.component_loading_ht, null)
            view.findViewById<TextView>(R.id.tv_message_hint)?.apply {
                text = viewModel.loadingText.get()
                // A null colour keeps the layout's text colour, but the background is set even
                // when it is null, which clears it.
                viewModel.loadingTextColor.get()?.let { setTextColor(it) }
            }
            view.background = viewModel.loadingBackgroundColor.get()
            return view
        }
    }
}
