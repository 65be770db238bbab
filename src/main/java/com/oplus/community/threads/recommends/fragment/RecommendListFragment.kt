/*
 * Shows a pull-to-refresh staggered grid of recommended threads whose list data, footer state and
 * paging flags live in an activity-scoped RecommendListViewModel. onViewCreated builds the grid,
 * wires the refresh and retry hooks, subscribes to the view model's paged results and to several
 * LiveDataBus keys, then asks for the first page. Each result arrives as a pair of refresh flag
 * and Result; the observer picks the state page or the footer to show and pushes the view model's
 * list into the adapter. The fragment also acts as the adapter's IRecommendHandler, turning item
 * clicks into navigation and likes into view model calls, and logging both.
 */
package com.oplus.community.threads.recommends.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.oplus.community.api.CommunityShorts
import com.oplus.community.api.navigation.Destination
import com.oplus.community.api.navigation.destination
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.utils.RouterUtils
import com.oplus.community.common.ui.widget.StateLayout
import com.oplus.community.common.utils.dp2px
import com.oplus.community.logevent.SDKLogEventUtils
import com.oplus.community.shorts.R
import com.oplus.community.shorts.common.util.setupToolbar
import com.oplus.community.shorts.databinding.FragmentRecommendListBinding
import com.oplus.community.threads.recommends.adapter.RecommendListAdapter
import com.oplus.community.threads.recommends.entity.CustomStaggeredItemDecoration
import com.oplus.community.threads.recommends.entity.IRecommendHandler
import com.oplus.community.threads.recommends.entity.RecommendInfoDTO
import com.oplus.community.threads.recommends.entity.uimodel.RecommendItemNormalUiModel
import com.oplus.community.threads.recommends.viewmodel.RecommendListViewModel
import com.oplus.community.threads.util.gotoLogin
import kotlinx.coroutines.FlowPreview

class RecommendListFragment : Fragment(), IRecommendHandler {

    companion object {
        const val TAG = "RecommendListFragment"
    }

