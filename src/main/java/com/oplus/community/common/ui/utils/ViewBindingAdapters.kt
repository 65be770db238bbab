/*
 * Data binding adapters that turn layout XML attributes into image loading with Glide, video
 * player setup, click navigation and RecyclerView adapter wiring for explore, circle and profile
 * views. Most adapters accept nullable data and, when it is missing, either load a placeholder
 * drawable or return early without changing the view. Several adapters share helpers: imageUrl and
 * the fallback branch of loadImage both go through imageUri, and both video adapters go through
 * the private loadVideoData. Palette extraction is attached as a Glide request listener only when
 * a paletteCallBack is bound. A few plain extension helpers sit alongside the adapters.
 */
package com.oplus.community.common.ui.utils

import android.annotation.SuppressLint
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterViewFlipper
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.piasy.biv.view.BigImageView
import com.google.android.flexbox.FlexboxLayout
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.CircleJoinedData
import com.oplus.community.common.entity.ExplorePopularDTO
import com.oplus.community.common.entity.KnownSizeImage
import com.oplus.community.common.entity.LiteUser
import com.oplus.community.common.entity.SlimUserInfo
import com.oplus.community.common.entity.video.IVideoActionListener
import com.oplus.community.common.ui.adapter.ExploreSmallBannerAdapter
import com.oplus.community.common.ui.adapter.ExploreTabAdapter
import com.oplus.community.common.ui.base.CircleJoinedListAdapter
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.data.BannerListBean
import com.oplus.community.common.ui.data.ExplorePopularSet
import com.oplus.community.common.ui.data.ExploreSmallBannerSet
import com.oplus.community.common.ui.data.ExploreTabUiModelSet
import com.oplus.community.common.ui.data.ExploreTrendingTopicSet
import com.oplus.community.common.ui.glide.BitmapPalette
import com.oplus.community.common.ui.glide.GlidePalette
import com.oplus.community.common.ui.umviewholder.TrendingTopicAdapter
import com.oplus.community.common.ui.view.IExploreBannerItemHandler
import com.oplus.community.common.ui.view.VideoPlayerView
import com.oplus.community.common.ui.widget.AvatarLayout
import com.oplus.community.common.ui.widget.CircleMineFollowingRecyclerview
import com.oplus.community.common.ui.widget.ExploreBannerFrameLayout
import com.oplus.community.common.ui.widget.RecommendedUsersLayout
import com.oplus.community.common.ui.widget.SquareNineView
import com.oplus.community.common.ui.setupViaExo
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.common.utils.UserInfoUtils
import com.oplus.community.common.utils.useLargeLayout
import com.oplus.community.common.utils.viewUserProfile
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.resources.R
import com.therouter.TheRouter

/**
 * With requireAll = false, data binding may call this with any subset of the three attributes
 * bound, and the unbound ones arrive as null.
 */
@BindingAdapter(value = ["imageUri", "paletteCallBack", "paletteRect"], requireAll = false)
fun imageUri(imageView: ImageView, imageUri: Uri?, paletteCallBack: BitmapPalette.CallBack?, paletteRect: Rect?) {
    // There are three cases. A null Uri loads the placeholder drawable as the image itself. A Uri
    // with no callback loads with the placeholder shown while loading. Otherwise the Uri is loaded
    // with a palette listener keyed by the Uri string and the optional rect.
    when {
        imageUri == null -> {
            Glide.with(imageView)
                .load(R.drawable.bg_default_image_place_holder)
                .into(imageView)
        }
        paletteCallBack == null -> {
            Glide.with(imageView)
                .load(imageUri)
                .placeholder(R.drawable.bg_default_image_place_holder)
                .into(imageView)
        }
        else -> {
            // Unlike the branch above, no placeholder is set on this request.
            Glide
                .with(imageView)
                .load(imageUri)
                .listener(
                    GlidePalette
                        .with(
                            imageUri.toString(),
                            paletteRect
                        )
                        .intoCallBack(paletteCallBack)
                )
                .into(imageView)
        }
    }
}

/**
 * The article's first image is shown only when the article has exactly one image. With no first
 * image, or an imageCount of 0 or 2, the plain click listener is cleared and the view's images are
 * left as they are.
 */
