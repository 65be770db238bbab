package com.heytap.store.order.views.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.widgets.EmptyPageView
import com.heytap.store.businessbase.widgets.decoration.LinearItemDecoration
import com.heytap.store.order.R
import com.heytap.store.order.databinding.OrderReviewingFragmentBinding
import com.heytap.store.order.models.bean.LoadState
import com.heytap.store.order.models.bean.Order
import com.heytap.store.order.models.bean.TackInfo
import com.heytap.store.order.viewmodels.ReviewsViewModel
import com.heytap.store.order.viewmodels.UnReviewedViewModel
import com.heytap.store.order.views.adapters.UnReviewedAdapter
import com.heytap.store.order.views.widgets.CustomLoadMoreView
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.SizeUtils

class UnReviewedFragment :
    StoreBaseFragment<UnReviewedViewModel, OrderReviewingFragmentBinding>() {

    override val pageName: String by lazy { this::class.java.simpleName }
    override val layoutId: Int by lazy { R.layout.order_reviewing_fragment }
    override val needLoadingView: Boolean by lazy { true }
    private val pageCount = 10
    private var hasInitView = false
    private val appService by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }

    init {
        addEmptyViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return EmptyPageView(
                    context,
                    null,
                    appService?.localString?.noReviews,
                    appService?.localString?.goShopping
                ).apply {
                    setBtClickListener {
                        HTAliasRouter.getInstance().getService(AppService::class.java)?.backToHomePage()
                    }
                }
            }
        })
    }

    private val headerView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.order_review_tip_header, null)
    }

    private val unReviewedAdapter by lazy {
        UnReviewedAdapter().apply {
            addHeaderView(headerView)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
        }
    }

    private val unReviewDecoration by lazy {
        LinearItemDecoration(0, SizeUtils.dp2px(8.0f), false)
    }

    private val activityViewModel by lazy { getActivityScopeViewModel(ReviewsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewData()
    }

    /**
     * 绑定数据
     */
    private fun bindViewData() {
        viewModel.loadState.observe(viewLifecycleOwner) {
            handleLoadState(it)
        }
        activityViewModel.isSubmitSuccess.observe(viewLifecycleOwner) {
            loadData()
        }
    }

    /**
     * 加载状态处理
     */
    private fun handleLoadState(loadState: LoadState) {
        when (loadState) {
            LoadState.LOADED -> {
                toggleLayout(viewModel.orderResponseInfo?.orderList)
            }
            LoadState.PAGE_LOADED -> {
                handleLoadMoreData(viewModel.orderResponseInfo?.orderList)
            }
            else -> {}
        }
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        initView()
    }

    /**
     * UI初始化
     */
    private fun initView() {
        binding?.apply {
            Log.d("UnReviewFragment", "init view")
            orderUnReviewRv.layoutManager = LinearWrapperLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            orderUnReviewRv.addItemDecoration(unReviewDecoration)
            orderUnReviewRv.adapter = unReviewedAdapter
            setAdapterListener()
            hasInitView = true
            initHeaderView()
        }
    }

    /**
     * 列表头文案处理
     */
    private fun initHeaderView() {
        val tv = headerView.findViewById<TextView>(R.id.tv_order_review_tip)
        tv.text = appService?.localString?.commentExperience
        viewModel.tackInfoList.observe(viewLifecycleOwner) {
            try {
                val tackInfo = it[0] as TackInfo
                val needReviewNum = tackInfo.reviewWordsNum.toString()
                var rewardedPoint = tackInfo.rewardVal?.toInt()!!
                val firstRewardPoint = tackInfo.rewardFirstVal?.toInt()!!
                if (tackInfo.userFinishedTaskNum == 0) {
                    rewardedPoint += firstRewardPoint
                }
                if (rewardedPoint > 0) {
                    tv.text = "Write a " + needReviewNum + "-word review with a photo to get " + rewardedPoint + " points."
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        showLoadingView()
        viewModel.getUnReviewOrders(0)
        viewModel.queryReviewedTack()
    }

    private fun loadMoreData() {
        val page = unReviewedAdapter.data.size / pageCount
        viewModel.getUnReviewOrders(page)
    }

    /**
     * 设置数据不足一页后、加载更多触发器
     */
    private fun checkAfterLoaded(orderList: List<Order>) {
        if (orderList.size < pageCount) {
            unReviewedAdapter.loadMoreModule.loadMoreEnd()
        }
        activityViewModel.unReviewedOrderCount.postValue(unReviewedAdapter.data.size)
    }

    /**
     * 加载更多的数据处理
     */
    private fun handleLoadMoreData(orderList: List<Order>?) {
        val adapter = unReviewedAdapter.loadMoreModule
        adapter.loadMoreComplete()
        orderList?.let { list ->
            if (list.isNotEmpty()) {
                unReviewedAdapter.addData(orderList)
                checkAfterLoaded(orderList)
            } else {
                adapter.loadMoreEnd()
            }
        } ?: adapter.loadMoreEnd()
    }

    private fun setAdapterListener() {
        unReviewedAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    /**
     * 根据查询结果设置相关UI展示
     */
    private fun toggleLayout(orderList: List<Order>?) {
        if (needLoadingView) {
            hideLoadingView()
        }
        if (orderList == null || orderList.isEmpty()) {
            Log.d("UnReviewFragment", "data is empty")
            binding?.root?.visibility = View.GONE
            showEmptyView()
            activityViewModel.unReviewedOrderCount.postValue(0)
        } else {
            if (!hasInitView) {
                showFragmentContentView()
            }
            unReviewedAdapter.setList(orderList)
            checkAfterLoaded(orderList)
        }
    }

    override fun createViewModel(): UnReviewedViewModel {
        return getActivityScopeViewModel(UnReviewedViewModel::class.java)
    }
}
