/*
 * Implements the bottom comment bar of a thread or comment-detail screen: an input line that opens
 * a bottom-sheet comment panel when tapped, plus like, favorite, share and send buttons. The host
 * pushes login, permission, scroll and keyboard flags through updateVisibilityStatus, which
 * decides which children show and whether the floating like button should appear. Like taps pass
 * an optional blocker, then go to setLikeInternal, which emits on likeStatusFlow and logs an
 * event. Input text is not typed here but mirrored from view-model CommentData by
 * refreshWithComment. The constructor must find all child views in initView before anything
 * touches the lateinit fields.
 */
package com.oplus.community.threads.details.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.icu.text.NumberFormat
import android.os.Build
import android.text.Editable
import android.text.SpannedString
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.garberex.appcompat.panel.OrbitBottomSheetDialogFragmentCustom
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.oplus.community.common.coroutines.viewScope
import com.oplus.community.common.entity.Permission
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.ui.action.RichEditText
import com.oplus.community.common.ui.utils.RouterUtils
import com.oplus.community.common.utils.toast
import com.oplus.community.logevent.SDKLogEventUtils
import com.oplus.community.logevent.generateEventParams
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.Quotable
import com.oplus.community.shorts.R
import com.oplus.community.sticker.ui.utils.replaceStickerToPlaceholder
import com.oplus.community.threads.details.entity.CommentData
import com.oplus.community.threads.details.ui.dialog.CommentPanelDialogFragment
import com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One onClick handles every clickable child registered in initView, dispatching on view id.
 */
class CommentView : ConstraintLayout, View.OnClickListener {

