/*
 * Hosts a paged video feed in a ViewPager2 and feeds its adapter with paging data from the
 * activity-scoped ArenaFullscreenViewModel. The paging load state is shown on a StateLayout. A
 * page-change callback keeps currentPosition up to date, and onStop/onResume use it to release and
 * later restore the current item's player when the view model's hasJumpToThreadDetails flag is
 * set. Events from the view model and from LiveDataBus keys open the comment sheet or the unfollow
 * dialog, send the user to login, refresh the adapter, or update follow, like and favorite state
 * on the current page. The article id and comment length limit are copied into the shared
 * ThreadsCommentsViewModel, which the comment panel works with.
 */
package com.oplus.community.shorts.ui.fragment

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.panel.OrbitBottomSheetDialogFragmentCustom
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.entity.getCommentContentLimit
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.architecture.BaseFragment
import com.oplus.community.common.ui.widget.StateLayout
import com.oplus.community.common.utils.showToast
import com.oplus.community.common.utils.toast
import com.oplus.community.logevent.SDKLogEventUtils
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.FragmentArenaFullscreenBinding
import com.oplus.community.shorts.model.ShortformPage
import com.oplus.community.shorts.ui.adapter.ArenaPagerAdapter
import com.oplus.community.shorts.ui.adapter.ArenaViewHolder
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel
import com.oplus.community.threads.details.ui.dialog.CommentPanelDialogFragment
import com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel
import com.oplus.community.threads.util.gotoLogin
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The fragment to contain fullscreen player for Arena(video feed).
 * [ArenaPagerAdapter] be used to define how to bind data to each view in
 * the adapter.
 */
@AndroidEntryPoint
class ArenaFullscreenFragment : BaseFragment<FragmentArenaFullscreenBinding>() {
    // Shared with the host activity.
    private val viewModel: ArenaFullscreenViewModel by activityViewModels()

    // Shared with the host activity.
    private val threadsCommentsViewModel: ThreadsCommentsViewModel by activityViewModels()

    /**
     * Kept so that opening a new comment sheet dismisses the old one; the sheet's dismiss listener
     * clears it.
     */
    private var commentBottomSheetDialogFragment: OrbitBottomSheetDialogFragmentCustom? = null
    /**
     * Kept so that only one unfollow dialog shows at a time and onDestroyView can dismiss it.
     */
    private var unFollowDialog: AlertDialog? = null