@BindingAdapter(value = ["loadSingleImage", "imageHandler"])
fun loadFirstCircleImage(squareNineView: SquareNineView, article: CircleArticle?, imageHandler: IThreadsActionHandler?) {
    val attachment = article?.firstImage
    if (attachment == null || article.imageCount != 1) {
        squareNineView.setOnClickListener(null)
        return
    }
    squareNineView.setImageResources(listOf(attachment), true)
    // The click opens the large-image viewer at index 0, which is the article's only image.
    squareNineView.setOnImageClickListener { _, _ ->
        imageHandler?.viewLargerImage(article, null, 0)
    }
}

/**
 * This overload binds the same attributes to a bare attachment, and data binding picks the
 * overload by the bound value's type.
 */
@BindingAdapter(value = ["loadSingleImage", "imageHandler"])
fun loadFirstCircleImage(squareNineView: SquareNineView, attachment: AttachmentInfoDTO?, imageHandler: IThreadsActionHandler?) {
    if (attachment == null) {
        squareNineView.setOnClickListener(null)
        return
    }
    squareNineView.setImageResources(listOf(attachment), true)
    // Sticker images get their own mode; otherwise it depends on whether the large layout is in use
    val mode = when {
        attachment.isSticker() -> {
            2
        }

        squareNineView.context.useLargeLayout -> {
            1
        }

        else -> 0
    }
    squareNineView.setSingleImageConstraintMode(mode)
    squareNineView.setOnImageClickListener { _, _ ->
        imageHandler?.viewLargerImage(attachment, null)
    }
}

/**
 * The attribute is non-null here; the string is parsed into a Uri before it is shown.
 */
@BindingAdapter("imageUri")
fun imageUri(imageView: BigImageView, imageUri: String) {
    imageView.showImage(imageUri.toUri())
}

/**
 * The layout is inflated with attachToRoot false, so the cast and the action run before addView
 * attaches the view. The cast throws ClassCastException if the layout's root is not a T.
 */
inline fun <reified T : View> FlexboxLayout.addViewWithAction(inflater: LayoutInflater, @LayoutRes layoutId: Int, crossinline action: T.() -> Unit) {
    inflater.inflate(layoutId, this, false).apply {
        (this as T).apply(action)
    }.also(::addView)
}

/**
 * A null URL loads the default avatar directly. Otherwise the default avatar is only the
 * placeholder while the URL loads.
 */
@BindingAdapter("avatarUrl")
fun avatarUrl(imageView: ImageView, avatarUrl: String?) {
    when (avatarUrl) {
        null -> Glide.with(imageView).load(R.drawable.ic_avatar_default).into(imageView)
        else -> Glide
            .with(imageView)
            .load(avatarUrl)
            .placeholder(R.drawable.ic_avatar_default)
            .into(imageView)
    }
}

@BindingAdapter("activeRankSort")
@SuppressLint("UseCompatLoadingForDrawables")
fun bindActiveRankSort(textView: TextView, explorePopularDTO: ExplorePopularDTO?) {
    // The badge is visible only when isShowSort is exactly true, so a null DTO or a null flag
    // hides it.
    textView.visibility = if (explorePopularDTO?.isShowSort == true) View.VISIBLE else View.GONE
    // The text is set even when the badge is hidden, and a null sort becomes the string "null".
    textView.text = explorePopularDTO?.sort.toString()
    val background = if (textView.visibility == View.VISIBLE) {
        // Ranks 1, 2 and 3 get red, yellow and purple. Any other value, e.g. 4 or null, gets gray.
        when (explorePopularDTO?.sort) {
            1 -> com.oplus.community.common.ui.R.drawable.shape_bg_popular_red
            2 -> com.oplus.community.common.ui.R.drawable.shape_bg_popular_yellow
            3 -> com.oplus.community.common.ui.R.drawable.shape_bg_popular_purple
            else -> com.oplus.community.common.ui.R.drawable.shape_bg_popular_gray
        }
    } else {
        null
    }
    // A hidden badge has its background removed, so a recycled view keeps no colour from an
    // earlier item.
    if (background == null) {
        textView.background = null
    } else {
        textView.background = textView.context.getDrawable(background)
    }
}

/**
 * Despite its name, the first parameter is any View. Only the click behaviour is bound, and it is
 * decided when the click happens, from the captured circleInfo and userId.
 */
