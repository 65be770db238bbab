/*
 * Drives one circle item's join and quit buttons through a single cached FollowState.
 * setJoinCircleState is the entry point: it either hides both buttons or attaches click listeners
 * that pass the request to an ICircleActionCallback. Each Result<Boolean> that comes back goes to
 * updateCircleActionUI. That method settles the state, marks the CircleInfoDTO and asks the
 * callback to refresh the position, then applies the state to both buttons.
 */
package com.oplus.community.common.entity

import android.view.View
import androidx.room.Ignore
import com.garberex.appcompat.button.COUILoadingButton
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.common.utils.showToast
import com.oplus.community.common.utils.toast
import com.oplus.community.resources.R

data class CircleActionHandler(
    var isShowJoinCircle: Boolean = false,
) {

    /**
     * Built on the first read of circleActionState; Room's Ignore and Transient keep it out of
     * persistence and serialization.
     */
    @Ignore
    @Transient
    private var _circleActionState: FollowState? = null
    val circleActionState: FollowState
        get() {
            if (_circleActionState == null) {
                // The callback makes the button VISIBLE when its flag is true and INVISIBLE
                // otherwise, so the button keeps its layout space. The starting state comes from
                // getJoinCircleState(isShowJoinCircle) and is read only on this first access.
                _circleActionState = FollowState.with { followButton, isFollowStateEqualsTrue ->
                    if (isFollowStateEqualsTrue) {
                        followButton.visibility = View.VISIBLE
                    } else {
                        followButton.visibility = View.INVISIBLE
                    }
                }.new(getJoinCircleState(isShowJoinCircle))
            }
            return _circleActionState!!
        }

    private fun changeJoinCircleState(
        joinCircleButton: COUILoadingButton?,
        quitCircleButton: COUILoadingButton?,
    ) {
        // transform runs before setButtonState, so the buttons show the changed state at once.
        circleActionState.transform()
        circleActionState.setButtonState(joinCircleButton, quitCircleButton)
    }

    private fun handleJoinCircle(
        circleInfoDTO: CircleInfoDTO,
        joinCircleButton: COUILoadingButton?,
        quitCircleButton: COUILoadingButton?,
        position: Int,
        callback: ICircleActionCallback
    ) {
        // The state changes before the request goes out; the result lambda settles it later
        // through updateCircleActionUI with isJoinCircle true.
        changeJoinCircleState(joinCircleButton, quitCircleButton)
        callback.handleJoinCircle(circleInfoDTO, position) { result ->
            updateCircleActionUI(
                true,
                circleInfoDTO,
                position,
                result,
                joinCircleButton,
                quitCircleButton,
                callback,
            )
        }
    }

    private fun handleQuitCircle(
        circleInfoDTO: CircleInfoDTO,
        joinCircleButton: COUILoadingButton?,
        quitCircleButton: COUILoadingButton?,
        position: Int,
        callback: ICircleActionCallback,
        result: Result<Boolean>,
    ) {
        // The result has already arrived from the dialog callback, so the transform and its
        // settling run back to back.
        changeJoinCircleState(joinCircleButton, quitCircleButton)
        updateCircleActionUI(
            false,
            circleInfoDTO,
            position,
            result,
            joinCircleButton,
            quitCircleButton,
            callback,
        )
    }

    private fun updateCircleActionUI(
        isJoinCircle: Boolean,
        circleInfoDTO: CircleInfoDTO,
        position: Int,
        result: Result<Boolean>,
        joinCircleButton: COUILoadingButton?,
        quitCircleButton: COUILoadingButton?,
        callback: ICircleActionCallback,
    ) {
        // Only Success and Error change the state; any other Result just falls through to
        // reapplying the current state.
        when (result) {
            is Result.Success -> {
                circleActionState.succeed()
                if (isJoinCircle) {
                    circleInfoDTO.setJoinCircleSuccess()
                    joinCircleButton?.context?.toast(R.string.all_circle_list_joined_hint)
                } else {
                    circleInfoDTO.setQuitCircleSuccess()
                }
                callback.handleRefreshUI(isJoinCircle, circleInfoDTO, position)
            }

            is Result.Error -> {
                circleActionState.error()
                if (
                    (result.exception as? ServerException)?.code == 10431
                ) {
                    circleActionState.toggle()
                } else {
                    result.showToast()
                }
            }

            else -> {}
        }
        // 更新UI
        circleActionState.setButtonState(joinCircleButton, quitCircleButton)
    }

    fun setJoinCircleState(
        circleInfoDTO: CircleInfoDTO,
        joinCircleButton: COUILoadingButton?,
        quitCircleButton: COUILoadingButton?,
        position: Int,
        callback: ICircleActionCallback,
    ) {
        // If any of these checks holds, both buttons are hidden and the method returns before any
        // listener is attached.
        if (!BaseApp.instance.isLoggedIn || circleInfoDTO.isRequestApplying() || !circleInfoDTO.isOpenCircle()) {
            joinCircleButton?.visibility = View.GONE
            quitCircleButton?.visibility = View.GONE
            return
        }

        joinCircleButton?.setDrawableColor(joinCircleButton.context.getColor(R.color.color_primary))
        circleActionState.setButtonState(joinCircleButton, quitCircleButton)

        joinCircleButton?.setOnClickListener {
            // The event is logged on every click, before the login check, so it is recorded even
            // when the user is sent to log in.
            LogEventUtils.logEvent(
                "logEventJoinCircleEntry",
                Pair("screen_name", "Circle_AllCircleList"),
                Pair("circle_id", circleInfoDTO.id),
                Pair("circle_name", circleInfoDTO.name),
            )

            // Checked again when clicked, because the bind-time check does not cover later clicks.
            if (!BaseApp.instance.isLoggedIn) {
                callback.gotoLogin()
                return@setOnClickListener
            }

            handleJoinCircle(
                circleInfoDTO,
                joinCircleButton,
                quitCircleButton,
                position,
                callback,
            )
        }

        quitCircleButton?.setOnClickListener {
            if (!BaseApp.instance.isLoggedIn) {
                callback.gotoLogin()
                return@setOnClickListener
            }
            // Quitting goes through the callback's dialog, and handleQuitCircle runs once that
            // callback delivers a result.
            callback.showQuitCircleDialog(circleInfoDTO, position) { result ->
                handleQuitCircle(
                    circleInfoDTO,
                    joinCircleButton,
                    quitCircleButton,
                    position,
                    callback,
                    result
                )
            }
        }
    }
}
