/*
 * Chooses the first screen from the stored privacy flag, then sends every path (guide skip,
 * countdown end, skip tap or missing splash media) into chooseRegion. chooseRegion acts once per
 * instance because of leaving. It cancels the countdown, then either leaves at once or waits for
 * the country picker. leave dispatches the launching URI, or opens Main, and finishes this
 * activity. The handler holds the one-second ticks and is emptied on leaving and in onDestroy.
 */
package com.heytap.store.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.heytap.store.R
import com.heytap.store.base.core.widget.ImageLoader
import com.heytap.store.base.core.widget.entity.ImageParam
import com.heytap.store.base.core.widget.enums.ImageShapeType
import com.heytap.store.bean.HomeTab
import com.heytap.store.bean.MediaType
import com.heytap.store.context.initializer.FirebaseInitializer
import com.heytap.store.context.initializer.PreLoaderInitializer
import com.heytap.store.databinding.ActivitySplashBinding
import com.heytap.store.util.PrivacyAgreedUtils
import com.heytap.store.util.RegionHelper
import com.heytap.store.util.SplashHelper
import com.heytap.store.util.UrlHelper
import com.heytap.store.util.resoure.LocalStringUtil
import com.heytap.store.view.dialog.CountryPickerDialog

/**
 * The launcher: the guide pages on a first start (privacy not agreed yet; leaving them agrees),
 * else the cached splash media with its skip countdown; then the region choice when no store is set; then Main, or the
 * deep link that opened the app.
 */
class SplashActivity : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding
    private val handler = Handler(Looper.getMainLooper())
    private var countDown = 0
    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // The layout binds to this activity itself.
        binding.data = this
        // refreshes the splash media for the next start
        SplashHelper.get().requestSplashInfo()
        if (PrivacyAgreedUtils.get().checkPrivacyAgreed()) showSplash() else showGuide()
    }

    private fun showGuide() {
        binding.guideLayout.visibility = View.VISIBLE
        // Skip is the only way out of the guide, and it goes through agreePrivacy, so the flag is
        // saved before the region step.
        binding.guideView.setSkipCallBack { agreePrivacy() }
        binding.guideView.setData()
    }

    /** Leaving the guide on a first start is the privacy agreement: analytics collection starts now. */
    private fun agreePrivacy() {
        PrivacyAgreedUtils.get().setPrivacyAgreed()
        FirebaseInitializer().initFirebase(application)
        chooseRegion()
    }

    private fun showSplash() {
        val info = SplashHelper.get().getSplashInfo()
        val mediaUrl = info?.mediaUrl
        // Only an image with a non-blank URL is shown. Null info, another media type or a blank
        // URL go straight to the region step, with no countdown.
        if (info == null || info.mediaType != MediaType.IMAGE.type || mediaUrl.isNullOrBlank()) {
            chooseRegion()
            return
        }
        ImageLoader.get().displayImage(binding.ivBackground, ImageParam(this, ImageShapeType.SQUARE).url(mediaUrl))
        SplashHelper.get().readSplashInfo()
        binding.tvSkip.visibility = View.VISIBLE
        binding.tvSkip.setOnClickListener { chooseRegion() }
        // A null preview time gives 0, so tick moves on at once.
        countDown = info.previewTime ?: 0
        tick()
    }

    private fun tick() {
        // Trace with previewTime 3: the label shows 3, 2 and 1 a second apart. The fourth call, a
        // second after 1, finds 0 and moves on, so the splash lasts about three seconds.
        if (countDown <= 0) {
            chooseRegion()
            return
        }
        binding.tvSkip.text = "${LocalStringUtil.get().main.splashSkip} $countDown"
        // The decrement comes after the label is set, so the number shown is the seconds left
        // before moving on.
        countDown--
        handler.postDelayed({ tick() }, 1000)
    }

    /** With no store chosen yet the country picker comes first; it applies the chosen store. */
    private fun chooseRegion() {
        // Skip, countdown end and guide skip can all reach this point; the flag lets only the
        // first call through and is never reset.
        if (leaving) return
        leaving = true
        // Drops any pending tick so the countdown cannot call in again after a skip.
        handler.removeCallbacksAndMessages(null)
        if (RegionHelper.get().getCurrentStore() != null) {
            leave()
            return
        }
        binding.llyLoading.visibility = View.VISIBLE
        // The spinner covers the wait for the country list. From here, only the picker's callback
        // leads on to leave.
        RegionHelper.get().getCountryLanguages {
            binding.llyLoading.visibility = View.GONE
            CountryPickerDialog(this) { leave() }.show()
        }
    }

    private fun leave() {
        val uri: Uri? = intent?.data
        // http and https links are handled as web links and any other scheme as an app link; both
        // calls get the same two true flags.
        if (uri != null && (uri.scheme == "https" || uri.scheme == "http")) {
            UrlHelper.get().handleSchemeHttpsUrl(this, uri, true, true)
        } else if (uri != null) {
            UrlHelper.get().handleSchemeUrl(this, uri, true, true)
        } else {
            // warms the home tab's categories and first page, which HomeFragment/HomeBandFragment read
            PreLoaderInitializer.preloadData()
            // The source passed to Main is this class's simple name.
            MainActivity.startActivity(this, HomeTab.HOME.index, javaClass.simpleName)
        }
        // Finishes in every branch, so Back from the next screen does not return to the splash.
        finish()
    }

    override fun onDestroy() {
        // Stops the countdown so that tick cannot touch the binding or start another screen after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        fun intentFor(context: Context): Intent = Intent(context, SplashActivity::class.java)
    }
}
