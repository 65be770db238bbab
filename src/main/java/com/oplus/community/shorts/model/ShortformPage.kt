/*
 * Holds one short-video thread as parsed from JSON and passed as a Parcelable, plus UI state that
 * is never parcelled. Like, favorite and product-ad state are observable fields created on first
 * access and seeded from the parsed counts, so a copy rebuilt from a Parcel starts again from
 * those counts. Favorite status is fetched through the view model's scope until one fetch
 * succeeds. Local favorite toggles apply only after that.
 */
package com.oplus.community.shorts.model

import android.os.Parcelable
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.result.Result
import com.oplus.community.internal.ShortsEnvoy
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortformPage(
    @SerializedName("tid")
    val threadId: Long,
    @SerializedName("publishUserInfo")
    val author: UserInfo?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("videoInfo")
    val videoInfo: VideoInfo?,
    @SerializedName("spu")
    val spuId: String?,
    @SerializedName("contentPoolId")
    val contentPoolId: Long,
    @SerializedName("threadStat")
    val socialState: SocialState?,
    @SerializedName("praised")
    val isThumbsUp: Boolean?
) : Parcelable {

    @IgnoredOnParcel
    private var _likeState: ObservableField<ButtonState>? = null
    @IgnoredOnParcel
    private var _favoriteState: ObservableField<ButtonState>? = null

    @IgnoredOnParcel
    private var _productAd: ObservableField<ProductAd>? = null
    /**
     * Non-null while a fetch runs, which blocks a second launch; reset at the end of the coroutine
     * body so a later call can retry.
     */
    @IgnoredOnParcel
    private var fetchFavoriteStatusJob: Job? = null
    /**
     * Set only after a successful fetch; from then on fetchFavoriteStatus does nothing and
     * setIsFavorited applies toggles locally.
     */
    @IgnoredOnParcel
    private var finishedFetchFavoriteState = false

    fun fetchFavoriteStatus(viewMode: ArenaFullscreenViewModel) {
        if (!finishedFetchFavoriteState && fetchFavoriteStatusJob == null) {
            fetchFavoriteStatusJob = viewMode.viewModelScope.launch {
                val result = viewMode.fetchFavoriteStatus(threadId)
                // A non-Success result or null data leaves the state and the flag unchanged.
                val favoriteState: FavoriteState? = if (result is Result.Success) result.data else null
                if (favoriteState != null) {
                    // Takes the flag from the server but the count from the parsed stats, e.g.
                    // favorited=true with favoriteCount 12 gives ButtonState(true, 12).
                    this@ShortformPage.favoriteState.set(
                        ButtonState(
                            favoriteState.favorited,
                            socialState?.favoriteCount ?: 0L
                        )
                    )
                    finishedFetchFavoriteState = true
                }
                fetchFavoriteStatusJob = null
            }
        }
    }

    fun fetchRelatedAd() {
        // Loads only while no ad is stored; a null ad from the callback leaves the field empty, so
        // a later call tries again.
        if (productAd.get() == null) {
            ShortsEnvoy.loadSpuInfo(arrayOf(spuId.toString())) {
                if (it != null) {
                    productAd.set(it)
                }
            }
        }
    }

    /**
     * Starts with activated false because the parsed data carries no favorite flag; the real flag
     * arrives through fetchFavoriteStatus.
     */
    @IgnoredOnParcel
    val favoriteState: ObservableField<ButtonState>
        get() = _favoriteState ?: ObservableField<ButtonState>(
            ButtonState(
                false,
                socialState?.favoriteCount ?: 0L
            )
        ).also { _favoriteState = it }

    @IgnoredOnParcel
    val likeState: ObservableField<ButtonState>
        get() = _likeState ?: ObservableField<ButtonState>(
            ButtonState(
                isThumbsUp == true,
                socialState?.likeCount ?: 0L
            )
        ).also { _likeState = it }

    val pageTitle: String? get() {
        if (subject.isNullOrEmpty()) {
            return content
        }
        return subject
    }

    @IgnoredOnParcel
    val productAd: ObservableField<ProductAd>
        get() = _productAd ?: ObservableField<ProductAd>().also { _productAd = it }

    /**
     * Before the first successful fetch, the favorited argument is ignored and a server fetch is
     * started instead.
     */
    fun setIsFavorited(viewMode: ArenaFullscreenViewModel, favorited: Boolean) {
        if (!finishedFetchFavoriteState) {
            fetchFavoriteStatus(viewMode)
        } else {
            updateFavoriteState(favorited)
        }
    }

    /**
     * Changes the count only when the state flips, e.g. (false, 5) with liked=true gives (true,
     * 6), and a second liked=true leaves it unchanged.
     */
    fun setIsLiked(liked: Boolean) {
        val likeState = likeState.get()
        if (liked) {
            if (likeState != null && !likeState.activated) {
                this.likeState.set(ButtonState(true, likeState.count + 1))
            }
        } else if (likeState != null && likeState.activated) {
            this.likeState.set(ButtonState(false, likeState.count - 1))
        }
    }

    fun updateFavoriteState(favorited: Boolean) {
        val favoriteState = favoriteState.get()
        if (favorited) {
            if (favoriteState != null && !favoriteState.activated) {
                this.favoriteState.set(ButtonState(true, favoriteState.count + 1))
            }
        } else if (favoriteState != null && favoriteState.activated) {
            this.favoriteState.set(ButtonState(false, favoriteState.count - 1))
        }
    }
}
