/*
 * Shows one thread's detail screen as a single RecyclerView that stacks, in order, the article
 * body, an ad banner, a comment headline with a sort control, a list-state row and the paged
 * comments, all joined by CommonAdapterHelper. onCreate runs initData, which copies the thread id
 * into the comment view models and starts or stops the reading report on resume and pause.
 * onViewCreated then builds helpers, the comment input, listeners, LiveData and LiveDataBus
 * observers and the adapters, and ends with loadData. Article, ad and comment results come back
 * through observers that refill adapters, the state layout and the comment input. The
 * activity-scoped view models are shared with other fragments of the activity; the other two
 * belong to this fragment only.
 */
package com.oplus.community.threads.details.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableLong
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.panel.COUIPanelFragment
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.FollowState
import com.oplus.community.common.entity.IActionMethod
import com.oplus.community.common.entity.LiteUser
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.entity.task.ReadPosts
import com.oplus.community.common.entity.video.IVideoActionListener
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.localization.dateFormats
import com.oplus.community.common.net.entity.getCommentContentLimit
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.adapter.CommonAdapterHelper
import com.oplus.community.common.ui.adapter.ListStateAdapter
import com.oplus.community.common.ui.dp
import com.oplus.community.common.ui.fragment.LoadingDialogFragment
import com.oplus.community.common.ui.fragment.ReportFragment
import com.oplus.community.common.ui.helper.MergedDiscussionHelper
import com.oplus.community.common.ui.releaseVideoOnViewDetached
import com.oplus.community.common.ui.showCommonDialog
import com.oplus.community.common.ui.utils.GalleryUtils
import com.oplus.community.common.ui.utils.RouterUtils
import com.oplus.community.common.ui.widget.CommunityBottomSheetDialogFragment
import com.oplus.community.common.ui.widget.StateLayout
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.common.utils.canReachTheInternet
import com.oplus.community.common.utils.getMessageF
import com.oplus.community.common.utils.setTopWidgetDoubleClick
import com.oplus.community.common.utils.showToast
import com.oplus.community.common.utils.toast
import com.oplus.community.internal.ShortsEnvoy
import com.oplus.community.logevent.SDKLogEventUtils
import com.oplus.community.logevent.generateEventParams
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentPickerHandler
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.CommentResult
import com.oplus.community.model.entity.CommentResultSet
import com.oplus.community.model.entity.PollOption
import com.oplus.community.model.entity.PollState
import com.oplus.community.model.entity.Quotable
import com.oplus.community.model.entity.util.LinkUtils
import com.oplus.community.model.entity.util.generateOtherParams
import com.oplus.community.model.entity.util.getArticleUrl
import com.oplus.community.resources.R
import com.oplus.community.shorts.databinding.PollOptionDialogContentBinding
import com.oplus.community.shorts.databinding.FragmentThreadsDetailsBinding
import com.oplus.community.threads.CommentsDetailsActivity
import com.oplus.community.threads.common.SDKBlockContentHelper
import com.oplus.community.threads.common.SDKCommonViewModel
import com.oplus.community.threads.common.entity.CommentsParamsSet
import com.oplus.community.threads.details.entity.CommentsHeadLineInfo
import com.oplus.community.threads.details.entity.IAdvertiseHandler
import com.oplus.community.threads.details.entity.SortType
import com.oplus.community.threads.details.entity.toEditingCommentData
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.helper.CommentsHeadLineHelper
import com.oplus.community.threads.details.helper.EditCommentHelper
import com.oplus.community.threads.details.ui.adapter.AdvertisingAdapter
import com.oplus.community.threads.details.ui.adapter.CommentAdapter
import com.oplus.community.threads.details.ui.adapter.CommentsHeadlineAdapter
import com.oplus.community.threads.details.ui.adapter.ConversationElement
import com.oplus.community.threads.details.ui.adapter.ThreadsDetailsAdapter
import com.oplus.community.threads.details.ui.dialog.CommentQuoteDialogFragment
import com.oplus.community.threads.details.ui.utils.QuoteHelper
import com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel
import com.oplus.community.threads.details.ui.viewmodel.ThreadsDetailsCommentListViewModel
import com.oplus.community.threads.details.ui.viewmodel.ThreadsDetailsViewModel
import com.oplus.community.threads.details.ui.widget.CommentView
import com.oplus.community.threads.details.ui.widget.ReadingProgressViewHelper
import com.oplus.community.threads.details.utils.CommentHelper
import com.oplus.community.threads.details.utils.ReadStatsManager
import com.oplus.community.threads.util.gotoLogin
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment for details of a thread.
 * It represents a thread via a [RecyclerView] which displays the content of the thread as [ThreadDetailsItemUiModel].
 */

