/*
 * Top-level extension helpers for screens, feed lists, rich text, video and dialogs. The sticker
 * helpers form a chain: convertToStickerImageSpanList collects StickerImageSpan objects,
 * convertToStickerImageParamsList adds each span's range and text, and
 * replaceToSpecialCharForImageSticker and getRealSize build on that. setInputLengthTips calls
 * getRealSize on every edit. showCommonDialog turns resource ids into strings and hands them to
 * showCommonDialogBy, which builds, adjusts and shows the dialog. The only shared state read here
 * is the global Jzvd.CURRENT_JZVD, checked when a RecyclerView child detaches.
 */
@file:JvmName("ExtensionsKt")

package com.oplus.community.common.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.jzvd.Jzvd
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.community.common.ui.architecture.BaseActivity
import com.oplus.community.common.ui.architecture.BaseFragment
import com.oplus.community.common.ui.custommedia.JZMediaExo
import com.oplus.community.common.ui.entity.ImageStickerParams
import com.oplus.community.common.ui.umviewholder.HomeThreadsPageUiModel
import com.oplus.community.common.ui.utils.SizeDeterminerListener
import com.oplus.community.common.ui.view.VideoPlayerView
import com.oplus.community.common.utils.getFormatLimitContent
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.LikeDto
import com.oplus.community.model.entity.util.LikePage
import com.oplus.community.model.entity.util.adjustMarginForDialog
import com.oplus.richtext.core.spans.StickerImageSpan
import java.io.File
import kotlin.math.roundToInt

/**
 * Swaps the fragment in containerId synchronously; allowStateLoss is true, so this does not throw
 * after onSaveInstanceState, but the change can be lost on restore.
 */
fun BaseActivity.setupFragment(@IdRes containerId: Int, fragment: Fragment) {
    supportFragmentManager.commitNow(true) {
        setReorderingAllowed(true)
        replace(containerId, fragment)
    }
}

/**
 * Sets up a Toolbar for the activity.
 *
 * @param toolbarLayoutId The ID of the Toolbar view.
 */
fun BaseActivity.setupToolBar(@IdRes toolbarLayoutId: Int) {
    // The cast throws if the id resolves to no view or to a view that is not a Toolbar.
    setupToolBar(findViewById<View>(toolbarLayoutId) as Toolbar)
}

/**
 * Only shows the up arrow; handling the up press is left to the activity.
 */
fun BaseActivity.setupToolBar(toolbar: Toolbar) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

/**
 * The fragment manager creates an instance of the class and gives it bundle as its arguments.
 */
fun BaseActivity.setupFragment(@IdRes containerId: Int, fragment: Class<out Fragment>, bundle: Bundle?) {
    supportFragmentManager.commitNow(true) {
        setReorderingAllowed(true)
        replace(containerId, fragment, bundle)
    }
}

/**
 * Invokes the listener directly with this view as the source; a null listener does nothing.
 */
fun View.callOnClick(onClickListener: View.OnClickListener?) {
    onClickListener?.onClick(this)
}

/**
 * 点赞更新，对threads点赞数据更新
 */
fun CircleArticle.convertArticleLikeParams(block: ((Boolean, LikeDto) -> Unit)? = null): LikeDto{
    // modifyLikeInfoByThreads runs on the new LikeDto before it is returned, so callers receive it
    // already adjusted.
    return LikeDto(
        likePage = LikePage.ThreadsListPage,
        threads = this,
        block = block
    ).apply { modifyLikeInfoByThreads() }
}

/**
 * 点赞更新，对comment点赞数据更新
 */
fun CommentDTO.convertLikeParams(
    likePage: LikePage,
    threadsId: Long?,
    threads: CircleArticle?,
    block: ((Boolean, LikeDto) -> Unit)? = null
): LikeDto {
    // The comment is stored as a pair with threadsId, which may be null; modifyLikeInfoByComment
    // runs before return.
    return LikeDto(
        likePage = likePage,
        threads = threads,
        comment = threadsId to this,
        block = block
    ).apply { modifyLikeInfoByComment() }
}

/**
 * 根据富文本上的表情图片信息，构造出表情的集合数据信息
 */
