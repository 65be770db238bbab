/*
 * Puts a RecyclerView behind one ConcatAdapter. That adapter holds an optional full-screen state
 * adapter first, then the registered content adapters, then a footer adapter that is kept last. A
 * scroll listener watches a LinearLayoutManager. When the last visible row nears the end, it shows
 * the footer's loading row and calls loadingMore, once for each distinct content item count. isEnd
 * blocks further load-more triggers and most footer changes; showFooterEnd or stopLoadMore set it
 * and refresh clears it. showState switches between the content and a full-screen state row by
 * hiding or showing every registered content adapter.
 */
package com.oplus.community.common.ui.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CommonAdapterHelper(
    //TARGET recycler view
    val recyclerView: RecyclerView,
    //是否显示列表的全屏空白状态页
    private val showFullScreenState: Boolean = false,
    //当列表全屏空白状态点击重试时，需要外部处理的逻辑
    val retry: (() -> Unit)?,
    //底部显示加载进度，列表滑动到底部时的外部逻辑
    val loadingMore: (() -> Unit)?
) {
    /**
     * Load more fires once the total row count is no more than the last visible position plus this
     * offset. With 20 rows and row 17 as the last visible one, 20 <= 17 + 3, so it fires.
     */
    private var offsetToLoadMore = 3
    /**
     * Once true, the scroll trigger and the footer loading, failed, no-network and end calls all
     * return early, until refresh clears it.
     */
    private var isEnd = false
    private var isFirstContentAdapter = true
    private var noLoadMoreWhenEnd = true
    /**
     * Content item count at the last load-more trigger, or -1 for none. A second trigger needs a
     * different count, so one page is requested only once.
     */
    private var lastItemCount = -1
    private lateinit var mAdapter: ConcatAdapter
    private var mStateAdapter: CommonStateAdapter? = null
    /**
     * The footer's retry button reuses loadingMore, the same callback the scroll trigger calls.
     */
    private val mFooterAdapter = CommonFooterAdapter(object : FooterListener {
        override fun onRetryClick() {
            loadingMore?.invoke()
        }
    })
    /**
     * Stays NORMAL unless showFullScreenState is true, because showState only assigns it in that
     * case.
     */
    private var mCurrentState = RecyclerViewState.NORMAL
    private val mContentAdapters = mutableListOf<BaseContentAdapter<*, out RecyclerView.ViewHolder>>()
    /**
     * The most recently added LoadMoreContentAdapter. Its item count is what the scroll trigger
     * compares against lastItemCount.
     */
    private var loadMoreContentAdapter: LoadMoreContentAdapter<*, out RecyclerView.ViewHolder>? = null

    /**
     * Called whenever the scroll state changes, with the first and last visible positions.
     */
    var firstVisibleItemCallback: ((firstIndex: Int, lastIndex: Int) -> Unit)? = null

    init {
        // Assigns the lateinit mAdapter and attaches it, which addAdapter and the other methods
        // rely on.
        initInternalAdapter()
        setLoadMoreListener()
    }

    private fun initInternalAdapter() {
        mAdapter = ConcatAdapter()
        recyclerView.adapter = mAdapter
        if (showFullScreenState) {
            mStateAdapter =
                CommonStateAdapter(object : StateListener {
                    override fun onRetryClick() {
                        retry?.invoke()
                    }

                })
            // Added before any content adapter, so its row sits at the top of the concatenated
            // list.
            mAdapter.addAdapter(mStateAdapter!!)
        }
    }

    private fun setLoadMoreListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (loadMoreContentAdapter == null) return
                // Full-screen states and an empty content adapter never trigger load more.
                if (mCurrentState != RecyclerViewState.NORMAL
                    || loadMoreContentAdapter!!.itemCount == 0) {
                    return
                }
                val contentAdapter = loadMoreContentAdapter!!
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val currentManager = layoutManager as LinearLayoutManager
                    // Scrolling back to the top forgets the last count, so the same item count can
                    // trigger again.
                    if (currentManager.findFirstVisibleItemPosition() == 0) {
                        lastItemCount = -1
                    }
                    val itemCount = contentAdapter.itemCount
                    if (currentManager.itemCount <= currentManager.findLastVisibleItemPosition() + offsetToLoadMore) {
                        if (noLoadMoreWhenEnd && isEnd) {
                            return
                        }
                        // The range check means a list that fits inside the view never triggers
                        // load more by scrolling.
                        if (lastItemCount != itemCount
                            && recyclerView.computeVerticalScrollRange() > recyclerView.height) {
                            lastItemCount = itemCount
                            // Posted so the footer change and the callback run after this scroll
                            // callback. RecyclerView rejects adapter updates made while it is
                            // scrolling or computing a layout.
                            recyclerView.post(Runnable {
                                showFooterLoading();
                                if (loadingMore != null) {
                                    loadingMore!!.invoke()
                                }
                            })
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    firstVisibleItemCallback?.invoke(layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition())
                }
            }

        })
    }

    fun <T> addAdapter(adapter: BaseContentAdapter<T, out RecyclerView.ViewHolder>) {
        mContentAdapters.add(adapter)
        val list = mAdapter.adapters
        // Inserting before the footer keeps the footer as the last adapter.
        val footIndex = list.indexOf(mFooterAdapter)
        if (footIndex > -1) {
            mAdapter.addAdapter(footIndex, adapter)
        } else {
            mAdapter.addAdapter(adapter)
        }

        if (adapter is LoadMoreContentAdapter<T, out RecyclerView.ViewHolder>) {
            loadMoreContentAdapter = adapter
            // The footer joins only when a load-more adapter arrives, and only once.
            if (!mAdapter.adapters.contains(mFooterAdapter)) {
                mAdapter.addAdapter(mFooterAdapter)

            }
        }
    }

    /**
     * Removes the adapter from both places, so showState stops toggling it as well.
     */
    fun <T> removeAdapter(adapter: LoadMoreContentAdapter<T, out RecyclerView.ViewHolder>) {
        mAdapter.removeAdapter(adapter)
        mContentAdapters.remove(adapter)
    }

    fun adapters(): List<RecyclerView.Adapter<out RecyclerView.ViewHolder>> {
        return mAdapter.adapters
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Detaches and reattaches mAdapter to the recycler view.
     */
    fun resetAdapter() {
        // Setting null first makes the next line a real adapter change, so the recycler view
        // rebuilds its rows from mAdapter.
        recyclerView.adapter = null
        recyclerView.adapter = mAdapter
    }

    /**
     * Call before reloading from the first page, so the end guard and the count check allow load
     * more again.
     */
    fun refresh(){
        isEnd = false
        lastItemCount = -1
    }

    private fun showState(state: RecyclerViewState) {
        // Repeating the current state does nothing. Without showFullScreenState the whole call is
        // a no-op.
        if (state == mCurrentState) {
            return
        }
        if (showFullScreenState) {
            mCurrentState = state
            when (mCurrentState) {
                // Content adapters are shown again and both the footer and the state rows are
                // hidden.
                RecyclerViewState.NORMAL -> {
                    mFooterAdapter.hide()
                    mStateAdapter?.hide()
                    for (adapter in mContentAdapters) {
                        adapter.show()
                    }
                }
                RecyclerViewState.LOADING -> {
                    mFooterAdapter.hide()
                    for (adapter in mContentAdapters) {
                        adapter.hide()
                    }
                    mStateAdapter?.showLoading()
                }
                RecyclerViewState.EMPTY -> {
                    mFooterAdapter.hide()
                    for (adapter in mContentAdapters) {
                        adapter.hide()
                    }
                    mStateAdapter?.showEmpty()
                }
                RecyclerViewState.FAILED -> {
                    mFooterAdapter.hide()
                    for (adapter in mContentAdapters) {
                        adapter.hide()
                    }
                    mStateAdapter?.showFailed()
                }
                RecyclerViewState.NO_NETWORK -> {
                    mFooterAdapter.hide()
                    for (adapter in mContentAdapters) {
                        adapter.hide()
                    }
                    mStateAdapter?.showNoNetwork()
                }
            }
        }

    }

    fun hideFooter(isDirectHide:Boolean = false) {
        // isDirectHide skips the end guard, which is the only way here to remove the footer after
        // isEnd is set.
        if (noLoadMoreWhenEnd && isEnd && !isDirectHide) {
            return
        }
        mFooterAdapter.hide()
    }

    /**
     * Sets the end flag without changing what the footer currently shows.
     */
    fun stopLoadMore(){
        isEnd = true
    }

    fun showFooterEnd() {
        // The first call shows the end row and sets isEnd. Later calls return here.
        if (noLoadMoreWhenEnd && isEnd) {
            return
        }
        isEnd = true
        mFooterAdapter.showEnd()
    }

    fun showFooterFailed() {
        // Ignored after the end is reached, so a late failure cannot replace the end row.
        if (noLoadMoreWhenEnd && isEnd) {
            return
        }
        mFooterAdapter.showFailed()
    }

    fun showFooterNoNetwork() {
        if (noLoadMoreWhenEnd && isEnd) {
            return
        }
        mFooterAdapter.showNoNetwork()
    }

    fun showFooterLoading() {
        if (noLoadMoreWhenEnd && isEnd) {
            return
        }
        mFooterAdapter.showLoading()
    }

    fun showFailed() {
        showState(RecyclerViewState.FAILED)
    }

    fun showEmpty() {
        showState(RecyclerViewState.EMPTY)
    }

    fun showLoading() {
        showState(RecyclerViewState.LOADING)
    }

    fun showContent() {
        showState(RecyclerViewState.NORMAL)
    }

    fun showNoNetwork() {
        showState(RecyclerViewState.NO_NETWORK)
    }
}
