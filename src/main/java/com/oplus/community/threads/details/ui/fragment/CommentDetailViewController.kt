/*
 * Ties a comment detail screen to CommentsDetailsViewModel: observers turn the initial load and
 * each reply page into adapter data, state-layout states, paging flags on the refresh layout and
 * footer, and the input view's visibility. The caller registers observers with initObserver, loads
 * with initData, and requests further pages with loadMore and fetchUp. The list shows comment
 * detail rows first and reply rows after them, which scrollToIndex relies on.
 */
package com.oplus.community.threads.details.ui.fragment

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.adapter.CommonAdapterHelper
import com.oplus.community.common.ui.widget.StateLayout
import com.oplus.community.common.utils.getMessageF
import com.oplus.community.common.utils.showToast
import com.oplus.community.logger.LogUtils
import com.oplus.community.shorts.databinding.FragmentCommentsDetailsBinding
import com.oplus.community.threads.details.ui.adapter.CommentDetailItemListAdapter
import com.oplus.community.threads.details.ui.adapter.ReplyItemListAdapter
import com.oplus.community.threads.details.ui.viewmodel.CommentsDetailsViewModel
import com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel
import com.oplus.community.threads.details.ui.widget.CommentView

class CommentDetailViewController(
    private val lifecycleOwner: LifecycleOwner,
    private val commentDetailItemListAdapter: CommentDetailItemListAdapter,
    private val replyItemListAdapter: ReplyItemListAdapter,
    private val binding: FragmentCommentsDetailsBinding,
    private val viewModel: CommentsDetailsViewModel,
    private val threadsCommentsViewModel: ThreadsCommentsViewModel,
    private val commonAdapterHelper: CommonAdapterHelper,
    private val commentView: CommentView,
    private val isLoggedIn: () -> Boolean,
) {

    /**
     * 初始化观察者
     */
    fun initObserver() {
        // Both LiveData observers are bound to the given lifecycle owner.
        observeInitDataResult()
        observeReplyListResult()
    }

    /**
     * 初始化数据
     */
    fun initData(isRefresh: Boolean = false, isShowLoading: Boolean = true) {
        // Passing false refreshes without switching the state layout to loading.
        if (isShowLoading) {
            // loading
            binding.stateLayout.setState(StateLayout.LOADING)
        }
        viewModel.initData(isRefresh)
    }

    fun loadMore() {
        // The direction string selects the page after the last one loaded; fetchUp uses "prev" for
        // earlier pages.
        viewModel.getReplyList("next")
    }

    fun fetchUp() {
        viewModel.getReplyList("prev")
    }


    /**
     * 观察初始化数据结果
     */
    private fun observeInitDataResult() {
        // Success fills the screen; an error picks an empty or error state and shows a toast; an
        // offline result shows the network state and hides the comment input.
        viewModel.initDataLiveData.observe(lifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    handleInitData()
                }

                is Result.Error -> {
                    handleFailForArticle(true, result)
                    result.showToast()
                }

                is Result.NETWORK -> {
                    // offline
                    binding.stateLayout.setState(StateLayout.NETWORK)
                    binding.commentView.visibility = View.GONE
                }

                is Result.Loading -> {}

            }
        }
    }

    /**
     * 观察接收回复列表数据结果
     */
    private fun observeReplyListResult() {
        viewModel.replyListResult.observe(lifecycleOwner) { pair ->
            val result = pair.second
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    // When page 1 arrives while the detail adapter is still empty but details
                    // exist, the details are filled in together with the replies.
                    if (data.page == 1 &&
                        commentDetailItemListAdapter.itemCount == 0 &&
                        viewModel.commentDetailItemList.isNotEmpty()
                    ) {
                        setCommentDetailsData()
                    }
                    replyItemListAdapter.setDiffNewData(viewModel.replyList)
                    handleFirstPage(viewModel.isFirstPage)
                    handleLastPage(viewModel.isLastPage)
                }

                is Result.Error -> {
                    handleFailForArticle(false, result)
                }

                is Result.NETWORK -> {
                    // offline
                    binding.stateLayout.setState(StateLayout.NETWORK)
                    binding.commentView.visibility = View.GONE
                }

                is Result.Loading -> {}
            }
        }
    }

    /**
     * 处理初始化数据
     */
    private fun handleInitData() {
        if (viewModel.commentDetailItemList.isNotEmpty()) {
            setCommentDetailsData()
        }
        replyItemListAdapter.setDiffNewData(viewModel.replyList)
        // Allow-comment state is pushed to the shared ViewModel only for logged-in users.
        if (isLoggedIn()) {
            threadsCommentsViewModel.setAllowComment(viewModel.canComment)
        }
        viewModel.permission?.let {
            commentView.setCanFocus(it)
        }
        // Scrolling comes before the paging flags and state change and is posted to the
        // RecyclerView, so it runs after the new data is set.
        scrollToIndex()
        handleFirstPage(viewModel.isFirstPage)
        handleLastPage(viewModel.isLastPage)
        // The empty state shows only when both details and replies are empty.
        if (viewModel.commentDetailItemList.isEmpty() && viewModel.replyList.isEmpty()) {
            // data empty
            binding.stateLayout.setState(StateLayout.EMPTY)
        } else {
            // data not empty
            binding.stateLayout.setState(StateLayout.NORMAL)
        }
    }

    /**
     * 处理返回第一页情况
     */
    private fun handleFirstPage(firstPage: Boolean) {
        // Pulling down to load earlier replies stays enabled until the first page is loaded.
        if (!firstPage) {
            // up auto fetch enable
            enableUpFetch()
        } else {
            // up auto fetch disable
            reachFirstPage()
        }
    }

    private fun reachFirstPage() {
        // up auto fetch disable
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.finishRefresh(200, true, true)
    }

    private fun enableUpFetch() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.setEnableRefresh(true)
    }

    private fun handleLastPage(lastPage: Boolean) {
        // Reaching the last page shows the footer end; nothing here resets it when more pages
        // exist.
        if (lastPage) commonAdapterHelper.showFooterEnd()
    }

    /**
     * 处理文章数据获取出错
     */
    private fun handleFailForArticle(initData: Boolean, result: Result.Error) {
        // Server code 100346 leads to the empty page with the server's message. On the initial
        // load this applies always; on a page load it applies only while no replies are loaded.
        // Other initial-load errors show the error state; other page errors show it only when the
        // reply list is empty, and always show a toast.
        val ex = result.exception
        if (initData) {
            if (ex is ServerException && ex.code == 100346) {
                showEmptyPage(ex.getMessageF())
            } else {
                binding.commentView.isVisible = true
                // error
                binding.stateLayout.setState(StateLayout.ERROR)
            }
        } else {
            if (ex is ServerException && ex.code == 100346 && viewModel.replyList.isEmpty()) {
                showEmptyPage(ex.getMessageF())
            } else {
                binding.commentView.isVisible = true
                if (viewModel.replyList.isEmpty()) {
                    // error
                    binding.stateLayout.setState(StateLayout.ERROR)
                }
                result.showToast()
            }
        }
    }

    private fun setCommentDetailsData() {
        commentDetailItemListAdapter.setDiffNewData(viewModel.commentDetailItemList)
    }

    private fun scrollToIndex() {
        // With no reply id, or none matching a loaded reply, nothing scrolls.
        val replyId = viewModel.replyId?.toLong() ?: return
        val replyDto = viewModel.replyList.firstOrNull { it.id == replyId } ?: return
        try {
            // Replies follow the detail rows: with 1 detail row and the target reply at index 3,
            // the position is 4.
            val position = viewModel.commentDetailItemList.size + viewModel.replyList.indexOf(replyDto)
            binding.commentRecyclerView.post { binding.commentRecyclerView.scrollToPosition(position) }
        } catch (e: Exception) {
            LogUtils.e("CommentsDetailsFragment", null, e)
        }
    }

    /**
     * Shows the server's message in the empty state and hides the comment input.
     */
    private fun showEmptyPage(emptyMsg: String) {
        binding.stateLayout.setState(StateLayout.EMPTY)
        binding.stateLayout.setEmptyText(emptyMsg)
        binding.commentView.isGone = true
    }
}
