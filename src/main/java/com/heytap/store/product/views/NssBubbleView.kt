/*
 * Shows a survey entry bubble that starts hidden and appears only after the view model approves it
 * for the current survey type. `show` or `showWithCategoryConfig` sets `npsType` and checks the
 * survey rule, then checks login asynchronously: logged-in users need a server setting to pass,
 * while logged-out users see the bubble directly. Tapping the bubble runs the view model's
 * `showCallback`, which builds or reuses a web-view dialog for the category or search type. A
 * survey-finished event on `RxBus` (or closing a Hotjar dialog) marks the survey done and then
 * either closes only the dialog or also hides the bubble. The `RxBus` subscription is dropped on
 * detach and made again on attach.
 */
package com.heytap.store.product.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.NumberConvertUtil
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.product.R
import com.heytap.store.product.bean.NpsType
import com.heytap.store.product.http.response.category.SurveyConfigBean
import com.heytap.store.product.http.response.category.SurveyPlatform
import com.heytap.store.product.viewmodels.category.NPSVModel
import com.heytap.user.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

class NssBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds `showCallback` and the survey rules that decide visibility, suppression and whether
     * the entry stays visible after submitting.
     */
    val viewModel = NPSVModel()

    /**
     * `lazy` caches its first result, so these lookups must run after `init` inflates the layout;
     * an earlier read would keep null for good.
     */
    private val bubbleContainer by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<CardView>(R.id.nss_bubble_container)
    }
    private val bubbleContent by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<FrameLayout>(R.id.nss_bubble_content)
    }
    private val bubbleIcon by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.nss_bubble_icon)
    }

    /**
     * Can be null; every use below goes through a safe call.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private val userService by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }

    /**
     * Stays empty until a `show` call, so finish events and dialog branches match nothing before
     * then.
     */
    private var npsType = ""
    private var queryWord = ""
    private var searchDialog: Dialog? = null
    private var categoryDialog: Dialog? = null

    /**
     * Built once in `init` and started by each matching finish event.
     */
    private var timer: CountDownTimer? = null

    private var npsFinishDisposable: Disposable? = null

    private var surveyUrl: String? = null
    /**
     * Falls back to 0 when the config has no platform.
     */
    private var surveyPlatform: Int = 0

    /**
     * Order matters: inflate before the lazy view lookups are read, and make the subscription and
     * timer before any event or show call can arrive.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.nss_bubble_view, this, true)
        refreshBubbleStyle()
        initView()
        initHideTitleBarObserver()
        npsFinishTimer()
        visibility = GONE
    }

    @SuppressLint("CheckResult")
    private fun fetchNpsSetting() {
        // The login result may come off the main thread, so the branch is posted back to the UI
        // thread.
        userService?.isLoginAsync { isLogin ->
            runOnUiThread {
                if (isLogin){
                    viewModel.fetchNpsSetting(npsType)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // The response data is turned into a Long, and the view model decides
                            // from it whether the bubble may appear.
                            val data = NumberConvertUtil.toLong(it.data)
                            val shouldShow = viewModel.shouldShowAfterFetchNpsSetting(data)
                            LogUtils.i("fetchNpsSetting=$shouldShow")
                            if (shouldShow){
                                showNps()
                            }
                        }
                        .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--fetchNpsSetting--"))
                }else{
                    showNps()
                }
            }
        }

    }

    /**
     * Returns "" for a null or empty input. Otherwise it appends parameters: with userId 42 and
     * query word "phone", a base that already has `?a=1` becomes
     * `?a=1&usr_campaign=42&usr_content=phone`.
     */
    private fun getSearchNpsUrl(searchNpsUrl: String?):String{
        if (!searchNpsUrl.isNullOrEmpty()) {
            val uri = Uri.parse(searchNpsUrl)
            val uriBuilder = uri.buildUpon()
            // `usr_campaign` is skipped when there is no userId, but `usr_content` is always
            // added, even when empty.
            if (appService?.userId.isNullOrEmpty().not()) {
                uriBuilder.appendQueryParameter("usr_campaign", appService?.userId.orEmpty())
            }
            uriBuilder.appendQueryParameter("usr_content", queryWord)
            return uriBuilder.toString()
        }
        return ""
    }

    /**
     * Like the search builder but with no query word; `usr_campaign` is appended whatever the
     * userId is.
     */
    private fun getCategoryNpsUrl(categoryNpsUrl: String?):String{
        if (!categoryNpsUrl.isNullOrEmpty()) {
            val uri = Uri.parse(categoryNpsUrl)
            val uriBuilder = uri.buildUpon()
            uriBuilder.appendQueryParameter("usr_campaign", appService?.userId)
            return uriBuilder.toString()
        }
        return ""
    }

    @SuppressLint("CheckResult")
    @MainThread
    private fun initHideTitleBarObserver() {
        val rxEventName: String = "rx_event_nps_finish"
        // Receives the finished survey's type as a String and reacts only when it equals the
        // current `npsType`.
        npsFinishDisposable = RxBus.get().receiveEvent(rxEventName, String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { type ->
                if (type == npsType) {
                    viewModel.updateNpsFinishCache()
                    // Starts a three-second delay before closing, instead of closing at once.
                    timer?.start()
                }
            }
            .subscribe(Functions.emptyConsumer())
    }

    private fun initView() {
        // For each type, when the entry should stay visible after submitting, the cached dialog is
        // dropped and rebuilt so the page loads fresh. Otherwise one dialog per type is made once
        // and reused. Any other `npsType` does nothing.
        viewModel.showCallback = {
            if (npsType == NpsType.CATEGORY.type) {
                if (viewModel.shouldKeepEntryVisibleAfterSubmit()) {
                    categoryDialog?.dismiss()
                    categoryDialog = null
                }
                if (categoryDialog == null) {
                    categoryDialog = appService?.createWebViewDialog(context, getCategoryNpsUrl(surveyUrl), npsType) {
                        onSurveyDialogClose()
                    }
                }
                categoryDialog?.show()
            } else if (npsType == NpsType.SEARCH.type) {
                if (viewModel.shouldKeepEntryVisibleAfterSubmit()) {
                    searchDialog?.dismiss()
                    searchDialog = null
                }
                if (searchDialog == null) {
                    searchDialog = appService?.createWebViewDialog(context, getSearchNpsUrl(surveyUrl), npsType) {
                        onSurveyDialogClose()
                    }
                }
                searchDialog?.show()
            }
        }

        // The tap goes through the view model's callback, so the same dialog logic runs for every
        // caller of `showCallback`.
        setOnClickListener {
            viewModel.showCallback?.invoke()
        }
    }

    private fun isSurveyShowable(config: SurveyConfigBean): Boolean {
        // All three must hold: an app device, the bubble type, and a survey URL that is not null
        // and not blank.
        return config.isAppDevice() && config.isBubbleType() && config.surveyUrl?.isNotBlank() == true
    }

    private fun npsFinishTimer() {
        // Runs for 3000 ms. The 1000 ms ticks do nothing; only `onFinish` acts, passing "" so both
        // dialogs are handled.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (viewModel.shouldKeepEntryVisibleAfterSubmit()) {
                    dismissDialogOnly("")
                } else {
                    hide("")
                }
            }
        }
    }

    /**
     * Surveys on any other platform ignore the close callback and depend on the finish event
     * instead.
     */
    private fun onSurveyDialogClose() {
        // For Hotjar surveys: mark as finished, then either close only the dialog
        // (keeping the entry visible) or hide the entry as well.
        if (surveyPlatform == SurveyPlatform.HOTJAR.value) {
            viewModel.updateNpsFinishCache()
            if (viewModel.shouldKeepEntryVisibleAfterSubmit()) {
                dismissDialogOnly(npsType)
            } else {
                hide(npsType)
            }
        }
    }

    private fun refreshBubbleStyle() {
        // If any view is missing, nothing is styled.
        val bubbleContainerView = bubbleContainer ?: return
        val bubbleContentView = bubbleContent ?: return
        val bubbleIconView = bubbleIcon ?: return

        bubbleContainerView.setCardBackgroundColor(
            ContextCompat.getColor(context, R.color.nss_bubble_bg)
        )
        // `mutate()` keeps tint and background changes from spreading to other users of the same
        // drawable resource.
        bubbleContentView.background =
            AppCompatResources.getDrawable(context, R.drawable.bg_nss_bubble)?.mutate()
        bubbleIconView.setImageDrawable(
            AppCompatResources.getDrawable(context, R.drawable.ic_nps)?.mutate()
        )

        ImageViewCompat.setImageTintList(
            bubbleIconView,
            ContextCompat.getColorStateList(context, R.color.nss_bubble_icon_tint)
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resources are looked up again so colors follow configuration changes such as night mode.
        refreshBubbleStyle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // True when there is no subscription or it was disposed, so reattaching after a detach
        // subscribes again.
        if (npsFinishDisposable?.isDisposed != false) {
            initHideTitleBarObserver()
        }
    }

    override fun onDetachedFromWindow() {
        npsFinishDisposable?.dispose()
        npsFinishDisposable = null
        super.onDetachedFromWindow()
    }

    private fun setViewVisible(isShow: Boolean) {
        // Visible only when asked and the view model still allows this type; each showing is
        // recorded through `markSurveyShown`. A false argument always gives GONE.
        visibility = if (isShow && viewModel.shouldShowSurvey(npsType)) {
            viewModel.markSurveyShown(npsType)
            VISIBLE
        } else {
            GONE
        }
    }

    fun showWithCategoryConfig(config: SurveyConfigBean, type: String) {
        // Configs that cannot be shown are ignored silently, and the earlier state is kept.
        if (!isSurveyShowable(config)) return
        npsType = type
        viewModel.setNpsTypeAndData(type)
        surveyUrl = config.surveyUrl
        surveyPlatform = config.surveyPlatform ?: 0
        viewModel.setCategorySurveySuppression(config.surveySuppression)
        viewModel.setCategoryVisibilityRule(config.getVisibilityRule())
        // Dropping the cached dialogs makes the next tap build them with the new `surveyUrl`.
        categoryDialog = null
        searchDialog = null
        show(type)
    }

    fun show(type: String) {
        // Any exception is printed and swallowed, and visibility stays as it was.
        try {
            npsType = type
            viewModel.setNpsTypeAndData(type)
            // The same rule is checked again in `setViewVisible` once the async login and fetch
            // finish.
            if (viewModel.shouldShowSurvey(type)) {
                fetchNpsSetting()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNps() {
        setViewVisible(true)
    }

    /**
     * Hides the bubble and closes the matching dialog; "" or an unknown type closes both.
     */
    fun hide(type: String) {
        setViewVisible(false)
        when (type) {
            NpsType.CATEGORY.type -> {
                categoryDialog?.hide()
                categoryDialog?.cancel()
                categoryDialog = null
            }

            NpsType.SEARCH.type -> {
                searchDialog?.hide()
                searchDialog?.cancel()
                searchDialog = null
            }

            else -> {
                categoryDialog?.hide()
                categoryDialog?.cancel()
                categoryDialog = null
                searchDialog?.hide()
                searchDialog?.cancel()
                searchDialog = null
            }
        }
    }

    /**
     * Closes dialogs but leaves the bubble's visibility alone; "" or an unknown type closes both.
     */
    private fun dismissDialogOnly(type: String) {
        when (type) {
            NpsType.CATEGORY.type -> {
                categoryDialog?.dismiss()
                categoryDialog = null
            }

            NpsType.SEARCH.type -> {
                searchDialog?.dismiss()
                searchDialog = null
            }

            else -> {
                categoryDialog?.dismiss()
                categoryDialog = null
                searchDialog?.dismiss()
                searchDialog = null
            }
        }
    }

    /**
     * Only read when the search dialog is built, so a later change takes effect only once that
     * dialog is rebuilt.
     */
    fun setQueryWord(word: String) {
        queryWord = word
    }
}
