/*
 * Hosts the comment input panel inside a parent sticker bottom sheet, where text, one image,
 * links, a quote and a sticker keyboard all feed CommentViewModel, whose commentData drives the
 * send button, limit tips and image preview. Actions that touch the sheet itself go through
 * callParent and do nothing when the parent fragment is not a StickerBottomSheetDialogFragment.
 * onCreate reads the arguments and seeds CommentViewModel from the activity-scoped
 * ThreadsCommentsViewModel. onCreateView then inflates the binding, wires views and starts
 * observers, and initView sets the sticker panel's starting visibility. Sending is handed to
 * ThreadsCommentsViewModel, which also emits the event that dismisses the sheet.
 */
package com.oplus.community.threads.details.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.panel.ImeVisibilityCallback
import com.garberex.appcompat.panel.StickerBottomSheetDialog
import com.garberex.appcompat.panel.StickerBottomSheetDialogFragment
import com.garberex.appcompat.panel.StickerPanelFragment
import com.oplus.community.common.net.entity.getCommentStickerImageLimit
import com.oplus.community.common.net.entity.getGlobalSettingInfo
import com.oplus.community.common.ui.action.addLink.BaseAddLinkFragment
import com.oplus.community.common.ui.action.addLink.Link
import com.oplus.community.common.ui.getRealSize
import com.oplus.community.common.ui.helper.ContentLimitTipsHelper
import com.oplus.community.common.ui.helper.InsertMediaHelper
import com.oplus.community.common.ui.helper.UploadAttachmentActionManager
import com.oplus.community.common.ui.helper.UploadAttachmentProgressHelper
import com.oplus.community.common.ui.utils.GalleryUtils
import com.oplus.community.common.ui.widget.CommunityBottomSheetDialogFragment
import com.oplus.community.common.utils.canReachTheInternet
import com.oplus.community.common.utils.toast
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.util.adjustMarginForDialog
import com.oplus.community.model.entity.util.adjustViewPadding
import com.oplus.community.resources.R
import com.oplus.community.shorts.databinding.DialogCommentsBottomSheetPanelBinding
import com.oplus.community.sticker.Constants
import com.oplus.community.sticker.ui.utils.initStickerFactory
import com.oplus.community.sticker.ui.utils.replacePlaceholderToSticker
import com.oplus.community.threads.details.ui.fragment.AddLinkFragment
import com.oplus.community.threads.details.ui.utils.SimpleOnGestureListener
import com.oplus.community.threads.details.ui.utils.attachTo
import com.oplus.community.threads.details.ui.viewmodel.CommentViewModel
import com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel
import com.oplus.community.threads.details.utils.InputDataUtils
import com.oplus.microfiche.entity.convertToUriList
import com.oplus.richtext.core.spans.NormalURLSpan

class CommentPanelDialogFragment : StickerPanelFragment(), CommentHandler, SimpleOnGestureListener {
    /**
     * Assigned at the end of onCreate and read by sendContent for the reachability check, so
     * sendContent must not run before onCreate.
     */
    lateinit var connectivityManager: ConnectivityManager
    private val threadsCommentsViewModel: ThreadsCommentsViewModel by activityViewModels()
    /**
     * Every shared-state call in this class goes through this getter, which returns the same
     * activity-scoped instance as threadsCommentsViewModel.
     */
    private val realCircleCommonViewModel: ThreadsCommentsViewModel get() = threadsCommentsViewModel
    /**
     * Fragment-scoped draft state: content, attachment, quote, edit mode and whether the draft can
     * be submitted.
     */
    private val commentViewModel: CommentViewModel by viewModels()
    /**
     * Created in onCreate; it only receives events from the outside-touch listener that
     * setupEditModel installs in edit mode.
     */
    private lateinit var mDetector: GestureDetectorCompat
    private lateinit var mediaPicker: InsertMediaHelper
    private var mAddLinkBottomSheetDialogFragment: CommunityBottomSheetDialogFragment? = null
    private val uploadAttachmentActionManager = UploadAttachmentActionManager()
    private var uploadAttachmentProgressHelper: UploadAttachmentProgressHelper? = null
    /**
     * Null before onCreateView and after onDestroyView, so every use goes through a null-safe
     * call.
     */
    private var mBinding: DialogCommentsBottomSheetPanelBinding? = null
    private val contentLimitTipsHelper = ContentLimitTipsHelper()
    /**
     * Mirrored into the arguments bundle by switchSticker, so a recreated fragment reopens with
     * the same panel (sticker or keyboard) that was last shown.
     */
    private var isModelSticker = false
    /**
     * Set by the link callback so that the next afterTextChanged defers its content update by 200
     * ms, then clears the flag.
     */
    internal var isStartAddUserOrLink = false
    /**
     * Kept so a repeated back press or outside tap dismisses the previous discard dialog before a
     * new one is shown.
     */
    private var discardEditedDialog: AlertDialog? = null

