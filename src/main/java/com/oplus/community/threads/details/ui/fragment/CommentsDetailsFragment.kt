/*
 * Shows one comment with its replies and a comment input bar, using two activity-scoped view
 * models for the comment data and for the input state. onCreate prepares the view model and
 * registers this fragment as its action handler. onViewCreated then builds a header adapter and a
 * reply adapter, joins them in a CommonAdapterHelper, and wraps everything in a
 * CommentDetailViewController before the first load. Taps on list items come back through the
 * handler interfaces the fragment implements. Results of publishing, editing, deleting, hiding and
 * login arrive as LiveData or LiveDataBus events, update the view-model lists and are then pushed
 * into the adapters.
 */
package com.oplus.community.threads.details.ui.fragment

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garberex.appcompat.panel.COUIPanelFragment
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.IFollowUserCallback
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.entity.has
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.localization.dateFormats
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.adapter.CommonAdapterHelper
import com.oplus.community.common.ui.fragment.LoadingDialogFragment
import com.oplus.community.common.ui.fragment.ReportFragment
import com.oplus.community.common.ui.helper.MergedDiscussionHelper
import com.oplus.community.common.ui.utils.GalleryUtils
import com.oplus.community.common.ui.utils.RouterUtils
import com.oplus.community.common.ui.widget.CommunityBottomSheetDialogFragment
import com.oplus.community.common.utils.canReachTheInternet
import com.oplus.community.common.utils.setTopWidgetDoubleClick
import com.oplus.community.common.utils.showToast
import com.oplus.community.common.utils.toast
import com.oplus.community.common.utils.viewUserProfile
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentPickerHandler
import com.oplus.community.model.entity.AttachmentQuotable
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.CommentResult
import com.oplus.community.model.entity.CommentResultSet
import com.oplus.community.model.entity.Quotable
import com.oplus.community.resources.R
import com.oplus.community.shorts.common.util.setupToolbar
import com.oplus.community.shorts.databinding.FragmentCommentsDetailsBinding
import com.oplus.community.threads.common.SDKBlockContentHelper
import com.oplus.community.threads.common.SDKCommonViewModel
import com.oplus.community.threads.details.entity.ICommentsHeadLineHandler
import com.oplus.community.threads.details.entity.toEditingCommentData
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.helper.EditCommentHelper
import com.oplus.community.threads.details.ui.adapter.CommentDetailItemListAdapter
import com.oplus.community.threads.details.ui.adapter.ReplyItemListAdapter
import com.oplus.community.threads.details.ui.dialog.CommentQuoteDialogFragment
import com.oplus.community.threads.details.ui.viewmodel.CommentsDetailsViewModel
import com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel
import com.oplus.community.threads.details.ui.widget.CommentView
import com.oplus.community.threads.details.utils.CommentHelper
import com.oplus.community.threads.util.gotoLogin
import com.oplus.community.threads.util.toCommentView
import dagger.hilt.android.AndroidEntryPoint

/**
 * Serves as the rich-article item handler, the comment headline handler and the follow callback,
 * so list items reach login checks, likes, replies, quote dialogs and the image gallery through
 * the overrides below.
 */