    private var arenaPagerAdapter: ArenaPagerAdapter? = null
    /**
     * Adapter position of the selected page; only onPageSelected writes it, and it is 0 before the
     * first selection.
     */
    private var currentPosition: Int = 0
    /**
     * The same instance must be passed to unregister in onDestroyView, so it is stored here.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_arena_fullscreen
    }

    @Suppress("longMethod")
    override fun onViewInflated(
        savedInstanceState: Bundle?,
        binding: FragmentArenaFullscreenBinding,
    ) {
        // The comment view model gets its article id only here, so this must run before any
        // comment panel opens.
        threadsCommentsViewModel.articleId = viewModel.articleId
        setupToolbar(binding.toolbar)
        // Setup view pager. Each item represents a video.
        setupViewPager(binding)
        initObserver(binding)
        // Sets the limit once at start-up, so it holds even if no global-setting event ever
        // arrives.
        setCommentLimit(binding)
        logEventThreadView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is unregistered and the adapter detached before mBinding is nulled, because
        // the pager can no longer be reached after that.
        unFollowDialog?.dismiss()
        onPageChangeCallback?.let {
            mBinding?.pager?.unregisterOnPageChangeCallback(it)
        }
        mBinding?.pager?.adapter = null
        arenaPagerAdapter = null
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Shared through the view model; the login, like and favorite observers read this flag.
        viewModel.isOnStopState = false
        restorePlayerForCurrentViewHolder()
    }

    override fun onStop() {
        super.onStop()
        viewModel.isOnStopState = true
        releasePlayerForCurrentViewHolder()
    }

    @Suppress("longMethod")
    private fun initObserver(binding: FragmentArenaFullscreenBinding) {
        // Only a non-null contentIfNotHandled opens the panel, and that value is passed on as
        // createSticker.
        viewModel.openCommentPanelEvent.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                openCommentPanel(it)
            }
        }

        // The payload is the ShortformPage whose author the dialog offers to unfollow.
        viewModel.unfollowUserEvent.observe(this) {
            it.contentIfNotHandled?.let {
                showUnFollowDialog(it)
            }
        }
        // The payload is ignored; the limit is read again from the global settings each time this
        // key fires.
        LiveDataBus.get("sdk_global_setting_info").observe(viewLifecycleOwner) {
            setCommentLimit(binding)
        }
        // Success closes the dialog and confirms, Error shows its own toast, and any other value
        // is treated as still in progress and shows loading.
        LiveDataBus.get("event_publish_comment_reply").observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success<*> -> {
                    hideLoading()
                    threadsCommentsViewModel.clearActivatedCommentData()
                    threadsCommentsViewModel.dismissCommentDialog()
                    requireContext().toast(com.oplus.community.resources.R.string.nova_community_comment_successfully)
                }
                is Result.Error -> {
                    hideLoading()
                    it.showToast()
                }
                else -> {
                    showLoading()
                }
            }
        }
        // Ignored while stopped, so a hidden instance of this screen does not open login.
        LiveDataBus.get("event_go_to_login").observe(viewLifecycleOwner) {
            if (!viewModel.isOnStopState) {
                getAvailableActivity()?.gotoLogin()
            }
        }
        // Only the current page's author is touched; transform runs before succeed.
        LiveDataBus.get("key_flow_or_un_flow_success").observe(viewLifecycleOwner) {
            viewModel.currentShortformPage?.author?.also {
                it.followState?.transform()
                it.followState?.succeed()
            }
        }
        // Only a payload equal to true triggers a refresh; any other value is ignored.
        LiveDataBus.get("key_refresh_ui").observe(viewLifecycleOwner) {
            if (it == true) {
                arenaPagerAdapter?.refresh()
            }
        }
        // Applied only while isOnStopState is true. The payload must be a Pair, and a second
        // element that is not a Boolean is read as false.
        LiveDataBus.get("key_refresh_favorite_state_ui").observe(viewLifecycleOwner) {
            if (viewModel.isOnStopState) {
                (it as? Pair<*, *>)?.let { pair ->
                    val isFavorite = (pair.second as? Boolean) ?: false
                    viewModel.currentShortformPage?.updateFavoriteState(isFavorite)
                }
            }
        }

        // Same rule as the favorite update: only while stopped, and a non-Boolean second element
        // means not liked.
        LiveDataBus.get("key_refresh_like_state_ui").observe(viewLifecycleOwner) {
            if (viewModel.isOnStopState) {
                (it as? Pair<*, *>)?.let { pair ->
                    val isLiked = (pair.second as? Boolean) ?: false
                    viewModel.currentShortformPage?.setIsLiked(isLiked)
                }
            }
        }
    }

    /**
     * Logs once per view creation; only thread_id and button_name vary, and the other fields are
     * fixed strings.
     */
    private fun logEventThreadView() {
        SDKLogEventUtils.logEvent(
            "click_thread_entry",
            "screen_name" to "ArenaFullscreenActivity",
            "thread_category" to "none",
            "thread_type" to "none",
            "thread_id" to viewModel.articleId,
            "title" to "none",
            "circle_id" to "none",
            "circle_name" to "none",
            "topic" to "none",
            "author_id" to "none",
            "entry_position" to "ArenaFullscreenActivity",
            "position" to "",
            "screen_name" to "ThreadsDetails",
            "entry_position" to "ThreadsDetails",
            "button_name" to viewModel.entryName,
        )
    }