    /**
     * Scoped to the activity rather than this fragment, so the loaded list and the stop flag
     * outlive view recreation and are shared with anything else in the activity that asks for the
     * same view model.
     */
    private val viewModel: RecommendListViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        }
    )

    /**
     * Created in initView; updateUI and the like callbacks reach it through safe calls, so they do
     * nothing while it is still null.
     */
    private var recommendListAdapter: RecommendListAdapter? = null
    /**
     * Highest adapter position currently on screen across all spans; onScrolled writes it and the
     * idle scroll check reads it.
     */
    private var lastVisibleItemPosition = RecyclerView.NO_POSITION

    private var mBinding: FragmentRecommendListBinding? = null

    /**
     * Returns the activity only while the fragment is added and not detached, otherwise null, so
     * login navigation is skipped when there is no usable host.
     */
    private fun getAvailableActivity(): FragmentActivity? {
        return activity.takeIf {
            isAdded && !isDetached && it != null
        }
    }

    /**
     * 判断一页是否是末页，
     * 如果是，显示全部加载完成的foot
     * 否则，什么也不显示
     * @param result 数据结果
     */
    private fun handleLastPage(result: Result.Success<List<RecommendInfoDTO>>) {
        // 显示结束状态：分两种。
        // 1. 总条数少于20条
        // 2. 已有数据，但这一页的结果是空的
        val showEndState =
            if (viewModel.getData().size < 20) {
                // Fewer than 20 items in total always counts as the end, e.g. 12 loaded items show
                // the end footer at once.
                true
            } else {
                // With 20 or more items, the end is reached only when a later page comes back
                // empty, e.g. 40 loaded plus an empty page gives true, while 40 loaded plus a page
                // of 20 gives false.
                !viewModel.isEmptyData() && result.data.isEmpty()
            }
        if (showEndState) {
            viewModel.showFooterEnd()
        }
    }

    private fun initObserver(binding: FragmentRecommendListBinding) {
        // 帖子下一页数据，使用Pair，第一个参数是是否是刷新动作，第二个参数是Result对象表示的一页数据
        viewModel.recommendListLiveData.observe(viewLifecycleOwner) { liveData ->
            val isRefresh = liveData.first
            val result = liveData.second
            // finishRefresh runs for every non-loading result, whether success or failure, so the
            // pull-to-refresh indicator stops in every case.
            val loadingState = result is Result.Loading
            if (loadingState.not()) {
                binding.refreshLayout.finishRefresh()
            }
            when {
                // 1.无网状态
                (result is Result.NETWORK) -> {
                    // The error page is shown only if no data is held (see showErrorState), so a
                    // failed refresh over existing content leaves that content visible.
                    if (isRefresh) {
                        // 下拉刷新的无网，把原来的内容和状态都不要了，显示无网状态页
                        showErrorState(binding, 5)
                    } else {
                        // 加载更多的无网，显示无网的footer
                        viewModel.showNoNetwork {
                            updateUI()
                        }
                    }
                }
                // 2.成功
                (result is Result.Success<*>) -> {
                    // 成功的时候 先隐藏下footer重置状态，然后根据情况处理footer
                    viewModel.hideFooter()
                    // hideFooter runs first, so the end footer set here starts from a reset
                    // footer, and updateUI then publishes the list together with that footer.
                    handleLastPage(result as Result.Success<List<RecommendInfoDTO>>)
                    updateUI()
                    // 重置页面状态
                    showSuccessState(binding)
                }

                // 3.失败
                (result is Result.Error) -> {
                    if (isRefresh) {
                        // 刷新失败把content清空，显示错误状态页
                        showErrorState(binding, 0)
                    } else {
                        // A failed load-more keeps the list and marks only the footer as failed;
                        // the callback refreshes the adapter once the footer changes.
                        viewModel.showFooterFailed {
                            updateUI()
                        }
                    }
                }
                // 4.loading状态
                loadingState -> {
                    // A refresh shows no footer spinner while loading; a load-more does.
                    if (!isRefresh) {
                        // 加载更多显示loading，刷新不显示
                        viewModel.showFooterLoading { updateUI() }
                    }
                }
            }
        }

        LiveDataBus.get("event_go_to_login")
            .observe(viewLifecycleOwner) {
                // Stopped instances ignore the login event, so only a visible fragment starts the
                // login flow.
                if (!viewModel.isOnStopState) {
                    val activity = getAvailableActivity()
                    activity?.let { it.gotoLogin() }
                }
            }

        LiveDataBus.get("key_refresh_ui").observe(viewLifecycleOwner) {
            if (it == true) {
                // Passes false, so this bus-triggered reload skips the loading state page and
                // keeps the current content in place until the result arrives.
                loadData(binding, false)
            }
        }

        LiveDataBus.get("key_refresh_like_state_ui")
            .observe(viewLifecycleOwner) {
                // Like changes from the bus are applied to the adapter only while the fragment is
                // stopped, matching threads by id; an id that is not a Long becomes -1 and a
                // missing flag becomes false.
                if (viewModel.isOnStopState) {
                    (it as? Pair<*, *>)?.let { data ->
                        val threadId = data.first as? Long ?: -1L
                        val isLike = data.second as? Boolean ?: false
                        recommendListAdapter?.updateLikeStateById(threadId, isLike)
                    }
                }
            }
    }

    private fun initRefresh(binding: FragmentRecommendListBinding) {
        with(binding.stateLayout) {
            // The empty and error retry buttons reload with the loading state page shown.
            setEmptyRetry {
                loadData(binding)
            }

            setErrorRetry {
                loadData(binding)
            }
        }

        binding.refreshLayout.apply {
            // 设置下拉刷新
            setEnableRefresh(true)
            // 设置加载更多
            setEnableLoadMore(false)
            setOnRefreshListener {
                // Pull-to-refresh reloads without the loading state page, because the refresh
                // layout shows its own indicator.
                loadData(binding, false)
            }
        }
    }

    private fun initView(binding: FragmentRecommendListBinding) {
        // 一行的元素个数
        val spanCount = resources.getInteger(R.integer.recommends_column_count)
        // The view model gets the column count so it can work out item widths before any item is
        // bound.
        viewModel.initItemWidth(requireContext(), spanCount)
        // 显示分割线使用的
        val separation = requireContext().dp2px(4f)
        recommendListAdapter = RecommendListAdapter(this)
        val lm = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to close
        // gaps after a scroll.
        lm.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        with(binding.rvRecommendList) {
            this.layoutManager = lm
            // Removing the item animator means diff updates redraw items in place without change
            // animations.
            this.itemAnimator = null
            this.addItemDecoration(CustomStaggeredItemDecoration(separation, spanCount))
            this.adapter = recommendListAdapter
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Load-more is checked only when scrolling stops, not on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager != null) {
                            val visibleItemCount = layoutManager.childCount
                            val totalItemCount = layoutManager.itemCount
                            // 到底部啦~
                            if (!viewModel.isEndPage && visibleItemCount > 0 &&
                                (lastVisibleItemPosition + 1 >= totalItemCount)
                            ) {
                                //不足一页不请求loadMore
                                if (totalItemCount >= 20) {
                                    // Example with two columns: last visible positions [18, 19]
                                    // give 19, 19 + 1 >= 20 items, so a further page is requested;
                                    // a list under 20 items never requests one.
                                    this@RecommendListFragment.loadMore()
                                }
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (recyclerView.layoutManager as? StaggeredGridLayoutManager)?.let {
                        // The staggered layout reports one last visible position per column; the
                        // loop keeps the largest one.
                        val positions = it.findLastVisibleItemPositions(null)
                        if (positions.isNotEmpty()) {
                            var lastItem = positions[0]
                            for (i in positions.indices) {
                                if (positions[i] > lastItem) {
                                    lastItem = positions[i]
                                }
                            }
                            lastVisibleItemPosition = lastItem
                        }
                    }
                }
            })
        }
    }

    /**
     * @param withState 是否要显示loading
     */
    private fun loadData(binding: FragmentRecommendListBinding, withState: Boolean = true) {
        // Pass false when another indicator already shows progress, or when the current content
        // should stay on screen during the reload.
        if (withState) {
            // 显示loading状态页
            binding.stateLayout.setState(StateLayout.LOADING)
        }
        viewModel.getRecommendList()
    }

    private fun loadMore() {
        // Requests the next page; the observer receives its result with the refresh flag false and
        // shows footer states instead of state pages.
        viewModel.getRecommendList(isRefresh = false)
    }

    private fun scrollToBottom(itemCount: Int) {
        (mBinding?.rvRecommendList?.layoutManager as? StaggeredGridLayoutManager)
            ?.scrollToPosition(itemCount)
    }

    /**
     * 展示失败状态
     * @param binding 页面
     * @param state 传入的状态
     */
    private fun showErrorState(binding: FragmentRecommendListBinding, state: Int) {
        // State pages replace the list only when there is nothing to show; with data present the
        // error is left to the footer or ignored.
        if (viewModel.isEmptyData()) {
            binding.stateLayout.setState(state)
        }
    }

    /**
     * 展示成功状态
     * @param binding 页面
     */
    private fun showSuccessState(binding: FragmentRecommendListBinding) {
        // 1: 空状态，4: 内容状态
        val state = if (viewModel.isEmptyData()) 1 else 4
        // Runs after updateUI, so the state reflects the list as it is after this page was merged.
        binding.stateLayout.setState(state)
    }

    /**
     * 根据数据成功后更新界面
     */
    private fun updateUI() {
        // 界面更新
        recommendListAdapter?.setDiffNewData(viewModel.getData())
    }

    /**
     * 处理相关item
     * @param position 点击位置
     * @param recommendItemNormalUiModel RecommendItemUiModel
     */
    override fun handleRecommendItem(
        position: Int,
        recommendItemNormalUiModel: RecommendItemNormalUiModel,
        isClickTitle: Boolean
    ) {
        // Items without recommendInfo are ignored, with no navigation and no log event.
        val recommendInfo = recommendItemNormalUiModel.recommendInfo ?: return
        // 点击的是视频类型的帖子
        if (recommendInfo.isVideo() && isClickTitle.not()) {
            // Video threads open the video feed unless the title was tapped; a missing video id is
            // passed as -1 and a missing spu as an empty string.
            CommunityShorts.navigate(requireContext(), destination(Destination.Page.VIDEO_FEED) {
                extras {
                    param(
                        "com.oplus.community.shorts.Extras.KEY_THREAD_ID",
                        recommendInfo.id
                    )
                    param(
                        "com.oplus.community.shorts.Extras.KEY_VIDEO_ID",
                        recommendInfo.videoInfo?.id ?: -1L
                    )
                    param(
                        "com.oplus.community.shorts.Extras.KEY_SPU_ID",
                        recommendInfo.spu ?: ""
                    )
                    param(
                        "com.oplus.community.shorts.Extras.KEY_CONTENT_POOL_ID",
                        recommendInfo.contentPoolId
                    )
                    param(
                        "com.oplus.community.shorts.Extras.KEY_Entry_Name",
                        "Influence"
                    )
                }
            })
        } else {
            // Non-video threads, and video threads opened from the title, go to the thread details
            // page with the thread id and spu.
            CommunityShorts.navigate(requireContext(), destination(Destination.Page.THREADS_DETAILS) {
                extras {
                    param(
                        "com.oplus.community.shorts.Extras.KEY_THREAD_ID",
                        recommendInfo.id
                    )
                    param(
                        "com.oplus.community.shorts.Extras.KEY_SPU_ID",
                        recommendInfo.spu ?: ""
                    )
                    param(
                        "com.oplus.community.shorts.Extras.KEY_Entry_Name",
                        "Influence"
                    )
                }
            })
        }
        // The click event is logged after navigation for both branches, with the item position
        // from the adapter.
        SDKLogEventUtils.logEvent(
            "click_thread_entry",
            "screen_name" to "Influence",
            "thread_category" to "none",
            "thread_type" to "none",
            "thread_id" to recommendInfo.id,
            "title" to recommendInfo.subject,
            "circle_id" to "none",
            "circle_name" to "none",
            "topic" to "none",
            "author_id" to recommendInfo.userInfo?.id,
            "entry_position" to "Influence",
            "position" to position
        )
    }

    /**
     * 点赞
     */
    @FlowPreview
    override fun like(recommendUiModel: RecommendItemNormalUiModel) {
        // Returns early when jumpToLoginVerify reports true, so no like request is made in that
        // case.
        if (RouterUtils.jumpToLoginVerify()) return
        viewModel.recommendThreadsLike(recommendUiModel) { data ->
            mBinding?.root?.post {
                val position = recommendListAdapter?.getItemPosition(data) ?: 0
                recommendListAdapter?.updateItem(position)
            }
            data.recommendInfo?.let {
                // The event name depends on the like flag as it reads when the callback runs.
                SDKLogEventUtils.logEvent(
                    if (it.like) "thread_cancel_thumbs_up" else "thread_thumbs_up",
                    "screen_name" to "Influence",
                    "thread_category" to "none",
                    "thread_type" to "none",
                    "thread_id" to it.id,
                    "title" to it.subject,
                    "circle_id" to "none",
                    "circle_name" to "none",
                    "topic" to "none",
                    "author_id" to it.userInfo?.id,
                    "entry_position" to "Influence",
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the binding is kept in mBinding for onViewCreated, the like
        // callback and scrollToBottom.
        return FragmentRecommendListBinding.inflate(inflater).also { mBinding = it }.root
    }

    override fun onResume() {
        super.onResume()
        // Cleared here and set in onStop; the flag lives in the shared view model, and the login
        // and like-state bus observers read it.
        viewModel.isOnStopState = false
    }

    override fun onStop() {
        super.onStop()
        viewModel.isOnStopState = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates the adapter that updateUI depends on, and the observers
        // are in place before loadData starts the first request.
        mBinding?.let { binding ->
            setupToolbar(binding.toolbar)

            // 初始化布局
            initView(binding)
            // 初始化刷新+空和错误状态页
            initRefresh(binding)
            // 初始化监听
            initObserver(binding)
            // 获取数据
            loadData(binding)
        }
    }
}
