/*
 * Supplies the loading state view for a ViewModelActivity: on each request it fetches the
 * activity-scoped LoadingPageVModel, calls its init with the given context, and passes it to
 * LoadingPageFragmentCreator to build the view.
 */
package com.heytap.store.base.core.creator

import android.content.Context
import android.view.View
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.base.core.vm.LoadingPageVModel
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.mvvm.ViewModelActivity

/**
 * <p>
 * 基础页面创建者
 * </p>
 */
class LoadingPageCreator(private val viewModelActivity: ViewModelActivity<BaseViewModel>) : StateViewService {

    override fun createStateView(context: Context): View? {
        // A finishing activity gets no state view, so no view model is fetched or initialized for
        // a closing screen.
        if (viewModelActivity.isFinishing) {
            return null
        }
        val viewModel = viewModelActivity.getActivityScopeViewModel(LoadingPageVModel::class.java).apply {
            init(context, null)
        }
        return LoadingPageFragmentCreator.getComponentLoadingView(context, viewModel)
    }

    override fun onStateViewVisibleChanged(visible: Boolean) {
        super.onStateViewVisibleChanged(visible)
    }

}