    /**
     * Handler-facing toggle: passes null for forceShow, so the panel flips from its current state,
     * and lets the parent sheet change the input method.
     */
    override fun switchSticker(){
        mBinding?.let {
            switchSticker(it, null, true)
        }
    }

    /**
     * Kept as a field so onCreate can hand the same lambda to an add-link fragment restored after
     * recreation. It inserts a NormalURLSpan at the cursor and returns true, which AddLinkFragment
     * takes as acceptance and closes its sheet; a null link only reopens the keyboard.
     */
    private val addLinkCallback = { generaLink: Link?, _: String? ->
        mBinding?.let { binding ->
            generaLink?.let {
                isStartAddUserOrLink = true
                InputDataUtils.insertLinkData(
                    binding.inputText, generaLink,
                    binding.inputText.selectionStart, NormalURLSpan(generaLink.url, generaLink.title)
                )
                binding.inputText.setImeVisibility(true)
            }
            binding.inputText.setImeVisibility(true)
        }
        true
    }

    /**
     * A null forceShow toggles the state: with the button activated, the target becomes false and
     * the panel hides. A non-null value sets it outright. The result is written to the button, the
     * field and the arguments before visibility is applied.
     */
    private fun switchSticker(binding: DialogCommentsBottomSheetPanelBinding, forceShow: Boolean?, needChangeInputMethod: Boolean) {
        val targetStatus = forceShow ?: !binding.btnSwitchSticker.isActivated
        binding.btnSwitchSticker.isActivated = targetStatus
        isModelSticker = targetStatus
        this.arguments?.putBoolean(KEY_IS_MODEL_STICKER, isModelSticker)
        setStickerPanelVisibility(binding, targetStatus, needChangeInputMethod)
    }

    /**
     * The sheet that owns this panel is the parent fragment; if it is another type, the block is
     * skipped silently.
     */
    private fun callParent(block: (StickerBottomSheetDialogFragment) -> Unit) {
        (parentFragment as? StickerBottomSheetDialogFragment)
            ?.let { dialogFragment -> block(dialogFragment) }
    }

    /**
     * Counts with line breaks removed via getRealSize; null content counts as 0.
     */
    private fun getCurrentContentCount(content: CharSequence?): Int {
        return content?.getRealSize(isDeleteLineBreak = true) ?: 0
    }

    /**
     * In edit mode the name comes from the author of the comment being edited; otherwise it comes
     * from the comment being replied to. It is null when neither exists.
     */
    private fun getReplyToName(): String? {
        return if (commentViewModel.isEditModel) {
            commentViewModel.commentData.value?.original
        } else {
            realCircleCommonViewModel.targetComment.value
        }
            ?.fromAuthor
            ?.nickname
    }

    /**
     * Handling the comment length limit
     */
    private fun handleCommentLimit(binding: DialogCommentsBottomSheetPanelBinding, content: CharSequence?) {
        // Restyles the tvLimit tip from the current length, against the limit given to
        // contentLimitTipsHelper in initObserver.
        val textLength = getCurrentContentCount(content)
        contentLimitTipsHelper.setLimitTipsStyle(textLength, binding.tvLimit)
    }

