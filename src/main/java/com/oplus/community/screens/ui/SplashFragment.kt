package com.oplus.community.screens.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.oplus.community.screens.databinding.FragmentSplashBinding
import com.oplus.community.screens.util.SplashManager
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment: Hilt_SplashFragment() {

    private lateinit var splashBinding: FragmentSplashBinding

    private val mHandler = Handler(Looper.getMainLooper())

    private val skipRunnable = Runnable {
        // 跳转到主页面
        TheRouter.build("main/activity").navigation(this@SplashFragment)
        // 销毁本页面
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        splashBinding = FragmentSplashBinding.inflate(
            inflater,
            container,
            false
        )
        return splashBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drop the pending timeout once detached, so the runnable cannot navigate or finish the
        // activity after the fragment has left.
        mHandler.removeCallbacks(skipRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(splashBinding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                v.paddingTop,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
        splashBinding.buttonSkip.setOnClickListener {
            skip()
        }
        // Tied to the view lifecycle, so the image lookup stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val splash = SplashManager.getSplashImage()
            if (splash != null) {
                Glide.with(splashBinding.image).load(splash).into(splashBinding.image)
                mHandler.postDelayed(skipRunnable, SKIP_TIMEOUT)
            } else {
                // With no splash image there is nothing to show, so leave straight away.
                skip()
            }
        }
    }

    private fun skip() {
        // Cancel any pending timeout first so a tap on skip does not navigate a second time when
        // the delayed runnable would fire.
        mHandler.removeCallbacks(skipRunnable)
        skipRunnable.run()
    }

    companion object {
        fun newInstance() = SplashFragment()

        /**
         * Time in milliseconds the splash stays up before moving to the main page on its own.
         */
        private const val SKIP_TIMEOUT = 2000L
    }
}