fun CharSequence.convertToStickerImageParamsList(
    start: Int? = null,
    end: Int? = null
): List<ImageStickerParams> {
    // Gives an empty list for text that is not Spanned or has no stickers; ranges come from each
    // span itself, so a sticker only partly inside start..end still yields its full range.
    val results = mutableListOf<ImageStickerParams>()
    (this as? Spanned)?.apply {
        convertToStickerImageSpanList(start, end)?.forEach { span ->
            val spanStart = getSpanStart(span)
            val spanEnd = getSpanEnd(span)
            val content = subSequence(spanStart, spanEnd)
            results.add(ImageStickerParams(content, spanStart, spanEnd, span))
        }
    }
    return results
}

/**
 * 根据富文本内容，返回所有的表情信息
 */
fun CharSequence.convertToStickerImageSpanList(start: Int? = null, end: Int? = null): Array<out StickerImageSpan>? {
    // Empty text, like non-Spanned text, yields null rather than an empty array, so callers go
    // through ?.
    return if (this.isEmpty()) {
        null
    } else {
        // Clamps start into 0..length, e.g. with length 10, -3 becomes 0 and 15 becomes 10.
        val startIndex = (start ?: 0).run { if (this < 0) 0 else this}.run { if (this > this@convertToStickerImageSpanList.length) this@convertToStickerImageSpanList.length else this }

        // end defaults to length and is clamped the same way, e.g. 12 on length 10 becomes 10.
        val endIndex = (end ?: this.length).run { if (this < 0) 0 else this }.run { if (this > this@convertToStickerImageSpanList.length) this@convertToStickerImageSpanList.length else this }
        // 取出所有的StickerImageSpan
        (this as? Spanned)?.getSpans(startIndex, endIndex, StickerImageSpan::class.java)
    }
}

/**
 * 对集合数据进行去重处理
 */
fun dataDistinct(list: List<HomeThreadsPageUiModel<*>?>): MutableList<HomeThreadsPageUiModel<*>> {
    // Keys are the article id for CircleArticle data and hashCode otherwise, with 0 for null data,
    // so all items with null data share one key and only the first survives.
    val set = mutableSetOf<Any>()
    val result = mutableListOf<HomeThreadsPageUiModel<*>>()
    list.filterNotNull().forEach { item ->
        val key =
            when (item.data) {
                is CircleArticle -> (item.data as CircleArticle).id
                else -> item.data?.hashCode() ?: 0
            }
        // add returns false for a repeated key, so the first occurrence wins and input order is
        // preserved.
        if (set.add(key)) {
            result.add(item)
        }
    }
    return result
}

/**
 * The callback receives this view along with the measured size; the listener is returned to the
 * caller.
 */
fun View.determineSize(action: (view: View, size: Size) -> Unit): SizeDeterminerListener {
    return SizeDeterminerListener.add(view = this) { size -> action(this, size) }
}

/**
 * Rounds to the nearest pixel, e.g. 8f at density 2.75 gives 22.
 */
fun Float.dp(resources: Resources) = (this * resources.displayMetrics.density).roundToInt()

/**
 * 获取删除的数据集合
 */
fun filterPrePageData(list: MutableList<HomeThreadsPageUiModel<*>>): List<HomeThreadsPageUiModel<*>> {
    // Moves the last 20 items out of list and returns them; with 20 or fewer, all are moved. E.g.
    // size 25 returns items 5..24 and list keeps 0..4.
    val result = mutableListOf<HomeThreadsPageUiModel<*>>()
    if (list.isNotEmpty()) {
        val size = list.size
        if (size > 20) {
            // addAll copies out of the subList view before list is modified, which keeps the
            // result valid; removeAll then drops every element equal to one in result, including
            // equal items among the first entries.
            result.addAll(list.subList(size - 20, size))
            list.removeAll(result)
        } else {
            result.addAll(list)
            list.clear()
        }
    }
    return result
}

fun filterSpecialItemById(
    list: MutableList<HomeThreadsPageUiModel<*>>,
    isSpecialItem: ((item: HomeThreadsPageUiModel<*>?) -> Boolean)? = null,
    updateUi: (() -> Unit)? = null
) {
    // Only the first matching item is removed; a null predicate matches nothing and leaves the
    // list unchanged.
    var removeIndex = -1
    var index = 0
    val iterator = list.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        if (isSpecialItem?.invoke(item) == true) {
            removeIndex = index
            break
        }
        index++
    }
    // removeIndex stays -1 when nothing matched, so this check skips removal, and updateUi runs
    // only after a removal.
    if (removeIndex in 0 until list.size) {
        list.removeAt(removeIndex)
        updateUi?.invoke()
    }
}

/**
 * 这里需要确保Span不重叠
 * 生成本地评论
 */