    /**
     * Initializing the observers for the ViewModel data
     */
    private fun initObserver(binding: DialogCommentsBottomSheetPanelBinding) {
        // Must run before the commentData observer, whose first delivery calls handleCommentLimit
        // with this limit.
        contentLimitTipsHelper.initParams(realCircleCommonViewModel.commentContentLimit)
        // The event is consumed with getContentIfNotHandled, so a value re-delivered to a new view
        // lifecycle does not dismiss the sheet a second time.
        realCircleCommonViewModel.dismissCommentDialog.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()
                ?.let {
                    callParent { dialogFragment ->
                        dialogFragment.dismiss()
                    }
                }
        }
        commentViewModel.stickerPacks.observe(viewLifecycleOwner) {
            binding.stickerPanelView.setStickerPacks(it)
        }
        commentViewModel.commentData.observe(viewLifecycleOwner) {
            // Assigned only when it differs, so a content-only change does not reassign the quote
            // binding.
            if (binding.quotable != it.quotable) {
                binding.quotable = it.quotable
            }
            binding.attachmentUiModel = it.attachmentUiModel
            // canSubmit is computed by the ViewModel; the button mirrors it on every draft change.
            binding.buttonSend.isEnabled = it.canSubmit
            handleCommentLimit(binding, it.content)
            realCircleCommonViewModel.updateCommentView()
        }
    }

    /**
     * Back handling in priority order: an open sticker panel is closed first, then edit mode asks
     * before discarding, and otherwise the sheet is dismissed.
     */
    private fun onBackEvent() {
        mBinding?.let { binding ->
            if (binding.stickerPanelView?.isVisible == true) {
                callParent { dialogFragment ->
                    dialogFragment.hideSoftInputCoverUpView(false)
                }
                switchSticker(binding, false, false)
                return
            }
        }
        if (commentViewModel.isEditModel) {
            showDiscardEditedDialog()
        } else {
            callParent { dialogFragment -> dialogFragment.dismiss() }
        }
    }

    private fun onViewCommentImage(binding: DialogCommentsBottomSheetPanelBinding, attachmentUiModel: AttachmentUiModel) {
        // A one-item list: the uploaded network attachment when present, otherwise an entry built
        // from the local display URI with its motion-photo flag.
        val imageList = arrayListOf(
            if (attachmentUiModel.netAttachmentInfo != null) {
                attachmentUiModel.netAttachmentInfo!!
            } else {
                AttachmentInfoDTO.generateAttachmentImageForUrl(
                    attachmentUiModel.localAttachmentInfo.displayUri.toString(),
                    attachmentUiModel.isLocalImageMotionPhoto()
                )
            }
        )
        // Opens the gallery from the comment image view with the article taken from the shared
        // ViewModel.
        GalleryUtils.openGallery(
            requireActivity(),
            binding.flDisplayImage.ivCommentImage,
            imageList,
            realCircleCommonViewModel.mArticle,
            "Post_PostDetails",
            0,
            6,
            200
        )
    }

    /**
     * Sets the visibility of the sticker panel.
     * This involves managing the sticker panel's alpha and visibility, attaching or detaching it
     * from the input text field, and handling specific window modes (e.g., multi-window).
     *
     * @param binding                        The data binding instance for the comment panel.
     * @param isVisible                      A boolean indicating whether the sticker panel should be visible.
     * @param needChangeInputMode            A boolean indicating whether the input method (soft keyboard visibility)
     *                                       needs to be changed along with the panel visibility.
     *                                       Defaults to `true`.
     */
    private fun setStickerPanelVisibility(
        binding: DialogCommentsBottomSheetPanelBinding,
        isVisible: Boolean,
        needChangeInputMode: Boolean = true
    ) {
        // Attaching connects the sticker panel to the input field; detaching undoes this when the
        // panel hides.
        if (isVisible) {
            binding.stickerPanelView.attachTo(binding.inputText) { }
        } else {
            binding.stickerPanelView.detachFrom(binding.inputText)
        }
        // In multi-window mode the panel's alpha and visibility are set here directly; in other
        // modes this method leaves them to the parent's show/hide cover-up calls. With
        // needChangeInputMode false, only the attach or detach above happens.
        if (needChangeInputMode) {
            callParent { dialogFragment ->
                val isInMultiWindowMode = dialogFragment.requireActivity().isInMultiWindowMode
                if (isVisible) {
                    if (isInMultiWindowMode) {
                        binding.stickerPanelView.isVisible = true
                        binding.stickerPanelView.alpha = 1f
                    }
                    dialogFragment.showSoftInputCoverUpView()
                } else {
                    if (isInMultiWindowMode) {
                        binding.stickerPanelView.alpha = 0f
                        binding.stickerPanelView.isGone = true
                    }
                    dialogFragment.hideSoftInputCoverUpView(true)
                }
            }
        }
    }

    /**
     * When a reply target has a nickname, the hint and the send button's accessibility description
     * both name it; otherwise both use the generic comment strings.
     */
    private fun setTips(binding: DialogCommentsBottomSheetPanelBinding) {
        val replyName = getReplyToName()
        if (replyName != null) {
            binding.buttonSend.contentDescription =
                resources.getString(R.string.nova_community_article_reply_comment_hint, replyName)
            binding.inputText.hint =
                resources.getString(R.string.nova_community_article_reply_comment_hint, replyName)
        } else {
            binding.buttonSend.contentDescription = resources.getString(R.string.nova_community_send_a_comment_description)
            binding.inputText.hint = resources.getString(R.string.nova_community_article_input_comment_hint)
        }
    }

    /**
     * Edit mode only: touches outside the panel go to the gesture detector, whose onSingleTapUp
     * opens the discard dialog, and the parent sheet gets a collapse callback that returns true.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupEditModel() {
        setOutSideViewOnTouchListener { _: View?, event: MotionEvent ->
            return@setOutSideViewOnTouchListener mDetector.onTouchEvent(event)
        }
        callParent { it.bottomSheetDialog.setDialogCollapsedCallback { true } }
    }

    /**
     * Sets up the various views and listeners for the bottom sheet panel.
     * This includes initializing the sticker panel, configuring tips,
     * setting up the listener for pasted images, and handling text input changes.
     *
     * @param binding                        The data binding instance for the comment panel.
     */
    private fun setupViews(binding: DialogCommentsBottomSheetPanelBinding) {
        // Runs before the initial setText in onCreateView, so the sticker factory and TextWatcher
        // below are in place when the draft text is loaded.
        binding.stickerPanelView.initializeWith(this)
        setTips(binding)
        // Received content (such as a pasted image) obeys the one-attachment rule: if one already
        // exists, a toast is shown and the new one is dropped.
        mediaPicker.setOnReceiveContentListener(binding.inputText) { attachmentInfo ->
            if (commentViewModel.hasAttachment()) {
                context?.toast(R.string.article_detail_comment_insert_image_limit_tips)
            } else if (attachmentInfo != null) {
                showAndUploadImage(AttachmentUiModel(attachmentInfo))
            }
        }
        binding.inputText.initStickerFactory()
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Counts the edited text, then checks the sticker limit from global settings (0
                // when settings are absent). When the toast fires, the sticker just inserted is
                // removed and the draft is not updated.
                val textLength = contentLimitTipsHelper.getCurrentContentCount(s)
                val isToastShown = contentLimitTipsHelper.toastExceedStickerImageLimitTips(
                    s,
                    textLength,
                    getGlobalSettingInfo()?.getCommentStickerImageLimit() ?: 0
                )
                if (isToastShown) {
                    Constants.handleDeleteSticker(binding.inputText)
                } else {
                    // After a link insertion the update is posted 200 ms later, not run now, and
                    // the flag is cleared inside the delayed block.
                    if (isStartAddUserOrLink) {
                        binding.inputText.postDelayed({
                            commentViewModel.updateCommentContent(s?.replacePlaceholderToSticker(binding.inputText.context))
                            isStartAddUserOrLink = false
                        }, 200)
                    } else {
                        commentViewModel.updateCommentContent(s?.replacePlaceholderToSticker(binding.inputText.context))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Stores the change's start, removed and inserted counts for the helper's later
                // limit checks.
                contentLimitTipsHelper.getTextChangedParams(start, before, count)
            }
        })
    }

    /**
     * The ViewModel is updated first so the preview shows at once; only a model with local file
     * info is uploaded, and a null model clears the attachment.
     */
    private fun showAndUploadImage(attachmentUiModel: AttachmentUiModel?) {
        commentViewModel.updateAttachmentUiModel(attachmentUiModel)
        if (attachmentUiModel != null && attachmentUiModel.localAttachmentInfo != null) {
            uploadImage(attachmentUiModel)
        }
    }

    /**
     * Plays the parent's feedback animation, replaces any open discard dialog, and builds one
     * whose confirm button drops the editing draft and dismisses the sheet. Both buttons log the
     * choice with the original comment.
     */
    private fun showDiscardEditedDialog() {
        callParent { it.doFeedbackAnimation() }
        discardEditedDialog?.dismiss()
        discardEditedDialog = COUIAlertDialogBuilder(requireContext())
            .setTitle(R.string.nova_community_edit_exit_tips)
            .setPositiveButton(R.string.nova_community_edit_exit_yes) { _, _ ->
                realCircleCommonViewModel.removeEditingCommentData()
                callParent { it.dismiss() }
                realCircleCommonViewModel.logEditThreadPostEditPopupEvent(
                    commentViewModel.isCommentDetail,
                    commentViewModel.commentData.value?.original,
                    "Yes"
                )
            }
            .setNegativeButton(R.string.nova_community_edit_exit_cancel) { _, _ ->
                realCircleCommonViewModel.logEditThreadPostEditPopupEvent(
                    commentViewModel.isCommentDetail,
                    commentViewModel.commentData.value?.original,
                    "Cancel"
                )
            }.create()
        // The window margins are adjusted before show.
        requireContext().adjustMarginForDialog(discardEditedDialog?.window)
        discardEditedDialog?.show()
    }


    private fun uploadImage(attachmentUiModel: AttachmentUiModel) {
        uploadAttachmentActionManager.uploadAttachment(attachmentUiModel)
    }

    /**
     * Applies the starting panel state from isModelSticker, then registers the panel with the
     * parent as the view covering the keyboard area, together with a keyboard visibility callback.
     */
    override fun initView(panelView: View?) {
        mBinding?.let { binding ->
            if (isModelSticker) {
                binding.stickerPanelView.alpha = 1f
                binding.stickerPanelView.isVisible = true
            } else {
                binding.stickerPanelView.alpha = 0f
                binding.stickerPanelView.isGone = true
            }
            callParent {
                it.setSoftInputCoverUpView(binding.stickerPanelView, object : ImeVisibilityCallback {

                    // Remembers the previous keyboard state, so only a hidden-to-shown transition
                    // reacts.
                    private var lastVisibility: Boolean = false

                    override fun onVisibilityChanged(visible: Boolean) {
                        // If the keyboard appears while the sticker button is active, for example
                        // when the user taps the text field, stickers switch off without a further
                        // input method change.
                        if (visible && !lastVisibility && binding.btnSwitchSticker.isActivated) {
                            switchSticker(binding, false, false)
                        }
                        lastVisibility = visible
                    }
                })
            }
        }
    }

    /**
     * One image per comment: with an attachment present only a toast is shown. Otherwise both
     * picker callbacks show and upload the image, reopen the keyboard and log the add; from a
     * multi-pick result only the first item is inserted.
     */
    override fun insertImage() {
        if (commentViewModel.hasAttachment()) {
            requireContext().toast(R.string.article_detail_comment_insert_image_limit_tips)
        } else {
            mediaPicker.showPickImageSingleDialog({ pickResult ->
                mediaPicker.insertImagesToList(
                    pickResult.medias.convertToUriList().subList(0, 1)
                ) { attachmentInfo ->
                    if (attachmentInfo != null) {
                        showAndUploadImage(AttachmentUiModel(attachmentInfo))
                        mBinding?.inputText?.setImeVisibility(true)
                        realCircleCommonViewModel.logThreadAddImageEvent(
                            isEdit = commentViewModel.isEditModel,
                            isCommentDetail = commentViewModel.isCommentDetail,
                            comment = commentViewModel.commentData.value?.original
                        )
                    }
                }
            }, { attachmentInfo ->
                if (attachmentInfo != null) {
                    showAndUploadImage(AttachmentUiModel(attachmentInfo))
                    mBinding?.inputText?.setImeVisibility(true)
                    realCircleCommonViewModel.logThreadAddImageEvent(
                        isEdit = commentViewModel.isEditModel,
                        isCommentDetail = commentViewModel.isCommentDetail,
                        comment = commentViewModel.commentData.value?.original
                    )
                }
            })
        }
    }

    /**
     * Any open add-link sheet is dismissed first; the tag is the one onCreate searches for to
     * reattach addLinkCallback after recreation.
     */
    override fun insertLink() {
        val addLinkFragment = AddLinkFragment().apply {
            doneCallback = addLinkCallback
        }
        mAddLinkBottomSheetDialogFragment?.dismiss()
        mAddLinkBottomSheetDialogFragment = CommunityBottomSheetDialogFragment.newInstance(true)
            .also {
                it.setMainPanelFragment(addLinkFragment)
                it.show(childFragmentManager, "tag_add_link")
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored add-link sheet has lost its lambda, since callbacks are not saved in state,
        // so it is reattached here.
        if (savedInstanceState != null) {
            val child = childFragmentManager.findFragmentByTag("tag_add_link")
            (child as? CommunityBottomSheetDialogFragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<BaseAddLinkFragment>()
                ?.forEach { it.doneCallback = addLinkCallback }
        }
        // Missing arguments make both flags false.
        commentViewModel.isCommentDetail = arguments?.getBoolean(KEY_IS_FROM_COMMENT_DETAIL, false) ?: false
        isModelSticker = arguments?.getBoolean(KEY_IS_MODEL_STICKER, false) ?: false
        mDetector = GestureDetectorCompat(this.requireContext(), this)
        // Seeds the draft from the shared activated data; isEditModel is read right after, so this
        // call must come first.
        commentViewModel.initCommentData(realCircleCommonViewModel.activatedCommentData)
        if (commentViewModel.isEditModel) {
            setupEditModel()
        }
        // The back key acts only on ACTION_UP, so one press runs onBackEvent once; all other keys
        // and the down event return false.
        setDialogOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBackEvent()
                return@setDialogOnKeyListener true
            }
            return@setDialogOnKeyListener false
        }
        // Back delivered through the dialog's back-invoked listener takes the same path as the key
        // event.
        setOnBackInvokedLocalListener(object : StickerBottomSheetDialog.OnBackInvokedLocalListener {
            override fun onBackInvokedLocal() {
                onBackEvent()
            }
        })
        connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created here because setupViews and insertImage use it; it registers with this fragment
        // before the panel view is built.
        mediaPicker = InsertMediaHelper().also { it.registerMedia(this) }
        // The binding is inflated into the panel's content container; if contentView is not a
        // ViewGroup, mBinding stays null and every step below is skipped.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        (contentView as? ViewGroup)?.also { contentContainer ->
            mBinding = DialogCommentsBottomSheetPanelBinding.inflate(
                layoutInflater, contentContainer, true
            )
            mBinding?.apply {
                owner = viewLifecycleOwner
                commentHandler = this@CommentPanelDialogFragment
                // showInMax is applied both to the layout and to the parent sheet's match-screen
                // setting.
                matchScreen = commentViewModel.showInMax
                callParent { dialogFragment ->
                    dialogFragment.setIsMatchScreen(commentViewModel.showInMax)
                }
                setupViews(this)
                val text = realCircleCommonViewModel.activatedCommentData
                    .content
                // Setting the text after setupViews fires the TextWatcher, so the loaded draft
                // also passes the sticker-limit check and updates the ViewModel.
                inputText.setText(text.attachTo(inputText))
                btnSwitchSticker.isActivated = isModelSticker
                // Uses the default needChangeInputMode of true, so the parent also shows or hides
                // its cover-up view at start.
                setStickerPanelVisibility(this, isModelSticker)
                // Upload progress and results write the model straight into the binding's
                // attachment; on a result, the progress value is reset first.
                uploadAttachmentProgressHelper = UploadAttachmentProgressHelper(
                    updateProgressForAttachment = { uploadAttachmentModel ->
                        attachmentUiModel = uploadAttachmentModel
                    },
                    uploadResultStateForAttachment = { _, uploadAttachmentModel ->
                        uploadAttachmentModel?.resetUploadProgressValue()
                        attachmentUiModel = uploadAttachmentModel
                    }
                )
                // Both observers start only after the binding exists, since their callbacks write
                // into it.
                uploadAttachmentProgressHelper?.initObserver(viewLifecycleOwner)
                initObserver(this)
                root.adjustViewPadding(true)
            }
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes later binding callbacks no-ops.
        mBinding = null
    }

    override fun onDown(e: MotionEvent): Boolean {
        return super.onDown(e)
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float,
        velocityY: Float
    ): Boolean {
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
    }

    /**
     * Forwards the new mode so the sticker panel can lay itself out for it.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        mBinding?.stickerPanelView?.setInMultiWindowMode(isInMultiWindowMode)
    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onShowPress(e: MotionEvent) {
        super.onShowPress(e)
    }

    /**
     * Only reached through the edit-mode outside-touch listener: a tap outside the panel asks
     * whether to discard the edit, and the event is consumed.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        showDiscardEditedDialog()
        return true
    }

    /**
     * The manual-upload flag is reset before the retry; a null model does nothing.
     */
    override fun reUploadImage(attachmentUiModel: AttachmentUiModel?) {
        attachmentUiModel?.resetManualUploadAttachmentFlag()
        uploadImage(attachmentUiModel ?: return)
    }

    /**
     * Clears the attachment in the ViewModel, cancels any upload in progress, then logs the
     * removal.
     */
    override fun removeImage() {
        commentViewModel.cancelUpdateAttachmentUiModel()
        uploadAttachmentActionManager.cancelUploadAttachment()
        realCircleCommonViewModel.logThreadDeleteImageEvent(
            isEdit = commentViewModel.isEditModel,
            isCommentDetail = commentViewModel.isCommentDetail,
            comment = commentViewModel.commentData.value?.original
        )
    }

    override fun removeQuote() {
        commentViewModel.removeQuoted()
    }

    /**
     * Checks in order, and the first one that fails stops the send: sticker/image limit, text
     * length, unfinished image upload, a send already running, missing data, then network. Edit
     * mode then edits the comment; otherwise a new comment is posted.
     */
    override fun sendContent() {
        val data = commentViewModel.commentData.value
        val textLength = contentLimitTipsHelper.getCurrentContentCount(data?.content)
        val isExceedGlobalStickerSetting = contentLimitTipsHelper.handleExceedStickerImageLimit(
            textLength,
            getGlobalSettingInfo()?.getCommentStickerImageLimit() ?: 0
        )
        if (isExceedGlobalStickerSetting) return
        val textCount = getCurrentContentCount(data?.content)
        val maxCount = realCircleCommonViewModel.commentContentLimit
        // A limit of 0 or less disables the length check: with limit 500, 501 characters show the
        // toast; with limit 0 the range 1..<501 does not contain 0, so the check passes.
        if (maxCount in 1..<textCount) {
            context?.toast(R.string.nova_community_text_exceeded_toast)
        } else {
            val targetModel = data?.attachmentUiModel
            // An attached image with a null imageResult is still uploading or has failed, so
            // sending is refused.
            if (targetModel != null && targetModel.imageResult == null) {
                requireContext().toast(R.string.publisher_publish_image_not_upload_tips)
            } else {
                // Prevents a second request while the shared ViewModel reports one in flight.
                if (realCircleCommonViewModel.isSending) {
                    return
                }
                if (null == data) return
                if (connectivityManager.canReachTheInternet()) {
                    if (commentViewModel.isEditModel) {
                        realCircleCommonViewModel.editCommentOnArticle(commentViewModel.isCommentDetail, data)
                    } else {
                        realCircleCommonViewModel.commentOnArticle(commentViewModel.isCommentDetail, data, null)
                    }
                } else {
                    requireActivity().toast(R.string.nova_community_no_network_connection)
                }
            }
        }
    }

    override fun viewCommentImage(attachmentUiModel: AttachmentUiModel?) {
        mBinding?.let { binding ->
            attachmentUiModel?.let {
                onViewCommentImage(binding, it)
            }
        }
    }


    /**
     * KEY_IS_MODEL_STICKER is written by both newInstance and switchSticker and read in onCreate.
     */
    companion object {
        const val TAG = "CommentPanelFragment"
        const val TAG_COMMENT_BOTTOM_SHEET = "tag_comment_bottom_sheet"
        const val KEY_IS_FROM_COMMENT_DETAIL = "key_is_from_comment_detail"
        const val KEY_IS_FROM_SHORTS_SDK = "key_is_from_shorts_sdk"
        private const val KEY_IS_MODEL_STICKER = "key_is_model_sticker"
        private const val KEY_PRE_CONTENT = "key_pre_content"

        /**
         * Both flags default to false: a new top-level comment panel opened with the keyboard
         * rather than stickers.
         */
        fun newInstance(isFromCommentDetail: Boolean = false, isShowStickerPanel: Boolean = false) =
            CommentPanelDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_FROM_COMMENT_DETAIL, isFromCommentDetail)
                    putBoolean(KEY_IS_MODEL_STICKER, isShowStickerPanel)
                }
            }
    }
}

/**
 * Without a network attachment the local display URI is loaded; otherwise the network attachment
 * is loaded with a placeholder. A null attachment shows only the placeholder.
 */
@BindingAdapter("commentAttachment")
fun ImageView.bindCommentAttachment(attachment: AttachmentUiModel?) {
    attachment?.let {
        if (attachment.netAttachmentInfo == null) {
            Glide.with(this)
                .load(attachment.localAttachmentInfo.displayUri)
                .into(this)
        } else {
            Glide.with(this)
                .load(attachment.netAttachmentInfo)
                .placeholder(R.drawable.bg_default_image_place_holder)
                .into(this)
        }
    } ?: Glide.with(this)
        .load(R.drawable.bg_default_image_place_holder)
        .into(this)
}
