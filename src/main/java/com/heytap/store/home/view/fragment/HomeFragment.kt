/*
 * Runs the store home screen: it shows a skeleton, loads the category tabs from a local cache,
 * then from the preloader, then from the network, and builds one HomeBandFragment page per
 * category inside a ViewPager2. Scroll callbacks from those pages drive two things that share
 * state. The first is the gift button's fold animation, driven by giftFold. The second is the top
 * bar's colour scheme, driven by isRecyclerViewTop and bannerStyle, which follows the banner style
 * only while the list is at the top. RxBus events update the cart badge, search bar style, slide
 * notice and selected tab, and those subscriptions live in lifecycleComposite until onDestroy.
 * After setup, one chain decides which popup to show: the privacy check, then the version check,
 * then the home popup modules, one at a time.
 */
package com.heytap.store.home.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.gson.Gson
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.businessbase.helper.AppVersionHelper
import com.heytap.store.businessbase.helper.ConfigManager
import com.heytap.store.helper.SkeletonHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.AnimUtils
import com.heytap.store.home.DataCacheHelper
import com.heytap.store.home.R
import com.heytap.store.home.component.binddevicedialog.BindDeviceAwardDialog
import com.heytap.store.home.component.coupondialog.CouponDialog
import com.heytap.store.home.component.newbiedialog.NewBieDialogVModule
import com.heytap.store.home.component.newbiedialog.NewBieWindow
import com.heytap.store.home.component.newbiedialog.NewBieWindowInfo
import com.heytap.store.home.component.routinedialog.RoutineDialog
import com.heytap.store.home.component.slideNotice.SlideNoticeModule
import com.heytap.store.home.databinding.HomeFragmentLayoutBinding
import com.heytap.store.home.enums.BannerStyle
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.http.response.DeviceBindResponse
import com.heytap.store.home.http.response.HomepageCategoryResponse
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.SlideShowMediaResponse
import com.heytap.store.home.util.NewBieReportUtils
import com.heytap.store.home.view.dialog.PrivacyDialog
import com.heytap.store.home.viewmodels.HomeViewModel
import com.heytap.store.message.service.IMessageService
import com.heytap.store.message.util.NotificationPermissionUtils
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.store.product.views.activities.SearchActivity
import com.heytap.user.UserService
import com.oplus.nearx.track.TrackApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import org.json.JSONObject
import java.util.ArrayList

/**
 * The unchecked-cast suppression covers the Pair cast of the preloader result in getData.
 * StoreBaseFragment supplies viewModel, binding and the state views registered in init. Setup
 * begins in the showFragmentContentView override.
 */
@Suppress("UNCHECKED_CAST")
class HomeFragment : StoreBaseFragment<HomeViewModel, HomeFragmentLayoutBinding>() {

    companion object {

        /**
         * Cart counts above this are shown as "99+" by updateBadgeNum.
         */
        const val CART_MAX_NUM = 99
        /**
         * These three dimension resource ids bound the gift corner radius in animGiftFold: folding
         * goes from MIN to MIN+OFFSET and unfolding from MAX down to MAX-OFFSET.
         */
        var GIFT_CORNER_MIN_DIMEN = R.dimen.dp_6
        var GIFT_CORNER_MAX_DIMEN = R.dimen.dp_25
        var GIFT_CORNER_DIMEN_OFFSET = R.dimen.dp_19
        /**
         * EasyDataStore key that holds the popupId of the last privacy popup the user got past;
         * loadPrivacyDialog compares the server's id with it.
         */
        const val POPUP_ID = "popupId"

        // 埋点应用ID
        private const val TRACK_APP_ID = 0L
    }

    override fun createViewModel(): HomeViewModel {
        return HomeViewModel()
    }

