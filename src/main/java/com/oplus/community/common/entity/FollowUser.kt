/*
 * Links a user's follow relation to a follow button and an unfollow button, and updates the state
 * before the server replies. The FollowState is built from userRelation on first access and then
 * cached, so every read and transition shares one object. setFollowState must be called first. It
 * stores the buttons, paints the current state and sets click listeners. Each listener sends a
 * logged-out user to login. Otherwise it flips the state, runs the request through
 * IFollowUserCallback and settles the state from the returned Result.
 */
package com.oplus.community.common.entity

import android.view.View
import androidx.room.Ignore
import com.garberex.appcompat.button.COUILoadingButton
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.showToast
import java.lang.ref.WeakReference

data class FollowUser(
    var userId: Long? = 0,
    var userRelation: Int? = 0,
) {

    /**
     * Room and Java serialization both skip this field, so a restored instance rebuilds its state
     * from userRelation.
     */
    @Ignore
    @Transient
    private var _followState: FollowState? = null

    /**
     * Only weak references are kept, so the entity does not hold recycled views alive;
     * triggerFollowOrUnfollow reads them.
     */
    private var mFollowButtonWeakReference: WeakReference<COUILoadingButton?>? = null
    private var mUnFollowButtonWeakReference: WeakReference<COUILoadingButton?>? = null

    /**
     * A null userId or userRelation falls back to 0. Once cached, the state ignores later changes
     * to userRelation.
     */
    fun getFollowState(): FollowState = _followState ?: run {
        FollowState.new(userId = userId ?: 0L, getFollowState(userRelation ?: 0)).also {
            _followState = it
        }
    }

    fun setFollowState(
        userId: Long,
        followButton: COUILoadingButton?,
        unfollowButton: COUILoadingButton?,
        position: Int,
        handler: IFollowUserCallback
    ) {
        // For the user's own id, both buttons are hidden and this call sets no references or
        // listeners.
        if (LiteUser.isMe(userId)) {
            followButton?.visibility = View.GONE
            unfollowButton?.visibility = View.GONE
            return
        }
        mFollowButtonWeakReference = WeakReference(followButton)
        mUnFollowButtonWeakReference = WeakReference(unfollowButton)
        handler.onFollowStateUpdate(getFollowState().state)
        followButton?.setDrawableColor(followButton.context.getColor(com.oplus.community.resources.R.color.color_primary))
        getFollowState().setButtonState(followButton, unfollowButton)
        followButton?.setOnClickListener {
            if (BaseApp.instance.isLoggedIn.not()) {
                handler.gotoLogin()
                return@setOnClickListener
            }
            handleFollow(userId, followButton, unfollowButton, position, handler)
        }
        unfollowButton?.setOnClickListener {
            if (BaseApp.instance.isLoggedIn.not()) {
                handler.gotoLogin()
                return@setOnClickListener
            }
            handleUnFollow(userId, followButton, unfollowButton, position, handler)
        }
    }

    /**
     * Taps whichever button reverses the current state. Nothing happens if no buttons were stored
     * or they have been collected.
     */
    fun triggerFollowOrUnfollow() {
        if (getFollowState().state == FollowState.State.Followed) {
            mUnFollowButtonWeakReference?.get()?.callOnClick()
        }
        if (getFollowState().state == FollowState.State.Unfollowed) {
            mFollowButtonWeakReference?.get()?.callOnClick()
        }
    }

    private fun handleFollow(
        userId: Long,
        followButton: COUILoadingButton?,
        unfollowButton: COUILoadingButton?,
        position: Int,
        handler: IFollowUserCallback
    ) {
        // The state flips and the buttons repaint before the request, so the UI reacts at once;
        // the callback reports the settled state.
        changeFollowState(followButton, unfollowButton)
        handler.onFollowStateUpdate(getFollowState().state)
        handler.handleFollowForArticle(userId, position) { result ->
            updateFollowUI(result, followButton, unfollowButton)
            handler.onFollowStateUpdate(getFollowState().state)
        }
    }

    private fun handleUnFollow(
        userId: Long,
        followButton: COUILoadingButton?,
        unfollowButton: COUILoadingButton?,
        position: Int,
        handler: IFollowUserCallback
    ) {
        changeFollowState(followButton, unfollowButton)
        handler.onFollowStateUpdate(getFollowState().state)
        handler.handleUnFollowForArticle(userId, position) { result ->
            updateFollowUI(result, followButton, unfollowButton)
            handler.onFollowStateUpdate(getFollowState().state)
        }
    }

    private fun changeFollowState(
        followButton: COUILoadingButton?,
        unfollowButton: COUILoadingButton?
    ) {
        val followState = getFollowState()
        followState.transform()
        followState.setButtonState(followButton, unfollowButton)
    }

    private fun updateFollowUI(
        result: Result<Boolean>,
        followButton: COUILoadingButton?,
        unfollowButton: COUILoadingButton?
    ) {
        // Success confirms the pending transition. An error marks it failed, then toggles the
        // state if the server code is AGAIN_ERROR, or otherwise shows a toast. The buttons repaint
        // in every case.
        when (result) {
            is Result.Success -> getFollowState().succeed()
            is Result.Error -> {
                getFollowState().error()
                val exception = result.exception
                if ((exception as? ServerException)?.code == FollowState.AGAIN_ERROR) {
                    getFollowState().toggle()
                } else {
                    result.showToast()
                }
            }
            else -> Unit
        }
        getFollowState().setButtonState(followButton, unfollowButton)
    }
}
