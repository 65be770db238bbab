package com.heytap.usercenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.android.material.appbar.AppBarLayout
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.font.OppoFont
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserService
import com.heytap.usercenter.adpter.AccountDynamicViewAdapter
import com.heytap.usercenter.bean.MenuType
import com.heytap.usercenter.data.AccountMenuResult
import com.heytap.usercenter.data.AccountOrderCountResponse
import com.heytap.usercenter.data.AccountResponse
import com.heytap.usercenter.data.enetity.AccountListEntity
import com.heytap.usercenter.data.enetity.DeviceBlankEntity
import com.heytap.usercenter.databinding.FragmentAccountBinding
import com.heytap.usercenter.helper.NotificationPermissionTipsBarHelper
import com.heytap.usercenter.listener.IAccountResp
import com.heytap.usercenter.view.FooterTextView
import com.heytap.usercenter.viewmodel.AccountViewModel
import com.platform.usercenter.account.ams.ipc.AcAccountInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.Locale
import kotlin.math.abs

/**
 * Receives view model results through IAccountResp and handles pull-to-refresh through
 * OnRefreshListener, using itself as the listener.
 */
class AccountFragment : StoreBaseFragment<AccountViewModel, FragmentAccountBinding>(), IAccountResp, OnRefreshListener {

    /**
     * 我的页面是否需要加载视图
     */
    override val needLoadingView: Boolean = false

    override val pageName: String by lazy { this.javaClass.simpleName }

    override val layoutId: Int by lazy { R.layout.fragment_account }

