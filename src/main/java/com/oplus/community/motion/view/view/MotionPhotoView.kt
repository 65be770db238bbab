/*
 * Shows a motion photo as a cover image layered over its video, and cross-fades between the two.
 * Callers send events through migrateState, and the state machine built here maps each pair of
 * state and event to a handler. A handler either starts a fade or sets alpha and visibility at
 * once. The two fade animators are built once in init and reused, so each start clears and re-adds
 * their listeners. Their end listeners feed the next event back into the machine, and fades toward
 * the video wait until its first frame is ready, retrying through the view's message queue.
 */
package com.oplus.community.motion.view.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import com.oplus.community.motion.view.util.GLog

class MotionPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "MotionPhotoView"

        /**
         * Length of each cross-fade in milliseconds, shared by both animators.
         */
        private const val DEFAULT_ANIMATOR_DURATION = 180L
        private const val ANIMATOR_ALPHA_START = 0.0f
        private const val ANIMATOR_ALPHA_END = 1.0f

        /**
         * Control point x values for the cubic curve in easeInterpolator; with y values of 0 and 1
         * they give a symmetric ease in and out.
         */
        private const val ANIM_CONTROL_X1 = 0.33f
        private const val ANIM_CONTROL_X2 = 0.67f
    }

    /**
     * Each StateProcess names the state it starts from, the state it leads to, the event that
     * fires it and the handler to run; the machine starts in COVER.
     */
    private val stateMachine: StateMachine =
        MotionPhotoStateMachine(MotionPhotoState.COVER).apply {
            addProcess(StateProcess(MotionPhotoState.COVER, MotionPhotoState.COVER_TO_VIDEO, Event.COVER_DISAPPEAR_START) {
                GLog.d(TAG) { "handle: 调用封面到视频过渡" }
                startToShowVideoAnimator()
            })
            // A fade back to the cover can be turned around part way by COVER_DISAPPEAR_START, and
            // COVER_TO_VIDEO can be turned back the same way by VIDEO_DISAPPEAR_START below.
            addProcess(StateProcess(MotionPhotoState.VIDEO_TO_COVER, MotionPhotoState.COVER_TO_VIDEO, Event.COVER_DISAPPEAR_START) {
                GLog.d(TAG) { "handle: 调用封面到视频过渡VIDEO_TO_COVER->COVER_TO_VIDEO" }
                startToShowVideoAnimator()
            })
            // Sent by the end listener of showVideoAnimator once the image has faded out.
            addProcess(StateProcess(MotionPhotoState.COVER_TO_VIDEO, MotionPhotoState.VIDEO, Event.COVER_DISAPPEAR_END) {
                GLog.d(TAG) { "handle: 调用视频显示" }
                showVideView()
            })
            addProcess(StateProcess(MotionPhotoState.VIDEO, MotionPhotoState.VIDEO_TO_COVER, Event.VIDEO_DISAPPEAR_START) {
                GLog.d(TAG) { "handle: 处理视频到封面过渡" }
                startToShowImageAnimator()
            })
            addProcess(StateProcess(MotionPhotoState.COVER_TO_VIDEO, MotionPhotoState.VIDEO_TO_COVER, Event.VIDEO_DISAPPEAR_START) {
                GLog.d(TAG) { "handle: 处理视频到封面过渡COVER_TO_VIDEO->VIDEO_TO_COVER" }
                startToShowImageAnimator()
            })
            // Sent by the end listener of showImageAnimator once the image has faded back in.
            addProcess(StateProcess(MotionPhotoState.VIDEO_TO_COVER, MotionPhotoState.COVER, Event.VIDEO_DISAPPEAR_END) {
                GLog.d(TAG) { "handle: 调用图片显示" }
                showImageView()
            })

            // The DIRECT events skip the fade and set the views at once.
            addProcess(StateProcess(MotionPhotoState.COVER, MotionPhotoState.VIDEO, Event.COVER_DISAPPEAR_DIRECT) {
                GLog.d(TAG) { "handle: 调用封面隐藏视频显示COVER->VIDEO" }
                showVideView()
            })
            addProcess(StateProcess(MotionPhotoState.VIDEO_TO_COVER, MotionPhotoState.VIDEO, Event.COVER_DISAPPEAR_DIRECT) {
                GLog.d(TAG) { "handle: 调用封面隐藏视频显示VIDEO_TO_COVER->VIDEO" }
                showVideView()
            })
            addProcess(StateProcess(MotionPhotoState.VIDEO, MotionPhotoState.COVER, Event.VIDEO_DISAPPEAR_DIRECT) {
                GLog.d(TAG) { "handle: 调用封面显示视频消失VIDEO->COVER" }
                // 从视频直接到封面不用动画
                showImageView()
            })
            addProcess(StateProcess(MotionPhotoState.COVER_TO_VIDEO, MotionPhotoState.COVER, Event.VIDEO_DISAPPEAR_DIRECT) {
                GLog.d(TAG) { "handle: 调用封面显示视频消失COVER_TO_VIDEO->COVER" }
                // 从封面到视频的过渡中，直接显示图片
                showImageView()
            })
            addProcess(StateProcess(MotionPhotoState.VIDEO_TO_COVER, MotionPhotoState.COVER, Event.VIDEO_DISAPPEAR_DIRECT) {
                GLog.d(TAG) { "handle: 调用封面显示视频消失VIDEO_TO_COVER->COVER" }
                // Listeners are removed before cancel because cancel also reports the end to
                // listeners, which would send VIDEO_DISAPPEAR_END.
                showImageAnimator?.removeAllListeners()
                showImageAnimator?.cancel()
                showImageView()
            })
            // Lets VIDEO_DISAPPEAR_DIRECT reset the views even when the machine is already in
            // COVER, which changeMotionPhotoProvider relies on right after construction.
            addProcess(StateProcess(MotionPhotoState.COVER, MotionPhotoState.COVER, Event.VIDEO_DISAPPEAR_DIRECT) {
                GLog.d(TAG) { "handle: 调用封面显示视频消失COVER->COVER" }
                showImageView()
            })
        }

    private val easeInterpolator = PathInterpolator(ANIM_CONTROL_X1, 0f, ANIM_CONTROL_X2, 1f)

    /**
     * Source of both child views; null until changeMotionPhotoProvider is called, so image, video
     * and every view access here are null-safe.
     */
    private var provider: MotionPhotoProvider? = null

    /**
     * Built once by initAnimate and reused for every transition, like showVideoAnimator.
     */
    private var showImageAnimator: Animator? = null

    private var showVideoAnimator: Animator? = null

    fun addStateChangeCallback(stateChangeCallback: IStateChangeCallback) {
        stateMachine.addStateChangeCallback(stateChangeCallback)
    }

    /**
     * Both animators drive only the image alpha, while the video sits underneath at full alpha.
     * showVideoAnimator runs from 0 to 1, so the image alpha goes from 1 to 0; showImageAnimator
     * runs from 1 to 0, so the image alpha goes from 0 to 1. For example, an animated value of
     * 0.25 gives an image alpha of 0.75.
     */
    private fun initAnimate() {
        showVideoAnimator = ValueAnimator.ofFloat(
            ANIMATOR_ALPHA_START, ANIMATOR_ALPHA_END
        ).apply {
            duration = DEFAULT_ANIMATOR_DURATION
            interpolator = easeInterpolator
            addUpdateListener {
                val realProgress = it.animatedValue as Float
                image?.getView()?.alpha = ANIMATOR_ALPHA_END - realProgress
            }
        }
        showImageAnimator = ValueAnimator.ofFloat(
            ANIMATOR_ALPHA_END, ANIMATOR_ALPHA_START
        ).apply {
            duration = DEFAULT_ANIMATOR_DURATION
            interpolator = easeInterpolator
            addUpdateListener {
                val animatorValue = it.animatedValue as Float
                image?.getView()?.alpha = ANIMATOR_ALPHA_END - animatorValue
            }
        }
    }

    /**
     * Swaps in a new pair of views and resets to the cover. The video is added before the image,
     * so the FrameLayout draws the image on top of it.
     */
    fun changeMotionPhotoProvider(provider: MotionPhotoProvider) {
        removeView(image?.getView())
        removeView(video?.getView())

        this.provider = provider
        addView(provider.motionPhotoVideo.getView())
        addView(provider.motionPhotoImage.getView())

        // Forces the cover views at full image alpha, whatever state the old provider left.
        migrateState(Event.VIDEO_DISAPPEAR_DIRECT)
    }

    val image: IMotionPhotoImage?
        get() = provider?.motionPhotoImage

    val video: IMotionPhotoVideo?
        get() = provider?.motionPhotoVideo

    /**
     * False with no provider, so fades toward the video wait, and direct switches do nothing,
     * until a provider is set.
     */
    private fun isVideoReady(): Boolean {
        return video?.isFirstFrameReady() ?: false
    }

    fun migrateState(event: Event) {
        stateMachine.doEvent(event)
    }

    /**
     * Stops any pending retry and the cover-to-video fade, then shows the image fully opaque over
     * a transparent video.
     */
    private fun showImageView() {
        removeCallbacks(showVideoRunnable)
        showVideoAnimator?.removeAllListeners()
        showVideoAnimator?.cancel()
        image?.getView()?.visibility = VISIBLE
        image?.getView()?.alpha = ANIMATOR_ALPHA_END
        video?.getView()?.alpha = ANIMATOR_ALPHA_START
    }

    /**
     * If the first frame is not ready, returns without touching the views, so the image stays
     * showing.
     */
    private fun showVideView() {
        if (!isVideoReady()) {
            GLog.d(TAG, "video not prepared")
            return
        }
        showImageAnimator?.removeAllListeners()
        showImageAnimator?.cancel()
        // Hiding the image, rather than only fading it, leaves just the opaque video visible.
        image?.getView()?.visibility = INVISIBLE
        video?.getView()?.alpha = ANIMATOR_ALPHA_END
    }

    /**
     * Cancels the opposite fade first so only one animator drives the image alpha.
     */
    private fun startToShowImageAnimator() {
        showVideoAnimator?.removeAllListeners()
        showVideoAnimator?.cancel()
        // Listeners are cleared on each start so they do not pile up on the reused animator.
        showImageAnimator?.removeAllListeners()
        // Makes both views visible at the start, since showVideView may have left the image
        // INVISIBLE and showImageView leaves the video transparent.
        showImageAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                image?.getView()?.visibility = VISIBLE
                video?.getView()?.visibility = VISIBLE
                // 确保video一开始是显示的
                video?.getView()?.alpha = ANIMATOR_ALPHA_END
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
        showImageAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Only a natural end reaches here, because every place that cancels this animator
            // removes its listeners first.
            override fun onAnimationEnd(animation: Animator) {
                migrateState(Event.VIDEO_DISAPPEAR_END)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        showImageAnimator?.start()

    }

    /**
     * Removed again in showImageView, so waiting for the first frame stops once the cover is
     * shown.
     */
    private val showVideoRunnable = Runnable {
        startToShowVideoAnimator()
    }

    /**
     * When the first frame is not ready, each posted retry runs this check again until it is.
     */
    private fun startToShowVideoAnimator() {
        if (!isVideoReady()) {
            GLog.d(TAG, "video not prepared")
            // 视频首帧未就绪，稍后重试
            post(showVideoRunnable)
            return
        }
        showImageAnimator?.removeAllListeners()
        showImageAnimator?.cancel()

        // Cleared before re-adding so listeners from an earlier start do not stack up and send
        // COVER_DISAPPEAR_END more than once.
        showVideoAnimator?.removeAllListeners()

        showVideoAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                video?.getView()?.visibility = VISIBLE
                image?.getView()?.visibility = VISIBLE
                // The video is set fully opaque so only the image alpha changes during the fade.
                video?.getView()?.alpha = ANIMATOR_ALPHA_END
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        showVideoAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Moves COVER_TO_VIDEO to VIDEO, whose handler hides the faded image.
                migrateState(Event.COVER_DISAPPEAR_END)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        showVideoAnimator?.start()
    }

    /**
     * Runs after the property initializers declared above it, so easeInterpolator already exists
     * when the animators are built.
     */
    init {
        initAnimate()
    }

    fun removeStateChangeCallback(stateChangeCallback: IStateChangeCallback) {
        stateMachine.removeStateChangeCallback(stateChangeCallback)
    }

}
