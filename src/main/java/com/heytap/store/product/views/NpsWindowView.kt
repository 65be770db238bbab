/*
 * Shows an NPS survey prompt for the category, search or home page and opens the survey in a
 * web-view dialog when the prompt is tapped. A caller sets the page type through show(type). The
 * prompt then passes a feature switch, a local expiry check and a login check. For logged-in users
 * a server timestamp also decides whether it appears. Closing the prompt sends an
 * "rx_event_nps_finish" event on RxBus. This view's own subscriber, matching on npsType, records
 * completion and starts a 3-second timer that hides everything. The subscription is disposed on
 * detach and recreated on attach.
 */
package com.heytap.store.product.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.NumberConvertUtil
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SizeUtils
import com.heytap.store.product.R
import com.heytap.store.product.bean.NpsType
import com.heytap.store.product.databinding.NpsPopwindowLayoutBinding
import com.heytap.store.product.helper.NpsWindsViewHelper
import com.heytap.store.product.viewmodels.category.NPSVModel
import com.heytap.user.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

/**
 * nps弹窗
 */
class NpsWindowView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(mContext, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child during
     * construction.
     */
    val binding: NpsPopwindowLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.nps_popwindow_layout, this, true)
    val viewModel: NPSVModel = NPSVModel()

    /**
     * Resolved lazily through the router and may be null. In that case the survey URLs start from
     * an empty base and no dialog is created.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }

    /**
     * Stays empty until show(type) runs. Empty matches no NpsType case, so the first
     * setViewVisible(false) applies no padding or background.
     */
    private var npsType: String = ""

    /**
     * Sent as usr_content in the search survey URL. It must be set before the search dialog is
     * first created, because that dialog and its URL are cached.
     */
    private var queryWord = ""

    /**
     * One cached dialog per page type. Each is created on first tap and reused until hide() sets
     * it to null.
     */
    private var categoryDialog: Dialog? = null
    private var searchDialog: Dialog? = null
    private var homeDialog: Dialog? = null

    private var timer: CountDownTimer? = null

    private var finishDisposable: Disposable? = null

    /**
     * The finish observer reads timer only when an event arrives, so creating the timer after
     * subscribing still lets events start it.
     */
    init {
        binding.data = viewModel
        initView()
        initHideTitleBarObserver()
        npsFinishTimer()
    }

    @SuppressLint("CheckResult")
    private fun fetchNpsSetting() {
        // The login result is switched to the UI thread before views are touched. Logged-out users
        // see the prompt with no server check. For logged-in users the response data is read as
        // the last input time and passed to isNpsExpiryFromNet. Request errors are only printed
        // and leave the prompt hidden.
        userService?.isLoginAsync { isLogin ->
            runOnUiThread {
                when (isLogin) {
                    true -> {
                        val observable = viewModel.fetchNpsSetting(npsType).observeOn(AndroidSchedulers.mainThread())
                        observable.doOnNext { httpMallResponse ->
                            var lastInputTime = NumberConvertUtil.toLong(httpMallResponse.data)
                            var isShow = viewModel.isNpsExpiryFromNet(lastInputTime)
                            LogUtils.i("fetchNpsSetting=$isShow")
                            if (isShow) {
                                showNps()
                            }
                        }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--fetchNpsSetting--"))
                    }
                    false -> {
                        showNps()
                    }
                }

            }
        }

    }

    /**
     * 获取分类页nsp线上链接地址
     */
    private fun getCategoryNpsUrl(): String {
        // For example, a base URL with no query and userId 42 becomes the base plus
        // ?usr_campaign=42.
        val url = appService?.general?.categoryNpsUrl ?: ""
        val uri = Uri.parse(url)
        val uriBuild = uri.buildUpon()
        uriBuild.appendQueryParameter("usr_campaign", appService?.userId)
        return uriBuild.toString()
    }

    private fun getSearchNpsUrl(): String {
        val url = appService?.general?.searchNpsUrl ?: ""
        val uri = Uri.parse(url)
        val uriBuild = uri.buildUpon()
        // Unlike the category and home URLs, usr_campaign is skipped when the user id is empty.
        // usr_content is always appended, even when it is empty.
        if ((appService?.userId ?: "").isNotEmpty()) {
            uriBuild.appendQueryParameter("usr_campaign", appService?.userId ?: "")
        }
        //传搜索关键词
        uriBuild.appendQueryParameter("usr_content", queryWord)
        return uriBuild.toString()
    }

    private fun getHomeNpsUrl(): String {
        val url = appService?.general?.homeNpsUrl ?: ""
        val uri = Uri.parse(url)
        val uriBuild = uri.buildUpon()
        uriBuild.appendQueryParameter("usr_campaign", appService?.userId)
        return uriBuild.toString()
    }


    @SuppressLint("CheckResult")
    @MainThread
    private fun initHideTitleBarObserver() {
        // Receives finish events for every type but reacts only to the current npsType. It records
        // completion in the view model, then starts the timer that closes the dialogs 3 seconds
        // later.
        finishDisposable = RxBus.get().receiveEvent("rx_event_nps_finish", String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { subscribeData ->
                    if (subscribeData == npsType) {
                        viewModel.updateNpsFinishCache()
                        timer?.start()
                    }
                }
                .subscribe(Functions.emptyConsumer())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check is true when the subscription is null or already disposed, so a view detached
        // and attached again resumes listening.
        if (finishDisposable?.isDisposed != false) {
            initHideTitleBarObserver()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        finishDisposable?.dispose()
    }

    private fun initView() {
        // The event carries viewModel.npsType and reaches this view's own observer, which then
        // starts the close timer. hide("") releases all three dialogs.
        viewModel.closeCallback = {
            RxBus.get().sendEvent("rx_event_nps_finish", viewModel.npsType)
            hide("")
        }
        // The layout params are set here because setViewVisible changes their height.
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        setViewVisible(false)
        // Each dialog is built with the URL current at its first tap, so later query words reach
        // the search dialog only after hide() clears it.
        viewModel.showCallback = {

            when (npsType) {
                NpsType.CATEGORY.type -> {
                    if (categoryDialog == null) {
                        categoryDialog = appService?.createWebViewDialog(context, getCategoryNpsUrl(), npsType) { }
                    }
                    categoryDialog?.show()
                }
                NpsType.SEARCH.type -> {
                    if (searchDialog == null) {
                        searchDialog = appService?.createWebViewDialog(context, getSearchNpsUrl(), npsType) { }
                    }
                    searchDialog?.show()
                }
                NpsType.HOME.type -> {
                    if (homeDialog == null) {
                        homeDialog = appService?.createWebViewDialog(context, getHomeNpsUrl(), npsType) { }
                    }
                    homeDialog?.show()
                }
            }
        }
    }

    /**
     * The local expiry check runs first; the server check in fetchNpsSetting runs only if it
     * passes.
     */
    private fun isNpsExpiryDate(): Boolean {
        return viewModel.isNpsExpiryDate()
    }

    private fun npsFinishTimer() {
        // 3000 ms total with 1000 ms ticks. Only onFinish does work. The home dialog is not
        // dismissed here, but hide("") cancels it and clears its reference.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onFinish() {
                if (categoryDialog?.isShowing == true) {
                    categoryDialog?.dismiss()
                }
                if (searchDialog?.isShowing == true) {
                    searchDialog?.dismiss()
                }
                hide("")
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
    }

    private fun setViewVisible(isShow: Boolean) {
        // Padding and background follow the page type. A type matching no case keeps whatever
        // styling was last applied.
        when (npsType) {
            NpsType.CATEGORY.type -> {
                binding.clNpsPadding.setPadding(SizeUtils.dp2px(2f), SizeUtils.dp2px(24f), SizeUtils.dp2px(2f), SizeUtils.dp2px(0f))
                binding.clNps.background = ResourcesUtils.getDrawable(R.drawable.bg_category_white_8)
            }
            NpsType.SEARCH.type -> {
                binding.clNpsPadding.setPadding(SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f))
                binding.clNps.background = ResourcesUtils.getDrawable(R.drawable.search_product_item_bg)
            }
            NpsType.HOME.type -> {
                binding.clNpsPadding.setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(24f), SizeUtils.dp2px(16f), SizeUtils.dp2px(24f))
                binding.clNps.background = ResourcesUtils.getDrawable(R.drawable.bg_home_f6f6f6_8)

            }
        }

        // Hidden means height 0 and GONE. Showing restores WRAP_CONTENT only when the height is 0,
        // which avoids a relayout when it is already visible.
        if (!isShow) {
            layoutParams.height = 0
            requestLayout()
        } else if (layoutParams.height == 0) {
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            requestLayout()
        }
        visibility = if (!isShow) View.GONE else View.VISIBLE
    }

    private fun showNps() {
        setViewVisible(true)
    }

    /**
     * Passing a known type releases only that type's dialog. Any other string, including "",
     * releases all three. The released dialog is rebuilt with a fresh URL on the next tap.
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
            NpsType.HOME.type -> {
                homeDialog?.hide()
                homeDialog?.cancel()
                homeDialog = null
            }
            else -> {
                categoryDialog?.hide()
                categoryDialog?.cancel()
                categoryDialog = null

                searchDialog?.hide()
                searchDialog?.cancel()
                searchDialog = null

                homeDialog?.hide()
                homeDialog?.cancel()
                homeDialog = null
            }
        }

    }

    /**
     * setViewVisible overwrites this background the next time it runs with a known type.
     */
    fun setBackgroundWhite() {
        binding.clNps.background = ResourcesUtils.getDrawable(R.drawable.search_product_item_bg)
    }

    fun setQueryWord(word: String) {
        queryWord = word
    }

    fun show(type: String) {
        // The feature switch comes from NpsWindsViewHelper. When it is off, the type is not stored
        // and the prompt stays as it was.
        if (!NpsWindsViewHelper().isOpenNps()) return
        try {
            // The type is stored first because URL building, styling and the finish observer all
            // read npsType. Exceptions are printed and swallowed.
            this.npsType = type
            viewModel.setNpsTypeAndData(type)
            if (isNpsExpiryDate()) {
                fetchNpsSetting()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