    /**
     * The creators are registered at construction, but each lambda calls requireContext() only
     * when its state view is built, so the fragment must be attached by then. The network-error
     * view's refresh button goes through onRefresh, which shows the loading view and fetches the
     * categories again.
     */
    init {
        addLoadingViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(requireContext()).inflate(R.layout.component_loading, null)
            }
        })
        addNetworkErrorViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(requireContext())
                    .inflate(R.layout.page_network_error, null).apply {
                        findViewById<AppCompatTextView>(R.id.tv_refresh).setOnClickListener {
                            onRefresh()
                        }
                    }
            }
        })
        addEmptyViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(requireContext())
                    .inflate(R.layout.message_page_empty, null)
            }
        })
    }

    /**
     * The runtime class's simple name, passed as the source page when the cart activity is opened.
     */
    override val pageName: String by lazy {
        javaClass.simpleName
    }

    override val layoutId = R.layout.home_fragment_layout

    /**
     * The first load is covered by the skeleton made in showFragmentContentView; onRefresh still
     * calls showLoadingView itself.
     */
    override val needLoadingView: Boolean = false

    /**
     * Set once cached tabs have been drawn; getDataInternal then shows no network-error view on
     * failure, so the cached pages stay on screen.
     */
    private var cacheExisted = false
    private var skeleton: ViewSkeletonScreen? = null
    /**
     * Index of the selected pager page, written only by onPageSelected and read by backTop.
     */
    private var onPagePosition = 0

    // 记录每个tab页的目录数据
    private var homepageCategoryList = arrayListOf<HomepageCategoryResponse>()

    // 记录添加的homeBandFragment列表
    private val fragmentList = arrayListOf<HomeBandFragment>()

    // 滚动方向及列表是否到顶的回调
    private var scrollDownListener: ((Boolean, Boolean) -> Unit)? = null

    /**
     * Resolved on first access and kept; this is the layout that animGiftFold slides and whose
     * background corners updateGiftLayout reshapes.
     */
    private val giftContainer: LinearLayout? by lazy {
        binding?.llyGift
    }
    /**
     * True means the gift is folded away. ObservableBoolean notifies only when the value changes,
     * so repeated updateGiftStatus calls with the same state start no new animation.
     */
    private val giftFold = ObservableBoolean(false)
    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }
    /**
     * Holds the RxBus, user and popup subscriptions; it is cleared in onDestroy, not when the view
     * is destroyed.
     */
    private var lifecycleComposite = CompositeDisposable()

    /**
     * Whether the current band page is scrolled to its top. Child scroll callbacks update it, and
     * the style setters read it to choose transparent or white backgrounds.
     */
    private var isRecyclerViewTop = true//列表是否回到顶部

    /**
     * Last banner style received over RxBus, LIGHT until one arrives; updateTopViewStyle uses it
     * as its default.
     */
    private var bannerStyle: String? = BannerStyle.LIGHT.style


    private val appService: AppService? by lazy {
        (HTAliasRouter.getInstance().getService(AppService::class.java))
    }

    /**
     * Order matters: the skeleton must exist before getData calls skeleton?.show(), and binding!!
     * requires the view to be created. setGiftVisible sets the first gift state before
     * initUserObserver starts reacting to user changes.
     */
    override fun showFragmentContentView() {
        super.showFragmentContentView()
        skeleton = SkeletonHelper.createSkeleton(
            binding!!.flySkeleton,
            R.layout.fragment_home_skeleton
        )
        setGiftVisible()
        search()
        initOnClick()
        getData()
        initShopCartBadgeObserver(binding?.ivCartDot)
        initUserObserver()
        initGifFoldObserver()
        initShowTabObserver()
        subMsgCountUpdate()
        initTopSearchLayoutStyleObserver()
        initTopSlideNoticeObserver()
        loadPrivacyDialog()
    }

    /**
     * The INDIA app type always shows the search bar; other types follow the server flag, which
     * counts as false when the service or its basic data is missing.
     */
    private fun search() {
        if (Dispatcher.get().appType == IDispatcher.INDIA) {
            setSearchVisibility(true)
        } else {
            setSearchVisibility(appService?.basicDataResponse?.appSearchEnable ?: false)
        }
    }

    @MainThread
    private fun initTopSearchLayoutStyleObserver() {
        // The style is always remembered, but it is applied only while the list is at the top.
        // Otherwise the light style stays until the list returns to the top, and then
        // updateTopViewStyle picks up the stored bannerStyle through its default argument.
        RxBus.get().receiveEvent("rx_event_update_search_layout", SlideShowMediaResponse::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                bannerStyle = it.style
                if (isRecyclerViewTop) {
                    updateTopViewStyle(isRecyclerViewTop, it.style)
                }
            }
            .subscribe(Functions.emptyConsumer()).addTo(lifecycleComposite)
    }

    @MainThread
    private fun initTopSlideNoticeObserver() {
        RxBus.get().receiveEvent("rx_event_update_top_slide_notice", SlideNoticeModule::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // content is an observable field read once per event; a null or empty value hides
                // the notice, and anything else shows it with the whole module.
                val content = it.content
                var data = content.get()
                if (data.isNullOrEmpty()) {
                    binding?.homeSlideNotice?.visibility = View.GONE
                } else {
                    binding?.homeSlideNotice?.visibility = View.VISIBLE
                    binding?.homeSlideNotice?.setData(it)
                }

            }
            .subscribe(Functions.emptyConsumer()).addTo(lifecycleComposite)
    }

    /**
     * The search bar and the logo take turns: showing search hides the logo and fetches hint words
     * through getSearch, while hiding search brings the logo back.
     */
    private fun setSearchVisibility(isShow: Boolean) {
        if (isShow) {
            binding?.includeCategorySearchBar?.searchBarLayout?.visibility =
                View.VISIBLE
            binding?.ivHomeLogo?.visibility = View.GONE
            getSearch()
        } else {
            binding?.includeCategorySearchBar?.searchBarLayout?.visibility = View.GONE
            binding?.ivHomeLogo?.visibility = View.VISIBLE
        }
    }

    @SuppressLint("CheckResult")
    private fun getSearch() {
        // Fetches page details and feeds the hint-word list from viewModel.getSearchWordList into
        // the rolling search text under the "HOME" tag; a null response or data is ignored, and
        // errors are only logged.
        viewModel.getPageDetail()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                response?.data?.let { data ->
                    binding?.includeCategorySearchBar?.tvSearch?.setData(
                        "HOME",
                        viewModel.getSearchWordList(data)
                    )
                }
            }.doOnError {
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getPageDetail"))
    }

    /**
     * Wires the three top-bar targets: the search bar opens SearchActivity, the cart opens the
     * cart screen, and the bell goes through actionToMessage.
     */
    private fun initOnClick() {
        binding?.includeCategorySearchBar?.searchBarLayout?.setOnClickListener {
            context?.let { ctx ->
                SearchActivity.startActivity(ctx)
            }
        }
        // The cart screen is opened first and the click event is logged afterwards, even when
        // there is no context to open it with.
        binding?.ivCartBg?.setOnClickListener {
            context?.let { mContext ->
                appService?.startCartActivity(mContext, pageName)
            }
            logCartClick()
        }
        binding?.msg?.setOnClickListener {
            actionToMessage()
        }
    }


    /**
     * Builds a JSON event whose first entry maps the analytics typeId to its eventId, then adds
     * the page, element, previous page and start source, and sends it through TrackApi with the
     * same typeId and eventId.
     */
    private fun logCartClick() {
        val analytics = NearxAnalytics.APP_CLICK
        JSONObject().apply {
            put(analytics.typeId, analytics.eventId)
            put("page_name", "HOME")
            put("element_name", "Shopping Bag Click")
            put("pre_page_url", "splash")//起源于开屏
            put(
                "start_source",
                appService?.getStartSource()
            )
            TrackApi.getInstance(TRACK_APP_ID)
                .track(analytics.typeId, analytics.eventId, this)
        }
    }

    /**
     * The first count is read off the main thread with doAsync and posted back to the UI; later
     * counts arrive as String RxBus events. Both paths go through updateBadgeNum.
     */
    @MainThread
    private fun initShopCartBadgeObserver(badgeView: AppCompatTextView?) {
        LogUtils.d("initShopCartBadgeObserver")
        doAsync {
            val count = appService?.cartNumCount
            runOnUiThread {
                updateBadgeNum(count, badgeView)
            }
        }
        RxBus.get().receiveEvent("rx_event_update_cart_badge", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {

                updateBadgeNum(it, badgeView)
            }
            .subscribe(Functions.emptyConsumer()).addTo(lifecycleComposite)
    }


    @MainThread
    private fun initShowTabObserver() {
        // The event carries a category id; scrollToStoreCategory switches to the tab with that id,
        // if there is one.
        RxBus.get().receiveEvent("rx_event_show_home_brand", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                scrollToStoreCategory(it)
            }
            .subscribe(Functions.emptyConsumer()).addTo(lifecycleComposite)
    }

    /**
     * Examples: "0" or "-3" hides and clears the badge; "7" shows "7"; "150" shows "99+"; null or
     * blank hides it; "abc" throws NumberFormatException, which is logged, and the badge keeps its
     * previous state.
     */
    private fun updateBadgeNum(count: String?, badgeView: AppCompatTextView?) {
        if (!count.isNullOrBlank()) {
            try {
                val localCount = count.toInt()
                when {
                    localCount <= 0 -> {
                        badgeView?.visibility = View.GONE
                        badgeView?.text = ""
                    }
                    localCount > CART_MAX_NUM -> {
                        badgeView?.text = "$CART_MAX_NUM+"
                        badgeView?.visibility = View.VISIBLE
                    }
                    else -> {
                        badgeView?.text = count
                        badgeView?.visibility = View.VISIBLE
                    }
                }
            } catch (e: NumberFormatException) {
                LogUtils.e("updateBadgeNum e: ${e.message}")
            }
        } else {
            badgeView?.visibility = View.GONE
            badgeView?.text = ""
        }
    }

    /**
     * Replaces the tab data and makes a new HomeBandFragment for each category, wiring each page's
     * callbacks to this fragment before installing a new adapter.
     */
    private fun initView(list: List<HomepageCategoryResponse>) {
        LogUtils.d("dataPreLoader home initView")
        homepageCategoryList.clear()
        homepageCategoryList.addAll(list)

        fragmentList.clear()
        for (i in homepageCategoryList.indices) {
            val homeBandFragment =
                HomeBandFragment.newInstance(homepageCategoryList[i].categoryId)
            // Scrolling up (scrollDown false) unfolds the gift and scrolling down folds it. The
            // top style is redrawn only when the top state actually flips, and the outer listener
            // gets the same arguments afterwards.
            homeBandFragment.scrollDownListener = { scrollDown, isTop ->
                updateGiftStatus(!scrollDown)
                if (isRecyclerViewTop != isTop) {
                    isRecyclerViewTop = isTop
                    updateTopViewStyle(isTop)
                }
                scrollDownListener?.invoke(scrollDown, isTop)
            }
            // Pull-to-refresh reports an alpha value, which fades the search area and the slide
            // notice together.
            homeBandFragment.onRefreshLoadMoreListener = { alpha ->
                binding?.clSearch?.alpha = alpha
                binding?.homeSlideNotice?.alpha = alpha
            }
            fragmentList.add(homeBandFragment)
        }
        binding!!.viewpagerHomeFragment.apply {
            // -1 is ViewPager2's default offscreen limit, which leaves caching of neighbouring
            // pages to its RecyclerView.
            offscreenPageLimit = -1
            adapter = object : FragmentStateAdapter(this@HomeFragment) {
                override fun createFragment(position: Int) =
                    fragmentList[position]

                // list and fragmentList have the same size here, because fragmentList was just
                // built from list.
                override fun getItemCount() = list.size
            }
            // On every page change, the index is recorded for backTop, and the gift is unfolded if
            // the new page is at its top and folded otherwise.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    onPagePosition = position

                    val currentFragment = fragmentList[position]
                    val isTop = isCurrentPageTop(currentFragment)
                    LogUtils.d("registerOnPageChangeCallback isTop=$isTop")
                    updateGiftStatus(isTop)
                }
            })
        }
    }

    /**
     * 返回当前页面是否到达顶部
     */
    fun isCurrentPageTop(currentFragment: HomeBandFragment?): Boolean {
        // A null fragment counts as being at the top.
        return currentFragment?.isContentTop() ?: true
    }

    /**
     * Network path for the tabs. On success it hides the skeleton and shows content, then rebuilds
     * the pager only if the list differs from the cache (List equality, element by element), and
     * writes the new list to the cache on a background thread. On error, the error view appears
     * only when no cached tabs were drawn.
     */
    @SuppressLint("CheckResult")
    fun getDataInternal() {
        viewModel.getHomepageCategory()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                hideSkeleton()
                showContent()
                if (it != DataCacheHelper.getHomeTabCache()) {
                    initView(it)
                    doAsync {
                        DataCacheHelper.updateHomeTabData(it)
                    }
                }
            }.doFinally {
            }.doOnError {
                if (!cacheExisted) {
                    showNetError()
                }
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getHomepageCategory"))
    }

    /**
     * Shows the base content state and makes the main frame visible.
     */
    private fun showContent() {
        showContentView()
        binding?.flMain?.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE, not GONE, keeps the main frame's layout space while the error view is shown.
     */
    private fun showNetError() {
        ToastUtils.show(getString(R.string.str_network_error), 1)
        showNetworkErrorView()
        binding?.flMain?.visibility = View.INVISIBLE
    }

    /**
     * Hides both the skeleton animation and its container. binding!! means this must run while the
     * view exists.
     */
    private fun hideSkeleton() {

        this.skeleton?.hide()
        binding!!.flySkeleton?.visibility = View.GONE
    }

    /**
     * Example: the cache holds [A,B], so it is drawn at once and cacheExisted becomes true. If the
     * preloader then returns [A,B], nothing is rebuilt; if it returns [A,B,C], the pager is
     * rebuilt and the cache rewritten. When the preloader has no data or reports failure,
     * getDataInternal fetches from the network instead.
     */
    @SuppressLint("CheckResult")
    private fun getData() {
        skeleton?.show()

        val homeTabCache = DataCacheHelper.getHomeTabCache()
        if (homeTabCache.isNotEmpty()) {
            initView(homeTabCache)
            hideSkeleton()
            cacheExisted = true
        }

        PreloadDataManager.getDataPreLoader(0)
            .handlePreloadResult({ preLoader ->
                if (preLoader.data != null) {
                    hideSkeleton()
                    // The preloaded data is a Pair whose first element is the category list.
                    val list = (preLoader.data as Pair<Any, Any>).first as List<HomepageCategoryResponse>
                    if (list != homeTabCache) {
                        initView(list)
                        doAsync {
                            DataCacheHelper.updateHomeTabData(list)
                        }
                    }
                } else {
                    getDataInternal()
                }
            }, {
                getDataInternal()
            })
    }


    /**
     * Selects the first tab whose categoryId matches. An empty tab list, a blank id or an id with
     * no match leaves the current tab as it is.
     */
    private fun scrollToStoreCategory(storeCategoryId: String) {
        if (homepageCategoryList.isNotEmpty() && storeCategoryId.isNotBlank()) {
            for (i in 0 until homepageCategoryList.size) {
                if (homepageCategoryList[i].categoryId == storeCategoryId) {
                    binding!!.viewpagerHomeFragment.currentItem = i
                    return
                }
            }
        }
    }

    /**
     * On each user emission the gift visibility is recomputed: logged-in users never see it, and
     * logged-out users see it only if tabs exist. The emptiness check is taken before the
     * asynchronous login query returns.
     */
    private fun initUserObserver() {
        userService?.toObservable()?.doOnNext{
            val dataEmpty = fragmentList.isNullOrEmpty()
            userService?.isLoginAsync { isLogin ->
                runOnUiThread {
                    if (isLogin) {
                        viewModel.giftVisible.set(false)
                    } else {
                        viewModel.giftVisible.set(!dataEmpty)
                    }
                }
            }
        }?.subscribe(
            Functions.emptyConsumer(),
            RxAction.errorPrint("--initUserObserver--")
        )?.addTo(lifecycleComposite)
    }



    /**
     * First gift state: visible only when the user is logged out. The answer is posted to the UI
     * thread before it touches the observable field.
     */
    private fun setGiftVisible() {
        userService?.isLoginAsync { isLogin ->
            LogUtils.e("isLogin=$isLogin")
            runOnUiThread {
                viewModel.giftVisible.set(!isLogin)
            }
        }
    }

    /**
     * Folding moves the container sideways by the measured width of the gift text, and unfolding
     * moves it back to 0. When the binding is gone, the width is null and no animation runs.
     */
    private fun initGifFoldObserver() {
        giftFold.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable?,
                propertyId: Int
            ) {
                val width =
                    if (giftFold.get()) binding?.llyGiftText?.measuredWidth?.toFloat() else 0F

                if (width != null) {
                    animGiftFold(width)
                }
            }
        })
    }

    /**
     * Does nothing while the gift is hidden. Otherwise being at the top unfolds it and being away
     * from the top folds it.
     */
    private fun updateGiftStatus(isTop: Boolean) {
        if (viewModel.giftVisible.get().not()) {
            return
        }
        giftFold.set(!isTop)
    }

    /**
     * A 300 ms slide that also reshapes the corners on each frame. With the dp_6, dp_25 and dp_19
     * resources, folding goes from 6dp at fraction 0 to 6+19 = 25dp at fraction 1, and unfolding
     * goes from 25dp back to 6dp. giftFold is read on every frame, so flipping it mid-animation
     * switches the formula.
     */
    private fun animGiftFold(translationX: Float) {
        giftContainer?.animate()
            ?.translationX(translationX)
            ?.setUpdateListener {
                val fraction = it.animatedFraction
                val radius = if (giftFold.get()) {
                    ResourcesHelper.getAppDimension(GIFT_CORNER_MIN_DIMEN) + fraction * ResourcesHelper.getAppDimension(GIFT_CORNER_DIMEN_OFFSET)
                } else {
                    ResourcesHelper.getAppDimension(GIFT_CORNER_MAX_DIMEN) - fraction * ResourcesHelper.getAppDimension(GIFT_CORNER_DIMEN_OFFSET)
                }
                updateGiftLayout(radius)
            }
            ?.setDuration(300)
            ?.setInterpolator(AnimUtils.getTabInterpolator())
            ?.start()
    }

    /**
     * Works only when the background is a RippleDrawable whose first layer is a GradientDrawable.
     * cornerRadii takes x/y pairs for the top-left, top-right, bottom-right and bottom-left
     * corners, so only the left corners are rounded and the right ones stay square.
     */
    private fun updateGiftLayout(cornerRadius: Float) {
        val background = giftContainer?.background
        if (background is RippleDrawable) {
            if (background.numberOfLayers > 0 && (background.getDrawable(0) is GradientDrawable)) {
                val gradientDrawable = background.getDrawable(0) as GradientDrawable
                gradientDrawable.cornerRadii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    0F, 0F, 0F, 0F,
                    cornerRadius,
                    cornerRadius
                )
            }
        }
    }

    // 列表在顶部时跟随banner样式，否则使用浅色样式
    private fun updateTopViewStyle(isTop: Boolean, style: String? = bannerStyle) {
        // Called from the page scroll callbacks with the new top state, and from the banner event
        // with that event's style.
        if (isTop) {
            setStatusBarStyle(style)
            setSlideNoticeStyle(style)
            setTopSearchLayoutStyle(style)
        } else {
            setStatusBarStyle(BannerStyle.LIGHT.style)
            setSlideNoticeStyle(BannerStyle.LIGHT.style)
            setTopSearchLayoutStyle(BannerStyle.LIGHT.style)
        }
    }

    /**
     * The background follows isRecyclerViewTop, not the style argument, so callers must update
     * that field first. DARK turns off light-mode status bar icons and LIGHT turns them on; a null
     * or unknown style leaves the mode unchanged.
     */
    private fun setStatusBarStyle(style: String?) {
        if (isRecyclerViewTop) {
            binding?.statusBar?.setBackgroundColor(ResourcesHelper.getAppColor(R.color.transparent))
        } else {
            binding?.statusBar?.setBackgroundColor(ResourcesHelper.getAppColor(R.color.color_ffffff))
        }
        if (style == BannerStyle.DARK.style) {
            activity?.let {
                SystemUIUtils.setStatusBarLightMode(it, false)
            }
        } else if (style == BannerStyle.LIGHT.style) {
            activity?.let {
                SystemUIUtils.setStatusBarLightMode(it, true)
            }
        }
    }

    /**
     * DARK gives a transparent notice and the white logo. LIGHT gives a transparent notice at the
     * top, a white one elsewhere, and the regular logo. setStyle is passed the style even when it
     * matches neither.
     */
    private fun setSlideNoticeStyle(style: String?) {
        if (style == BannerStyle.DARK.style) {
            binding?.homeSlideNotice?.setBackgroundColor(ResourcesHelper.getAppColor(R.color.transparent))
            binding?.ivHomeLogo?.setImageResource(R.drawable.home_icon_logo_white)
        } else if (style == BannerStyle.LIGHT.style) {
            if (isRecyclerViewTop) {
                binding?.homeSlideNotice?.setBackgroundColor(ResourcesHelper.getAppColor(R.color.transparent))
            } else {
                binding?.homeSlideNotice?.setBackgroundColor(ResourcesHelper.getAppColor(R.color.color_ffffff))
            }
            binding?.ivHomeLogo?.setImageResource(R.drawable.home_icon_logo)
        }
        binding?.homeSlideNotice?.setStyle(style)
    }

    /**
     * Same rules as the status bar: the background follows isRecyclerViewTop, DARK switches the
     * search box, hint colour, search icon, cart and bell to their white assets, and LIGHT
     * switches them to the dark ones. The status bar mode is set here again.
     */
    private fun setTopSearchLayoutStyle(style: String?) {
        if (isRecyclerViewTop) {
            binding?.clSearch?.setBackgroundColor(ResourcesHelper.getAppColor(R.color.transparent))
        } else {
            binding?.clSearch?.setBackgroundColor(ResourcesHelper.getAppColor(R.color.color_ffffff))
        }
        if (style == BannerStyle.DARK.style) {
            binding?.includeCategorySearchBar?.searchBarLayout?.setBackgroundResource(R.drawable.bg_home_search_white)
            binding?.includeCategorySearchBar?.tvSearch?.setTextColor(ResourcesHelper.getAppColor(R.color.color_4DFFFFFF))
            binding?.includeCategorySearchBar?.homeSearchIv?.setBackgroundResource(R.drawable.home_icon_search_white)
            binding?.ivCartBg?.setImageResource(R.drawable.icon_cart_white)
            binding?.msg?.setImageResource(R.drawable.ic_bell_white)
            activity?.let {
                SystemUIUtils.setStatusBarLightMode(it, false)
            }
        } else if (style == BannerStyle.LIGHT.style) {
            binding?.includeCategorySearchBar?.searchBarLayout?.setBackgroundResource(R.drawable.bg_home_search_entrance)
            binding?.includeCategorySearchBar?.tvSearch?.setTextColor(ResourcesHelper.getAppColor(R.color.color_4D000000))
            binding?.includeCategorySearchBar?.homeSearchIv?.setBackgroundResource(R.drawable.home_icon_search)
            binding?.ivCartBg?.setImageResource(R.drawable.icon_cart)
            binding?.msg?.setImageResource(R.drawable.ic_bell_black)
            activity?.let {
                SystemUIUtils.setStatusBarLightMode(it, true)
            }
        }
    }

    /**
     * Used by the network-error view's refresh button: shows the base loading view, then fetches
     * the categories from the network.
     */
    private fun onRefresh() {
        showLoadingView()
        getDataInternal()
    }

    fun backTop() {
        // onPagePosition is only set by page selection, so it starts at 0; with no tabs the list
        // is empty and nothing is scrolled.
        fragmentList.getOrNull(onPagePosition)?.backTop()
    }

    /**
     * clear() disposes the current subscriptions but leaves the composite usable.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleComposite.clear()
    }

    @SuppressLint("CheckResult")
    private fun subMsgCountUpdate() {
        appService?.toMsgCountObservable()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext { count ->
                LogUtils.d("subMsgCountUpdate Count=$count")
                binding?.msg?.setDotNum(count.toInt())
            }
            ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("subMsgCountUpdate"))
    }

    /**
     * Opens the message screen through IMessageService inside userService.isLoginStartNext, and
     * only while the fragment is attached to an activity.
     */
    private fun actionToMessage() {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            userService?.isLoginStartNext(activity) {
                val iMessageService =
                    HTAliasRouter.getInstance().getService(IMessageService::class.java)
                iMessageService?.startMessageActivity(activity)
            }
        }
    }

    /**
     * Returns the live list that initView refills, not a copy.
     */
    fun getFragmentList(): List<HomeBandFragment>{
        return fragmentList
    }

    /**
     * The outer listener receives (scrollDown, isTop) from every band page, after this fragment
     * has updated the gift and the top style.
     */
    fun setScrollDownListener(listener: ((Boolean, Boolean) -> Unit)?) {
        scrollDownListener = listener
    }

    fun getScrollDownListener(): ((Boolean, Boolean) -> Unit)? {
        return scrollDownListener
    }

    /**
     * 检测更新,检测隐私协议,加载运营弹窗
     */
    private fun loadPrivacyDialog() {
        // When ConfigManager.isClickPrivacy is set, the popups load directly and the server
        // popupId is stored. Otherwise, a stored id that differs from the server's (for example
        // "p1" stored and "p2" received) shows PrivacyDialog, whose callback stores "p2" and then
        // loads the popups; a matching id loads them directly. If the request fails, loadDialog
        // still runs. The doOnNext comes before observeOn, so it runs on the thread the view
        // model's stream emits on.
        viewModel.getPrivacyPolicyModule()?.doOnNext { data ->
            if (ConfigManager.isClickPrivacy) {
                loadDialog()
                EasyDataStore.putStringData(POPUP_ID, data.popupId.orEmpty())
            } else {
                if (EasyDataStore.getStringData(POPUP_ID) != data.popupId) {
                    context?.let {
                        PrivacyDialog(it) {
                            EasyDataStore.putStringData(POPUP_ID, data.popupId.orEmpty())
                            loadDialog()
                        }.show()
                    }
                } else {
                    loadDialog()
                }
            }
        }?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Functions.emptyConsumer()) {
                loadDialog()
                RxAction.errorPrint("getPrivacyPolicyModule")
            }?.addTo(lifecycleComposite)
    }

    /**
     * Home popups appear only when there is no new version and the push-permission guide is not
     * due. Then the common modules are fetched, the device-bind result is awaited, and both go to
     * showDialogs together with the module version id.
     */
    private fun loadDialog() {
        //检测更新
        AppVersionHelper.get().obsNewVersion { haveNewVersion ->
            if (!haveNewVersion) {
                if (!NotificationPermissionUtils.get().isShowPushGuideDialog()) {
                    viewModel.getHomepageCommonModule().doOnNext { homepageModuleData ->
                        val moduleList = homepageModuleData.moduleList
                        val ver = homepageModuleData.versionId
                        deviceBind { deviceBindResponse ->
                            showDialogs(moduleList,deviceBindResponse,ver.orEmpty())
                        }
                    }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getHomepageModule"))
                        ?.addTo(lifecycleComposite)

                }
            }
        }
    }

    private fun deviceBind(callBack: (DeviceBindResponse?) -> Unit) {
        // a signed-out user's answer comes on isLoginAsync's background thread; the popups it leads to are made on the main one
        viewModel.autoBindDevice { runOnUiThread { callBack(it) } }
    }

    /**
     * Walks the modules in order and shows at most one popup per call. Each record key is base URL
     * + version + moduleId + index; for example, an empty base URL, version "12", module "m" at
     * index 2 gives "12m2", so a new version or a moved position starts a fresh record. Coupon and
     * newbie popups keep the remaining modules in ids, and when their callback reports false,
     * showDialogs recurses on that tail.
     */
    private fun showDialogs(moduleList: ArrayList<HomepageModuleResponse>?,
                            deviceBindResponse: DeviceBindResponse?,
                            ver: String,
                            callBack: (() -> Unit)? = null) {
        val ids:ArrayList<HomepageModuleResponse> = arrayListOf()
        moduleList?.let {
            for (i in it.indices) {
                val response = it[i]
                val key = "${appService?.getBaseUrl()?:""}$ver${response.moduleId}$i"
                //优惠券
                if (response.moduleId == ModuleType.COMMON_POP_UP_COUPON.value) {
                    val couponDialogShown = EasyDataStore.getBooleanData(key, false)
                    if (!couponDialogShown) {
                        ids.clear()
                        ids.addAll(it.subList(i + 1,it.size))
                        CouponDialog(requireContext()).showDialog(response) { isPushAllCoupons ->
                            if (isPushAllCoupons) {
                                EasyDataStore.putBooleanData(key, true)
                            } else {
                                showDialogs(ids,deviceBindResponse,ver,callBack)
                            }
                        }
                        return@let
                    }
                } else if (response.moduleId == ModuleType.COMMON_POP_UP_ROUTINE.value) {//例行弹窗
                    // With frequencyType "1", each show is counted and compared with popUpTimes
                    // (null counts as 0). For example, with popUpTimes 3 it shows while the count
                    // is 0, 1 or 2 and is skipped at 3. Other frequency types show it every time.
                    // Showing it ends the walk.
                    if (response.frequencyType == "1") {
                        val count = EasyDataStore.getIntData(key, 0)
                        if (count >= (response.popUpTimes ?: 0)) {
                            continue
                        }
                    }
                    RoutineDialog(requireContext()).showDialog(response)
                    if(response.frequencyType == "1"){
                        EasyDataStore.putIntData(key,EasyDataStore.getIntData(key, 0)+1)
                    }
                    return@let
                } else if (response.moduleId == ModuleType.COMMON_POP_UP_LINK_DEVICE.value) {
                    val showDialog = EasyDataStore.getBooleanData(key, false)
                    if (!showDialog && deviceBindResponse != null) {
                        EasyDataStore.putBooleanData(key, true)
                        if (activity?.isFinishing != true) {
                            val dialog = activity?.let { BindDeviceAwardDialog(it) }
                            dialog?.showDialog(deviceBindResponse, response)
                            return@let
                        }
                    }
                } else if (response.moduleId == ModuleType.POPUP_NEWBIE_MODULE.value) {
                    // An unrecorded newbie popup ends this walk while showNewBieDialog checks
                    // asynchronously. true marks it as shown, and false continues with the
                    // remaining modules.
                    if (!EasyDataStore.getBooleanData(key, false)) {
                        ids.clear()
                        ids.addAll(it.subList(i + 1,it.size))
                        showNewBieDialog(response) { isShow ->
                            if (isShow) {
                                EasyDataStore.putBooleanData(key, true)
                            } else {
                               showDialogs(ids,deviceBindResponse,ver,callBack)
                            }
                        }
                        return@let
                    }
                }

            }
        }
    }

    /**
     * Logged-out users get false on the UI thread. For logged-in users, the newbie data for the
     * module's activityCode is fetched. A non-empty reward list builds and shows the window on the
     * UI thread, reports exposure and passes true; an empty list or an error passes false. A null
     * activityCode, or a window that ends up with no data, calls back with nothing, so no further
     * popups follow.
     */
    private fun showNewBieDialog(popupModule: HomepageModuleResponse, callBack: ((Boolean)->Unit)?) {
        userService?.isLoginAsync { isLogin ->
            if (isLogin) {
                popupModule.activityCode?.let { code ->
                    NewBieDialogVModule().getNewBieData(
                        code
                    )?.observeOn(AndroidSchedulers.mainThread())
                        ?.doOnNext { response ->
                            if ((response.data?.newbieReceiveRewardDTOList?.size ?: 0) > 0 ) {
                                // The module is turned into NewBieWindowInfo by a Gson round trip
                                // that carries over fields with matching names; if that fails, it
                                // is logged and the window gets null.
                                val newBieWindowInfo = try {
                                    Gson().fromJson(Gson().toJson(popupModule), NewBieWindowInfo::class.java)
                                } catch (e: Exception) {
                                    LogUtils.e("HomeNewBie", "response to  newBieWindowInfo err = $e")
                                    null
                                }
                                val newBieWindow = NewBieWindow(activity, newBieWindowInfo)
                                newBieWindow.setListener(HomeFragmentListener(this,newBieWindow,popupModule))
                                if ((response.data?.newbieReceiveRewardDTOList?.size ?: 0) > 0) {
                                    newBieWindow.setDatas(response.data)
                                    if (newBieWindow.datas.size > 0) {
                                        runOnUiThread {
                                            newBieWindow.showDialog()
                                            callBack?.invoke(true)
                                            appService?.onEvent("welcome_gifts_exp", newBieWindow.getShowEventParams())
                                            NewBieReportUtils.reportExposureEvent(popupModule.moduleId?:"")
                                        }
                                    }
                                } else {
                                    callBack?.invoke(false)
                                }
                            } else {
                                callBack?.invoke(false)
                            } }?.doOnError { callBack?.invoke(false) }
                        ?.subscribe(
                            Functions.emptyConsumer(),
                            RxAction.errorPrint("getNewBieData")
                        )
                }
            } else {
                runOnUiThread { callBack?.invoke(false) }
            }
        }

    }
}
