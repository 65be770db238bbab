/*
 * Shows a guide page and records, through the view model, that it has been seen. This happens
 * either when the user taps anywhere on it or three seconds after the view is created. Both paths
 * share one main-thread handler and one runnable, so cancelling that runnable is what stops the
 * record from being made twice.
 */
package com.oplus.community.shorts.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oplus.community.shorts.databinding.FragmentGuideBinding
import com.oplus.community.shorts.ui.viewmodel.GuideViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * A fragment to display the guide page for shorts video playback
 */
@AndroidEntryPoint
internal class GuideFragment : Hilt_GuideFragment() {

    companion object {
        private const val AUTO_FINISH_DELAY_MILLIS = 3000L
        const val TAG = "tag_fragment_guide"
    }

    private val viewModel: GuideViewModel by viewModels()

    private val mHandler: Handler = Handler(Looper.getMainLooper())

    private fun setCloseGuidePage() {
        viewModel.setHaveDisplayedGuide()
    }

    private val mFinishRunnable: Runnable = Runnable {
        setCloseGuidePage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentGuideBinding.inflate(layoutInflater)
        setupViews(binding)
        return binding.root
    }

    private fun setupViews(binding: FragmentGuideBinding) {
        binding.root.setOnClickListener {
            // Cancels the pending timeout first, so a tap followed by the delay does not record
            // the guide a second time.
            mHandler.removeCallbacks(mFinishRunnable)
            setCloseGuidePage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mHandler.postDelayed(mFinishRunnable, AUTO_FINISH_DELAY_MILLIS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending timeout so it cannot fire after this view is gone.
        mHandler.removeCallbacks(mFinishRunnable)
    }
}