fun CharSequence.generateLocalComment(): SpannableString {
    // Copies text and spans, then replaces each sticker span with a clone flagged
    // isConvertToLocalUrl, so the receiver's spans stay unflagged; a clone that is not a
    // StickerImageSpan leaves that range without a sticker span.
    return SpannableString(this).apply {
        this@generateLocalComment.convertToStickerImageParamsList().forEach { imageSpan ->
            removeSpan(imageSpan.stickerSpan)
            (imageSpan.stickerSpan.cloneSpan() as? StickerImageSpan)?.let { cloneSpan ->
                cloneSpan.isConvertToLocalUrl = true
                // With SPAN_EXCLUSIVE_INCLUSIVE, text typed at the end of the range extends the
                // span, text typed at its start does not.
                setSpan(cloneSpan, imageSpan.startIndex, imageSpan.endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }
}

/***
 * 获取选择器中的数据
 */
fun CharSequence.generateSelectData(): SpannableString {
    // Built from toString, so the copy starts with no spans and ends up holding only the cloned
    // sticker spans; other span types are dropped.
    return SpannableString(this.toString()).apply {
        this@generateSelectData.convertToStickerImageParamsList().forEach { imageSpan ->
            (imageSpan.stickerSpan.cloneSpan() as? StickerImageSpan)?.let { cloneSpan ->
                cloneSpan.isConvertToLocalUrl = true
                setSpan(cloneSpan, imageSpan.startIndex, imageSpan.endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }
}
/**
 * 获取当前帧的图片
 */
fun GifDrawable.getCurrentFrame(): Bitmap {
    // Draws the GIF's current state into a bitmap of its intrinsic size; createBitmap throws if
    // either dimension is not positive.
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        // Canvas has no draw(Canvas), so this resolves to the GifDrawable's draw with the canvas;
        // setBitmap(null) then detaches the canvas from the bitmap.
        draw(/* canvas = */ this)
        setBitmap(null)
    }
    return bitmap
}

fun Context.getDiskCacheDirectory(): File {
    // Only builds the path; the directory is not created here.
    return File(this.cacheDir, "Video")
}

/**
 * 获取列表的布局
 */
fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    // attachToRoot is false: the parent supplies layout params but does not receive the view, as
    // RecyclerView items require.
    return LayoutInflater.from(this.context).inflate(
        layoutResId,
        this, false
    )
}

/**
 * 获取文本真正的长度,图片表情符号全部转换为一个多空格字符
 */
fun CharSequence.getRealSize(isDeleteLineBreak: Boolean, isReplaceEmptyForStickerImage: Boolean = false): Int {
    // E.g. "ab" + one sticker + "\n": the sticker becomes one space, so the count is 3 with line
    // breaks deleted and 4 without.
    return this.replaceToSpecialCharForImageSticker(isReplaceEmptyForStickerImage).run {
        if (isDeleteLineBreak) {
            this.replacePlaceholderChars().length
        } else this.length
    }
}

/**
 * 处理数据变化
 */
fun FragmentStateAdapter.handleChanging() {
    // When the adapter raises a page to RESUMED, the returned listener runs after that update and
    // makes the page the primary navigation fragment of its manager; other states use the default
    // result.
    this.registerFragmentTransactionCallback(
        object : FragmentStateAdapter.FragmentTransactionCallback() {
        override fun onFragmentMaxLifecyclePreUpdated(
            fragment: Fragment,
            maxLifecycleState: Lifecycle.State
        ): OnPostEventListener {
            if (maxLifecycleState == Lifecycle.State.RESUMED) {
                return OnPostEventListener {
                    with(fragment.parentFragmentManager.beginTransaction()) {
                        setPrimaryNavigationFragment(fragment)
                        commitNow() // runs immediately
                    }
                }
            }
            return super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState)!!
        }
    }
)
}

/**
 * 检测子view的方向是否是RTL
 */
fun View.isRtl() = this.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * 更新你点赞状态
 */
fun List<HomeThreadsPageUiModel<*>>.manualUpdateThreadsLikeValue(
    threads: CircleArticle,
    likeDto: LikeDto
) {
    // Matches on likeDto.threads' articleId, not on threads; if no model matches, neither the list
    // nor threads is changed.
    val findModel =
        find { (it.data as? CircleArticle)?.articleId == likeDto.threads?.articleId }
    findModel?.let {
        (it.data as? CircleArticle)?.isILike = likeDto.liked
        threads.isILike = likeDto.liked
    }
}

/**
 * 修改富文本内部表情键的路径属性
 */
fun CharSequence.modifyStickerImageLocalUrlProperty(isLocal: Boolean = true) {
    // Changes the spans in place on the receiver; empty or non-Spanned text is left alone.
    convertToStickerImageSpanList()?.forEach { imageSpan ->
        imageSpan.isConvertToLocalUrl = isLocal
    }
}

/**
 * 这里需要思考的是，在哪些情况下需要进行视频的释放工作，避免在一些非必要的场景下释放，导致功能异常
 * 滑动时，控件自身消失的情况，存在RecyclerView复用的情况，列表item中比较特殊的控件，滑动之后，wh = 0或者去除时，都应该退出动画
 */
fun RecyclerView.releaseVideoOnViewDetached() {
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
        }

        /**
         * 将要删除childView
         */
        override fun onChildViewDetachedFromWindow(view: View) {
            // Items without a video_view child are ignored.
            val childView = view.findViewById<View>(R.id.video_view)
            LogUtils.e("JZVD", "onChildViewDetachedFromWindow ${childView?.javaClass}")
            if (childView is Jzvd) {
                val jzvd = Jzvd.CURRENT_JZVD
                val currentDataSource = jzvd?.jzDataSource
                // Releases all videos only when the detached player holds the URL now playing in
                // the global player, so unrelated items scrolling away leave playback alone;
                // fullscreen playback is kept.
                if (jzvd != null && currentDataSource != null && childView.jzDataSource?.containsTheUrl(currentDataSource.currentUrl) == true) {
                    if (jzvd.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos()
                    }
                }
            }
        }
    })
}

