/*
 * Base fragment that builds its view once inside a fragment_container root and puts the subclass's
 * layoutId content into it, with data binding where possible. A second full-size
 * fragment_container goes on top as the host for the state views of the delegated StateViewHelper.
 * Depending on needLoadingView, it starts in the loading state or directly in the content state.
 * Subclasses later call countViews or showFragmentContentView to switch to content, and the latter
 * also reports a push landing page.
 */
package com.heytap.store.base.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.heytap.store.base.core.BR
import com.heytap.store.base.core.R
import com.heytap.store.base.core.creator.LoadingPageFragmentCreator
import com.heytap.store.base.core.datareport.helper.ReportPushHelper
import com.heytap.store.base.core.state.IStateViewHelper
import com.heytap.store.base.core.state.StateViewHelper
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.mvvm.ViewModelFragment

// 页面根布局为 fragment_container 容器，内容布局与状态布局都添加在其中
abstract class StoreBaseFragment<VM : BaseViewModel, T : ViewDataBinding?> :
    ViewModelFragment<VM>(),
    IStateViewHelper by StateViewHelper() {

    /**
     * Null until onCreateView runs. It stays null if data binding inflation throws, since the
     * fallback inflates the layout without a binding.
     */
    var binding: T? = null
        protected set

    private var fragmentContainer: ViewGroup? = null

    //控制是否要显示loading视图
    abstract val needLoadingView: Boolean

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val pageName: String

    /**
     * Switches to content like showFragmentContentView, but without the push report.
     */
    open fun countViews() {
        if (needLoadingView) {
            hideLoadingView()
        }
        showContentView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The root is kept when the view is recreated, so later calls return the same tree without
        // rebuilding the content or state views.
        if (fragmentContainer == null) {
            fragmentContainer = inflater.inflate(
                R.layout.fragment_container,
                container,
                false
            ) as ViewGroup
            fragmentContainer?.apply {
                try {
                    //以fragmentContainer作为父布局，获取对应layoutId的dataBinding，进行数据绑定
                    binding = DataBindingUtil.inflate(
                        inflater,
                        layoutId,
                        fragmentContainer, true
                    )
                    // Exposes the view model to the layout under the data variable.
                    binding?.setVariable(BR.data, viewModel)
                } catch (_: Exception) {
                    //dataBinding失败时直接加载布局，不进行数据绑定
                    inflater.inflate(layoutId, fragmentContainer, true)
                }

                // Added after the content, so it is drawn above it and covers it fully when a
                // state view is shown.
                val view = inflater.inflate(R.layout.fragment_container, null) as ViewGroup
                addView(
                    view,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                bindStateLayout(view)
                //控制是否要显示loading视图
                if (needLoadingView) {
                    //此处防止重复添加loading视图
                    if (!containsStateView("loading")) {
                        // The creator expects a ViewModelFragment of BaseViewModel, and this
                        // generic cast is not checked at runtime.
                        @Suppress("UNCHECKED_CAST")
                        addLoadingViewCreator(LoadingPageFragmentCreator(this@StoreBaseFragment as ViewModelFragment<BaseViewModel>))
                    }
                    showLoadingView()
                } else {
                    showFragmentContentView()
                }
            }
        }
        return fragmentContainer
    }

    open fun showFragmentContentView() {
        if (needLoadingView) {
            hideLoadingView()
        }
        showContentView()

        //推送落地页上报，数据不完整时不上报
        arguments?.let {
            val sourceFrom = it.getString("source_from")
            val messageId = it.getString("message_id")
            val dataJson = it.getString("push_data")
            // Reports only when source_from equals PUSH_SERVICE and both message_id and push_data
            // are non-blank; pageName names the landing page.
            if (sourceFrom == "PUSH_SERVICE" && !dataJson.isNullOrBlank() && !messageId.isNullOrBlank()) {
                ReportPushHelper.reportMsgLandingPage(
                    sourceFrom,
                    pageName,
                    messageId,
                    dataJson
                )
            }
        }
    }
}