@BindingAdapter(value = ["circleInfo", "userId"], requireAll = false)
fun bindCircleEntrance(textView: View, circleInfo: CircleInfoDTO?, userId: Long?) {
    if (circleInfo == null) {
        textView.setOnClickListener(null)
        return
    }

    textView.setOnClickListener {
        // Clicks on a preview-threads entry do nothing.
        if (circleInfo.isPreviewThreads()) return@setOnClickListener
        with(textView.context) {
            // A profile entry opens the owner's own profile when userId is the current user.
            // Otherwise it opens that user's profile, or does nothing when userId is null. Any
            // other entry opens the circle plaza with the circle id.
            if (circleInfo.isProfile()) {
                if (UserInfoUtils.isOwner(userId)) {
                    RouterUtils.jumpToOwnerProfile(this)
                } else {
                    // This resolves to the imported Context extension taking a single id, not the
                    // adapter of the same name at the end of this file.
                    userId?.let { viewUserProfile(userId) }
                }
            } else {
                TheRouter
                    .build("circle/plaza")
                    .withLong("key_circle_id", circleInfo.id)
                    .navigation(this)
            }
        }
        return@setOnClickListener
    }
}

/**
 * requireAll defaults to true, so all three attributes must be bound. This is why owner can be
 * non-null.
 */
@BindingAdapter(value = ["customVideoInfo", "lifecycleOwner" , "videoActionListener"])
fun bindCustomVideo(videoPlayerView: VideoPlayerView, attachment: AttachmentInfoDTO?, owner: LifecycleOwner, videoActionListener: IVideoActionListener?) {
    // The view is re-measured only when both sizes are positive. Zero or negative sizes leave the
    // current measurement.
    if (attachment != null && attachment.sourceWidth > 0 && attachment.sourceHeight > 0) {
        videoPlayerView.reMeasureByVideoSize(attachment.sourceWidth, attachment.sourceHeight)
    }
    // The attachment's snapshot is passed as the cover image, and a null attachment hides the
    // player through loadVideoData.
    loadVideoData(videoPlayerView, attachment?.videoUrl, attachment?.snapshot, owner, videoActionListener)
}

@BindingAdapter(value = ["localCustomVideoInfo", "lifecycleOwner", "videoActionListener"])
fun bindLocalCustomVideo(videoPlayerView: VideoPlayerView, attachment: AttachmentUiModel?, owner: LifecycleOwner, videoActionListener: IVideoActionListener?) {
    attachment?.localAttachmentInfo?.let {
        if (it.sourceWidth > 0 && it.sourceHeight > 0) {
            videoPlayerView.reMeasureByVideoSize(it.sourceWidth, it.sourceHeight)
        }
    }
    // A missing local Uri leaves the url null, so the player is hidden when there is no local
    // attachment.
    val url = attachment?.localAttachmentInfo?.originUri?.toString()
    // The same local Uri string is used both as the video source and as the snapshot.
    loadVideoData(videoPlayerView, url, url, owner, videoActionListener)
}

/**
 * bindTo runs even for a null user. The click listener is set only when both user and handler are
 * present, so otherwise an earlier listener stays.
 */
@BindingAdapter(value = ["slimUserInfo", "handler"], requireAll = false)
fun bindSlimUserInfo(avatar: AvatarLayout, user: SlimUserInfo?, handler: IExploreBannerItemHandler?) {
    avatar.bindTo(user)
    if (user != null && handler != null) {
        avatar.setOnClickListener { handler.jumpToProfile(user.id) }
    }
}

/**
 * If the flipper's adapter is not a TrendingTopicAdapter, the safe cast makes this do nothing. A
 * null topic list is submitted as an empty list.
 */
@BindingAdapter(value = ["bindTrendingTopic"])
fun bindTrendingTopic(adapterViewFlipper: AdapterViewFlipper, topicSet: ExploreTrendingTopicSet) {
    (adapterViewFlipper.adapter as? TrendingTopicAdapter)?.submitData(topicSet.trendingTopicList ?: emptyList())
}

