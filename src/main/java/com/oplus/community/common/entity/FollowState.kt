package com.oplus.community.common.entity

import android.view.View
import androidx.core.view.isVisible
import com.garberex.appcompat.button.COUILoadingButton
import com.oplus.community.common.BaseApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Follow state.
 * 关注与取消关注状态管理类
 *
 * 切换关注状态，包含两个步骤：
 * 1. 切换到过度状态；
 * 2. 根据结果更新为最终状态(可取消)。
 */
class FollowState private constructor(private val visibilityModifier:(View,Boolean)->Unit) {
    companion object {

        /**
         * Create a manager
         * 创建关注管理器
         *
         * @param userId 用于判断是否为本人，非本人时按状态设置按钮显示，本人时不修改按钮显示
         * @param state 默认状态
         */
        fun new(userId: Long, state: State): FollowState = with{ v,isVisible ->
            if (!LiteUser.isMe(userId)) {
                // For the user's own id the visibility is never changed, so the buttons keep
                // whatever the layout set.
                v.isVisible = isVisible
            }
        }.new(state)

        /**
         * Create a manager
         * 创建关注管理器
         */
        fun with(visibilityModifier:(View,Boolean)->Unit) = CreateManager(visibilityModifier)

        /**
         * Follow
         * 已关注
         */
        val followed get() = State.Followed

        /**
         * Unfollow
         * 未关注
         */
        val unfollowed get() = State.Unfollowed

        /**
         * Again error
         */
        const val AGAIN_ERROR = 10431
    }

    /**
     * Create the manager
     * 创建关注管理器。
     */
    data class CreateManager(val visibilityModifier:(View,Boolean)->Unit) {
        /**
         * Any state other than Followed or Unfollowed, such as Transform, starts as Followed.
         */
        fun new(state: State): FollowState {
            return FollowState(visibilityModifier).apply {
                setCurrentState(
                    when(state){
                        is State.Followed -> State.Followed
                        is State.Unfollowed -> State.Unfollowed
                        else -> State.Followed
                    }
                )
            }
        }
    }

    /**
     * The follow state.
     * 关注状态定义
     */
    sealed class State {

        /**
         * Transforming,loading
         * 切换中  加载中
         */
        data object Transform:State(){

            /**
             * 下个目标状态
             */
            private var iNextState: State? = null

            private val nextState get() = iNextState

            /**
             * Maps to the opposite of a target, and transformFrom inverts again, so the stored
             * target is unchanged; with no target it falls back to Unfollowed, which stores
             * Followed.
             */
            override fun transform(state: FollowState) = transformFrom(when(state.nextTarget){
                Followed -> Unfollowed
                Unfollowed -> Followed
                else -> Unfollowed
            }).also { state.nextTarget = iNextState }

            /**
             * Store the opposite of [state] as the next target.
             * 存储[state]的相反状态为下个目标状态
             */
            internal fun transformFrom(state: State): Transform {
                // Transform itself maps to null, so a later succeed or error leaves the current
                // state alone.
                iNextState = when (state) {
                    is Followed -> Unfollowed
                    is Unfollowed -> Followed
                    else -> null
                }
                // Transform is a single object, so the target held here is only used for the
                // button state; each FollowState keeps its own target.
                return this
            }

            /**
             * Apply the stored next target.
             * 应用下个目标状态
             */
            internal fun succeed(state: FollowState) {
                // Clearing after applying makes a second succeed or error call do nothing.
                state.nextTarget?.let { state.setCurrentState(it) }
                state.nextTarget = null
            }

            /**
             * Revert to the state before the transform.
             * 恢复到切换前的状态
             */
            internal fun error(state: FollowState) {
                // Reverts to the opposite of the target, which is the state held before transform.
                state.nextTarget?.let { state.setCurrentState(if (it is Followed) Unfollowed else Followed) }
                state.nextTarget = null
            }

            override fun setButtonState(
                followButton: COUILoadingButton?, unfollowButton: COUILoadingButton?,
                visibilityModifier:(View,Boolean)->Unit
            ) {
                // Both buttons stop taking clicks so a second request cannot start while one is
                // pending.
                followButton?.isClickable = false
                unfollowButton?.isClickable = false
                followButton?.switchToLoadingState()
                unfollowButton?.switchToLoadingState()
                // While loading, only the button for the target state stays visible, so the
                // spinner shows where the result will appear.
                followButton?.let { visibilityModifier(it, nextState == Followed) }
                unfollowButton?.let { visibilityModifier(it, nextState == Unfollowed) }
            }
        }