/**
 * 去除掉占位的特殊字符
 */
fun String.replacePlaceholderChars(): String {
    // Strips specific invisible characters and then every newline; the paired sequences ending in
    // "\n" must run before the plain "\n" removal, or their first character would be left behind.
    return this.replace("\u200c", "") // [8204]
        .replace("\u200b", "") // [8203]
        .replace("\ufeff", "") // [65279]
        .replace("\u200e", "") // [8206]
        .replace("\u200a\u200a", "") // [8202][8202]
        .replace("\u200a\n", "") // [8202][10]
        .replace("\u2009\n", "") // [8201][10]
        .replace("\n", "")
}

/**
 * 根据富文本中的表情键，替换为特殊字符
 */
fun CharSequence.replaceToSpecialCharForImageSticker(isReplaceEmptyForStickerImage: Boolean = false): String {
    // Replacement goes by text, not position: every occurrence of a sticker's text is replaced,
    // including plain text that equals it.
    val list = convertToStickerImageParamsList()
    var imageContent = this.toString()
    // A single space makes each sticker count as one character; the empty string makes it count as
    // zero.
    val placeholderChar = if(isReplaceEmptyForStickerImage){ "" }else{" "}
    list.forEach { item ->
        imageContent = imageContent.replace(
            item.sticker.toString(),
            placeholderChar
        )
    }
    return imageContent
}

/**
 * hdr屏幕下，匹配位图中的hdr信息
 */
fun Activity.setColorModeBy(
    bitmap: Bitmap,
    fallbackColorMode: Int = ActivityInfo.COLOR_MODE_DEFAULT
) {
    // Gainmaps exist only from API 14 (Upside Down Cake), so older versions get the fallback; on
    // newer ones HDR is chosen only for an HDR screen and a bitmap carrying a gainmap.
    window.colorMode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // not supported on Android versions below 14
        fallbackColorMode
    } else if (resources.configuration.isScreenHdr && bitmap.hasGainmap()) {
        ActivityInfo.COLOR_MODE_HDR
    } else {
        fallbackColorMode
    }
}

/**
 * 设置输入框的超限的数据显示
 */
fun EditText.setInputExceededTips(
    limitTips: TextView,
    limit: Int,
    block: ((Boolean) -> Unit)? = null
) {
    // Counts the raw length, sticker text included, unlike setInputLengthTips, which uses
    // getRealSize.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val currentCount = s?.length ?: 0
            val isOverflow = currentCount > limit
            // block gets the overflow flag on every change, before the tip is updated.
            block?.invoke(isOverflow)
            if (isOverflow) {
                limitTips.isVisible = true
                // The plural is picked by the excess, e.g. limit 100 with 103 characters uses
                // quantity 3.
                limitTips.text = this@setInputExceededTips.context.resources.getQuantityString(
                    com.oplus.community.resources.R.plurals.nova_community_text_exceeded,
                    currentCount - limit,
                    currentCount - limit
                )
                limitTips.setTextColor(
                    ContextCompat.getColor(
                        this@setInputExceededTips.context,
                        com.oplus.community.resources.R.color.coui_common_warning_color
                    )
                )
            } else {
                limitTips.isVisible = false
            }
        }
    })
}

