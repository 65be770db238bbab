/*
 * Shows a live photo as a cover image stacked over a video, and switches between them with 180 ms
 * alpha fades driven by a small state machine. Callers send Event values through dispatchEvent,
 * and the machine moves among COVER, COVER_TO_VIDEO, VIDEO and VIDEO_TO_COVER, running the handle
 * method registered for that move. Both fade animators are shared: a handler strips their
 * listeners and cancels them before reusing one. The end listener of a fade dispatches the
 * matching END event that completes the move. Content comes from an OliveProvider given to
 * setProvider, and image and video stay null until then.
 */
package com.oplus.community.olive.view.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import com.oplus.community.olive.view.util.GLog
import com.oplus.community.olive.view.view.Event.COVER_DISAPPEAR_DIRECT
import com.oplus.community.olive.view.view.Event.COVER_DISAPPEAR_END
import com.oplus.community.olive.view.view.Event.COVER_DISAPPEAR_START
import com.oplus.community.olive.view.view.Event.VIDEO_DISAPPEAR_DIRECT
import com.oplus.community.olive.view.view.Event.VIDEO_DISAPPEAR_END
import com.oplus.community.olive.view.view.Event.VIDEO_DISAPPEAR_START
import com.oplus.community.olive.view.view.OliveState.COVER
import com.oplus.community.olive.view.view.OliveState.COVER_TO_VIDEO
import com.oplus.community.olive.view.view.OliveState.VIDEO
import com.oplus.community.olive.view.view.OliveState.VIDEO_TO_COVER

class OLivePhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Runs from 0 to 1, so the cover image alpha drops from 1 to 0; its end listener dispatches
     * COVER_DISAPPEAR_END.
     */
    private var coverAnimator: Animator? = null
    /**
     * Runs from 1 to 0, so the cover alpha rises from 0 back to 1; its end listener dispatches
     * VIDEO_DISAPPEAR_END.
     */
    private var videoAnimator: Animator? = null
    /**
     * Null until setProvider runs, so every view access below goes through safe calls.
     */
    private var provider: OliveProvider? = null
    /**
     * A cubic Bezier ease-in-out curve shared by both fades.
     */
    private val interpolator: PathInterpolator = PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f)

    // Retries the cover-to-video transition until the first video frame is ready
    private val showVideoRunnable = Runnable { handleCoverDisappear() }

    // 状态机
    private val stateMachine = OliveStateMachine(COVER).apply {
        // 封面 -> 封面->视频过渡
        addTransition(
            OliveTransition(
                COVER,
                COVER_TO_VIDEO,
                COVER_DISAPPEAR_START,
            ) {
                GLog.e("OliveView") { "handle: 调用封面到视频过渡" }
                handleCoverDisappear()
            },
        )
        // Restarts the cover fade while the fade back to the cover is still running;
        // handleCoverDisappear removes videoAnimator's listeners before cancelling it, so the old
        // fade sends no VIDEO_DISAPPEAR_END.
        addTransition(
            OliveTransition(
                VIDEO_TO_COVER,
                COVER_TO_VIDEO,
                COVER_DISAPPEAR_START,
            ) {
                GLog.e("OliveView") { "handle: 调用封面到视频过渡VIDEO_TO_COVER->COVER_TO_VIDEO" }
                handleCoverDisappear()
            },
        )

        // 封面->视频过渡 -> 视频
        addTransition(
            OliveTransition(
                COVER_TO_VIDEO,
                VIDEO,
                COVER_DISAPPEAR_END,
            ) {
                GLog.e("OliveView") { "handle: 调用视频显示" }
                handleVideoShow()
            },
        )
        // 视频 -> 视频->封面过渡
        addTransition(
            OliveTransition(
                VIDEO,
                VIDEO_TO_COVER,
                VIDEO_DISAPPEAR_START,
            ) {
                GLog.e("OliveView") { "handle: 处理视频到封面过渡" }
                handleVideoDisappear()
            },
        )

        // The reverse interruption: handleVideoDisappear strips and cancels coverAnimator, so no
        // stale COVER_DISAPPEAR_END reaches the machine.
        addTransition(
            OliveTransition(
                COVER_TO_VIDEO,
                VIDEO_TO_COVER,
                VIDEO_DISAPPEAR_START,
            ) {
                GLog.e("OliveView") { "handle: 处理视频到封面过渡COVER_TO_VIDEO->VIDEO_TO_COVER" }
                handleVideoDisappear()
            },
        )

        // 视频->封面过渡 -> 封面
        addTransition(
            OliveTransition(
                VIDEO_TO_COVER,
                COVER,
                VIDEO_DISAPPEAR_END,
            ) {
                GLog.e("OliveView") { "handle: 调用图片显示" }
                handleCoverShow()
            },
        )

        // 封面直接到视频
        addTransition(OliveTransition(COVER, VIDEO, COVER_DISAPPEAR_DIRECT) {
            GLog.e("OliveView") {
                "handle: 调用封面隐藏视频显示COVER->VIDEO"
            }
            handleVideoShow()
        })
        addTransition(OliveTransition(VIDEO_TO_COVER, VIDEO, COVER_DISAPPEAR_DIRECT) {
            GLog.e("OliveView") { "handle: 调用封面隐藏视频显示VIDEO_TO_COVER->VIDEO" }
            handleVideoShow()
        })

        // 视频直接到封面或不变
        addTransition(OliveTransition(VIDEO, COVER, VIDEO_DISAPPEAR_DIRECT) {
            GLog.e("OliveView") {
                "handle: 调用封面显示视频消失VIDEO->COVER"
            }
            handleCoverShow()
        })
        addTransition(OliveTransition(COVER_TO_VIDEO, COVER, VIDEO_DISAPPEAR_DIRECT) {
            GLog.e("OliveView") { "handle: 调用封面显示视频消失COVER_TO_VIDEO->COVER" }
            handleCoverShow()
        })
        // Unlike the other direct moves to the cover, this one also cancels videoAnimator, which
        // runs in this state and would otherwise keep changing the cover alpha after
        // handleCoverShow sets it to 1.
        addTransition(OliveTransition(VIDEO_TO_COVER, COVER, VIDEO_DISAPPEAR_DIRECT) {
            GLog.e("OliveView") { "handle: 调用封面显示视频消失VIDEO_TO_COVER->COVER" }
            videoAnimator?.removeAllListeners()
            videoAnimator?.cancel()
            handleCoverShow()
        })
        // Every state has a VIDEO_DISAPPEAR_DIRECT move to COVER, this one included, so
        // setProvider can reset the view from any state.
        addTransition(OliveTransition(COVER, COVER, VIDEO_DISAPPEAR_DIRECT) {
            GLog.e("OliveView") { "handle: 调用封面显示视频消失COVER->COVER" }
            handleCoverShow()
        })
    }

    /**
     * The animators are built once and reused for the life of the view; only their listeners
     * change.
     */
    init {
        initAnimators()
    }

    private fun initAnimators() {
        // Fades the cover image out
        coverAnimator = ObjectAnimator.ofFloat(0f, 1f).apply {
            duration = 180
            interpolator = this@OLivePhotoView.interpolator
            // Example: an animated value of 0.5 gives a cover alpha of 0.5, and a value of 1
            // leaves the cover fully transparent.
            addUpdateListener { val v = it.animatedValue as Float
                image?.view?.alpha = 1f - v
            }
        }

        // Fades the cover image back in while the video disappears
        videoAnimator = ObjectAnimator.ofFloat(1f, 0f).apply {
            duration = 180
            interpolator = this@OLivePhotoView.interpolator
            // Same formula over the reversed range, so the cover alpha climbs from 0 to 1.
            addUpdateListener { val v = it.animatedValue as Float
                image?.view?.alpha = 1f - v
            }
        }
    }

    /**
     * Sets the resting cover look: the cover is visible and opaque, and the video is transparent
     * underneath it.
     */
    private fun handleCoverShow() {
        // Stops a pending retry from handleCoverDisappear, which would otherwise start the cover
        // fade after the view has returned to the cover.
        removeCallbacks(showVideoRunnable)
        // Listeners are removed first because Animator.cancel also calls onAnimationEnd, which
        // here would dispatch COVER_DISAPPEAR_END.
        coverAnimator?.removeAllListeners()
        coverAnimator?.cancel()
        image?.view?.visibility = VISIBLE
        image?.view?.alpha = 1f
        video?.view?.alpha = 0f
    }

    /**
     * Does nothing until the first video frame is ready, and it sets up no retry, so the cover
     * stays in place.
     */
    private fun handleVideoShow() {
        if (!isVideoPrepared()) {
            GLog.d("OliveView", "video not prepared")
            return
        }
        videoAnimator?.removeAllListeners()
        videoAnimator?.cancel()
        // The cover sits above the video, so hiding it reveals the video, and INVISIBLE keeps its
        // layout space.
        image?.view?.visibility = INVISIBLE
        video?.view?.alpha = 1f
    }

    /**
     * Starts the fade back to the cover; the move finishes only when videoAnimator ends and
     * dispatches VIDEO_DISAPPEAR_END.
     */
    private fun handleVideoDisappear() {
        coverAnimator?.removeAllListeners()
        coverAnimator?.cancel()
        videoAnimator?.removeAllListeners()
        // At start both views are made visible and the video opaque, so the cover fades in over a
        // visible frame.
        videoAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                image?.view?.visibility = VISIBLE
                video?.view?.visibility = VISIBLE
                video?.view?.alpha = 1f
            }

            override fun onAnimationCancel(animator: Animator) {
            }
        })
        // The end event comes from a separate listener, and both listeners go at the next
        // removeAllListeners.
        videoAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                dispatchEvent(VIDEO_DISAPPEAR_END)
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }
        })

        videoAnimator?.start()
    }

    /**
     * When the first frame is not ready, it posts showVideoRunnable and tries again on each pass
     * of the message queue until the frame is ready.
     */
    private fun handleCoverDisappear() {
        if (!isVideoPrepared()) {
            GLog.d("OliveView", "video not prepared")
            post(showVideoRunnable)
            return
        }

        // Cancelling after removing listeners keeps a running fade back to the cover from
        // dispatching VIDEO_DISAPPEAR_END later.
        videoAnimator?.removeAllListeners()
        videoAnimator?.cancel()
        coverAnimator?.removeAllListeners()
        coverAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            // The cover may be INVISIBLE after VIDEO was shown, so both views are made visible
            // before its alpha starts falling.
            override fun onAnimationStart(animator: Animator) {
                video?.view?.visibility = VISIBLE
                image?.view?.visibility = VISIBLE
                video?.view?.alpha = 1f
            }

            override fun onAnimationCancel(animator: Animator) {
            }
        })
        // COVER_DISAPPEAR_END moves COVER_TO_VIDEO to VIDEO, and that handler then hides the
        // cover.
        coverAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                dispatchEvent(COVER_DISAPPEAR_END)
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }
        })
        // A fade that was cut short starts over from a value of 0, so the cover jumps back to full
        // alpha.
        coverAnimator?.start()
    }

    /**
     * Bind content
     */
    fun setProvider(provider: OliveProvider) {
        // Drops the previous provider's views; on the first call image and video are null.
        removeView(image?.view)
        removeView(video?.view)

        this.provider = provider
        // The video is added first and the cover second, so the FrameLayout draws the cover on
        // top.
        addView(provider.oliveVideo.view)
        addView(provider.oliveImage.view)

        // Resets the alphas and the state machine to the cover for the new content.
        dispatchEvent(VIDEO_DISAPPEAR_DIRECT)
    }

    /**
     * False when no provider is set; otherwise the video reports whether its first frame is ready.
     */
    private fun isVideoPrepared(): Boolean {
        return video?.isFirstFrameReady() ?: false
    }

    /**
     * Both properties follow the current provider and are null until setProvider has run.
     */
    val image: OliveContentView?
        get() = provider?.oliveImage

    val video: OliveVideo?
        get() = provider?.oliveVideo

    // event dispatcher
    fun dispatchEvent(event: Event) {
        // Each call goes straight to the state machine, which picks the move registered for its
        // current state and this event.
        stateMachine.handleEvent(event)
    }

    companion object
}