    @Suppress("longMethod")
    private fun setupViewPager(binding: FragmentArenaFullscreenBinding) {
        // The adapter gets the application context, the view lifecycle owner and the shared view
        // model.
        val pagerAdapter = ArenaPagerAdapter(
            requireContext().applicationContext,
            viewLifecycleOwner,
            viewModel,
        )
        arenaPagerAdapter = pagerAdapter
        binding.pager.apply {
            // Keeps one neighbour on each side laid out, so findViewHolderForAdapterPosition can
            // find them in updateAdjacentViewHolders.
            offscreenPageLimit = 1
            adapter = arenaPagerAdapter
            onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                // Page at the moment a drag starts; compared with currentPosition once scrolling
                // goes idle.
                private var startDraggingPosition = 0
                override fun onPageScrollStateChanged(state: Int) {
                    // Tells the current holder whether a drag or settle is in progress, which is
                    // any state other than idle.
                    findViewHolderForAdapterPositionByRecyclerView(binding, currentPosition)?.onDraggingPage(
                        state != ViewPager2.SCROLL_STATE_IDLE,
                    )
                    when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            startDraggingPosition = currentPosition
                        }
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            // Example: on page 0 the user drags and the pager settles back on 0,
                            // so both values are 0 and the first-page toast shows. With itemCount
                            // 10, the same happens at 9 for the last page.
                            if (currentPosition == 0 && startDraggingPosition == 0) {
                                this@ArenaFullscreenFragment.context?.let { _ctx ->
                                    _ctx.toast(R.string.community_shorts_feed_reach_first_page)
                                } ?: return
                            } else if (currentPosition == pagerAdapter.itemCount - 1 && startDraggingPosition == pagerAdapter.itemCount - 1) {
                                this@ArenaFullscreenFragment.context?.let { _ctx ->
                                    _ctx.toast(R.string.community_shorts_feed_reach_last_page)
                                }
                            }
                        }
                        else -> {}
                    }
                }

                // currentPosition is set before the adapter and the neighbours are told, so both
                // see the new page.
                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    arenaPagerAdapter?.onPageSelected(position)
                    updateAdjacentViewHolders(binding, position)
                }
            }
            registerOnPageChangeCallback(onPageChangeCallback!!)
        }
        // Pads the root's bottom by the system bar inset and keeps the other paddings; the insets
        // are returned without being consumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBarInsets.bottom)
            insets
        }
        // Every change in load state goes through observeLoadState.
        arenaPagerAdapter?.addLoadStateListener {
            observeLoadState(binding, it)
        }
        binding.stateLayout.setErrorRetry {
            arenaPagerAdapter?.retry()
        }
        // Collected in the view lifecycle scope; collectLatest drops an unfinished submit when
        // newer PagingData arrives. A null flow shows a parameter error and finishes the activity.
        viewLifecycleOwner.lifecycleScope.launch {
            val pagerFlow = viewModel.arenaPagerFlow
            if (pagerFlow != null) {
                pagerFlow.collectLatest {
                    arenaPagerAdapter?.submitData(it)
                }
            } else {
                requireActivity().toast(R.string.community_shorts_parameter_error)
                requireActivity().finish()
            }
        }
    }

    private fun observeLoadState(binding: FragmentArenaFullscreenBinding, loadStates: CombinedLoadStates) {
        // Empty only when the combined refresh is NotLoading and there are no items. Otherwise the
        // source refresh picks the state; for example, Loading with 5 items shows LOADING.
        val pagerEmpty = loadStates.refresh is LoadState.NotLoading && arenaPagerAdapter?.itemCount == 0
        if (pagerEmpty) {
            binding.stateLayout.setState(StateLayout.EMPTY)
        } else {
            when (loadStates.source.refresh) {
                is LoadState.Loading -> binding.stateLayout.setState(StateLayout.LOADING)
                is LoadState.NotLoading -> binding.stateLayout.setState(StateLayout.NORMAL)
                is LoadState.Error -> binding.stateLayout.setState(StateLayout.ERROR)
            }
        }
        // get the error state
        val errorState = when {
            // Source errors are checked before combined ones, and append before prepend; the first
            // match wins, so at most one toast shows per callback.
            loadStates.source.append is LoadState.Error -> loadStates.source.append as LoadState.Error
            loadStates.source.prepend is LoadState.Error -> loadStates.source.prepend as LoadState.Error
            loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
            loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
            else -> null
        }
        errorState?.let {
            requireActivity().toast(it.error.toString())
        }
    }

    private fun getAvailableActivity(): FragmentActivity? {
        // Returns null whenever the fragment is not attached to a live activity.
        return if (!isAdded || isDetached || activity == null) null else activity
    }

    private fun getRealRecyclerView(binding: FragmentArenaFullscreenBinding?): RecyclerView? {
        // ViewPager2's first child is taken as its inner RecyclerView; if it is not one, the
        // result is null.
        return binding?.pager?.getChildAt(0) as? RecyclerView
    }

    /**
     * Resets animation state on the pages next to the selected one. Positions outside 0 until
     * itemCount are skipped, so at position 0 only page 1 is reset.
     */
    private fun updateAdjacentViewHolders(binding: FragmentArenaFullscreenBinding, currentPosition: Int) {
        val previousPosition = currentPosition - 1
        if (previousPosition >= 0) {
            val viewHolder = findViewHolderForAdapterPositionByRecyclerView(binding, previousPosition)
            getRealRecyclerView(binding)?.findViewHolderForAdapterPosition(previousPosition)
            viewHolder?.resetPageAnimationState()
        }
        val nextPosition = currentPosition + 1
        if (nextPosition < (arenaPagerAdapter?.itemCount ?: 0)) {
            findViewHolderForAdapterPositionByRecyclerView(binding, nextPosition)?.let { viewHolder ->
                viewHolder.resetPageAnimationState()
            }
        }
    }

    /**
     * Returns null when no holder is attached at that position or the holder is not an
     * ArenaViewHolder.
     */
    private fun findViewHolderForAdapterPositionByRecyclerView(
        binding: FragmentArenaFullscreenBinding?,
        position: Int,
    ): ArenaViewHolder? {
        val recyclerView = getRealRecyclerView(binding)
        return recyclerView?.findViewHolderForAdapterPosition(position) as? ArenaViewHolder
    }

    private fun releasePlayerForCurrentViewHolder() {
        // Without the hasJumpToThreadDetails flag, stopping leaves the player alone.
        if (viewModel.hasJumpToThreadDetails) {
            findViewHolderForAdapterPositionByRecyclerView(mBinding, currentPosition)?.releaseForCurrentPlayer()
        }
    }

    private fun restorePlayerForCurrentViewHolder() {
        // The flag is cleared at once so that one resume restores only once.
        if (viewModel.hasJumpToThreadDetails) {
            viewModel.hasJumpToThreadDetails = false
            // Runs after 600 ms and reads mBinding and currentPosition at that moment, so nothing
            // happens if the view has been destroyed by then.
            mBinding?.root?.postDelayed(
                {
                    findViewHolderForAdapterPositionByRecyclerView(mBinding, currentPosition)?.restoreForCurrentPlayer()
                },
                600L,
            )
        }
    }

    private fun openCommentPanel(createSticker: Boolean = false) {
        commentBottomSheetDialogFragment?.dismiss()
        // The sheet's factory receives the negation of createSticker, while the panel receives
        // createSticker itself.
        commentBottomSheetDialogFragment = OrbitBottomSheetDialogFragmentCustom.newInstance(
            !createSticker,
        ).apply {
            setMainPanelFragment(CommentPanelDialogFragment.newInstance(false, createSticker))
            setOnDismissListener {
                commentBottomSheetDialogFragment = null
            }
            // Shown on the parent fragment manager under a fixed tag.
            show(parentFragmentManager, "tag_comment_bottom_sheet")
        }
    }

    private fun setCommentLimit(binding: FragmentArenaFullscreenBinding) {
        // Falls back to 3000 when globalSettings is null or the limit comes back null.
        val commentContentLimit = BaseApp.instance.globalPresenter.globalSettings?.getCommentContentLimit()
            ?: 3000
        threadsCommentsViewModel.commentContentLimit = commentContentLimit
    }

    private fun showUnFollowDialog(shortformPage: ShortformPage) {
        unFollowDialog?.dismiss()
        // The positive button unfollows with false as the second argument; the negative button
        // only closes the dialog.
        unFollowDialog = COUIAlertDialogBuilder(requireContext()).setTitle(com.oplus.community.resources.R.string.nova_community_dialog_un_follow_tips)
            .setPositiveButton(com.oplus.community.resources.R.string.nova_community_dialog_un_follow_ok) { _, _ ->
                viewModel.unfollowUser(shortformPage, false)
            }.setNegativeButton(com.oplus.community.resources.R.string.nova_community_dialog_un_follow_cancel) { _, _ ->
            }.create().also {
                it.show()
            }
    }

    companion object {
        const val TAG = "tag_fragment_fullscreen_arena"
    }
}