    companion object {
        private const val TAG = "CommentView"
        /**
         * The two-argument constructor passes this theme attribute, so a theme can supply the
         * default style.
         */
        private val DEF_STYLE_ATTR = R.attr.commentView
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEF_STYLE_ATTR)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    /**
     * mUsedInCommentDetail is a val and gets its only assignment here. initView must run before
     * initTextListener, likeCount and setInputHint, because all three dereference lateinit views.
     * The typed array is recycled only after initAttr has read the layout id from it.
     */
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.CommentView, defStyleAttr, defStyleRes
        )
        mUsedInCommentDetail = typedArray.getBoolean(R.styleable.CommentView_inCommentDetail, false)
        initView(context, initAttr(context, attrs, typedArray, defStyleAttr, defStyleRes))
        typedArray.recycle()
        initTextListener()
        // Assigning through the setter, not the field, makes the label show the likes text instead
        // of a bare zero.
        likeCount = 0
        setInputHint(null)
    }

    /**
     * Default contentLimit is -1, meaning unlimited. Null content counts as length 0. Example:
     * limit 500, length 503 gives an overflow of 3, used once to pick the plural form and once as
     * the format argument; the tip becomes visible and fades to alpha 1. At length 500 it is
     * hidden.
     */
    private fun handleCommentLimit(content: CharSequence?) {
        // 无限制的时候不做处理
        if (contentLimit < 0) return
        val length = content?.length ?: 0
        if (length > contentLimit) {
            mLimitTips.text = resources.getQuantityString(
                com.oplus.community.resources.R.plurals.nova_community_text_exceeded,
                length - contentLimit,
                length - contentLimit
            )
        }
        mLimitTips.visibility = if (length > contentLimit) View.VISIBLE else View.GONE
        // Driving alpha back to 0 while hidden means the next overflow fades the tip in again from
        // transparent.
        mLimitTips.animate().alpha(if (length > contentLimit) 1f else 0f).start()
    }

    /**
     * On API 29+ the resolved attributes are saved for view-attribute inspection tools. The layout
     * comes from the style's android:layout attribute, falling back to layout_comments_view, so
     * any replacement layout must contain every id looked up in initView.
     */
    private fun initAttr(
        context: Context,
        attrs: AttributeSet?,
        typedArray: TypedArray,
        defStyleAttr: Int,
        defStyleRes: Int
    ): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveAttributeDataForStyleable(
                context,
                R.styleable.CommentView,
                attrs,
                typedArray,
                defStyleAttr,
                defStyleRes
            )
        }
        return typedArray.getResourceId(
            R.styleable.CommentView_android_layout, R.layout.layout_comments_view
        )
    }

    /**
     * Describes the comment being replied to or edited; setInputHint builds the reply hint from
     * fromAuthor's nickname. comId defaults to -1 and parentId to null when not targeting an
     * existing comment.
     */
    data class Comment(
        var isReply: Boolean = false,
        var isEdit: Boolean = false,
        var comId: Long = -1,
        var parentId: Long? = null,
        var fromAuthor: UserInfo? = null,
        var toAuthor: UserInfo? = null,
        var content: String? = null,
        var quotable: Quotable? = null,
        var attachmentList: List<AttachmentInfoDTO>? = null,
    )

    /**
     * Receives whether the floating like button should be visible; set through
     * setChangeFabVisible.
     */
    private var changeFabVisible: ((Boolean) -> Unit)? = null
    private fun initTextListener() {
        mInputBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            // The watcher detaches itself while replaceStickerToPlaceholder edits the Editable, so
            // those edits do not re-enter this callback recursively, and it reattaches afterwards.
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                mInputBox.removeTextChangedListener(this)
                s.replaceStickerToPlaceholder(context)
                mInputBox.addTextChangedListener(this)
            }
        })
        // Users lacking the circle permission get a toast and no panel. Otherwise the current text
        // is handed over as an immutable SpannedString snapshot, so the panel can prefill it
        // before it opens. The reply event is logged only outside the comment-detail screen.
        mInputBox.setOnClickListener {
            if (mNotInCircle) {
                context.toast(com.oplus.community.resources.R.string.nova_community_publisher_publish_no_joined_hints)
                return@setOnClickListener
            }
            inputDataForCommentCallback?.invoke(mInputBox.text?.let { SpannedString.valueOf(it) })
            openCommentPanel()
            if (!mUsedInCommentDetail) {
                // add log
                val logParams = circleArticle.generateEventParams()
                logParams.add("screen_name" to "ThreadsDetails")
                logParams.add("entry_position" to "ThreadsDetails")
                SDKLogEventUtils.logEvent(
                    "thread_reply", *logParams.toTypedArray()
                )
            }
        }
    }

    private fun initView(context: Context, commentsView: Int) {
        // attachToRoot is true, so the inflated children become direct children of this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(commentsView, this, true)
        mInputBox = findViewById(R.id.input_text)
        mLimitTips = findViewById(R.id.limit_tips)
        mSendButton = findViewById(R.id.button_send)
        mShareLayout = findViewById(R.id.share_layout)
        mShareButton = findViewById(R.id.button_share)
        mShareLabel = findViewById(R.id.label_share)
        mLikeButton = findViewById(R.id.button_like)
        mLikeCount = findViewById(R.id.like_count)
        mLikeLayout = findViewById(R.id.like_layout)
        mButtonLayout = findViewById(R.id.button_group)
        mLoginStateView = findViewById(R.id.un_login_state)
        mUnCommentView = findViewById(R.id.un_comment_thread)
        mLayoutAction = findViewById(R.id.ll_action)
        mFavoriteLayout = findViewById(R.id.favorite_layout)
        mFavoriteButton = findViewById(R.id.button_favorite)
        mFavoriteCount = findViewById(R.id.favorite_count)
        mSendButton.setOnClickListener(this)
        mShareButton.setOnClickListener(this)
        mShareLabel.setOnClickListener(this)
        mLikeButton.setOnClickListener(this)
        mLikeCount.setOnClickListener(this)
        mFavoriteButton.setOnClickListener(this)
        mFavoriteCount.setOnClickListener(this)
        mLoginStateView.setOnClickListener(this)
        // Send stays disabled until refreshWithComment applies the data's canSubmit.
        mSendButton.isEnabled = false
    }

    private fun logReplyEvent(
        comment: Comment?, circleArticle: CircleArticle? = null, screenName: String? = null
    ) {
        SDKLogEventUtils.logEvent(
            "logEventPostReply",
            "screen_name" to screenName,
            "thread_category" to if (circleArticle?.isMomentType() == true) {
                "Moment"
            } else {
                "Article"
            },
            "thread_id" to circleArticle?.id,
            "title" to circleArticle?.title,
            "circle_id" to circleArticle?.circleId,
            "circle_name" to circleArticle?.circle?.name,
            "post_id" to "${comment?.comId}:${comment?.parentId}",
            "action" to "click reply entry"
        )
    }

    /**
     * Nothing happens while fragmentManager is null, so the host must set it first. Any open sheet
     * is dismissed before a new one is shown, so at most one is referenced. The sheet receives the
     * inverse of isModelSticker. On dismiss, onCollapsed runs and the reference is dropped.
     */
    private fun openCommentPanel(isModelSticker: Boolean = false) {
        fragmentManager?.let {
            onLogReplyEvent?.invoke(mUsedInCommentDetail)
            commentBottomSheetDialogFragment?.dismiss()
            val dialogFragment = OrbitBottomSheetDialogFragmentCustom
                .newInstance(!isModelSticker)
                .apply {
                    setMainPanelFragment(
                        CommentPanelDialogFragment.newInstance(
                            mUsedInCommentDetail, isModelSticker
                        )
                    )
                    setOnDismissListener {
                        onCollapsed?.invoke()
                        commentBottomSheetDialogFragment = null
                    }
                }
            dialogFragment.show(it, "tag_comment_bottom_sheet")
            commentBottomSheetDialogFragment = dialogFragment
        }
    }

    /**
     * A targeted comment with a known author nickname yields the reply-to hint. Anything else,
     * including a comment without a nickname, falls back to the generic hint. The send button's
     * content description always mirrors the hint.
     */
    private fun setInputHint(comment: Comment?) {
        val nickname = comment?.fromAuthor?.nickname
        if (comment != null && nickname != null) {
            mSendButton.contentDescription = resources.getString(
                com.oplus.community.resources.R.string.nova_community_article_reply_comment_hint, nickname
            )
            mInputBox.hint = resources.getString(
                com.oplus.community.resources.R.string.nova_community_article_reply_comment_hint, nickname
            )
        } else {
            mSendButton.contentDescription =
                resources.getString(com.oplus.community.resources.R.string.nova_community_send_a_comment_description)
            mInputBox.hint =
                resources.getString(com.oplus.community.resources.R.string.nova_community_article_input_comment_hint)
        }
    }

    var inputDataForCommentCallback: ((CharSequence?) -> Unit)? = null

    var handleFavoriteCallback: (() -> Unit)? = null

    var circleArticle: CircleArticle? = null

    var onLogReplyEvent: ((Boolean) -> Unit)? = null

    /**
     * Needed by openCommentPanel; while null, every path that would open the panel is silently
     * ignored.
     */
    var fragmentManager: FragmentManager? = null

    private var commentBottomSheetDialogFragment: OrbitBottomSheetDialogFragmentCustom? = null

    /**
     * Any negative value disables the length check in handleCommentLimit.
     */
    var contentLimit: Int = -1

    private lateinit var mUnCommentView: TextView
    private lateinit var mLoginStateView: TextView
    private lateinit var mShareLabel: TextView
    private lateinit var mInputBox: RichEditText
    private lateinit var mLimitTips: TextView
    private lateinit var mShareButton: ImageButton
    private lateinit var mSendButton: ImageButton
    private lateinit var mShareLayout: View
    private lateinit var mLikeButton: ImageButton
    private lateinit var mLikeLayout: View
    private lateinit var mLayoutAction: View
    private lateinit var mLikeCount: TextView
    private lateinit var mButtonLayout: View
    private lateinit var mFavoriteLayout: View
    private lateinit var mFavoriteButton: ImageButton
    private lateinit var mFavoriteCount: TextView
    /**
     * Set by setCanFocus; when true, tapping the input shows a toast instead of opening the panel.
     */
    private var mNotInCircle = false

    /**
     * A data class, so the equality check in updateVisibilityStatus can skip redundant updates.
     */
    data class VisibilityStatus(
        val loggedIn: Boolean = false,
        val allowComment: Boolean = false,
        val liked: Boolean = false,
        val scrolled: Boolean = false,
        val showKeyboard: Boolean = false,
    )

    private var mVisibilityStatus: VisibilityStatus? = null
    private var mComment: Comment? = null
    private var mArticleLikeCount = 0
    /**
     * Receives this view and the target liked state; returning true swallows the toggle before
     * setLikeInternal runs.
     */
    private var mLikeBlocker: ((CommentView, Boolean) -> Boolean)? = null

    var onCollapsed: (() -> Unit)? = null

    // 分享是否显示由这个 lambda 决定
    var onShareEvent: (() -> Unit)? = null
        set(value) {
            field = value
            mShareLayout.visibility = if (value != null) View.VISIBLE else View.GONE
        }
    var onSendClicked: (() -> Unit)? = null
    /**
     * Uses the default locale, so for example 12345 becomes "12,345" under a US locale.
     */
    private val mNumberFormat = NumberFormat.getInstance()

    /**
     * 是否点亮“赞”，true 为点亮；用户主动点赞、取消点赞时，第二个值为 true
     */
    private val _likeStatusFlow =
        MutableStateFlow(false to false)

    /**
     * A StateFlow drops values equal to the current one, so emitting the same pair twice delivers
     * it only once.
     */
    val likeStatusFlow: StateFlow<Pair<Boolean, Boolean>>
        get() = _likeStatusFlow

    /**
     * When true, the action row is hidden, the send button may show and the floating like button
     * is never requested.
     */
    private val mUsedInCommentDetail: Boolean

    fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
    }

    /**
     * The floating like button is requested only outside comment detail, when the page is not
     * scrolled, not liked and the keyboard is hidden. Example: logged in but comments disallowed
     * hides the input, shows the no-comment text and hides the login prompt. The button group
     * shows only if send or the action row is visible.
     */
    fun updateVisibilityStatus(newStatus: VisibilityStatus) {
        if (mVisibilityStatus == newStatus) return
        mVisibilityStatus = newStatus
        changeFabVisible?.invoke(!mUsedInCommentDetail && !newStatus.scrolled && !newStatus.liked && !newStatus.showKeyboard)
        mInputBox.visibility = if (newStatus.loggedIn && newStatus.allowComment) View.VISIBLE else View.GONE
        mLoginStateView.visibility = if (!newStatus.loggedIn) View.VISIBLE else View.GONE
        mUnCommentView.visibility = if (newStatus.loggedIn && !newStatus.allowComment) View.VISIBLE else View.GONE
        mLikeButton.isActivated = newStatus.liked
        mLayoutAction.visibility = if (!mUsedInCommentDetail) View.VISIBLE else View.GONE
        mSendButton.visibility = if (newStatus.loggedIn && newStatus.allowComment && mUsedInCommentDetail) View.VISIBLE else View.GONE
        mButtonLayout.visibility =
            if (mSendButton.visibility == View.VISIBLE || mLayoutAction.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * A callback registered late immediately receives the state from the last status. Before any
     * status arrives, it is only stored.
     */
    fun setChangeFabVisible(changeFabVisible: ((Boolean) -> Unit)?) {
        this.changeFabVisible = changeFabVisible
        val status = mVisibilityStatus ?: return
        changeFabVisible?.invoke(!mUsedInCommentDetail && !status.scrolled && !status.liked && !status.showKeyboard)
    }

    /**
     * The comparison uses the liked flag from the last VisibilityStatus, which only
     * updateVisibilityStatus changes. Until the host pushes a new status, an equal request does
     * nothing and a differing one emits again.
     */
    private fun setLikeInternal(isLike: Boolean, byUser: Boolean) {
        val originalLiked = mVisibilityStatus?.liked ?: false
        if (originalLiked != isLike) {
            // The emission runs in the view's coroutine scope. Logging happens only when
            // circleArticle is set.
            viewScope.launch {
                _likeStatusFlow.emit(isLike to byUser)
            }
            circleArticle?.let {
                val event =
                    if (isLike) "thread_thumbs_up" else "thread_cancel_thumbs_up"
                val logParams = it.generateEventParams()
                logParams.add("screen_name" to "ThreadsDetails")
                logParams.add("entry_position" to "ThreadsDetails")
                SDKLogEventUtils.logEvent(
                    event, *logParams.toTypedArray()
                )
            }
        }
    }

    /**
     * The floating button only ever likes and does not consult mLikeBlocker. A true result from
     * the login check stops the tap.
     */
    fun bindFab(fab: FloatingActionButton) {
        fab.setOnClickListener {
            if (RouterUtils.jumpToLoginVerify()) return@setOnClickListener
            setLikeInternal(true, true)
        }
    }

    /**
     * Order matters: the hint is reset without opening the panel, the view model's data is
     * cleared, the input is re-mirrored from that cleared data, and then the dialog is dismissed.
     */
    fun clear(threadsCommentsViewModel: ThreadsCommentsViewModel) {
        mComment = null
        setTargetedComment(null)
        threadsCommentsViewModel.clearActivatedCommentData()
        refreshWithComment(threadsCommentsViewModel.activatedCommentData)
        threadsCommentsViewModel.dismissCommentDialog()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setCanFocus(permission: Permission) {
        // mNotInCircle becomes true whenever the permission lacks this flag.
        mNotInCircle = !permission.has(8796093022208L)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.un_login_state -> RouterUtils.jumpToLoginVerify()
            R.id.like_count, R.id.button_like -> {
                if (RouterUtils.jumpToLoginVerify()) return
                val interceptor = mLikeBlocker
                val liked = mVisibilityStatus?.liked == true
                // The blocker is asked about the target state, the opposite of the current liked
                // flag.
                if (interceptor == null || !interceptor(this, !liked)) {
                    setLikeInternal(!liked, true)
                }
            }

            R.id.favorite_count, R.id.button_favorite -> {
                if (RouterUtils.jumpToLoginVerify()) return
                handleFavoriteCallback?.invoke()
            }

            R.id.label_share, R.id.button_share -> onShareEvent?.invoke()
            R.id.button_send -> {
                onSendClicked?.invoke()
            }
        }
    }

    /**
     * Zero or negative counts show the likes label instead of a number; for example 0 shows the
     * label and 1500 shows the formatted count.
     */
    var likeCount: Int
        get() = mArticleLikeCount
        set(c) {
            mArticleLikeCount = c
            mLikeCount.text = if (mArticleLikeCount > 0) {
                mNumberFormat.format(mArticleLikeCount)
            } else {
                resources.getString(com.oplus.community.resources.R.string.nova_community_profile_tab_likes)
            }
        }

    /**
     * Same rule as likeCount: a positive count is formatted, anything else shows the saved label.
     */
    fun setFavoriteState(isFavorite: Boolean, favoriteCount: Int) {
        mFavoriteButton.isActivated = isFavorite
        mFavoriteCount.text = if (favoriteCount > 0) {
            mNumberFormat.format(favoriteCount)
        } else {
            resources.getString(com.oplus.community.resources.R.string.nova_community_profile_tab_saved)
        }
    }

    fun setLikeBlocker(blocker: ((CommentView, Boolean) -> Boolean)?) {
        this.mLikeBlocker = blocker
    }

    /**
     * A null quotable is ignored. Otherwise only the panel opens; the quotable itself is not
     * stored here.
     */
    fun setQuoted(quotable: Quotable?) {
        quotable ?: return
        openCommentPanel()
    }

    /**
     * The hint is updated on every call. The panel opens for a non-null comment, or for null only
     * when showKeyboardWhenNull is set.
     */
    fun setTargetedComment(comment: Comment?, showKeyboardWhenNull: Boolean = false) {
        this.setInputHint(comment)
        if (comment != null || showKeyboardWhenNull) {
            openCommentPanel()
        }
    }

    fun startEdit(commentData: CommentData) {
        openCommentPanel()
    }

    fun startComment() {
        openCommentPanel()
    }

    /**
     * setText triggers the text watcher, so sticker codes in the content become placeholders. The
     * send state and the overflow tip are then both re-derived from the same data.
     */
    fun refreshWithComment(comment: CommentData) {
        mInputBox.setText(comment.content)
        mSendButton.isEnabled = comment.canSubmit
        handleCommentLimit(comment.content)
    }
}