/**
 * 输入框，输入提示
 */
fun EditText.setInputLengthTips(
    limitTips: TextView,
    limit: Int,
    block: ((content: String?) -> Unit)? = null,
    isDeleteLineBreak: Boolean = false
) {
    // Starts at a count of 0 whatever text is already present; the tip is only recomputed after
    // the next edit.
    limitTips.text = getFormatLimitContent(0, limit)
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            // Current characters.
            val currentKb = s?.getRealSize(isDeleteLineBreak) ?: 0

            // Counts stickers as one character each; the count is still shown past the limit, only
            // the color turns to warning.
            limitTips.text = getFormatLimitContent(currentKb, limit)
            if (currentKb > limit) {
                limitTips.setTextColor(
                    ContextCompat.getColor(
                        this@setInputLengthTips.context,
                        com.oplus.community.resources.R.color.coui_common_warning_color
                    )
                )
            } else {
                limitTips.setTextColor(
                    ContextCompat.getColor(
                        this@setInputLengthTips.context,
                        com.oplus.community.resources.R.color.coui_common_hint_color
                    )
                )
            }
            // block receives plain text without spans and is skipped when s is null.
            s?.let {
                block?.invoke(s.toString())
            }
        }
    })
}

/**
 * Same synchronous, state-loss-tolerant replace as setupFragment, restricted to BaseFragment
 * types.
 */
fun BaseActivity.setupBaseFragment(@IdRes containerId: Int, fragment: BaseFragment<out ViewDataBinding>) {
    supportFragmentManager.commitNow(allowStateLoss = true) {
        setReorderingAllowed(true)
        replace(containerId, fragment)
    }
}

/**
 * 设置播放器监听
 */
fun VideoPlayerView.setupViaExo(
    url: String?,
    poster: String?,
    title: String?,
    owner: LifecycleOwner
) {
    // With a null url the player is not set up, but it is still registered as a lifecycle observer
    // of owner.
    this.setPoster(poster)
    // JZMediaExo is passed as the media engine class for playback.
    url?.let { setUp(it, title, 0, JZMediaExo::class.java) }
    owner.lifecycle.addObserver(this)
}

fun Context.showCommonDialog(
    titleId: Int? = null,
    contentId: Int? = null,
    customView: View? = null,
    positiveId: Int? = null,
    negativeId: Int? = null,
    positiveCallback: (() -> Unit)? = null,
    negativeCallback: (() -> Unit)? = null,
): AlertDialog {
    // Each id is resolved only when non-null; an id with no string resource makes getString throw.
    return showCommonDialogBy(
        titleId?.let { this@showCommonDialog.getString(it) },
        contentId?.let { this@showCommonDialog.getString(it) },
        customView,
        positiveId?.let { this@showCommonDialog.getString(it) },
        negativeId?.let { this@showCommonDialog.getString(it) },
        positiveCallback,
        negativeCallback,
    )
}

fun Context.showCommonDialogBy(
    title: String? = null,
    content: String? = null,
    customView: View? = null,
    positive: String? = null,
    negative: String? = null,
    positiveCallback: (() -> Unit)? = null,
    negativeCallback: (() -> Unit)? = null
): AlertDialog {
    // Each part is set only when present; a button is added only with a non-empty label, so a
    // callback without a label never fires.
    val alert = COUIAlertDialogBuilder(this@showCommonDialogBy)
        .apply {
            if (!title.isNullOrEmpty()) {
                this.setTitle(title)
            }
            if (!content.isNullOrEmpty()) {
                this.setMessage(content)
            }
            customView?.let {
                this.setView(it)
            }
            if (!positive.isNullOrEmpty()) {
                this.setPositiveButton(positive) { _, _ ->
                    positiveCallback?.invoke()
                }
            }
            if (!negative.isNullOrEmpty()) {
                this.setNegativeButton(negative) { _, _ ->
                    negativeCallback?.invoke()
                }
            }
        }
    // Margins are adjusted on the created window before the dialog is shown and returned.
    return alert.create().apply {
        this@showCommonDialogBy.adjustMarginForDialog(window)
    }.also { it.show() }
}
