/*
 * Hosts the message page: a header with a back button and an optional customer-service entry, a
 * ViewPager2 with one MessageListFragment per message category, and a slide-in tip bar that
 * prompts the user to enable notifications. showFragmentContentView binds the tab layout, pager
 * and tip bar views before initView uses them. Category loading and the guide-config fetch are Rx
 * streams held in lifecycleComposite, which onDestroyView clears together with the pager adapter
 * and tab listener. onResume refreshes the customer-service entry and hides the tip bar once
 * notifications have been turned on.
 */
package com.heytap.store.message.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.blankj.utilcode.util.BarUtils
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.helper.CustomerServiceLink
import com.heytap.store.businessbase.helper.CustomerServiceUrlHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.setOnSingleClickListener
import com.heytap.store.message.component.categorynavigation.CategoryNavigationEntity
import com.heytap.store.message.component.categorynavigation.CustomNavigationTabView
import com.heytap.store.message.data.MessageCategoryResponse
import com.heytap.store.message.data.TipBarGuideConfig
import com.heytap.store.message.impl.R
import com.heytap.store.message.impl.databinding.MessageFragmentBinding
import com.heytap.store.message.util.NotificationPermissionUtils
import com.heytap.store.message.viewmodel.MessageVModel
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.user.UserService
import com.oplus.nearx.track.TrackApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import org.json.JSONObject

class MessageFragment : StoreBaseFragment<MessageVModel, MessageFragmentBinding>() {

    private var tabLayout: TabLayout? = null
    private var viewPager2: ViewPager2? = null
    /**
     * Read from the CATEGORYCODE argument in showFragmentContentView; after categories load, the
     * page whose categoryId equals it is selected.
     */
    var selectCategoryCode: Int? = 0
    /**
     * Updated by the tab listener set up in initView; falls back to 0 when the callback passes a
     * null tab.
     */
    private var tabSelectedPosition: Int = 0
    private var tipBarRoot: View? = null
    /**
     * Set to true only when the slide-in animation ends, and to false when the slide-out ends, so
     * onResume does not hide a bar that is still sliding in.
     */
    internal var isTipBarShowing: Boolean = false
    /**
     * Holds the guideId of the shown tip bar so the close and enable clicks can report their
     * action against it; stays empty until a config with a non-empty guideId arrives.
     */
    private var currentGuideId: String = ""

    companion object {
        private const val ANIMATION_DURATION = 300L
        const val CATEGORYCODE = "categoryCode"
        const val TITLE = "title"

        /**
         * The title is stored only when it is non-empty, so readers of TITLE see no key rather
         * than an empty string; the category code is always stored, defaulting to 0.
         */
        fun newInstance(categoryCode: Int = 0, title: String? = ""): MessageFragment {
            return MessageFragment().apply {
                arguments = Bundle().apply {
                    if (!title.isNullOrEmpty()) {
                        putString(TITLE, title)
                    }
                    putInt(CATEGORYCODE, categoryCode)
                }
            }
        }
    }