@AndroidEntryPoint
class ThreadsDetailsFragment : Hilt_ThreadsDetailsFragment<FragmentThreadsDetailsBinding>(),
    RichArticleItemHandler, IAdvertiseHandler {

    /**
     * Set from the platform's short animation time in initData. It drives the divider and
     * title-user fades, and stays 0 until onCreate has run.
     */
    private var animDuration: Long = 0L
    /**
     * The last scrolled flag sent to setIsContentScrolled. setContentScrolled compares against it
     * so the divider animates only when the value flips.
     */
    private var contentScrolled = false

    /**
     * Kept so that a second vote tap dismisses the earlier confirm dialog before a new one is
     * shown.
     */
    private var voteDialog: AlertDialog? = null
    /**
     * The last visibility applied to the toolbar user group. setTitleUserVisible compares against
     * it so the animation runs only on a change.
     */
    private var isTitleUserVisible = false

    /**
     * Scoped to the activity, so the thread id, loaded details, quote helper and reading state are
     * shared with the rest of the activity.
     */
    internal val threadsDetailsViewModel: ThreadsDetailsViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It owns the comment list, its paging, the sort choice and the
     * observable comment count.
     */
    private val threadsDetailsCommentListViewModel: ThreadsDetailsCommentListViewModel by viewModels()
    /**
     * Scoped to the activity. It holds the reply target, the activated comment draft, permissions
     * and the content limit, and these are also handed to the comment details screen.
     */
    internal val threadsCommentsViewModel: ThreadsCommentsViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It carries the attachment picker and one-shot events for editing,
     * reporting and hiding comments.
     */
    private val commonViewModel: SDKCommonViewModel by viewModels()

    private val currentDateFormats: DateFormats by dateFormats()
    /**
     * Taken once when the fragment is created. currentTime returns it, so every relative time
     * shown during this fragment's life uses the same reference moment.
     */
    private val now: Long = System.currentTimeMillis()
    /**
     * The lateinit adapters and helper below are created in initAdapterHelper. Reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdvertisingAdapter: AdvertisingAdapter
    /**
     * showLoading(true) stores a new dialog here each time, and showLoading(false) dismisses
     * whatever instance is stored and nulls the field.
     */
    private var loadingDialogFragment: LoadingDialogFragment? = null
    private var mReportBottomSheetDialogFragment: CommunityBottomSheetDialogFragment? = null
    internal lateinit var mRichAdapter: ThreadsDetailsAdapter
    private lateinit var mCommentAdapter: CommentAdapter
    private lateinit var mCommentStateAdapter: ListStateAdapter
    internal lateinit var mAdapterHelper: CommonAdapterHelper
    private lateinit var commentsHeadlineAdapter: CommentsHeadlineAdapter
    /**
     * Created in initHelper and cleared in onDestroyView. Callers use ?. so a sort tap after the
     * view is gone does nothing.
     */
    private var commentsHeadlineHelper: CommentsHeadLineHelper? = null
    /**
     * While its tooltip is showing (isShow), changeTargetComment refuses to change the reply
     * target.
     */
    private val mergedDiscussionHelper = MergedDiscussionHelper()
    /**
     * Looked up in initData. The like blocker treats a null manager as no network.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Set in initCommentViewParams so onMultiWindowModeChanged can forward the change to the
     * comment input.
     */
    private var commentViewForMultiWindowMode: CommentView? = null
    private var commentQuoteBottomSheetDialogFragment: CommunityBottomSheetDialogFragment? = null
    /**
     * Bound in onViewCreated to the reading progress view. Its cancel callback stops the reading
     * task in the view model.
     */
    private lateinit var mReadingProgressViewHelper: ReadingProgressViewHelper
    /**
     * Called with the inflated binding; here it only hooks the toolbar up to the base class.
     */
    override fun onViewInflated(savedInstanceState: Bundle?, binding: FragmentThreadsDetailsBinding) {
        setupToolbar(binding.toolbar)
    }


    override fun getLayoutId(): Int = com.oplus.community.shorts.R.layout.fragment_threads_details
    /**
     * The same screen name string is passed to the gallery calls below.
     */
    override fun getAnalyticsScreenName(): String = "Circle_ArticleDetails"
    override val lifecycleOwner: LifecycleOwner get() = this@ThreadsDetailsFragment
    override fun isFromOutside(): Boolean = super.isFromOutside()
    override fun isPreview(): Boolean = super.isPreview()

    /**
     * Null until the article has loaded, since it reads the details held by the shared view model.
     */
    override val author: UserInfo? get() = getThreadDetails()?.userInfo
    /**
     * The same ObservableLong that setUiState seeds and updateCommentCount raises or lowers, so
     * bound views see every change.
     */
    override fun getCommentCount(): ObservableLong = threadsDetailsCommentListViewModel.commentCount
    override val attachmentPickerHandler: AttachmentPickerHandler? get() = commonViewModel.attachmentPickerHandler
    override  fun getSortName(): String? = threadsDetailsCommentListViewModel.currentSortName
    /**
     * Always the fixed value captured in now, not a fresh clock reading.
     */
    override val currentTime: Long get() = now
    override val currentTimeFormats: DateFormats get() = currentDateFormats
    /**
     * Sets which comment the input will reply to. It does nothing while the merged-discussion
     * tooltip is up, when logged out, or when the comment or its author is null. For a reply,
     * parentId is the reply's parentCid, so the new reply joins the same root thread. For a
     * top-level comment, parentId is its own id and its attachments are carried over. Users
     * without post permission get a toast instead.
     */
    override  fun changeTargetComment(comment: CommentDTO?) {
        if (mergedDiscussionHelper.isShow || !isLoggedIn() || comment?.author == null) return
        if (threadsCommentsViewModel.hasPostCommentPermission()) {
            val target = if (comment.isReply) {
                CommentView.Comment(
                    isReply = true,
                    comId = comment.id,
                    parentId = comment.parentCid,
                    fromAuthor = comment.author,
                    toAuthor = comment.receiver,
                    content = comment.content
                )
            } else {
                CommentView.Comment(
                    isReply = false,
                    comId = comment.id,
                    parentId = comment.id,
                    fromAuthor = comment.author,
                    toAuthor = comment.receiver,
                    content = comment.content,
                    attachmentList = comment.attachmentList
                )
            }
            // This posts to targetComment, which initObserver forwards to
            // commentView.setTargetedComment.
            threadsCommentsViewModel.setTargetComment(target)
        } else {
            requireContext().toast(R.string.nova_community_publisher_publish_no_joined_hints)
        }
    }

    /**
     * Opens the quote picker sheet. A null or empty list opens nothing. Any earlier sheet is
     * dismissed first so only one is live.
     */
    private fun showCommentQuoteDialog(quoteList: List<ThreadDetailsItemUiModel>?) {
        if(quoteList.isNullOrEmpty()) return
        commentQuoteBottomSheetDialogFragment?.dismiss()
        val quoteFragment = CommentQuoteDialogFragment(quoteList, this)
        commentQuoteBottomSheetDialogFragment = CommunityBottomSheetDialogFragment.newInstance()
        commentQuoteBottomSheetDialogFragment?.setMainPanelFragment(
            quoteFragment
        )
        commentQuoteBottomSheetDialogFragment?.show(childFragmentManager, TAG)
        // Clearing the temporary quote images on dismiss keeps viewLargerImage from opening images
        // from a closed quote sheet.
        commentQuoteBottomSheetDialogFragment?.setOnDismissListener {
            threadsDetailsViewModel.tempQuoteImageList?.clear()
        }
    }
    override fun showMergedDiscussionTips(view: View) {
        mergedDiscussionHelper.showToolTips(view)
    }
    override val comment: CommentDTO? get() = super.comment

    /**
     * True only when the thread reports the comment author as isSampleUser. A missing thread,
     * comment or author yields false.
     */
    override  fun isShowAuthorForComment(comment: CommentDTO?): Boolean =
        getThreadDetails()?.isSampleUser(comment?.author?.id) == true

    /**
     * Deliberately a no-op on this screen.
     */
    override  fun viewUserProfile(userId: Long) = Unit

    internal val threadId: Long
        get() = threadsDetailsViewModel.threadsId
    override  fun getThreadDetails(): CircleArticle? = threadsDetailsViewModel.threadDetails
    internal fun isLoggedIn(): Boolean = BaseApp.instance.isLoggedIn

    /**
     * Opens CommentsDetailsActivity for one comment. A null comment or unloaded thread returns
     * early. The extra under "key_comments_params_set" bundles the thread, a copy of the comment,
     * the current permission and the comment length limit, so the details screen applies the same
     * rules.
     */
    override  fun viewCommentDetails(comment: CommentDTO?) {
        comment ?: return
        val thread = getThreadDetails() ?: return
        requireActivity().run {
            val intent = Intent(this, CommentsDetailsActivity::class.java)
            intent.putExtra(
                "key_comments_params_set",
                CommentsParamsSet(
                    threadsDetails = thread,
                    commentDTO = comment.copy(),
                    permission = threadsCommentsViewModel.permission,
                    commentLimit = threadsCommentsViewModel.commentContentLimit
                )
            )
            startActivity(intent)
        }
    }

    override  fun registerQuoteHelperCallback(quoteHelper: QuoteHelper) {
        threadsDetailsViewModel.quoteHelper = quoteHelper
    }

    override  fun registerJoinCircleCallback(function: (Result<CircleArticle?>) -> Unit) =
        super.registerJoinCircleCallback(function)

    override  fun showOriginalArticle() = super.showOriginalArticle()

    override  fun gotoPublisher() = super.gotoPublisher()

    /**
     * Scrolls so the comment headline sits at the top. The item counts of every adapter placed
     * before the headline are summed to get its adapter position. Example: an article with 12 rows
     * and one ad row gives 13, and row 13 is scrolled to offset 0. Does nothing in preview mode.
     */
    override  fun gotoComments() {
        if (isPreview()) return
        val count = mAdapterHelper.adapters()
            .takeWhile { it != commentsHeadlineAdapter }
            .sumOf { it.itemCount }
        (mBinding?.articleRecyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            count,
            0
        )
    }

    override  fun replyComment() = super.replyComment()
    /**
     * CommentHelper hands back a pair: first is the quotable UI items, second is their images. The
     * images are stored as a mutable list for the gallery before the sheet opens.
     */
    override  fun showQuoteDialog(quotable: Quotable?) {
        CommentHelper.showQuoteDialog(lifecycleScope, quotable) {
            threadsDetailsViewModel.tempQuoteImageList = it.second?.toMutableList()
            showCommentQuoteDialog(it.first)
        }
    }
    /**
     * A no-op once onDestroyView has nulled the helper.
     */
    override  fun showSortDialog(view: View) {
        commentsHeadlineHelper?.showSortDialog(view)
    }

    /**
     * jumpToLoginVerify returning true means login is still required, so the input panel is not
     * opened.
     */
    override fun showCommentPanel() {
        if (RouterUtils.jumpToLoginVerify()) return
        mBinding?.commentView?.startComment()
    }

    override  fun likeComment() = super.likeComment()

    override  fun gotoLogin() {
        getAvailableActivity()?.gotoLogin()
    }
    override  fun gotoCircleDetail(dto: CircleInfoDTO?) = super.gotoCircleDetail(dto)
    override  fun like(dto: CommentDTO) = super.like(dto)
    /**
     * Returns null unless the fragment is added, not detached and still has an activity, so a late
     * login request is dropped instead of crashing.
     */
    private fun getAvailableActivity(): FragmentActivity? {
        if (isAdded && !isDetached && activity != null) {
            return activity
        }
        return null
    }

    /**
     * The caller's callback runs first. Only on success is "key_flow_or_un_flow_success" posted so
     * other screens can refresh follow state. The analytics event is sent right away, whatever the
     * outcome. The position argument is not used here.
     */
    override  fun handleFollowForArticle(
        userId: Long,
        position: Int,
        callback: ((Result<Boolean>) -> Unit)?
    ) {
        threadsDetailsViewModel.handleFollowUser(viewLifecycleOwner.lifecycleScope, userId) {
            callback?.invoke(it)
            if (it is Result.Success) {
                LiveDataBus.get("key_flow_or_un_flow_success").post(true)
            }
        }
        SDKLogEventUtils.logEvent("follow", "screen_name" to "ThreadsDetails", "userId" to userId)
    }

    /**
     * Mirrors handleFollowForArticle: the callback runs, the same bus key is posted on success,
     * and an "unfollow" event is logged immediately.
     */
    override  fun handleUnFollowForArticle(
        userId: Long,
        position: Int,
        callback: ((Result<Boolean>) -> Unit)?
    ) {
        threadsDetailsViewModel.handleUnFollowUser(viewLifecycleOwner.lifecycleScope, userId) {
            callback?.invoke(it)
            if (it is Result.Success) {
                LiveDataBus.get("key_flow_or_un_flow_success").post(true)
            }
        }
        SDKLogEventUtils.logEvent("unfollow", "screen_name" to "ThreadsDetails", "userId" to userId)
    }

    /**
     * click item to enter the various pages
     */
    override  fun onClickCircleEntrance(dto: CircleInfoDTO?) {
        super.onClickCircleEntrance(dto)
    }

    /**
     * Opens the gallery over the thread's image attachments only. The start index is where the
     * tapped attachment sits in that filtered list, and indexOf gives -1 if it is absent. A
     * missing thread or attachment list returns without opening anything.
     */
    private fun viewRichArticleImages(view: View, imageAttachment: AttachmentInfoDTO?) {
        val images = getThreadDetails()?.attachmentList?.filter {
            it.isImg()
        }?.toList() ?: return
        GalleryUtils.openGallery(requireActivity(), view, images, getThreadDetails(), "Circle_ArticleDetails", images.indexOf(imageAttachment), 6)
    }

    /**
     * Quotable items open the images captured in showQuoteDialog, and nothing opens when that list
     * is null or empty. Other items open the article's images only when the thread type is 1 or 4.
     */
    override  fun viewLargerImage(view: View, uiItem: ThreadDetailsItemUiModel) {
        if (uiItem.item.isQuotableType) {
            val images = threadsDetailsViewModel.tempQuoteImageList
            if (!images.isNullOrEmpty()) {
                GalleryUtils.openGallery(
                    requireActivity(), view, images, getThreadDetails(), "Circle_ArticleDetails", images.indexOf(uiItem.media), 6)
            }
        } else {
            val type = getThreadDetails()?.type
            if (type == 1 || type == 4) {
                viewRichArticleImages(view, uiItem.media)
            }
        }
    }
    /**
     * Unlike viewRichArticleImages, the gallery gets the whole attachment list and starts at the
     * first attachment whose attachId matches. indexOfFirst yields -1 when none matches.
     */
    override  fun viewPollOptionImage(attachmentId: Long?) {
        val thread = getThreadDetails()?:return
        val attachments = thread.attachmentList?:return
        val index = attachments.indexOfFirst { it.attachId == attachmentId }
        GalleryUtils.openGallery(requireActivity(), null, attachments, getThreadDetails(), "Circle_ArticleDetails", index, 6)
    }

    /**
     * Shows a confirm dialog with the poll option rendered through data binding. The vote and its
     * analytics run in the callback bound to the negative slot, which carries the OK label. The
     * positive slot carries the cancel label and has no callback here.
     */
    override  fun showVoteDialogForPoll(state: PollState, option: PollOption) {
        voteDialog?.dismiss()
        voteDialog = requireActivity().showCommonDialog(
            R.string.nova_community_title_confirm_to_vote,
            customView = PollOptionDialogContentBinding.inflate(LayoutInflater.from(requireContext()))
                .apply {
                    pollState = state
                    pollOption = option
                }.root,
            negativeId = android.R.string.ok,
            negativeCallback = {
                threadsDetailsViewModel.executeVote(threadId, option)
                LogEventUtils.logEvent("logEventThreadPoll", *getThreadDetails().generateOtherParams().toTypedArray())
            },
            positiveId = android.R.string.cancel
        )
    }

    /**
     * Opens the product page only for a non-null, non-empty deep link. The banner click is logged
     * in every case, with the banner name attached.
     */
    override  fun gotoProductDetailPage(context: Context, deepLink: String?, name: String?) {
        deepLink?.takeIf {
            it.isNotEmpty()
        }?.let {
            ShortsEnvoy.openProductDetailPage(context, it)
        }

        val logParams = getThreadDetails().generateEventParams()
        logParams.add(Pair("screen_name", "ThreadsDetails"))
        logParams.add(Pair("entry_position", "ThreadsDetails"))
        logParams.add(Pair("banner_name", name))
        SDKLogEventUtils.logEvent(
            "thread_banner_click",
            *logParams.toTypedArray()
        )
    }

    /**
     * Logs the same screen parameters as the banner click, under the impression event name.
     */
    override fun logEventForAdImpression(name: String?) {
        val logParams = getThreadDetails().generateEventParams()
        logParams.add(Pair("screen_name", "ThreadsDetails"))
        logParams.add(Pair("entry_position", "ThreadsDetails"))
        logParams.add(Pair("banner_name", name))
        SDKLogEventUtils.logEvent(
            "thread_banner_impression",
            *logParams.toTypedArray()
        )
    }

    override val videoActionListener: IVideoActionListener?
        get() = super.videoActionListener

    /**
     * Init data.
     */
    @SuppressLint("WrongConstant")
    private fun initData() {
        threadsCommentsViewModel.articleId = threadsDetailsViewModel.threadsId
        threadsDetailsCommentListViewModel.articleId = threadsDetailsViewModel.threadsId
        animDuration =
            requireContext().resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

        threadsDetailsViewModel.serverErrorTips = requireContext().getString(R.string.nova_community_message_server_error)
        // Resolves the sort actually in effect for this context and stores its title, which the
        // headline shows through getSortName.
        threadsDetailsCommentListViewModel.let {
            val realSortType = it.getRealSortTypeForComment(requireContext())
            it.currentSortName = realSortType.title
        }

        // Observes the fragment's own lifecycle, not the view's, so reading time is reported from
        // each resume until the next pause for the fragment's whole life.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    threadsDetailsViewModel.startReportReading()
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    threadsDetailsViewModel.stopReportReading()
                }
            }
        })

        // The safe cast leaves the field null if the service is not a ConnectivityManager, and the
        // like blocker then treats the device as offline.
        connectivityManager = requireContext().getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as? ConnectivityManager
    }


    /**
     * The helper reads the thread through a lambda, so it always sees the latest loaded details. A
     * chosen sort type is passed on to loadCommentForSort.
     */
    private fun initHelper(binding: FragmentThreadsDetailsBinding) {
        commentsHeadlineHelper = CommentsHeadLineHelper({ getThreadDetails() }) { sortType ->
            loadCommentForSort(binding, sortType)
        }
    }


    /**
     * Asks the comment list view model to switch to the chosen sort. Its callback receives the
     * resolved sort, swaps the headline to that sort's title and shows the loading dialog. About
     * 50 ms later it resets the adapter helper and loads comments for the new sort.
     */
    private fun loadCommentForSort(binding: FragmentThreadsDetailsBinding,sortType: String) {
        threadsDetailsCommentListViewModel.loadSortCommentList(
            requireContext(),
            sortType
        ) {
            commentsHeadlineAdapter.setDiffNewData(mutableListOf(CommentsHeadLineInfo(it.title)))
            showLoading(true)
            binding.articleRecyclerView.postDelayed(
                { mAdapterHelper.refresh(); threadsDetailsCommentListViewModel.loadCommentForSort(it) },
                50
            )
        }
    }



    /**
     * The empty and error retries reload with the full LOADING state. Pull-to-refresh reloads
     * without it, because the refresh header already shows progress. The refresh layout's own
     * load-more is disabled; paging comes from the adapter helper's load-more callback.
     */
    private fun initListener(binding: FragmentThreadsDetailsBinding) {
        binding.stateLayout.setEmptyRetry {
            loadData(binding)
        }
        binding.stateLayout.setErrorRetry {
            loadData(binding)
        }
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadData(binding, false) }
        // The blocker's return value means "block": with no reachable internet it toasts and
        // returns true, so the like is not sent.
        binding.commentView.setLikeBlocker { _, _ ->
            val hasNetwork = connectivityManager?.canReachTheInternet() == true
            if (!hasNetwork) {
                requireActivity().toast(R.string.nova_community_no_network_connection)
            }
            !hasNetwork
        }

        // A double tap on the toolbar smooth-scrolls back to the first row.
        binding.toolbar.setTopWidgetDoubleClick {
            binding.articleRecyclerView.smoothScrollToPosition(0)
        }
    }



    /**
     * Every observer uses viewLifecycleOwner, so they stop with the view. They first fire once the
     * view reaches STARTED, after onViewCreated has created the lateinit adapters.
     */
    private fun initObserver(binding: FragmentThreadsDetailsBinding) {
        // The event is consumed once through contentIfNotHandled, so a redelivery after a
        // configuration change does not report the finished reading task twice.
        threadsDetailsViewModel.finishReadingTask.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.run {
                threadsDetailsViewModel.reportFinishReadingTask(threadId)
            }
        }
        // While reading, the bar shows the remaining time against the 10 second completion total.
        // Finished switches it to the done look.
        threadsDetailsViewModel.readStats.observe(viewLifecycleOwner) {
            when (it) {
                is ReadStatsManager.ReadStats.Reading -> {
                    mReadingProgressViewHelper.setProgress(it.remainingTime, READING_COMPLETION_MILLIS)
                }

                is ReadStatsManager.ReadStats.Finished -> {
                    mReadingProgressViewHelper.setIsFinished(true)
                }
            }
        }

        // The value is a pair: first is the load state, second an optional ReadPosts task. Any
        // state other than Loading ends pull-to-refresh.
        threadsDetailsViewModel.articleInfo.observe(viewLifecycleOwner) {
            val state: Result<*> = it.first
            if (state !is Result.Loading) {
                binding.refreshLayout.finishRefresh()
            }
            // On success the details are applied in this order: identity type, UI state, then the
            // article rows, then the view event. The reviewing tip is checked even when no details
            // are present.
            if (state is Result.Success<*>) {
                val thread = getThreadDetails()
                thread?.run {
                    modifyCircleIdentityType()
                    setUiState(binding, thread)
                    setArticleData(binding, thread, this@ThreadsDetailsFragment,
                        (it.second as? ReadPosts))
                    logEventThreadView()
                }

                showReviewingTips()
            } else if(state is Result.Error) {
                handleFailForArticle(binding, state)
            } else if (state is Result.NETWORK) {
                binding.stateLayout.setState(StateLayout.NETWORK)
            }
        }

        // A non-null ad result shows as a one-item list. Otherwise the banner adapter is emptied,
        // so a failed or missing ad leaves no row.
        threadsDetailsViewModel.getAdvertisingLiveData.observe(viewLifecycleOwner) {
            threadsDetailsViewModel.articleAdvertisingResult?.apply {
                mAdvertisingAdapter.setDiffNewData(mutableListOf(this))
            } ?: mAdvertisingAdapter.setList(arrayListOf())
        }
        // Any refresh state value only closes the loading dialog.
        threadsDetailsCommentListViewModel.refreshState.observe(viewLifecycleOwner) {
            showLoading(false)
        }

        // The value pairs an isRefresh flag, with null read as false, and a result. On success the
        // adapter takes the view model's whole conversation list. An empty list shows the empty
        // state, hides the footer and stops load-more. Otherwise the state row is hidden and the
        // end footer appears on the last page.
        threadsDetailsCommentListViewModel.commentListResult.observe(viewLifecycleOwner) {
            val isRefresh = it.first ?: false
            val status = it.second
            if (status is Result.Success) {
                showLoading(false)
                mCommentAdapter.setDiffNewData(threadsDetailsCommentListViewModel.conversationElementList)
                if (threadsDetailsCommentListViewModel.conversationElementList.isEmpty()) {
                    mCommentStateAdapter.showEmpty()
                    mAdapterHelper.hideFooter()
                    mAdapterHelper.stopLoadMore()
                } else {
                    mCommentStateAdapter.hide()
                    status.data?.apply {
                        if (lastPage) {
                            mAdapterHelper.showFooterEnd()
                        }
                    }
                }
            } else if (status is Result.Error) {
                // A failed refresh clears the comment rows, and shows the error state only when
                // the view model's list is also empty. A failed page load only flips the footer to
                // failed.
                showLoading(false)
                if (isRefresh) {
                    mCommentAdapter.setDiffNewData(null)
                    if (threadsDetailsCommentListViewModel.conversationElementList.isEmpty()) {
                        mCommentStateAdapter.showError()
                        mAdapterHelper.hideFooter()
                    }
                } else {
                    mAdapterHelper.showFooterFailed()
                }
            }  else if (status is Result.Loading){
                // Only load-more shows a loading footer; a refresh relies on the loading dialog or
                // the refresh header instead.
                if (!isRefresh) {
                    mAdapterHelper.showFooterLoading()
                }
            }
        }

        // Consumed once, then the input is rebuilt from the activated draft held by the shared
        // comments view model.
        threadsCommentsViewModel.updateCommentView.observe(viewLifecycleOwner) { e ->
            e?.getContentIfNotHandled()?.let {
                binding.commentView.refreshWithComment(threadsCommentsViewModel.activatedCommentData)
            }
        }

        threadsCommentsViewModel.targetComment.observe(viewLifecycleOwner) {
            binding.commentView.setTargetedComment(it)
        }


        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        // Another version's path (the view model has no newComment): here a published comment arrives through
        // "event_publish_comment_reply" below, whose handleCommentForPublished counts it.
        // viewLifecycleOwner.lifecycleScope.launch {
        //     threadsCommentsViewModel.newComment.collect {
        //         updateCommentCount()
        //         mRichAdapter.notifyItemChanged(it)
        //     }
        // }

        viewLifecycleOwner.lifecycleScope.launch { collectLikeStatus(this@ThreadsDetailsFragment, binding) }

        // On error the optimistic like is undone by inverting the current liked flag and adjusting
        // the count the other way. Example: a tap moved the count from 5 to 6 and set liked; an
        // error sets liked false and the count back to 5. On success the final state is broadcast
        // for other screens.
        threadsDetailsViewModel.likeArticle.observe(viewLifecycleOwner) {
            if (it is Result.Error) {
                it.showToast()
                if (threadsCommentsViewModel.commentViewVisibilityStatus.value?.liked == true) {
                    threadsCommentsViewModel.setIsILiked(false)
                    binding.commentView.likeCount = binding.commentView.likeCount - 1
                } else {
                    threadsCommentsViewModel.setIsILiked(true)
                    binding.commentView.likeCount = binding.commentView.likeCount + 1
                }
            } else if(it is Result.Success) {
                val isILiked =
                    threadsCommentsViewModel.commentViewVisibilityStatus.value?.liked ?: false
                LiveDataBus.get("key_refresh_like_state_ui")
                    .post(threadId to isILiked)
            }
        }

        // Pushes like, login and permission state into the comment input whenever it changes.
        threadsCommentsViewModel.commentViewVisibilityStatus.observe(viewLifecycleOwner) {
            binding.commentView.updateVisibilityStatus(it!!)
        }


        // Consumed once. The converted draft is stored in the shared view model as well as shown
        // in the input, so the send path knows it is editing that comment. The edit start is
        // logged.
        commonViewModel.clickEditComment.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {comment ->
                val editingComment = comment.toEditingCommentData(requireContext())
                threadsCommentsViewModel.editingCommentData = editingComment
                binding.commentView.startEdit(editingComment)
                EditCommentHelper.logEditThreadPostEvent(true, getThreadDetails(), comment.id)
            }
        }

        // Finds the changed element's adapter position and rebinds only that row.
        threadsDetailsCommentListViewModel.updateLikeStatus.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {e ->
                val index = mCommentAdapter.getItemPosition(e)
                mCommentAdapter.updateItem(index)
            }
        }

        // Success data is cast to a pair of the new bookmark flag and a number that goes to
        // setFavoriteState as an Int. The whole article adapter is redrawn and the new flag is
        // broadcast with the thread id.
        threadsDetailsViewModel.inBookmark.observe(viewLifecycleOwner) {
            if (it is Result.Success<*>) {
                val (inBookmark, like) = it.data as Pair<Boolean, Number>
                binding.commentView.setFavoriteState(inBookmark, like.toInt())
                mRichAdapter.notifyDataSetChanged()
                LiveDataBus.get("key_refresh_favorite_state_ui")
                    .post(threadId to inBookmark)
            } else if (it is Result.Error) {
                it.showToast()
            }
        }

        threadsDetailsViewModel.toastEvent.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let {msg ->
                requireActivity().toast(msg)
            }
        }

        // Loading shows the dialog. Success closes it and updates the options of the latest voted
        // poll with the returned data. Anything else closes it and toasts when the result is an
        // Error.
        threadsDetailsViewModel.executeVote.observe(viewLifecycleOwner) {
            when(it) {
                is Result.Loading -> showLoading(true)
                is Result.Success -> {
                    showLoading(false)
                    mRichAdapter.updatePollOptions(
                        threadsDetailsViewModel.getLatestVotingId(),
                        it.data
                    )
                }

                else -> {
                    showLoading(false)
                    (it as? Result.Error)?.showToast()
                }
            }
        }

        // Opens a fresh report panel once per click event.
        commonViewModel.onReportClick.observe(viewLifecycleOwner) {
            if (it?.getContentIfNotHandled() != null) {
                showReportPanel(ReportFragment())
            }
        }

        // The dialog is closed first for every state; the Loading branch then reopens it. On
        // success the data pairs a hide flag with the comment, and only a true flag toasts and
        // filters the comment out of the list.
        commonViewModel.hideCommentLiveData.observe(viewLifecycleOwner) {
            showLoading(false)
            when (it) {
                is Result.Success<*> -> {
                    loadingDialogFragment?.dismiss()
                    loadingDialogFragment = null
                    val (hide, content) = it.data as Pair<Boolean, CommentDTO>
                    if (hide) {
                        requireActivity().toast(R.string.nova_community_dialog_close_comment_closed_tips)
                        filterHidedComments(binding, content)
                    }
                }
                is Result.Error -> {
                    loadingDialogFragment?.dismiss()
                    loadingDialogFragment = null
                    it.showToast()
                }
                is Result.Loading -> {
                    showLoading(true)
                }
                else -> {
                    loadingDialogFragment?.dismiss()
                    loadingDialogFragment = null
                }
            }
        }

        // Built with the view lifecycle owner, the shared common view model and the parent
        // fragment manager; the instance is not kept in a field.
        SDKBlockContentHelper(viewLifecycleOwner, commonViewModel, parentFragmentManager)

    }


    /**
     * App-wide LiveDataBus events. Each subscription is tied to viewLifecycleOwner, so it ends
     * with the view.
     */
    private fun initEventObserver(binding: FragmentThreadsDetailsBinding) {

        // Only a top-level comment being stuck reloads the comment list from the start; stuck
        // replies are ignored.
        LiveDataBus.get("event_stick_comment").observe(viewLifecycleOwner) {
            if (it is CommentDTO && !it.isReply) {
                mAdapterHelper.refresh()
                threadsDetailsCommentListViewModel.loadComment(requireContext())
            }
        }

        // A login anywhere in the app reloads the whole screen, since permissions and like state
        // depend on the user.
        LiveDataBus.get("event_user_login_success").observe(viewLifecycleOwner) {
                loadData(binding)
        }

        // Only a Long payload counts, and it adds one to the comment count.
        LiveDataBus.get("event_reply_add").observe(viewLifecycleOwner) {
            if (it is Long) {
                updateCommentCount()
            }
        }


        // The comment is removed from the list. The count goes down only when it was not hidden,
        // because filterHidedComments already lowered it when the comment was hidden.
        LiveDataBus.get("event_comment_delete_or_block").observe(viewLifecycleOwner) {
            if (it is CommentDTO) {
                threadsDetailsCommentListViewModel.deleteComment(requireContext(), it, mCommentAdapter)
                if (!it.isHide) {
                    updateCommentCount(false)
                }
            }
        }
        // Replies are removed under their root comment, taken from parentCid. A null parentCid
        // skips the removal and the count change.
        LiveDataBus.get("event_reply_delete_or_block").observe(viewLifecycleOwner) {
            if (it is CommentDTO) {
               it.parentCid?.toLong()?.let { rootId ->
                   threadsDetailsCommentListViewModel.deleteReply(it.id,rootId, mCommentAdapter)
                   if (!it.isHide) {
                       updateCommentCount(false)
                   }
               }
            }
        }


        // Syncs a like change made elsewhere, such as the comment details screen, into this list.
        LiveDataBus.get("event_comment_like_changed").observe(viewLifecycleOwner) {
            if (it is CommentDTO) {
                threadsDetailsCommentListViewModel.updateCommentOrReplyLike(it, mCommentAdapter)
            }
        }


        // Publishing results: on the comment details path only the reply is applied. Otherwise
        // type 1 inserts a comment, type 2 inserts a reply, and any other type is ignored.
        // Non-success, non-error values show the loading dialog.
        LiveDataBus.get("event_publish_comment_reply").observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success<*> -> {
                    showLoading(false)
                    val data = it.data as CommentResultSet
                    if (data.isCommentDetail) {
                        data.reply?.let {reply ->
                            handleReplyForPublished(binding, reply)
                        }
                    } else {
                        when (data.type) {
                            1 -> {
                                handleCommentForPublished(binding, data.comment!!)
                            }
                            2 -> {
                                handleReplyForPublished(binding, data.reply!!)
                            }
                        }
                    }
                }

                is Result.Error -> {
                    showLoading(false)
                    it.showToast()
                }
                else -> {
                    showLoading(true)
                }
            }
        }

        // Both comment and reply edits go through the same handler, which updates content in place
        // without changing the count.
        LiveDataBus.get("event_edit_comment_reply").observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success<*> -> {
                    showLoading(false)
                    val data = it.data as CommentResult
                    when (data.type) {
                        1 -> {
                            handleCommentForEdited(binding, data)
                        }
                        2 -> {
                            handleCommentForEdited(binding, data)
                        }
                    }
                }

                is Result.Error -> {
                    showLoading(false)
                    it.showToast()
                }
                else -> {
                    showLoading(true)
                }
            }
        }

        // A comment hidden on another screen is filtered out here as well.
        LiveDataBus.get("event_update_all_comment_list").observe(viewLifecycleOwner) {
            if (it is CommentDTO) {
                filterHidedComments(binding, it)
            }
        }


        // A global settings update may change the comment length limit, so it is reapplied.
        LiveDataBus.get("sdk_global_setting_info").observe(viewLifecycleOwner) {
                setCommentLimit(binding)
        }

        // Ignored while the fragment is stopped, so a backgrounded detail screen does not open
        // login on another screen's behalf.
        LiveDataBus.get("event_go_to_login").observe(viewLifecycleOwner) {
            if (threadsDetailsViewModel.isOnStopState) return@observe
            gotoLogin()
        }

        // True reloads quietly without the LOADING state. Anything else switches the comment input
        // to logged out and disallows commenting.
        LiveDataBus.get("key_refresh_ui").observe(viewLifecycleOwner) {
            if (it == true) {
                loadData(binding, false)
            } else {
                threadsCommentsViewModel.setIsLoggedIn(false)
                threadsCommentsViewModel.setAllowComment(false)
            }
        }
    }

    /**
     * The empty-state row is hidden before the new comment goes in, so it does not sit above the
     * first comment. The count rises by one.
     */
    private fun handleCommentForPublished(binding: FragmentThreadsDetailsBinding, comment: CommentDTO) {
        requireContext().toast(R.string.nova_community_comment_successfully)
        binding.commentView.clear(threadsCommentsViewModel)
        mCommentStateAdapter.hide()
        updateCommentCount()
        threadsDetailsCommentListViewModel.onCommentSuccess(comment, mCommentAdapter)
    }

    /**
     * Edits never change the comment count; only the matching row's content, attachments and quote
     * are replaced.
     */
    private fun handleCommentForEdited(binding: FragmentThreadsDetailsBinding, comment: CommentResult) {
        requireContext().toast(R.string.nova_community_comment_successfully)
        EditCommentHelper.logEditThreadPostEditSendSuccessEvent(true, getThreadDetails(), comment.commentId)
        binding.commentView.clear(threadsCommentsViewModel)
        threadsDetailsCommentListViewModel.updateCommentOrReplyContent(comment.commentId,
            comment.content,comment.attachmentList, comment.quotable,
            mCommentAdapter)
    }


    /**
     * Unlike a new comment, a new reply leaves the empty-state row as it is, since its root
     * comment already exists.
     */
    private fun handleReplyForPublished(binding: FragmentThreadsDetailsBinding,reply: CommentDTO) {
        requireContext().toast(R.string.nova_community_comment_successfully)
        binding.commentView.clear(threadsCommentsViewModel)
        updateCommentCount()
        threadsDetailsCommentListViewModel.onReplySuccess(reply, mCommentAdapter)
    }

    /**
     * The viewer's own comments are never filtered. Otherwise the view model hides the comment and
     * its callback refreshes the list and lowers the count. On success the comment's content is
     * replaced about 100 ms later with the text the view model returned.
     */
    private fun filterHidedComments(binding: FragmentThreadsDetailsBinding, comment: CommentDTO) {
        if (comment.isOwner) return
        threadsDetailsCommentListViewModel.hideComment(requireContext(), comment) { success, content ->
            mCommentAdapter.setDiffNewData(threadsDetailsCommentListViewModel.conversationElementList)
            updateCommentCount(false)
            if (success) {
                binding.articleRecyclerView.postDelayed({ comment.content = content }, 100L)
            }
        }
    }


    /**
     * A ServerException with special error info binds it to the layout and sets the NORMAL state
     * so that bound content shows. A tap on the arrow opens its jump link and finishes the
     * activity. A ServerException without info shows the empty state with its message. Any other
     * failure shows the error state with retry.
     */
    private fun handleFailForArticle(binding: FragmentThreadsDetailsBinding,
                                     state: Result.Error) {
        val e = state.exception
        if (e is ServerException) {
            val errorInfo = e.specialErrorInfo
            binding.threadsError = errorInfo
            if (errorInfo != null) {
                binding.tvMergedArrow.setOnClickListener {
                    errorInfo.appJumpUrl?.let {
                        LinkUtils.handleLink(requireActivity(), it)
                        requireActivity().finish()
                    }

                }
                binding.stateLayout.setState(StateLayout.NORMAL)
            } else {
                binding.stateLayout.setState(StateLayout.EMPTY)
                binding.stateLayout.setEmptyText(e.getMessageF())
            }
        } else {
            binding.stateLayout.setState(StateLayout.ERROR)
        }
    }

    /**
     * Wires the comment input to this fragment and the shared view model. On collapse the reply
     * target is reset unless the activity is changing configuration, so a rotation keeps the
     * target.
     */
    private fun initCommentViewParams(binding: FragmentThreadsDetailsBinding) {
        commentViewForMultiWindowMode = binding.commentView
        binding.commentView.fragmentManager = childFragmentManager
        binding.commentView.onCollapsed = {
            if (activity?.isChangingConfigurations != true) {
                threadsCommentsViewModel.resetTarget()
                binding.commentView.refreshWithComment(threadsCommentsViewModel.activatedCommentData)
            }
        }
        binding.commentView.onLogReplyEvent = { support ->
            threadsCommentsViewModel.logReplyEvent(support)
        }

        binding.commentView.onShareEvent = {
            shareArticle()
        }
        binding.commentView.inputDataForCommentCallback = {
            threadsCommentsViewModel.modifyCommentForPaste(it)
        }
        binding.commentView.handleFavoriteCallback = { onClickFavorite() }
        setCommentLimit(binding)
        binding.commentView.bindFab(binding.fab)
    }

    /**
     * Uses 3000 when the global settings or their limit are missing. The value is stored in the
     * view model too, because viewCommentDetails passes it on.
     */
    private fun setCommentLimit(binding: FragmentThreadsDetailsBinding) {
        val value = BaseApp.instance.globalPresenter.globalSettings?.getCommentContentLimit()?:3000
        threadsCommentsViewModel.commentContentLimit = value
        binding.commentView.contentLimit = value
    }

    /**
     * The adapter helper is reset before anything loads. Article, ad and first comment page are
     * then requested together, and each answers through its own observer.
     */
    private fun loadData(
        binding: FragmentThreadsDetailsBinding,
        isShowLoading: Boolean = true
    ) {
        mAdapterHelper.refresh()
        if (isShowLoading) {
            binding.stateLayout.setState(StateLayout.LOADING)
        }
        threadsDetailsViewModel.loadArticleInfo(threadId)
        threadsDetailsViewModel.loadTheAdvertising()
        threadsDetailsCommentListViewModel.loadComment(requireContext())
    }

    private fun loadMoreComment() {
        threadsDetailsCommentListViewModel.loadMoreComment(requireContext())
    }

    /**
     * Defaults to adding one comment. After the count changes, the view model writes it into the
     * thread details and calls back with the article row to redraw.
     */
    private fun updateCommentCount(isInCreate: Boolean = true, count: Int = 1) {
        if (isInCreate) {
            threadsDetailsCommentListViewModel.commentCountIncrease(count)
        } else {
            threadsDetailsCommentListViewModel.commentCountDecrease(count)
        }
        threadsDetailsViewModel.updateCommentCountForThreadDetails(
            threadsDetailsCommentListViewModel.commentCount.get()
        ) {
            mRichAdapter.notifyItemChanged(it)
        }
    }

    /**
     * An article with null content is not rendered. Building the rows runs on the IO dispatcher
     * inside a Main-launched job on the view lifecycle scope, so it is cancelled if the view is
     * destroyed. This fragment is the default action handler.
     */
    private fun setArticleData(
        binding: FragmentThreadsDetailsBinding,
        article: CircleArticle,
        actionMethod: IActionMethod? = null,
        readTask: ReadPosts? = null
    ) {
        if (article.content == null) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                loadArticleDetails(this@ThreadsDetailsFragment, article, actionMethod ?: this@ThreadsDetailsFragment, binding, readTask)
            }
        }
    }
    /**
     * Item animations are turned off. On each scroll the toolbar user shows once the title row has
     * left the screen, and the divider shows whenever the list can scroll further up. Starting a
     * drag dismisses any open quote popup.
     */
    private fun initRecyclerViewParams(binding: FragmentThreadsDetailsBinding) {
        binding.articleRecyclerView.itemAnimator = null
        binding.articleRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (recyclerView.layoutManager as? LinearLayoutManager?)?.run{
                    setTitleUserVisible(!isTitleItemVisible(this))
                }
                setContentScrolled(recyclerView.canScrollVertically(-1))
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    threadsDetailsViewModel.quoteHelper?.dismiss()
                }
            }
        })
        binding.articleRecyclerView.releaseVideoOnViewDetached()
    }

    /**
     * it should be applied in screen split mode
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        commentViewForMultiWindowMode?.onMultiWindowModeChanged(isInMultiWindowMode)
    }

    /**
     * The title counts as visible when the first visible position is 0 or less and a last position
     * exists. Example: first 0, last 3 is true; first 2 is false; an empty list returns -1 for
     * both and gives false.
     */
    private fun isTitleItemVisible(layoutManager: LinearLayoutManager): Boolean {
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        return (firstItem <= 0) && (lastItem >= 0)
    }

    /**
     * Animates only on a real change. The field is updated even when the binding is gone.
     */
    private fun setTitleUserVisible(visible: Boolean) {
        if (isTitleUserVisible != visible) {
            mBinding?.let { setIsTitleUserVisible(it, visible) }
        }
        isTitleUserVisible = visible
    }

    private fun setContentScrolled(scroll: Boolean) {
        if (contentScrolled != scroll) {
            mBinding?.let { setIsContentScrolled(it, scroll) }
        }
        contentScrolled = scroll
    }

    /**
     * Initializes the adapterHelper, obtains article information when refreshing, and calls the interface to obtain it.
     */
    private fun initAdapterHelper(binding: FragmentThreadsDetailsBinding, isAddHeadline: Boolean = true) {
        mRichAdapter = ThreadsDetailsAdapter(
            this,
            { item ->
                runOnQuoted(
                    binding,
                    item
                )
            },
            ::showQuoteDialog
        )
        mAdvertisingAdapter = AdvertisingAdapter(this)
        commentsHeadlineAdapter = CommentsHeadlineAdapter(this)
        commentsHeadlineAdapter.showSortName()
        mCommentStateAdapter = ListStateAdapter() { loadMoreComment() }
        mCommentAdapter = CommentAdapter(
            threadsCommentsViewModel, commonViewModel, emptyMap(),
            ::isLoggedIn, ::showLoading, this@ThreadsDetailsFragment
        )

        // The helper's refresh callback reloads everything, and its load-more callback fetches the
        // next comment page.
        mAdapterHelper = CommonAdapterHelper(binding.articleRecyclerView, false,
            { loadData(binding) }, { loadMoreComment() })
        mAdapterHelper.addAdapter(mRichAdapter)
        mAdapterHelper.addAdapter(mAdvertisingAdapter)

        if (isAddHeadline) {
            mAdapterHelper.addAdapter(commentsHeadlineAdapter)
        }
        mAdapterHelper.addAdapter(mCommentStateAdapter)
        mAdapterHelper.addAdapter(mCommentAdapter)

        mAdapterHelper.hideFooter()
    }


    /**
     * When login is still required, the quote is applied only after login succeeds; otherwise it
     * is applied at once.
     */
    private fun runOnQuoted(binding: FragmentThreadsDetailsBinding, quoted: Quotable) {
        if (!RouterUtils.jumpToLoginVerify(onSuccessCallback = {
                showQuotable(binding, quoted)
            })
        ) {
            showQuotable(binding, quoted)
        }
    }


    /**
     * Quoting clears any reply target, so the quote goes with a top-level comment. The quote is
     * stored both in the activated draft and in the input view.
     */
    private fun showQuotable(binding: FragmentThreadsDetailsBinding, quoted: Quotable) {
        if (threadsCommentsViewModel.hasPostCommentPermission()) {
            threadsCommentsViewModel.setTargetComment(null)
            threadsCommentsViewModel.activatedCommentData.quotable = quoted
            binding.commentView.setQuoted(quoted)
        } else {
            requireContext().toast(R.string.nova_community_publisher_publish_no_joined_hints)
        }
    }


    /**
     * Any open report sheet is dismissed and a new sheet is built for each call.
     */
    private fun showReportPanel(panelFragment: COUIPanelFragment) {
        mReportBottomSheetDialogFragment?.dismiss()
        mReportBottomSheetDialogFragment = CommunityBottomSheetDialogFragment()
        mReportBottomSheetDialogFragment?.setMainPanelFragment(panelFragment)
        mReportBottomSheetDialogFragment?.show(childFragmentManager, "report")
    }

    /**
     * Copies the loaded thread into the binding, the comment input and both comment view models.
     * The comment count is seeded from the server value, and later local changes build on it.
     */
    private fun setUiState(binding: FragmentThreadsDetailsBinding, thread: CircleArticle) {
        binding.userInfo = thread.userInfo
        setFavoriteBtnState(binding)
        binding.commentView.circleArticle = thread
        binding.commentView.setCanFocus(thread.permission)
        binding.commentView.likeCount = thread.likeCount.toInt()
        threadsDetailsCommentListViewModel.commentCount.set(thread.commentCount)
        threadsCommentsViewModel.mArticle = thread
        threadsCommentsViewModel.permission = thread.permission
        setCommentViewState(thread)
    }

    /**
     * On the viewer's own thread the floating button is hidden and the input gets no visibility
     * callback. On other threads the input decides when it shows.
     */
    private fun setFavoriteBtnState(binding: FragmentThreadsDetailsBinding) {
        val userId = getThreadDetails()?.userInfo?.id
        if (LiteUser.isMe(userId)) {
            binding.commentView.setChangeFabVisible(null)
            binding.fab.hide()
        } else {
            binding.commentView.setChangeFabVisible {
                if (it)
                    binding.fab.show()
                else
                    binding.fab.hide()
            }
        }
    }

    /**
     * allowComment is left unchanged when logged out; it is set false elsewhere through
     * "key_refresh_ui".
     */
    private fun setCommentViewState(thread: CircleArticle) {
        val isLoggedIn = isLoggedIn()
        if (isLoggedIn) {
            /**allowComment only valid when user is logged in*/
            threadsCommentsViewModel.setAllowComment(thread.canComment)
        }
        threadsCommentsViewModel.setIsLoggedIn(isLoggedIn)
        threadsCommentsViewModel.setIsILiked(thread.isILike)
    }


    private fun setIsTitleUserVisible(binding: FragmentThreadsDetailsBinding, isTitleUserVisible: Boolean) {
        if (isTitleUserVisible) {
            showTitleUser(binding)
        } else {
            hideTitleUser(binding)
        }
    }

    /**
     * The scroll-top flag in the shared view model, and the comment view model's scrolled state,
     * change only on a transition. The divider animates only when its alpha is not already at the
     * target.
     */
    private fun setIsContentScrolled(binding: FragmentThreadsDetailsBinding, isContentScrolled: Boolean) {
        if (isContentScrolled) {
            if (threadsDetailsViewModel.isScrollTop) {
                threadsDetailsViewModel.isScrollTop = false
                threadsCommentsViewModel.setIsScrolled(true)
            }
            if (1f == binding.topDivider.alpha) return
            binding.topDivider.animate().alpha(1f).setDuration(animDuration).start()
        } else {
            if (!threadsDetailsViewModel.isScrollTop) {
                threadsDetailsViewModel.isScrollTop = true
                threadsCommentsViewModel.setIsScrolled(false)
            }
            if (0f == binding.topDivider.alpha) return
            binding.topDivider.animate().alpha(0f).setDuration(animDuration).start()
        }
    }



    /**
     * Starts the user group 10 dp lower and fully transparent, then slides it up while fading in.
     */
    private fun showTitleUser(binding: FragmentThreadsDetailsBinding) {
        binding.userGroup.alpha = 0f
        binding.userGroup.translationY = 10f.dp(resources).toFloat()
        binding.userGroup.visibility = View.VISIBLE
        binding.userGroup.animate().translationY(0f).alpha(1f).setDuration(animDuration).start()
        val userId = getThreadDetails()?.userInfo?.id
        if (LiteUser.isMe(userId)) {
        } else {
        }
    }

    /**
     * Slides down 10 dp while fading out, and sets GONE only at the end of the animation.
     */
    private fun hideTitleUser(binding: FragmentThreadsDetailsBinding) {
        binding.userGroup.animate().translationY(10f.dp(resources).toFloat())
            .alpha(0f).withEndAction { binding.userGroup.visibility = View.GONE }
            .setDuration(animDuration).start()
    }

    /**
     * Shares the article link with a title from getShareTitle, then logs the share entry.
     */
    private fun shareArticle() {
        ShortsEnvoy.shareLink(requireActivity(), getShareTitle(), getThreadDetails()?.getArticleUrl())
        val logParams = getThreadDetails().generateEventParams()
        logParams.add(Pair("screen_name", "ThreadsDetails"))
        logParams.add(Pair("entry_position", "ThreadsDetails"))
        SDKLogEventUtils.logEvent(
            "thread_share_entry",
            *logParams.toTypedArray()
        )
    }

    /**
     * Prefers the thread title, then the view model's title, then a formatted fallback built from
     * the author's nickname.
     */
    private fun getShareTitle(): String {
        val title = getThreadDetails()?.title
        if (title.isNullOrEmpty()) {
            return threadsDetailsViewModel.getTitle().ifEmpty {
                getString(
                    R.string.nova_community_share_alternative_title,
                    getThreadDetails()?.userInfo?.nickname.toString()
                )
            }
        } else {
            return title
        }
    }

    /**
     * Maps the sort type key to a readable action name; unknown keys give null.
     */
    private fun getSortAction(sortType: SortType): String? = when (sortType.type) {
        "old" -> "Oldest"
        "new" -> "Latest"
        "hot" -> "Popular"
        else -> null
    }

    /**
     * Ignored when the fragment is not visible. Showing creates and shows a new dialog each time;
     * hiding dismisses the stored one and clears it.
     */
    internal fun showLoading(show: Boolean) {
        if (!isVisible) return
        if (show) {
            loadingDialogFragment = LoadingDialogFragment()
            loadingDialogFragment?.show(childFragmentManager, "loading")
        } else {
            loadingDialogFragment?.dismiss()
            loadingDialogFragment = null
        }
    }

    /**
     * The dialog appears only when the view model's hasShowReviewingTips flag is true and the
     * thread reports it is under review.
     */
    private fun showReviewingTips() {
        if (threadsDetailsViewModel.hasShowReviewingTips
            && getThreadDetails()?.isReviewing() == true
        ) {
            requireActivity().showCommonDialog(
                R.string.nova_community_thread_reviewing_tips,
                negativeId = R.string.nova_community_thread_reviewing_ok
            )
        }
    }



    /**
     * Log show event
     */
    private fun logEventThreadView() {
        val logParams = getThreadDetails().generateEventParams()
        logParams.add(Pair("screen_name", "ThreadsDetails"))
        logParams.add(Pair("entry_position", "ThreadsDetails"))
        logParams.add(Pair("button_name", threadsDetailsViewModel.entryName))
        SDKLogEventUtils.logEvent(
            "thread_details_entry",
            *logParams.toTypedArray()
        )
    }

    /**
     * initData runs here, before any view, so the ids and lifecycle observer are ready when the
     * first loads start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    /**
     * Cleared on resume and set on stop; "event_go_to_login" checks this flag.
     */
    override  fun onResume() {
        super.onResume()
        threadsDetailsViewModel.isOnStopState = false

    }

    override  fun onStop() {
        super.onStop()
        threadsDetailsViewModel.isOnStopState = true
    }

    /**
     * The order matters: helpers and the comment input come first, then listeners, observers and
     * adapters, and loadData runs last because it calls mAdapterHelper.refresh.
     */
    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding
        if(binding != null) {
            mReadingProgressViewHelper = ReadingProgressViewHelper.bindTo(binding.readingProgress.root) {
                threadsDetailsViewModel.cancelReadingTask()
            }
            initHelper(binding)
            initCommentViewParams(binding)
            initRecyclerViewParams(binding)
            initListener(binding)
            EditCommentHelper.initImagePickerHandler(requireActivity(), {getThreadDetails()}, binding.commentView, commonViewModel)
            initEventObserver(binding)
            initObserver(binding)
            initAdapterHelper(binding)
            loadData(binding)
        }
    }

    /**
     * Requires login and ignores taps while a bookmark request is in flight. The logged event
     * follows the current state, and the request asks for the opposite state.
     */
    override fun onClickFavorite() {
        if (RouterUtils.jumpToLoginVerify()) return
        val progressed = threadsDetailsViewModel.inBookmark.value is Result.Loading
        if (progressed) return
        val isBookmarked = threadsDetailsViewModel.isArticleInBookmark()
        val eventId = if (isBookmarked) "unmark_thread" else "mark_thread"
        val logParams = getThreadDetails().generateEventParams()
        logParams.add(Pair("screen_name", "ThreadsDetails"))
        logParams.add(Pair("entry_position", "ThreadsDetails"))
        SDKLogEventUtils.logEvent(
            eventId,
            *logParams.toTypedArray()
        )
        threadsDetailsViewModel.setInBookmark(requireContext(), !isBookmarked)
    }

    /**
     * Requires login. A null element is ignored.
     */
    override fun onCommentLike(conversationElement: ConversationElement?) {
        if (RouterUtils.jumpToLoginVerify()) return
        conversationElement?.let {
            threadsDetailsCommentListViewModel.onCommentLike(conversationElement)
        }
    }

    override fun onFollowStateUpdate(state: FollowState.State) {
        super.onFollowStateUpdate(state)
    }

    /**
     * Drops view-bound helpers so they are rebuilt with the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mReportBottomSheetDialogFragment = null
        commentsHeadlineHelper = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    companion object {

        const val TAG = "ThreadsDetailsFragment"

        /**
         * The total reading time, 10 seconds, against which the remaining time is shown in the
         * progress bar.
         */
        const val READING_COMPLETION_MILLIS = 10000L


        /**
         * An interval of 200 milliseconds.
         */
        const val READING_REFRESH_INTERVAL = 200L

    }

}
