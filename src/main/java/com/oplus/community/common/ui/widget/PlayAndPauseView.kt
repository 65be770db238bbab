/*
 * A compound view that inflates a data-binding layout and gives it an ObservableInt holding PLAY
 * or PAUSE; play, pause and toggle only change that value, and the bound layout is notified of
 * each change. Every constructor runs initView, so the binding exists and the state is PLAY before
 * any caller can use the view.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ObservableInt
import com.oplus.community.common.ui.databinding.LayoutPlayAndPauseViewBinding

class PlayAndPauseView : FrameLayout {

    companion object {
        const val PLAY = 0
        const val PAUSE = 1
    }

    private lateinit var mBinding: LayoutPlayAndPauseViewBinding
    private val mState = ObservableInt()

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        mBinding = LayoutPlayAndPauseViewBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.state = mState
        mState.set(PLAY)
    }

    fun pause() {
        mState.set(PAUSE)
    }

    fun play() {
        mState.set(PLAY)
    }

    fun toggle() {
        // Any value other than PLAY switches to PLAY.
        if (mState.get() == PLAY) {
            mState.set(PAUSE)
        } else {
            mState.set(PLAY)
        }
    }
}