    /**
     * Holds the category and guide-config subscriptions; clear() in onDestroyView disposes them
     * but keeps the container usable if the view is created again.
     */
    private val lifecycleComposite = CompositeDisposable()
    private val appService: AppService? by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }
    private val userService: UserService? by lazy { HTAliasRouter.getInstance().getService(UserService::class.java) }

    override val layoutId: Int = R.layout.message_fragment

    override val needLoadingView: Boolean = false

    /**
     * Removes the tab listener, detaches the adapter and disposes pending streams so callbacks
     * from the old view hierarchy stop running after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Remove TabLayout listener
        tabSelectedListener?.let { listener ->
            tabLayout?.removeOnTabSelectedListener(listener)
        }
        viewPager2?.adapter = null
        lifecycleComposite.clear()
    }

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override val pageName: String = MessageFragment::class.simpleName ?: ""

    init {
        // Add loading view
        addLoadingViewCreator(object : StateViewService {
            // Inflates with requireContext() rather than the context parameter, so it depends on
            // the fragment being attached when the state view is built.
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(requireContext()).inflate(
                    com.heytap.store.businessbase.R.layout.component_loading, null
                )
            }
        })

        // Add empty view for no message
        addEmptyViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                val emptyView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.message_page_empty, null)
                val tvTip = emptyView.findViewById<AppCompatTextView>(R.id.tv_message_tip)
                // The tip text comes from the localized string set; if appService is null the text
                // is set to null.
                tvTip.text = appService?.localString?.noMessageYet
                return emptyView!!
            }
        })
    }

    /**
     * Captured when the fragment instance is created; getReportJson reports the time elapsed since
     * then as exposure_time.
     */
    private val startMills = System.currentTimeMillis()

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // Add status bar padding to header
        binding?.flBack?.parent?.let { parent ->
            (parent as? View)?.let { headerView ->
                headerView.setPadding(headerView.paddingLeft, headerView.paddingTop + BarUtils.getStatusBarHeight(),
                    headerView.paddingRight, headerView.paddingBottom)
            }
        }

        // arguments?.getInt yields 0 when the key is missing and null only when there are no
        // arguments at all, in which case no page is preselected.
        selectCategoryCode = arguments?.getInt(CATEGORYCODE)
        tabLayout = binding?.tabLayout
        viewPager2 = binding?.messageViewpager2
        tipBarRoot = binding?.root?.findViewById(R.id.notification_tip_bar)
        // Must run after the three view fields above are assigned, because initView and the later
        // category callback read them.
        initView()
        logMessagePage()
        checkNotificationTipBar()
    }

    override fun createViewModel(): MessageVModel {
        return MessageVModel()
    }

    private fun initView() {
        binding?.tvTitle?.text = appService?.localString?.message
        binding?.flBack?.contentDescription = appService?.localString?.back
        binding?.flBack?.setOnClickListener {
            logModMessageClick("top_back")
            activity?.onBackPressed()
        }

        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabSelectedPosition = tab?.position ?: 0
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
        // The listener is kept in tabSelectedListener so onDestroyView can remove this exact
        // instance.
        tabLayout?.addOnTabSelectedListener(listener)
        tabSelectedListener = listener

        viewPager2?.isUserInputEnabled = true
        setupCustomerServiceEntry()
        lazyLoadMessageCategory()
    }

    /* 获取消息分类 */
    @SuppressLint("CheckResult")
    private fun lazyLoadMessageCategory() {
        // The loading view stays up until the category stream emits or fails; a null or empty list
        // then shows the empty view instead of the pager.
        showLoadingView()
        // Results are observed on the main thread because the handlers change view state;
        // doOnError shows the network error view before the error is printed by the subscriber.
        lifecycleComposite.add(viewModel.getMessageCategory()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                hideLoadingView()
                if (it.isNullOrEmpty()) {
                    showEmptyView()
                } else {
                    showView()
                    onHandleMessageCategoryData(it)
                }
            }
            .doOnError {
                hideLoadingView()
                showNetworkErrorView()
            }
            .subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("getMessageCategory")
            ))
    }

    private fun onHandleMessageCategoryData(listMessageCategory: List<MessageCategoryResponse>?) {
        // Tabs are hidden when there are fewer than two categories; for example one category
        // leaves only the pager visible.
        tabLayout?.visibility = if ((listMessageCategory?.size ?: 0) < 2) View.GONE else View.VISIBLE
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // Item count and page creation both read the captured list; a missing position yields
            // a MessageListFragment built from null.
            override fun getItemCount() = listMessageCategory?.size ?: 0
            override fun createFragment(position: Int) = MessageListFragment.newInstance(listMessageCategory?.getOrNull(position))
        }
        viewPager2?.adapter = adapter

        val messageCount = listMessageCategory?.size ?: 0
        // Keeps every other page alive offscreen; for 4 categories the limit becomes 3, so all
        // four list pages stay created. With one category the default limit is left.
        if (messageCount > 1) {
            viewPager2?.offscreenPageLimit = messageCount - 1
        }

        // Each tab gets a CustomNavigationTabView with the category name and the two configured
        // colours; the name is also stored as the tab tag.
        TabLayoutMediator(tabLayout!!, viewPager2!!) { tab, position ->
            context?.let { ctx ->
                val tabView = CustomNavigationTabView(ctx)
                val categoryName = listMessageCategory?.get(position)?.categoryName ?: ""
                tabView.setData(
                    CategoryNavigationEntity(
                        categoryName,
                        ctx.getColor(R.color.color_F2000000),
                        ctx.getColor(R.color.color_BF000000),
                        ""
                    )
                )
                tab.customView = tabView
                tab.tag = categoryName
            }
        }.attach()

        // Runs after the mediator is attached so the selected page is already backed by the new
        // adapter.
        scrollToStoreCategory()
    }

    /**
     * 滚动分类导航 select
     */
    private fun scrollToStoreCategory() {
        smoothScrollSelectCategory(selectCategoryCode)
    }

    /**
     * 选中单个导航分类
     *
     * @param position 选中的分类位置
     */
    private fun selectPage(position: Int) {
        try {
            // Jumps to the page without a scroll animation; any exception from the pager is
            // printed and the current page is kept.
            viewPager2?.setCurrentItem(position, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showView() {
        binding?.line?.visibility = View.VISIBLE
        showContentView()
    }

    /**
     * 根据categoryCode找到对应的分类位置，并选中该分类
     */
    private fun smoothScrollSelectCategory(categoryId: Int?) {
        // Searches viewModel.messageCategoryList, not the list passed to
        // onHandleMessageCategoryData, and selects the first index whose categoryId matches; when
        // none matches, the pager stays on page 0.
        if (categoryId == null) return
        for (index in 0 until viewModel.messageCategoryList.size) {
            if (viewModel.messageCategoryList[index]?.categoryId == categoryId) {
                selectPage(index)
                return
            }
        }
    }

    /**
     * 消息页曝光埋点
     */
    private fun logMessagePage() {
        val eventMod = NearxAnalytics.MESSAGE_EXPOSE
        // The payload carries the previous page, elapsed time and start source, plus the event's
        // typeId mapped to its eventId.
        val reportJson = getReportJson()
        reportJson.put(eventMod.typeId, eventMod.eventId)
        reportJson.put("exposure_type", "PAGE")
        // A missing appService makes the tracker use app id 0.
        TrackApi.getInstance(appService?.trackAppID ?: 0).track(eventMod.typeId, eventMod.eventId, reportJson)
    }

    private fun getReportJson(): JSONObject {
        val reportJson = JSONObject()
        reportJson.put("pre_page_url", appService?.previousPage ?: "")
        // For example, a fragment created 1500 ms before this call reports 1500.
        reportJson.put("exposure_time", System.currentTimeMillis() - startMills)
        reportJson.put("start_source", appService?.startSource ?: "")
        return reportJson
    }

    private fun logModMessageClick(modName: String) {
        val eventMod = NearxAnalytics.MESSAGE_CLICK
        val reportJson = getReportJson()
        reportJson.put(eventMod.typeId, eventMod.eventId)
        reportJson.put("mod_name", modName)
        TrackApi.getInstance(appService?.trackAppID ?: 0).track(eventMod.typeId, eventMod.eventId, reportJson)
    }

    private fun setupCustomerServiceEntry() {
        // Runs on first setup and on every resume, so the entry follows the current
        // customer-service config for the store view code.
        val entryView = binding?.flCustomerService ?: return
        val storeViewCode = appService?.storeViewCode
        val customerServiceLink = ConfigManagerDataHelper.getCustomerServiceLink(storeViewCode)
        if (customerServiceLink == null) {
            entryView.visibility = View.GONE
            // Clearing the listener stops a link captured by an earlier call from still opening
            // when the entry is hidden.
            entryView.setOnClickListener(null)
            return
        }

        entryView.visibility = View.VISIBLE
        entryView.contentDescription = appService?.localString?.customerService.orEmpty()
        entryView.setOnSingleClickListener {
            handleCustomerServiceClick(customerServiceLink)
        }
    }

    private fun handleCustomerServiceClick(customerServiceLink: CustomerServiceLink) {
        val ctx = context ?: return
        if (!customerServiceLink.needLogin) {
            openCustomerService(ctx, customerServiceLink)
            return
        }

        // The login check answers asynchronously, so the result is moved to the UI thread and the
        // context is read again; if the fragment has detached meanwhile, nothing happens. A
        // logged-out user is sent to login with the MESSAGE source instead.
        userService?.isLoginAsync { isLogin ->
            runOnUiThread {
                val currentContext = context ?: return@runOnUiThread
                if (isLogin) {
                    openCustomerService(currentContext, customerServiceLink)
                } else {
                    userService?.login(currentContext, LoginSourceFrom.MESSAGE.type)
                }
            }
        }
    }

    private fun openCustomerService(
        context: Context,
        customerServiceLink: CustomerServiceLink,
    ) {
        // The lambda supplies the user token to the helper; it returns an empty string when there
        // is no activity or no token.
        CustomerServiceUrlHelper.openCustomerService(context, customerServiceLink) {
            var userToken = ""
            activity?.let {
                userToken = userService?.getToken(it).orEmpty()
            }
            userToken
        }
    }

    override fun onResume() {
        super.onResume()
        setupCustomerServiceEntry()
        // Hides the tip bar after the user returns from notification settings with notifications
        // now enabled.
        if (isTipBarShowing) {
            val ctx = context ?: return
            if (NotificationPermissionUtils.get().getNotificationsEnabled(ctx)) {
                hideTipBar()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun checkNotificationTipBar() {
        val ctx = context ?: return
        // The tip bar is fetched only when notifications are disabled.
        if (NotificationPermissionUtils.get().getNotificationsEnabled(ctx)) return

        lifecycleComposite.add(viewModel.fetchGuideConfig()
            .doOnNext { response ->
                val config = response?.guideConfig ?: return@doOnNext
                val guideId = response.guideId
                // A response needs both a guideConfig and a non-empty guideId; otherwise no tip
                // bar is set up or shown.
                if (guideId.isNullOrEmpty()) return@doOnNext
                currentGuideId = guideId
                setupTipBar(config)
                showTipBarWithAnimation()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("checkNotificationTipBar")))
    }

    private fun setupTipBar(config: TipBarGuideConfig) {
        val root = tipBarRoot ?: return
        root.findViewById<TextView>(R.id.tv_tip_text)?.text = config.text.orEmpty()
        root.findViewById<TextView>(R.id.btn_enable_now)?.text = config.ctaText.orEmpty()

        root.findViewById<ImageView>(R.id.iv_tip_close)?.setOnClickListener {
            logTipBarClick("Close")
            // The close and enable clicks each report their own action string with currentGuideId
            // before acting.
            viewModel.uploadGuideAction(currentGuideId, "CLOSE_ALERT")
            hideTipBar()
        }

        root.findViewById<TextView>(R.id.btn_enable_now)?.setOnClickListener {
            logTipBarClick("Enable Now")
            viewModel.uploadGuideAction(currentGuideId, "APP_PUSH_NOTICE_GUIDE")
            // Only opens the system notification settings; the bar is hidden later by onResume if
            // notifications end up enabled.
            activity?.let { NotificationPermissionUtils.get().startActivitySetting(it) }
        }
    }

    private fun showTipBarWithAnimation() {
        val root = tipBarRoot ?: return
        // Removing the listener before cancelling stops a running hide animation's end callback
        // from setting the bar to GONE or clearing isTipBarShowing.
        root.animate().setListener(null).cancel()
        root.visibility = View.INVISIBLE
        // Wait for layout to measure container height before starting slide-up
        root.post {
            // Offsetting by the bar's own height starts it just below its laid-out position, so
            // animating to 0 slides it up into place; INVISIBLE above lets it be measured without
            // being drawn.
            root.translationY = root.height.toFloat()
            root.visibility = View.VISIBLE
            root.animate()
                .translationY(0f)
                .setDuration(ANIMATION_DURATION)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isTipBarShowing = true
                        // Exposure is logged only once the bar has fully slid in.
                        logTipBarExposure()
                    }
                })
                .start()
        }
    }

    private fun hideTipBar() {
        val root = tipBarRoot ?: return
        // Cancelling without the listener stops a pending show from marking the bar as showing or
        // logging exposure after the hide starts.
        root.animate().setListener(null).cancel()
        root.animate()
            .translationY(root.height.toFloat())
            .setDuration(ANIMATION_DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isTipBarShowing = false
                    // The bar is set to GONE only after it has slid fully out, so it no longer
                    // takes layout space.
                    root.visibility = View.GONE
                }
            })
            .start()
    }

    private fun logTipBarClick(buttonName: String) {
        // Click events share the screen, module and source keys with the exposure event and add
        // which button was pressed.
        appService?.onEvent("app_push_opt_click", mutableMapOf(
            "current_screen" to "messages",
            "module" to "message_popup",
            "come_from" to "APP",
            "button_name" to buttonName
        ))
    }

    private fun logTipBarExposure() {
        appService?.onEvent("app_push_opt_exp", mutableMapOf(
            "current_screen" to "messages",
            "module" to "message_popup",
            "come_from" to "APP"
        ))
    }
}