    /**
     * Resolved lazily through the router; when it is null, every login and account call below is
     * skipped by the safe calls.
     */
    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }

    override fun createViewModel(): AccountViewModel = AccountViewModel(this)
    /**
     * One list instance, cleared and refilled on each layout result rather than replaced.
     */
    private val accountList = ArrayList<AccountListEntity>()
    /**
     * Holds the user-stream subscriptions and those the tip bar helper adds; cleared and disposed
     * in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    private var accountDynamicViewAdapter: AccountDynamicViewAdapter? = null
    private var smartRefresh: SmartRefreshLayout? = null
    private var skeleton: ViewSkeletonScreen? = null
    /**
     * Read from the fragment arguments in initContentView, defaulting to 0, and passed to both the
     * adapter and the user header.
     */
    private var pageStartMills: Long = 0
    /**
     * Stays null until initContentView records the current night mask; while null, a configuration
     * change never triggers a rebind.
     */
    private var lastUiModeNightMask: Int? = null

    // 通知栏提醒控制
    private val notificationPermissionTipsBarHelper = NotificationPermissionTipsBarHelper()

    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onAccountLayoutData(data: AccountMenuResult) {
        // Rows are appended in a fixed order: menu modules, then device or trade-in modules, then
        // either quick services or support items. For example, a menu of [orders, reviews, SUPPORT
        // item] under appType 0 yields ALL_ORDERS, REVIEW and then the quick-service rows. Under
        // any other appType it yields ALL_ORDERS, REVIEW, a blank separator and the SUPPORT item.
        binding?.userInfoView?.setData(data.vipMemberShipInfoResponse, pageStartMills)

        //模块划分
        accountList.clear()
        accountList.addAll(convertMenuData(data))
        if (data?.deviceModulesResponse != null) {
            accountList.addAll(convertTradeInData(data))
        }

        // With appType 0, the quick services come from the support response. Any other app type
        // instead shows the menu items whose category is SUPPORT, which convertMenuData left out.
        if (Dispatcher.get().appType == 0) {
            if (data?.support != null) {
                accountList.addAll(convertQuickServiceMenuData(data))
            }
        } else {
            accountList.addAll(convertSupport(data))
        }
        accountDynamicViewAdapter?.setList(accountList)
        // The whole list is replaced, so every row is rebound.
        accountDynamicViewAdapter?.notifyDataSetChanged()
    }

    /**
     * The tip bar views come from the binding and may be null if the binding is absent; the helper
     * decides whether to show the bar.
     */
    private fun checkNotificationTipBar() {
        notificationPermissionTipsBarHelper.checkNotificationTipBar(
            viewModel = viewModel,
            tipsBarView = binding?.notificationTipBar?.root,
            imageView = binding?.notificationTipBar?.ivTipCloseUserCenter,
            contentView = binding?.notificationTipBar?.tvTipTextUserCenter,
            btnView = binding?.notificationTipBar?.btnEnableNowUserCenter,
            compositeDisposable = compositeDisposable
        )
    }


    /**
     * index counts positions in the full menu, SUPPORT items included. If the first menu item is
     * SUPPORT, no ALL_ORDERS_MODULE row is produced and every remaining item becomes a review or
     * ordinary menu row.
     */
    private fun convertMenuData(data: AccountMenuResult): List<AccountListEntity> {
        val accountList = ArrayList<AccountListEntity>()
        //处理 menu 模块的所有订单
        data.menu?.forEachIndexed { index, response ->
            //跳过“支持”类菜单
            if (response.category!=MenuType.SUPPORT.type) {
                if (index == 0) {
                    //首项作为所有订单模块
                    val allOrdersEntity = AccountListEntity()
                    allOrdersEntity.moduleId = "ALL_ORDERS_MODULE"
                    allOrdersEntity.menu = response
                    accountList.add(allOrdersEntity)
                } else {
                    //其余菜单项
                    val menuEntity = AccountListEntity()
                    //待评价模块单独处理
                    menuEntity.moduleId = if (response.uri?.contains(".action.reviews") == true) {
                        "REVIEW_MODULE"
                    } else {
                        "ACCOUNT_MENU_MODULE"
                    }
                    menuEntity.menu = response
                    accountList.add(menuEntity)
                }
            }
        }
        return accountList
    }

    /**
     * 处理快捷服务模块数据
     */
    private fun convertQuickServiceMenuData(account: AccountMenuResult): List<AccountListEntity> {
        // The blank separator is added even when no brand content matches, so the list can end
        // with a lone separator.
        val accountList = ArrayList<AccountListEntity>()
        //添加虚拟块，实现模块背景效果
        val deviceBlankEntity = AccountListEntity()
        deviceBlankEntity.moduleId = "DEVICE_BLANK_MODULE"
        deviceBlankEntity.deviceBlank = DeviceBlankEntity(
            colorRes = R.color.color_me_background,
            widthRes = R.dimen.dp_12
        )
        accountList.add(deviceBlankEntity)

        account.support?.brandSupportContents?.forEach {
            // Only brand contents whose name lowercases to "oppo" contribute their quick services;
            // all others are ignored.
            if (it.contentName.lowercase(Locale.getDefault()) == "oppo") {
                it.quickServices?.services?.forEach { menuItem ->
                    val menuEntity = AccountListEntity()
                    menuEntity.moduleId = "ACCOUNT_MENU_MODULE"
                    menuEntity.menu = menuItem
                    accountList.add(menuEntity)
                }
            }
        }
        return accountList
    }

    /**
     * 处理[支持]下面的数据
     */
    private fun convertSupport(account: AccountMenuResult): List<AccountListEntity> {
        // As with quick services, the separator is added unconditionally, even if no menu item has
        // the SUPPORT category.
        val accountList = ArrayList<AccountListEntity>()
        //添加虚拟块，实现模块背景效果
        val deviceBlankEntity = AccountListEntity()
        deviceBlankEntity.moduleId = "DEVICE_BLANK_MODULE"
        deviceBlankEntity.deviceBlank = DeviceBlankEntity(
            colorRes = R.color.color_me_background,
            widthRes = R.dimen.dp_12
        )
        accountList.add(deviceBlankEntity)

        //添加 支持 模块item数据
        account.menu?.forEach {
            if (it.category == MenuType.SUPPORT.type) {
                val menuEntity = AccountListEntity()
                menuEntity.moduleId = "ACCOUNT_MENU_MODULE"
                menuEntity.menu = it
                accountList.add(menuEntity)
            }
        }
        return accountList
    }

    private fun convertTradeInData(account: AccountMenuResult): List<AccountListEntity> {
        val accountList = ArrayList<AccountListEntity>()
        //添加虚拟块，实现模块背景效果
        val deviceBlankEntity = AccountListEntity()
        deviceBlankEntity.moduleId = "DEVICE_BLANK_MODULE"
        deviceBlankEntity.deviceBlank = DeviceBlankEntity(
            colorRes = R.color.color_me_background,
            widthRes = R.dimen.dp_12
        )
        // Unlike the other converters, the separator appears only when there is at least one
        // device module.
        if (account?.deviceModulesResponse?.modules?.isNotEmpty() == true) {
            accountList.add(deviceBlankEntity)
        }
        //添加设备相关模块
        account?.deviceModulesResponse?.modules?.forEach {
            //当模块id不为空才添加
            if (!it.moduleId.isNullOrEmpty()) {
                val menuEntity = AccountListEntity()
                menuEntity.moduleId = it.moduleId ?: ""
                menuEntity.tradeInAndBindDeviceModuleResponse = it
                accountList.add(menuEntity)
            }
        }
        return accountList
    }

    /**
     * Footer attached to the adapter. Text size, color and margins come from resources; the
     * content is an empty string when the app service or its Me data is missing.
     */
    private fun createCopyrightView(context: Context): View {
        val footerView = FooterTextView(context)
        footerView.viewWidth = ViewGroup.LayoutParams.MATCH_PARENT
        footerView.marginTop.set(ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_30))
        footerView.marginLeft.set(ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_16))
        footerView.marginRight.set(ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_16))
        footerView.marginBottom.set(ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_30))
        footerView.textColor = R.color.color_8C1A1A1A
        footerView.textSize = R.dimen.font_10
        footerView.textGravity = Gravity.CENTER
        footerView.textFamily = OppoFont.SANS_TEXT_REGULAR_NORMAL
        val appService = appService
        if (appService != null && appService.isSaasStoreApp()) {
            val copyrightStr = appService.getMe()?.copyright2025 ?: ""
            footerView.content = copyrightStr
        } else {
            val copyrightStr = appService?.getMe()?.copyright ?: ""
            footerView.content = copyrightStr
        }
        return footerView
    }

    /**
     * When logged in, the info argument is ignored and the signed-in account is fetched; its data
     * is cast to AcAccountInfo. When logged out, info is shown as given, which is null when called
     * from updateData. Header updates are wrapped in runOnUiThread.
     */
    private fun getUserInfo(info: AcAccountInfo?) {
        userService?.isLoginAsync { isLogin ->
            if (isLogin) {
                userService?.getSignInAccount { response ->
                    if (response != null) {
                        try {
                            runOnUiThread {
                                binding?.userInfoView?.updateUserInfo(response.data as AcAccountInfo)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                runOnUiThread {
                    binding?.userInfoView?.updateUserInfo(info)
                }
            }
        }
    }

    private fun initContentView() {
        pageStartMills = arguments?.getLong("pageStartMills") ?: 0
        accountDynamicViewAdapter = AccountDynamicViewAdapter(pageStartMills)
        context?.let {
            accountDynamicViewAdapter?.addFooterView(createCopyrightView(it))
        }
        binding?.rvAccount?.layoutManager = LinearLayoutManager(context)
        binding?.rvAccount?.adapter = accountDynamicViewAdapter

        // Allows up to 10 recycled menu-row views. The pool is keyed by the enum ordinal, which
        // must match the view type the adapter reports for menu rows for the limit to apply.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        recycledViewPool.setMaxRecycledViews(
            AccountListEntity.ModuleType.ACCOUNT_MENU_MODULE.ordinal,
            10
        )
        binding?.rvAccount?.setRecycledViewPool(recycledViewPool)

        //嵌套AppBarLayout，监听偏移量
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val fractionScroll: Float = abs(verticalOffset.toFloat() / (appBarLayout.totalScrollRange))
            if (fractionScroll.isNaN().not()) {
                binding?.llTopMe?.updateTopMeView(fractionScroll)
            }
        })

        // 初始化上次模式检测
        lastUiModeNightMask = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    private fun initNotificationTipBar() {
        notificationPermissionTipsBarHelper.initData(context, appService)
    }

    /**
     * Only pull-down refresh is enabled. Load-more and over-scroll are off, and content ignores
     * touches while refreshing; onRefresh on this fragment handles the pull.
     */
    private fun initRefresh() {
        smartRefresh = binding?.refreshLayout
        smartRefresh?.setEnableRefresh(true)
        smartRefresh?.setEnableLoadMore(false)
        smartRefresh?.setEnableAutoLoadMore(false)
        smartRefresh?.setEnableLoadMoreWhenContentNotFull(false)
        smartRefresh?.setEnableOverScrollDrag(false)
        smartRefresh?.setEnableOverScrollBounce(false);//是否启用越界回弹
        smartRefresh?.setDisableContentWhenRefresh(true)
        smartRefresh?.setDisableContentWhenLoading(true)
        smartRefresh?.setOnRefreshListener(this)
    }

    /**
     * The skeleton stays visible until onFinally hides it.
     */
    private fun initSkeletonView() {
        binding?.flSkeleton?.let { skeletonView ->
            skeleton = HTAliasRouter.getInstance().getService(AppService::class.java)?.createSkeleton(
                skeletonView,
                com.heytap.usercenter.R.layout.page_me_skeleton
            )
            skeleton?.show()
        }
    }

    @SuppressLint("CheckResult")
    private fun observerUserInfo() {
        //监听个人账户信息
        userService?.toObservable()?.doOnNext {
            // Each account info emission goes through getUserInfo, which decides between the
            // emitted info and a fresh signed-in account.
            getUserInfo(info = it)
        }?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--observerUserInfo--"))
            ?.let { compositeDisposable.add(it) }

        //监听到登录状态之后执行数据刷新
        userService?.loginStatus()?.doOnNext {
            // On login, layout data is requested before user info. On logout, the VIP view is
            // cleared on the UI thread while the layout remains.
            if (it) {
                //优先获取比较快的数据
                viewModel.getLayoutData()
                //其次获取比较慢的数据
                viewModel.getUserInfo()
            } else {
                runOnUiThread {
                    binding?.userInfoView?.updateVipView(null)
                }
            }
        }?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--observerUserInfo loginStatus--"))
            ?.let { compositeDisposable.add(it) }
    }

    /**
     * 更新订单信息数据
     */
    private fun updateOrderData() {
        // The order module reloads its counts through the adapter's all-orders provider, if that
        // provider exists.
        accountDynamicViewAdapter?.allOrdersProvider?.itemAllOrdersVModel?.observerOrderInfo()
    }

    /**
     * 刷新待评价模块
     */
    private fun updateReviewedData(){
        accountDynamicViewAdapter?.reviewItemProvider?.observerReviewedOrders()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        loadData(false)
    }

    /**
     * 刷新，不重新加载
     */
    private fun updateData() {
        updateData(false)
    }

    /**
     * 刷新数据
     */
    private fun loadData(showLoading: Boolean) {
        // Refreshes user info and reviews, then requests the full layout, which arrives in
        // onAccountLayoutData.
        updateData(showLoading)
        viewModel.getLayoutData()
    }

    /**
     * 刷新，不重新加载
     */
    private fun updateData(showLoading: Boolean) = getUserInfo(null).run {
        viewModel.getUserInfo()
        updateReviewedData()
    }

    /**
     * Updates header title and order counts, then has the orders module reload.
     */
    override fun onUserInfoData(account: AccountResponse?, orders: List<AccountOrderCountResponse>?) {
        binding?.userInfoView?.updateUserTitle(account, orders)
        updateOrderData()
    }

    /**
     * Observers are subscribed first so login events trigger loads. initContentView must precede
     * loadData so the adapter exists when results arrive, and the tip bar is checked only after
     * its helper is initialized.
     */
    override fun showFragmentContentView() {
        super.showFragmentContentView()
        observerUserInfo()
        initSkeletonView()
        initRefresh()
        initContentView()
        initNotificationTipBar()
        loadData(true)
        checkNotificationTipBar() // 初始化后手动调用，确保计算当前是否需要展示通知栏
    }

    /**
     * Stops the refresh animation and hides the skeleton.
     */
    override fun onFinally() {
        smartRefresh?.finishRefresh()
        skeleton?.hide()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull reloads the layout as well as user info, unlike onResume.
        loadData()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("AccountFragment onResume")

        // 刷新所有数据
        updateData()
        binding?.llTopMe?.setupCustomerServiceEntry()

        //判断通知权限是否开启及是否需要展示提示
        notificationPermissionTipsBarHelper.onResume()
    }

    /**
     * Only a change in the night-mode bits rebinds the rows so colors update; other configuration
     * changes leave the list alone.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newMask = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (lastUiModeNightMask != null && lastUiModeNightMask != newMask) {
            accountDynamicViewAdapter?.notifyDataSetChanged()
        }
        lastUiModeNightMask = newMask
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear drops the current subscriptions; dispose then makes any later additions dispose
        // immediately.
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }
}