@BindingAdapter(value = ["bindVideoDirection", "videoView"])
fun bindVideoDirection(constraintLayout: ConstraintLayout, image: AttachmentInfoDTO?, videoView: VideoPlayerView) {
    // Cloning copies the layout's current constraints, so applying the set changes only the video
    // view's width.
    ConstraintSet().apply {
        clone(constraintLayout)
        // A vertical video gets the fixed width from the dimension resource and the small control
        // mode. Any other video, or a null attachment, is stretched with MATCH_CONSTRAINT.
        if (image != null && image.isVertical) {
            constrainWidth(videoView.id, constraintLayout.resources.getDimensionPixelSize(com.oplus.community.common.ui.R.dimen.article_vertical_video_width_in_list))
            videoView.setIsUseSmallControlModel(true)
        } else {
            constrainWidth(videoView.id, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        }
        applyTo(constraintLayout)
    }

}

@BindingAdapter(value = ["clipToBackground"])
fun clipToBackground(view: View, clip: Boolean = true) {
    view.clipToOutline = clip
}

/**
 * This is the String version of imageUri. A null string becomes a null Uri, which loads the
 * placeholder drawable.
 */
@BindingAdapter(value = ["imageUrl", "paletteCallBack", "paletteRect"], requireAll = false)
fun imageUrl(imageView: ImageView, image: String?, paletteCallBack: BitmapPalette.CallBack?, paletteRect: Rect?) {
    imageUri(imageView, image?.toUri(), paletteCallBack, paletteRect)
}

/**
 * Square images count as vertical: 1080x1080 is true and 1920x1080 is false. A zero size in either
 * dimension gives false.
 */
val KnownSizeImage.isVertical: Boolean
    get() = iWidth > 0 && iHeight > 0 && iHeight >= iWidth

@BindingAdapter(value = ["showAttachment"], requireAll = false)
fun loadAttachment(imageView: ImageView, attachment: AttachmentInfoDTO?) {
    // A video shows its snapshot. Anything else, including null, passes the attachment object
    // itself to Glide as the model.
    if (attachment?.isVideo() == true) {
        Glide.with(imageView).load(attachment.snapshot)
            .apply {
                error(R.drawable.bg_default_image_place_holder)
                    .placeholder(R.drawable.bg_default_image_place_holder)
                    .into(imageView)
            }
    } else {
        // The same error and placeholder drawables are used here, so both branches look the same
        // while loading or on failure.
        Glide.with(imageView).load(attachment).apply {
            error(R.drawable.bg_default_image_place_holder)
                .placeholder(R.drawable.bg_default_image_place_holder)
                .into(imageView)
        }
    }

}

/**
 * A null data value changes nothing, so the previous banners and click handler stay. Inside the
 * lambda, data is the clicked banner, which shadows the outer list.
 */
@BindingAdapter(value = ["loadBannerData", "bannerHandler"], requireAll = true)
fun loadBannerData(exploreBannerFrameLayout: ExploreBannerFrameLayout, data: BannerListBean?, handler: IThreadsActionHandler?) {
    if(data != null) {
        exploreBannerFrameLayout.setData(data.banners)
        exploreBannerFrameLayout.onItemClick = { data, position ->
            handler?.handleBanner(data, position)
        }
    }
}

@BindingAdapter(value = ["loadCircleMineListData"], requireAll = true)
fun loadCircleListData(circleMineFollowingRecyclerview: CircleMineFollowingRecyclerview, data: List<CircleJoinedData>?) {
    // A new adapter is created and attached each time the list is non-empty. A null or empty list
    // keeps whatever adapter is already attached.
    if (!data.isNullOrEmpty()) {
        CircleJoinedListAdapter().also {
            circleMineFollowingRecyclerview.setAdapter(it)
            it.setData(data)
        }
    }
}

@BindingAdapter(value = ["loadExploreTabsData", "tabHandler"], requireAll = true)
fun loadExploreTabsData(recyclerview: RecyclerView, data: ExploreTabUiModelSet?, handler: IThreadsActionHandler?) {
    handler?.let {
        val exploreTabAdapter = ExploreTabAdapter(it)
        recyclerview.adapter = exploreTabAdapter
        if (!data?.exploreTabInfoList.isNullOrEmpty()) {
            exploreTabAdapter.setList(data?.exploreTabInfoList)
        }
    }
}

@BindingAdapter(value = ["showImage", "fallbackUrl", "paletteCallBack", "paletteRect"], requireAll = false)
fun loadImage(imageView: ImageView, image: AttachmentInfoDTO?, fallbackUrl: String?, paletteCallBack: BitmapPalette.CallBack?, paletteRect: Rect?) {
    when {
        // Local attachments load from their local Uri, and others pass the DTO to Glide. The
        // palette listener is keyed by image.url in both cases.
        image != null -> Glide.with(imageView).load(if (image.isLocalUri()) image.localUri else image).apply(RequestOptions()).let {
            if (paletteCallBack != null) {
                it.listener(
                    GlidePalette
                        .with(
                            image.url,
                            paletteRect
                        )
                        .intoCallBack(paletteCallBack)
                )
            } else {
                it
            }
        }.error(R.drawable.bg_default_image_place_holder)
            .placeholder(R.drawable.bg_default_image_place_holder)
            .into(imageView)

        // With no attachment, a fallback URL goes through imageUri with no palette, which shows
        // the placeholder while loading.
        fallbackUrl != null -> {
            imageUri(imageView, fallbackUrl.toUri(), null, null)
        }
        else -> Glide.with(imageView).load(R.drawable.bg_default_image_place_holder).into(imageView)
    }
}

@BindingAdapter(value = ["loadLocalImage"], requireAll = true)
fun loadLocalImage(imageView: ImageView, id: Int) {
    imageView.setImageResource(id)
}

@BindingAdapter(value = ["recommendedUsers", "bannerHandler"], requireAll = true)
fun loadRecommendedUsers(recommendedUsersLayout: RecommendedUsersLayout, data: ExplorePopularSet?, handler: IThreadsActionHandler?) {
    // A null data set leaves the layout's current users unchanged.
    if (data != null) {
        recommendedUsersLayout.setRecommendedUsers(data, handler)
    }
}

@BindingAdapter(value = ["loadSmallBannerData", "bannerHandler"], requireAll = true)
fun loadSmallBannerData(recyclerview: RecyclerView, data: ExploreSmallBannerSet?, handler: IThreadsActionHandler?) {
    // The adapter is created and attached even when the handler or the data is null, so a null
    // data set shows an empty list.
    val adapter = ExploreSmallBannerAdapter(handler)
    recyclerview.adapter = adapter
    if (data != null) {
        adapter.setList(data.smallBannerList)
    }
}

/**
 * A null or empty URL hides the player and skips setup entirely, so neither the callback nor the
 * player source is changed.
 */
private fun loadVideoData(videoPlayerView: VideoPlayerView, videoUrl: String?, videoSnapShotUrl: String?, owner: LifecycleOwner, videoActionListener: IVideoActionListener?) {
    videoPlayerView.isVisible = !videoUrl.isNullOrEmpty()
    if (!videoUrl.isNullOrEmpty()) {
        videoPlayerView.videoActionCallback = videoActionListener
        videoPlayerView.setupViaExo(videoUrl, videoSnapShotUrl, null, owner)
    }
}

/**
 * The medalEquip attribute is bound to the medalIcon parameter.
 */
@BindingAdapter(value = ["userId", "medalEquip", "screenName", "preview"], requireAll = false)
fun medalEquip(imageView: ImageView, userId: Long?, medalIcon: String?, screenName: String?, preview: Boolean?) {
    // The view is hidden when there is no icon, but the click listener below is still set unless
    // preview is true.
    imageView.isVisible = !medalIcon.isNullOrEmpty()
    medalIcon?.let {
        Glide.with(imageView).load(it).into(imageView)
    }
    // Preview mode returns before a listener is set, so any listener set earlier stays on the
    // view.
    if (preview == true) return
    imageView.setOnClickListener {
        TheRouter
            .build("reward/medalList")
            .withLong("key_user_id", userId ?: 0)
            .navigation(imageView.context)
        LogEventUtils.logEvent(
            "logEventViewMyMedals",
            "screen_name" to screenName,
            "button_name" to "header",
        )
    }
}

/**
 * Heights of 0 or below are ignored. The existing layout params are edited and reassigned so that
 * the view applies the new height. The view must already have layout params.
 */
fun ViewGroup.modifyHeight(realHeight: Int) {
    if (realHeight > 0) {
        this.layoutParams = this.layoutParams.apply {
            height = realHeight
        }
    }
}

@BindingAdapter(value = ["like_activated"])
fun setLikeActivated(button: ImageView, activated: Boolean){
    // Setting isActivated switches the button to its activated state, which activated-state
    // selectors in its drawables can use.
    button.isActivated = activated
}

@BindingAdapter(value = ["userInfo" , "referer","entryName","preview"],requireAll = false)
fun viewUserProfile(avatar: AvatarLayout, user: LiteUser?, referer: String? , entryName: String?,isPreview : Boolean?) {
    // A null referer or entryName reaches bindTo as the string "null", because toString is called
    // on a nullable value.
    avatar.bindTo(user, referer.toString(), entryName.toString(),isPreview)
}
