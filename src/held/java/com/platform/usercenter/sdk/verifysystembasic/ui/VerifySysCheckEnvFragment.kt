/*
 * Shows a non-cancelable dialog that plays an environment-check animation and updates its tip text
 * and animation as progress arrives through change(). onCreate sets the dialog style and a
 * main-thread handler. onViewCreated finds the animation and tip views and starts the checking
 * animation. For the safe and high-risk results, change() queues the matching result animation to
 * play when the current one ends, and schedules the dialog to close itself 2.2 seconds later.
 * onDestroyView cancels that pending close.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.oplus.anim.EffectiveAnimationView
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.widget.VerifySysSuitableFontTextView
import com.platform.usercenter.tools.log.UCLogUtil

class VerifySysCheckEnvFragment : DialogFragment(), IRefreshStatus {

    /**
     * Both views are null until onViewCreated runs, so every use goes through a safe call.
     */
    private var check_animation_view: EffectiveAnimationView? = null
    private var verify_sys_tv_tip: VerifySysSuitableFontTextView? = null

    /**
     * Set in onCreate on the main looper, so the delayed dismissal runs on the UI thread; change()
     * posts to it and would throw if it reached a result case before onCreate.
     */
    private lateinit var mHandler: Handler

    /**
     * Skips the dismissal if the fragment has already been removed. dismissAllowingStateLoss lets
     * the dialog close even after its state has been saved.
     */
    private val mRunnable = Runnable {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The tip text always follows status.tip, which is a string resource id. Only the three ids
     * matched below are handled further, and any other id just updates the text.
     */
    override fun change(status: VerifySysProgressBean) {
        if (isAdded) {
            verify_sys_tv_tip?.also {
                it.text = getString(status.tip)
            }

            when (status.tip) {
                R.string.verify_sys_check_env_str -> {
                    UCLogUtil.i(TAG, "VerifySysEnvCheck")
                }
                R.string.verify_sys_check_env_safe_str -> {
                    check_animation_view?.apply {
                        // The listener fires when the running checking animation finishes. It
                        // first removes itself and every other listener, so the end of the result
                        // animation does not trigger another swap, then loads the result file and
                        // plays it once.
                        addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                check_animation_view?.also {
                                    it.removeAllAnimatorListeners()
                                    it.setAnimation("verify_sys_env_safe.json")
                                    it.loop(false)
                                    it.resumeAnimation()
                                }
                            }
                        })
                    }
                    // Closes the dialog 2200 ms after the result arrives, whether or not the
                    // result animation has finished by then.
                    mHandler.postDelayed(mRunnable, 2200)
                }
                // Same sequence as the safe case, but with the danger animation file.
                R.string.verify_sys_check_env_high_risk_str -> {
                    check_animation_view?.apply {
                        addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                check_animation_view?.also {
                                    it.removeAllAnimatorListeners()
                                    it.setAnimation("verify_sys_env_danger.json")
                                    it.loop(false)
                                    it.resumeAnimation()
                                }
                            }
                        })
                    }
                    mHandler.postDelayed(mRunnable, 2200)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.verify_sys_dialog)
        mHandler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.verify_sys_fragment_dialog_check_env, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending dismissal so it cannot fire after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user cannot close the dialog by back press or by touching outside it; here it closes
        // through the delayed dismissal posted by change().
        isCancelable = false

        check_animation_view = view.findViewById(R.id.check_animation_view)
        verify_sys_tv_tip = view.findViewById(R.id.verify_sys_tv_tip)

        // The range ends as frames 15 to 74 without looping, so the animation reaches an end and
        // the listeners added in change() get their onAnimationEnd call.
        check_animation_view?.also {
            it.setMinAndMaxFrame(0, 14)
            it.loop(false)
            it.resumeAnimation()

            it.setMinAndMaxFrame(15, 74)
            it.loop(false)
            it.resumeAnimation()
        }
    }

    companion object {
        const val TITLE = "title"
        const val IS_CANCEL = "isCancel"
        val TAG = VerifySysCheckEnvFragment::class.java.simpleName
        /**
         * Stores the title resource id in the arguments under the TITLE key.
         */
        fun newInstance(@StringRes titleResId: Int): VerifySysCheckEnvFragment {
            val args = Bundle()
            val fragment = VerifySysCheckEnvFragment()
            args.putInt(TITLE, titleResId)
            fragment.arguments = args
            return fragment
        }
    }
}