        /**
         * 已关注
         */
        data object Followed : State() {
            override fun transform(state: FollowState) =
                Transform.transformFrom(this).also { state.nextTarget = Unfollowed }

            override fun setButtonState(
                followButton: COUILoadingButton?, unfollowButton: COUILoadingButton?,
                visibilityModifier:(View,Boolean)->Unit
            ) {
                // Only the unfollow button is made clickable here; a follow button left
                // unclickable by Transform stays so while hidden.
                unfollowButton?.isClickable = true
                followButton?.resetButtonState()
                unfollowButton?.resetButtonState()
                followButton?.let { visibilityModifier(it, false) }
                unfollowButton?.let { visibilityModifier(it, true) }
            }
        }

        /**
         * 未关注
         */
        data object Unfollowed : State() {
            override fun transform(state: FollowState) =
                Transform.transformFrom(this).also { state.nextTarget = Followed }

            override fun setButtonState(
                followButton: COUILoadingButton?, unfollowButton: COUILoadingButton?,
                visibilityModifier:(View,Boolean)->Unit
            ) {
                // The follow button's colour is reset after the loading state, which may have
                // changed it.
                followButton?.isClickable = true
                followButton?.setDrawableColor(
                    followButton.context.getColor(com.oplus.community.resources.R.color.color_primary)
                )
                followButton?.resetButtonState()
                unfollowButton?.resetButtonState()
                followButton?.let { visibilityModifier(it, true) }
                unfollowButton?.let { visibilityModifier(it, false) }
            }
        }

        /**
         * Transform the [State] to the [Transform],keeping the next target.
         * 转换[State]到[Transform]，存储下个目标状态
         */
        abstract fun transform(state: FollowState): Transform

        /**
         * Set the button action state
         * 设置关注按钮状态
         *
         * @param followButton the button to show when is not followed
         * 关注按钮
         *
         * @param unfollowButton the button to show when is followed
         * 取消关注按钮
         */
        internal abstract fun setButtonState(
            followButton: COUILoadingButton?, unfollowButton: COUILoadingButton?,
            visibilityModifier:(View,Boolean)->Unit
        )

    }


    /**
     * 当前状态；
     * 必须初始化
     */
    private lateinit var currentState: State

    /**
     * 本管理器的下个目标状态
     */
    private var nextTarget: State? = null

    val state: State get() = currentState

    /**
     * currentState must be assigned before _statusFlow is first read, because its lazy initializer
     * reads currentState.
     */
    private fun setCurrentState(value:State){
        currentState = value
        // Emits synchronously on the caller's thread so collectors see the value before this
        // returns, then again on the main scope; a StateFlow drops the repeated equal value.
        runBlocking { _statusFlow.emit(value) }
        BaseApp.instance.mainScope.launch { _statusFlow.emit(value) }
    }

    /**
     * State flow
     * 当前状态，监听回调使用
     */
    private val _statusFlow: MutableStateFlow<State> by lazy { MutableStateFlow(currentState) }
    val statusFlow: StateFlow<State> get()= _statusFlow

    /**
     * Set page to display the button
     * 设置关注按钮到页面上显示
     * @param followButton 关注按钮
     * @param unfollowButton 取消关注按钮
     */
    fun setButtonState(followButton: COUILoadingButton?, unfollowButton: COUILoadingButton?) =
        currentState.also { if (it is State.Transform) it.transform(this) }
            .setButtonState(followButton, unfollowButton,visibilityModifier)

    /**
     * Toggle the following state [Followed] to [Unfollowed],the reverse.
     * 切换 关注表示与取消关注状态，[Followed]与[Unfollowed]状态之间切换。
     */
    fun toggle(): State {
        // Captured locally so the when compares the old state; a Transform maps to itself and is
        // re-emitted unchanged.
        val currentState = currentState
        setCurrentState(when(currentState){
            is State.Followed -> State.Unfollowed
            is State.Unfollowed -> State.Followed
            else -> this.currentState
        })
        return this.currentState
    }

    /**
     * Transform the state to the [Transform]from current state.
     * 转换[State]到[Transform]，存储下个目标状态。
     */
    fun transform(): State.Transform {
        // Stores the opposite of the current state as the target; Followed gives target
        // Unfollowed.
        val transform = currentState.transform(this)
        setCurrentState(transform)
        return transform
    }

    /**
     * Apply the next target stored by [State.Transform]
     */
    fun succeed() = State.Transform.succeed(this)


    /**
     * Revert the state stored by [State.Transform]
     */
    fun error() = State.Transform.error(this)
}
