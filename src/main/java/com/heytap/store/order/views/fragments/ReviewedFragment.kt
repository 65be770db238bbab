/*
 * Shows a paged list of reviewed order items. onCreate requests page 0, and onViewCreated starts
 * observing the view model's load state plus the activity-wide submit flag, which triggers a full
 * reload. A LOADED state replaces the list through toggleLayout, which shows either the empty view
 * or the content. A PAGE_LOADED state appends results and advances currentPage. The adapter's
 * load-more module asks for currentPage + 1, and paging stops once a page comes back shorter than
 * pageCount. The RecyclerView is only configured when showFragmentContentView runs, and
 * hasInitView keeps that to a single time.
 */
package com.heytap.store.order.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.widgets.EmptyPageView
import com.heytap.store.businessbase.widgets.decoration.LinearItemDecoration
import com.heytap.store.order.R
import com.heytap.store.order.databinding.OrderReviewedFragmentBinding
import com.heytap.store.order.models.bean.LoadState
import com.heytap.store.order.models.bean.OrderItem
import com.heytap.store.order.models.bean.getAllOrderItems
import com.heytap.store.order.viewmodels.ReviewedViewModel
import com.heytap.store.order.viewmodels.ReviewsViewModel
import com.heytap.store.order.views.adapters.ReviewedAdapter
import com.heytap.store.order.views.widgets.CustomLoadMoreView
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.SizeUtils

class ReviewedFragment : StoreBaseFragment<ReviewedViewModel, OrderReviewedFragmentBinding>() {
    override val pageName: String by lazy {
        javaClass.simpleName
    }

    override val layoutId: Int by lazy {
        R.layout.order_reviewed_fragment
    }

    override val needLoadingView: Boolean by lazy { true }

    /**
     * Set by the host to receive photo taps. The adapter forwards each tap here, and a null value
     * drops it.
     */
    var checkPhotosOperation: ((photoList: List<String>, checkedPosition: Int) -> Unit)? = null

    override fun createViewModel(): ReviewedViewModel {
        return getActivityScopeViewModel(ReviewedViewModel::class.java)
    }

    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private val activityViewModel: ReviewsViewModel by lazy {
        getActivityScopeViewModel(ReviewsViewModel::class.java)
    }
    /**
     * Page-size threshold: any result with fewer items than this is treated as the last page.
     */
    private val pageCount = 10

    private var hasInitView: Boolean = false

    /**
     * Index of the last page loaded. A full reload sets it back to 0.
     */
    private var currentPage = 0

    private val reviewEmptyPageView = object : StateViewService {
        override fun createStateView(context: Context): View {
            return EmptyPageView(
                context,
                null,
                tipText = appService?.localString?.noReviews,
                btText = ""
            )
        }
    }

    init {
        // Registered during construction so the empty view is available before any load result
        // arrives.
        addEmptyViewCreator(reviewEmptyPageView)
    }

    private val reviewedAdapter: ReviewedAdapter by lazy {
        ReviewedAdapter().apply {
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            onImgListClickListener = { photoList, checkedPosition ->
                checkPhotosOperation?.invoke(photoList, checkedPosition)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first request starts before the view exists. The observer added in onViewCreated
        // still receives the latest state, because LiveData delivers its current value to a newly
        // active observer.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewData()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        initView()
    }

    private fun bindViewData() {
        viewModel.loadState.observe(viewLifecycleOwner) {
            handleLoadState(it)
        }

        activityViewModel.isSubmitSuccess.observe(viewLifecycleOwner) {
            // Any emission, whatever its value, reloads from page 0 and shows the loading view
            // again.
            loadData()
        }
    }

    private fun checkIsEnableLoadMore(result: MutableList<OrderItem>) {
        // For example, a page of 7 items ends paging. A full page of 10 keeps load-more on, and if
        // the next page is empty, handleLoadMoreData ends paging there.
        if (result.size < pageCount) {
            reviewedAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun handleLoadMoreData(result: MutableList<OrderItem>?) {
        // Completing first clears the module's in-progress state, and only then is paging possibly
        // ended.
        reviewedAdapter.loadMoreModule.loadMoreComplete()
        if (result.isNullOrEmpty()) {
            reviewedAdapter.loadMoreModule.loadMoreEnd()
        } else {
            reviewedAdapter.addData(result)
            checkIsEnableLoadMore(result)
        }
    }

    private fun handleLoadState(it: LoadState) {
        when (it) {
            LoadState.PAGE_LOADED -> {
                // The count is bumped before the data is handled. After page 0, load-more requests
                // page 1; its PAGE_LOADED sets currentPage to 1, so the next request asks for page
                // 2.
                currentPage++
                handleLoadMoreData(viewModel.orderResponseInfo?.orderList.getAllOrderItems())
            }
            LoadState.LOADED -> {
                currentPage = 0
                toggleLayout(viewModel.orderResponseInfo?.orderList.getAllOrderItems())
            }
            else -> {}
        }
    }

    private fun initView() {
        binding?.apply {
            orderReviewedRv.apply {
                layoutManager = LinearWrapperLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                addItemDecoration(LinearItemDecoration(SizeUtils.dp2px(16f)))
                adapter = reviewedAdapter
            }
            // The load-more listener is attached only after the list is set up, so more pages are
            // requested only once the RecyclerView exists.
            setAdapterListener(orderReviewedRv)
            // toggleLayout checks this flag so that a later non-empty reload does not run initView
            // again and stack a second item decoration.
            hasInitView = true
        }
    }

    private fun loadData(){
        showLoadingView()
        // Always page 0. Paging continues through loadMoreData.
        viewModel.getReviewedOrder(0)
    }

    private fun loadMoreData(){
        val pageNo = currentPage + 1
        viewModel.getReviewedOrder(pageNo)
    }

    private fun setAdapterListener(recyclerView: RecyclerView) {
        reviewedAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    private fun toggleLayout(orderItem: MutableList<OrderItem>?) {
        if (needLoadingView) {
            // needLoadingView is always true here, so every full load hides the loading view.
            hideLoadingView()
        }
        if (orderItem.isNullOrEmpty()) {
            showEmptyView()
        } else {
            // On the first non-empty result, this shows the content, and the override above then
            // runs initView before the list is filled.
            if (!hasInitView) showFragmentContentView()
            reviewedAdapter.setList(orderItem)
            checkIsEnableLoadMore(orderItem)
        }
    }
}