@AndroidEntryPoint
class CommentsDetailsFragment : Hilt_CommentsDetailsFragment(), RichArticleItemHandler,
    ICommentsHeadLineHandler, IFollowUserCallback {

    /**
     * Both view models are scoped to the activity, so their comment, reply and input state is
     * shared with the activity's other fragments and outlives this fragment's view.
     */
    private val viewModel: CommentsDetailsViewModel by activityViewModels()
    private val threadsCommentsViewModel: ThreadsCommentsViewModel by activityViewModels()
    /**
     * Scoped to this fragment only; it carries report, edit, hide and attachment-picker events
     * from the adapters.
     */
    private val commonViewModel: SDKCommonViewModel by viewModels()
    private val dateFormats by dateFormats()
    /**
     * Captured once when the fragment is built and returned by currentTime, so every item shown on
     * this screen measures its relative time against the same instant.
     */
    private val now = System.currentTimeMillis()
    private val mergedDiscussionHelper = MergedDiscussionHelper()

    /**
     * Set in onCreateView; view setup reads it through mBinding?.also, so that setup is skipped
     * when it is null.
     */
    private var mBinding: FragmentCommentsDetailsBinding? = null
    private var commentDetailItemListAdapter: CommentDetailItemListAdapter? = null
    private var replyItemListAdapter: ReplyItemListAdapter? = null
    private var mController: CommentDetailViewController? = null
    private var mReportBottomSheetDialogFragment: CommunityBottomSheetDialogFragment? = null
    private var commentQuoteBottomSheetDialogFragment: CommunityBottomSheetDialogFragment? = null
    private var loadingDialogFragment: LoadingDialogFragment? = null
    /**
     * Kept only so onMultiWindowModeChanged can forward the mode change to the input view.
     */
    private var commentViewForMultiWindowMode: CommentView? = null
    /**
     * Images of the quote shown in the quote dialog; filled by showQuoteDialog, read by
     * viewLargerImage for quoted items, and cleared when that dialog is dismissed.
     */
    private var tempQuoteImageList: MutableList<AttachmentInfoDTO>? = null
    private var connectivityManager: ConnectivityManager? = null

    private var commonAdapterHelper: CommonAdapterHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once here; sendContent treats a null manager the same as having no network.
        connectivityManager = requireContext().getSystemService(ConnectivityManager::class.java)
        // Runs before any view exists, so the view model's params and actionMethod are ready
        // before adapters or observers use it.
        initVar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCommentsDetailsBinding.inflate(inflater).apply {
            setupToolbar(toolbar)
        }
        return mBinding!!.root
    }

    /**
     * Drops the adapters, helper and controller because they hold the recycler view and binding;
     * initView and initOtherParams rebuild them when the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        commentDetailItemListAdapter = null
        replyItemListAdapter = null
        commonAdapterHelper = null
        mController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initOtherParams, because it creates the adapters and the helper
        // that are handed to the controller there.
        mBinding?.also {
            initView(it)
            initCommentView(it)
            initRefresh(it)
            initOtherParams(it, commentDetailItemListAdapter, replyItemListAdapter, commonAdapterHelper)
            initObserver(it)
        }
        // Called after setup so the controller exists; if the binding was null, the helper and
        // controller are null too and the call does nothing.
        loadData()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        commentViewForMultiWindowMode?.onMultiWindowModeChanged(isInMultiWindowMode)
    }

    private fun initView(binding: FragmentCommentsDetailsBinding) {
        commentViewForMultiWindowMode = binding.commentView
        binding.stateLayout.setErrorRetry {
            loadData()
        }
        binding.toolbar.setTopWidgetDoubleClick {
            binding.commentRecyclerView.smoothScrollToPosition(0)
        }
        commentDetailItemListAdapter =
            CommentDetailItemListAdapter(commonViewModel, threadsCommentsViewModel,this, emptyMap(), ::isLoggedIn)
        replyItemListAdapter = ReplyItemListAdapter(
            threadsCommentsViewModel, commonViewModel, viewModel.circleArticle, viewModel.replyId, this , emptyMap<String, String>() , ::isLoggedIn , ::showLoading
        )
        // The load-more lambda reads mController when it fires, because the controller is only
        // created later in initOtherParams.
        commonAdapterHelper = CommonAdapterHelper(binding.commentRecyclerView, false,
            { loadData() },
            { mController?.loadMore() })
        // The comment adapter is registered before the reply adapter, which fixes their order
        // inside the helper.
        commonAdapterHelper?.also { helper ->
            commentDetailItemListAdapter?.let { helper.addAdapter(it) }
            replyItemListAdapter?.let { helper.addAdapter(it) }
        }
    }

    private fun initCommentView(binding: FragmentCommentsDetailsBinding) {
        binding.commentView.apply {
            fragmentManager = childFragmentManager
            onCollapsed = {
                if (activity?.isChangingConfigurations != true) {
                    threadsCommentsViewModel.resetTarget()
                    binding.commentView.refreshWithComment(threadsCommentsViewModel.activatedCommentData)
                }
            }
            onLogReplyEvent = {
                threadsCommentsViewModel.logReplyEvent(it)
            }
            onSendClicked = {
                sendContent()
            }
            inputDataForCommentCallback = {
                threadsCommentsViewModel.modifyCommentForPaste(it)
            }
        }
        threadsCommentsViewModel.apply {
            // Login state is pushed once at setup; the login-success and key_refresh_ui observers
            // keep it current later.
            setIsLoggedIn(this@CommentsDetailsFragment.isLoggedIn())
            // The limit goes to both the view model, which sendContent checks, and the input view;
            // when no limit is present, both keep their defaults.
            viewModel.commentsParamsSet?.commentLimit?.let {
                threadsCommentsViewModel.commentContentLimit = it
                binding.commentView.contentLimit = it
            }

        }
    }

    private fun initObserver(binding: FragmentCommentsDetailsBinding) {
        threadsCommentsViewModel.commentViewVisibilityStatus.observe(viewLifecycleOwner) {
            binding.commentView.updateVisibilityStatus(it!!)
        }
        threadsCommentsViewModel.updateCommentView.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                binding.commentView.refreshWithComment(threadsCommentsViewModel.activatedCommentData)
            }
        }
        threadsCommentsViewModel.targetComment.observe(viewLifecycleOwner) {
            // Replying to the comment this screen is about clears the shown target and passes
            // true; any other target, such as a reply, is shown as the target.
            if (it == viewModel.currentComment?.toCommentView()) {
                binding.commentView.setTargetedComment(null, true)
            } else {
                binding.commentView.setTargetedComment(it)
            }
        }
        commonViewModel.onReportClick.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.also {
                showReportPanel(ReportFragment())
            }
        }
        // Copies the article, its id and the current comment into the input view model on every
        // update, so later sends use the latest data.
        viewModel.eventUpdateData.observe(viewLifecycleOwner) {
            threadsCommentsViewModel.mArticle = viewModel.circleArticle
            threadsCommentsViewModel.articleId = viewModel.articleId
            threadsCommentsViewModel.underComment = viewModel.currentComment?.toCommentView()
        }
        viewModel.likeResult.observe(viewLifecycleOwner) {
            // For a reply, only that row is redrawn, with the "like" payload; for the main
            // comment, the header adapter updates its own like state.
            if (it.isReply) {
                replyItemListAdapter?.let { nonNullAdapter ->
                    nonNullAdapter.notifyItemChanged(nonNullAdapter.getItemPosition(it), "like")
                }
            } else {
                commentDetailItemListAdapter?.updateLike()
            }

        }
        LiveDataBus.get("event_comment_delete_or_block").observe(viewLifecycleOwner) {
            onCommentDeleted(it)
        }
        LiveDataBus.get("event_reply_delete_or_block").observe(viewLifecycleOwner) {
            // Payloads that are not a CommentDTO are ignored.
            if (it is CommentDTO) {
                handleDeleteReply(it)
            }
        }
        LiveDataBus.get("event_user_login_success").observe(viewLifecycleOwner) {
            threadsCommentsViewModel.setIsLoggedIn(isLoggedIn())
            // After a login, the allow-comment flag is taken from viewModel.canComment, unlike
            // key_refresh_ui, which sets it from the login flag.
            threadsCommentsViewModel.setAllowComment(viewModel.canComment)
        }
        commonViewModel.clickEditComment.observe(viewLifecycleOwner) {
            // The event is consumed only once; the editing data is stored in the view model, so
            // the next sendContent sees isEdit and takes the edit path.
            val data = it.getContentIfNotHandled() ?: return@observe
            val embWrap = data.toEditingCommentData(requireContext())
            threadsCommentsViewModel.editingCommentData = embWrap
            binding.commentView.startEdit(embWrap)
            EditCommentHelper.logEditThreadPostEvent(
                false,
                viewModel.circleArticle,
                data.id
            )
        }
        LiveDataBus.get("event_publish_comment_reply").observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success<*> -> {
                    // Only result sets marked isCommentDetail add a reply here; other successful
                    // publishes just hide the loading dialog. Any result that is neither Success
                    // nor Error shows it.
                    showLoading(false)
                    (it.data as CommentResultSet).takeIf { sets -> sets.isCommentDetail }
                        ?.also { sets ->
                            handleReplyForPublished(binding, sets.reply!!)
                        }

                }

                is Result.Error -> {
                    showLoading(false)
                    it.showToast()
                }

                else -> showLoading(true)
            }
        }
        LiveDataBus.get("event_edit_comment_reply").observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success<*> -> {
                    // A successful edit is applied by handleCommentForEdited; errors hide the
                    // dialog and show a toast, and other states show the loading dialog.
                    showLoading(false)
                    (it.data as CommentResult).also { result ->
                        handleCommentForEdited(binding, result)
                    }
                }

                is Result.Error -> {
                    showLoading(false)
                    it.showToast()
                }

                else -> showLoading(true)
            }
        }
        commonViewModel.hideCommentLiveData.observe(viewLifecycleOwner) { result ->
            showLoading(false)
            when (result) {
                is Result.Success<*> -> {
                    loadingDialogFragment?.dismiss()
                    (result.data as Pair<Boolean, CommentDTO>).let {
                        // Nothing more happens when the pair's Boolean is false or the comment has
                        // isOwner set. Otherwise the comment is broadcast to the comment lists and
                        // then removed here.
                        if (!it.first || it.second.isOwner) {
                            return@observe
                        }
                        LiveDataBus.get("event_update_all_comment_list")
                            .post(it.second)
                        if (it.second.isComment) {
                            // Hiding the main comment either finishes the activity or redraws the
                            // header, as the view model's callback decides.
                            viewModel.hideComment(requireContext()) { isFinish ->
                                if (isFinish) {
                                    requireActivity().finish()
                                } else {
                                    setCommentDetailsData()
                                }
                            }
                        } else {
                            // Hiding a reply refreshes the reply list, and the activity is
                            // finished once no replies remain.
                            viewModel.hideReply(it.second) {
                                replyItemListAdapter?.setDiffNewData(viewModel.replyList)
                                if (viewModel.replyList.isEmpty()) {
                                    requireActivity().finish()
                                }
                            }
                        }
                    }
                }

                is Result.Error -> {
                    loadingDialogFragment?.dismiss()
                    result.showToast()
                }

                is Result.Loading -> {
                    showLoading(true)
                }

                else -> {
                    loadingDialogFragment?.dismiss()
                }
            }
        }
        SDKBlockContentHelper(
            viewLifecycleOwner,
            commonViewModel,
            parentFragmentManager
        )

        LiveDataBus.get("event_go_to_login").observe(viewLifecycleOwner) {
            // Login is opened only while the fragment is added, not detached and has an activity.
            getAvailableActivity()?.gotoLogin()
        }

        LiveDataBus.get("key_refresh_ui").observe(viewLifecycleOwner) {
            // A payload that is not a Boolean counts as logged out. The same flag sets both the
            // login and allow-comment states, and data reloads as a refresh with no loading
            // indicator.
            val isLogin = (it as? Boolean) ?: false
            threadsCommentsViewModel.setIsLoggedIn(isLogin)
            threadsCommentsViewModel.setAllowComment(isLogin)
            loadData(true, false)
        }
    }

    private fun initRefresh(binding: FragmentCommentsDetailsBinding) {
        binding.refreshLayout.apply {
            // Pull-to-refresh and load-more start disabled; any refresh that fires is forwarded to
            // the controller's fetchUp.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnRefreshListener {
                mController?.fetchUp()
            }
        }

    }

    private fun initVar() {
        viewModel.initParams()
        viewModel.actionMethod = this
    }

    private fun initOtherParams(
        binding: FragmentCommentsDetailsBinding,
        commentDetailItemListAdapter: CommentDetailItemListAdapter?,
        replyItemListAdapter: ReplyItemListAdapter?,
        commonAdapterHelper: CommonAdapterHelper?
    ) {
        // The controller is built only when all three parts exist; otherwise mController stays
        // null and loading, load-more and refresh do nothing.
        if (commentDetailItemListAdapter != null && replyItemListAdapter != null && commonAdapterHelper != null) {
            mController = CommentDetailViewController(
                viewLifecycleOwner,
                commentDetailItemListAdapter,
                replyItemListAdapter,
                binding,
                viewModel,
                threadsCommentsViewModel,
                commonAdapterHelper,
                binding.commentView,
                ::isLoggedIn,
            )
        }

        mController?.initObserver()
        // The article is passed as a lambda, so the picker reads the current article when it is
        // used rather than at setup.
        EditCommentHelper.initImagePickerHandler(
            requireActivity(),
            { viewModel.circleArticle },
            binding.commentView,
            commonViewModel
        )
    }

    /**
     * Defaults give a first load that shows a loading indicator; the error retry and helper reload
     * use them, while key_refresh_ui passes (true, false).
     */
    private fun loadData(isRefresh: Boolean = false, isShowLoading: Boolean = true) {
        commonAdapterHelper?.refresh()
        mController?.initData(isRefresh, isShowLoading)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun onCommentDeleted(it: Any) {
        (it as? CommentDTO)?.also {
            // Only a comment marked deleted is removed through the view model; any other
            // CommentDTO shows a delete-failure toast.
            if (it.deleted) {
                commentDetailItemListAdapter?.let { adapter ->
                    viewModel.deleteComment(adapter, requireActivity())
                }
            } else {
                requireContext().toast(R.string.nova_community_delete_fail)
            }
        }
    }

    /**
     * Checks run in order: length limit, unfinished image upload, a send already running, network,
     * then edit or new comment. With a limit of 500, a 501-character comment stops at the first
     * check; a limit of 0 or less turns that check off.
     */
    private fun sendContent() {
        val embData = threadsCommentsViewModel.activatedCommentData
        val len = embData.content?.length ?: 0
        if (len > threadsCommentsViewModel.commentContentLimit && threadsCommentsViewModel.commentContentLimit > 0) {
            context?.toast(R.string.nova_community_text_exceeded_toast)
            return
        }
        // An attachment with no imageResult yet means its upload has not finished, so sending is
        // refused.
        if (embData.attachmentUiModel != null && (embData.attachmentUiModel?.imageResult == null)) {
            requireContext().toast(R.string.publisher_publish_image_not_upload_tips)
            return
        }
        // Returns quietly so a second tap cannot start a duplicate request while one is in flight.
        if (threadsCommentsViewModel.isSending) {
            return
        }
        val command = connectivityManager
        // A null manager makes isCan null, which is rejected the same way as false.
        val isCan = command?.let { it.canReachTheInternet() }
        if (isCan != true) {
            requireActivity().toast(R.string.nova_community_no_network_connection)
            return
        }
        if (embData.isEdit) {
            threadsCommentsViewModel.editCommentOnArticle(true, embData)
        } else {
            threadsCommentsViewModel.commentOnArticle(true, embData)
        }
    }

    private fun setCommentDetailsData() {
        commentDetailItemListAdapter?.setDiffNewData(viewModel.commentDetailItemList)
    }

    private fun showCommentQuoteDialog(quoteList: List<ThreadDetailsItemUiModel>?) {
        // A null or empty list shows nothing; any open quote sheet is dismissed first, so only one
        // is shown at a time.
        if (quoteList.isNullOrEmpty()) {
            return
        }
        commentQuoteBottomSheetDialogFragment?.dismiss()
        val fragment = CommentQuoteDialogFragment(quoteList, this@CommentsDetailsFragment)
        commentQuoteBottomSheetDialogFragment = CommunityBottomSheetDialogFragment.newInstance()
        commentQuoteBottomSheetDialogFragment?.setMainPanelFragment(fragment)
        commentQuoteBottomSheetDialogFragment?.show(childFragmentManager, TAG)
        commentQuoteBottomSheetDialogFragment?.setOnDismissListener {
            tempQuoteImageList?.clear()
        }

    }

    /**
     * Each show call creates a new dialog and stores it in the field; hiding dismisses whatever
     * the field holds and does nothing if it is null.
     */
    internal fun showLoading(show: Boolean) {
        if (show) {
            loadingDialogFragment = LoadingDialogFragment()
            loadingDialogFragment?.show(childFragmentManager, "loading")
        } else {
            loadingDialogFragment?.dismiss()
        }
    }

    private fun showReportPanel(panelFragment: COUIPanelFragment) {
        // Any report sheet already open is dismissed before the new one replaces it in the field.
        mReportBottomSheetDialogFragment?.dismiss()
        mReportBottomSheetDialogFragment = CommunityBottomSheetDialogFragment().apply {
            this.setMainPanelFragment(panelFragment)
        }
        mReportBottomSheetDialogFragment?.show(childFragmentManager, "report")
    }

    /**
     * Clears the input. If the edited id is the main comment, the view model updates it and the
     * header is redrawn. Otherwise the reply with the same id is patched in place and its row is
     * redrawn.
     */
    private fun handleCommentForEdited(
        binding: FragmentCommentsDetailsBinding,
        result: CommentResult
    ) {
        requireContext().toast(R.string.nova_community_comment_successfully)
        binding.commentView.clear(threadsCommentsViewModel)
        viewModel.currentComment?.also {
            if (result.commentId == it.id) {
                viewModel.updateComment(result) {
                    setCommentDetailsData()
                }
                return
            }
        }
        viewModel.replyList.forEachIndexed { index, commentDTO ->
            if (result.commentId == commentDTO.id) {
                commentDTO.apply {
                    content = result.content
                    _quote = result.quotable?.postBody
                    // Quote attachments come first, then the edit result's own. For example, two
                    // quoted images plus one new image gives a list of three. A quotable that is
                    // not an AttachmentQuotable, or has null attachments, leaves only the result's
                    // list.
                    attachmentList = (result.quotable as? AttachmentQuotable)?.run {
                        val quoteAttachments = attachments
                        if (quoteAttachments != null) {
                            quoteAttachments + (result.attachmentList ?: emptyList())
                        } else {
                            result.attachmentList
                        }
                    } ?: result.attachmentList
                }

                replyItemListAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Adds the reply through the view model, then scrolls to replyList.lastIndex with no offset.
     * For example, when a fifth reply is added, it scrolls to index 4.
     */
    private fun handleReplyForPublished(
        binding: FragmentCommentsDetailsBinding,
        reply: CommentDTO
    ) {
        requireContext().toast(R.string.nova_community_comment_successfully)
        binding.commentView.clear(threadsCommentsViewModel)
        replyItemListAdapter?.let { viewModel.addReply(reply, it) }
        val index = viewModel.replyList.lastIndex
        (binding.commentRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            index,
            0
        )
    }

    private fun handleDeleteReply(comment: CommentDTO) {
        // A result of -1 from onReplyDelete means no reply was removed, so the adapter is left as
        // it is.
        if (viewModel.onReplyDelete(comment) != -1) {
            replyItemListAdapter?.setDiffNewData(viewModel.replyList)
        }
    }

    /**
     * Returns null while the fragment is not added, is detached or has no activity, so callers can
     * skip work that needs one.
     */
    private fun getAvailableActivity(): FragmentActivity? {
        return if (isAdded && !isDetached && activity != null) {
            activity
        } else {
            null
        }
    }

    /**
     * Ignored while the merged-discussion tooltip is showing, when logged out, or when the comment
     * or its author is null. A deleted comment only shows a toast.
     */
    override fun changeTargetComment(comment: CommentDTO?) {
        if (mergedDiscussionHelper.isShow) return
        if (isLoggedIn() && comment?.author != null) {
            if (comment.deleted) {
                requireContext().toast(R.string.nova_community_comment_deleted)
                return
            }
            // Permission flag required to reply to a comment
            val isJoin = viewModel.permission.has(8796093022208L)
            if (isJoin) {
                threadsCommentsViewModel.setTargetComment(comment.toCommentView())
            } else {
                requireContext().toast(R.string.nova_community_publisher_publish_no_joined_hints)
            }
        }
    }

    override fun getAnalyticsScreenName(): String = "Post_PostDetails"

    override val attachmentPickerHandler: AttachmentPickerHandler? get() {
        return commonViewModel.attachmentPickerHandler
    }

    override val author: UserInfo? get() {
        return viewModel.circleArticle?.userInfo
    }

    override val comment: CommentDTO? get() {
        return viewModel.currentComment
    }

    /**
     * Returns the fragment itself, not viewLifecycleOwner, so anything observing through it
     * follows the fragment's lifecycle.
     */
    override val lifecycleOwner: LifecycleOwner get() {
        return this
    }

    override val currentTime: Long get() {
        return now
    }

    override val currentTimeFormats: DateFormats get() {
        return dateFormats
    }

    override fun isFromOutside(): Boolean {
        return viewModel.fromOutside
    }

    /**
     * Reads the app-wide login flag on every call, so callers holding ::isLoggedIn always see the
     * current state.
     */
    internal fun isLoggedIn(): Boolean {
        return BaseApp.getInstance().isLoggedIn
    }

    override fun likeComment() {
        // When jumpToLoginVerify returns true, no like is sent.
        if (RouterUtils.jumpToLoginVerify()) {
            return
        }
        viewModel.currentComment?.let {
            viewModel.like(it)
        }
    }

    override fun replyComment() {
        // Reuses the target-selection path with the current comment, so the same login, deleted
        // and permission checks apply.
        changeTargetComment(comment)
    }

    override fun like(comment: CommentDTO) {
        if (RouterUtils.jumpToLoginVerify()) {
            return
        }
        viewModel.like(comment)
    }

    override fun showOriginalArticle() {
        viewModel.showOriginalArticle(context)
    }

    override fun showMergedDiscussionTips(view: View) {
        mergedDiscussionHelper.showToolTips(view)
    }

    /**
     * The callback receives the quote list and its images; the images are kept so viewLargerImage
     * can open them later.
     */
    override fun showQuoteDialog(quotable: Quotable?) {
        CommentHelper.showQuoteDialog(
            lifecycleScope,
            quotable
        ) { (quoteList, images) ->
            tempQuoteImageList = images?.toMutableList()
            showCommentQuoteDialog(quoteList)
        }
    }

    override fun viewLargerImage(view: View, uiItem: ThreadDetailsItemUiModel) {
        // A quoted item opens the gallery over the stored quote images, at its media's index, and
        // does nothing when that list is empty or null. Other items open over the non-null media
        // of the header adapter's image items.
        if (uiItem.item.isQuotableType) {
            tempQuoteImageList?.takeIf { it.isNotEmpty() }?.also {
                GalleryUtils.openGallery(
                    requireActivity(),
                    view,
                    it,
                    null,
                    "Circle_ArticleDetails",
                    it.indexOf(uiItem.media),
                    6
                )
            }
        } else {
            commentDetailItemListAdapter?.imageItems?.also {
                val imageList = it.filter { d -> d.media != null }.mapNotNull { d -> d.media }
                // indexOf gives -1 when the tapped media is not in the list.
                val index = imageList.indexOf(uiItem.media)
                GalleryUtils.openGallery(
                    requireActivity(),
                    view,
                    imageList,
                    null,
                    "Circle_ArticleDetails",
                    index,
                    6
                )

            }
        }
    }

    override fun viewUserProfile(userId: Long) {
        requireContext().viewUserProfile(
            userId,
            "Post_PostDetails",
            "CommentsDetails_PublishUserArea"
        )
    }

    companion object {
        /**
         * Also used as the fragment tag for the quote sheet.
         */
        const val TAG = "CommentsDetailsFragment"
    }
}
