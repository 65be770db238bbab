/*
 * Hosts the React Native home page and relays app-wide RxBus events to it as React Native events.
 * onCreate subscribes to several RxBus channels: cart badge, message count, tab change, NPS dialog
 * and finish, screen rotation and preload. Each subscription is observed on the main thread and
 * added to lifecycleComposite. Initial props pair a visibility flag with a module-list string
 * taken from HomePreloadCache. The preload helpers fill DataPreLoader slots, keyed by small
 * integers or category-code hashes, then set a load state and notify the slot's result listener.
 */
package com.ixlalor.store.react.store

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.MainThread
import com.blankj.utilcode.util.ThreadUtils
import com.facebook.react.bridge.Arguments
import com.heytap.store.base.core.loader.DataPreLoader
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.product.bean.DisplayModeType
import com.heytap.store.product.bean.NpsType
import com.heytap.store.product.http.response.category.CategoryConfigResponse
import com.heytap.store.product.http.response.category.CategoryPageResponse
import com.heytap.store.product.listener.LoadResult
import com.heytap.store.product.viewmodels.category.CategoryAllProductViewModel
import com.heytap.store.product.viewmodels.category.CategoryProductViewModel
import com.heytap.store.product.viewmodels.category.CategoryVMViewModel
import com.heytap.store.usercenter.service.IAccountResult
import com.heytap.store.usercenter.service.IAccountService
import com.ixlalor.store.react.base.ReactNativeUtils
import com.ixlalor.store.react.base.fragment.BaseReactFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

/**
 * @Description 应用首页
 */
class HomeReactFragment : BaseReactFragment() {


    /**
     * 首页Nps弹层
     */
    private var homeDialog: Dialog? = null


    /**
     * bundleAssetsName is built from this value, so renaming the module also renames the expected
     * asset file.
     */
    override val moduleName: String
        get() = "oppo_homefragment"

    override val moduleAppName: String
        get() = "OppoReactNativeStoreHome"

    override val moduleEntryName: String
        get() = "index.oppo_homefragment"

    /**
     * With the module name above, this resolves to "oppo_homefragment.android.bundle".
     */
    override val bundleAssetsName: String
        get() = "$moduleName.android.bundle"

    /**
     * 预加载首页数据
     */
    private fun initPreLoadDataObserver() {
       // The String payload is ignored, so any event on this channel starts the preload.
       RxBus.get().receiveEvent("rx_event_home_preload", String::class.java).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                preLoadDataStart()
            }.subscribe(
                Functions.emptyConsumer<Any>()
            ).addTo(lifecycleComposite)
    }


    /**
     * RN 更新购物车数量
     */
    @MainThread
    private fun initShopCartObserver() {
       // Relays cart counts to React Native as updateCartNum. Errors reaching the subscriber are
       // logged under the given tag.
       RxBus.get().receiveEvent("rx_event_update_cart_badge", String::class.java).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val map =  Arguments.createMap()
                var num = 0
                try {
                    // A payload that is not an integer, such as "" or "3a", throws
                    // NumberFormatException here. The empty catch leaves num at 0, so React Native
                    // receives cartNum 0 instead of the stream failing.
                    num = it.toInt()
                } catch (e: Exception) { }
                map.putInt("cartNum", num)
                ReactNativeUtils.sendEvent(reactContext, "updateCartNum", map)
            }.subscribe(
                Functions.emptyConsumer<Any>(),RxAction.errorPrint("--initShopCartObserver--")
            ).addTo(lifecycleComposite)
    }

    /** tab切换监听*/
    @MainThread
    private fun initTabChangedObserver() {
       // The payload is the newly selected tab's pageGroup. isHomePage is true only when it equals
       // HomeTab.HOME.pageGroup.
       RxBus.get().receiveEvent("rx_event_on_tab_change", String::class.java).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val map = Arguments.createMap()
                map.putString("pageGroup", it)
                map.putBoolean("isHomePage", it == HomeTab.HOME.pageGroup)
                ReactNativeUtils.sendEvent(reactContext, "tabChanged", map)
                // checkAndReloadBundle runs only when a tab other than home is selected. Switching
                // to home sends only the tabChanged event.
                if(it != HomeTab.HOME.pageGroup) {
                    checkAndReloadBundle()
                }
            }.subscribe(
               Functions.emptyConsumer<Any>()
            ).addTo(lifecycleComposite)
    }

    /** 消息未读数红点观察者*/
    private fun initMessageCountObserver() {
       // Uses the same parsing as the cart badge: a non-numeric count becomes messageNum 0.
       RxBus.get().receiveEvent("rx_event_message_count", String::class.java).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val map = Arguments.createMap()
                var num = 0
                try {
                    num = it.toInt()
                } catch (e: Exception) { }
                map.putInt("messageNum", num)
                ReactNativeUtils.sendEvent(reactContext, "updateMessageNum", map)
            }.subscribe(
               Functions.emptyConsumer<Any>(),RxAction.errorPrint("--initMessageCountObserver--")
            ).addTo(lifecycleComposite)
    }

    private fun initshowNpsDialogObserver() {
       RxBus.get().receiveEvent("rx_event_home_shownpsdialog", String::class.java).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The payload is the survey URL. A null payload from the Java-typed stream is
                // replaced by "" before it reaches showNpsDialog.
                showNpsDialog(it ?: "")
            }.subscribe(
                Functions.emptyConsumer<Any>()
            ).addTo(lifecycleComposite)
    }

    /** NPS结束*/
    private fun initNpsObserver() {
       // The dialog's callback in showNpsDialog also posts to this channel. Home NPS results
       // therefore reach React Native here as npsHomeFinish, with npsType set to the posted type
       // string.
       RxBus.get().receiveEvent("rx_event_nps_finish", String::class.java).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val map = Arguments.createMap()
                map.putString("npsType", it)
                ReactNativeUtils.sendEvent(reactContext, "npsHomeFinish", map)
            }.subscribe(
                Functions.emptyConsumer<Any>()
            ).addTo(lifecycleComposite)
    }

    /** 是否缓存首页数据*/
    override fun isInitialPropsCacheHit(): Boolean {
        // Only reads the flag. provideInitialProps is the method that calls
        // HomePreloadCache.consume().
        return HomePreloadCache.hasCache
    }

    override fun provideInitialProps(): Bundle? {
        // rnPageVisible is always true. cachedModuleList is added only when the cache yields a
        // non-null string, so React Native may find the key absent.
        val bundle = Bundle()
        bundle.putBoolean("rnPageVisible", true)
        val cachedModuleListStr = HomePreloadCache.consume()
        if (cachedModuleListStr != null) {
            bundle.putString("cachedModuleList", cachedModuleListStr)
        }
        return bundle
    }

    override fun provideRootBackgroundColor(): Int {
        // In Kotlin the infix "and" binds tighter than "==". The mask isolates the night-mode
        // bits, which are then compared with UI_MODE_NIGHT_YES.
        val isNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        // Night mode gets the dark background and every other mode gets the light one.
        val backgroundColor: String = if (isNightMode) "#201F1C" else "#FAFAFA"
        return Color.parseColor(backgroundColor)
    }

    /**
     * Each init call creates a new subscription. Calling any of them a second time would double
     * the React Native events for that channel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initShopCartObserver()
        initNpsObserver()
        initMessageCountObserver()
        registerConfigurationChangedObserver()
        initPreLoadDataObserver()
        initshowNpsDialogObserver()
        initTabChangedObserver()
    }

    /**
     * 通知 RN 首页回到顶部
     */
    fun backTop() {
        // Sends an empty map; only the event name eventHomeToTop carries meaning.
        val map = Arguments.createMap()
        ReactNativeUtils.sendEvent(reactContext, "eventHomeToTop", map)
    }

    /**
     * 预加载分类根节点
     */
    private fun preLoadCategoryData() {
        // Slot 1 holds the category config. Success stores the response and failure stores null.
        // Both set loadState and call onCompleted, so whatever waits on the slot is notified
        // either way.
        doAsync {
            val dataPreLoader =
                PreloadDataManager.getDataPreLoader(1)
            dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                @SuppressLint("CheckResult")
                override fun onLoadData() {
                    // The fragment must still be attached when onLoadData runs, because
                    // requireContext throws IllegalStateException otherwise.
                    val categoryVMViewModel = CategoryVMViewModel()
                    categoryVMViewModel.getStoreCategoryConfig(requireContext(), object : LoadResult<CategoryConfigResponse> {
                        override fun success(data: CategoryConfigResponse?) {
                            dataPreLoader.data = data
                            dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                            dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                        }

                        override fun fail(msg: String?, code: String?) {
                            dataPreLoader.data = null
                            dataPreLoader.loadState = DataPreLoader.LOADED_FAIL
                            dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                        }

                    })
                }

            })
        }
    }



    /**
     * 预加载分类子节点
     */
    private fun preLoadCategorySubData(data: CategoryConfigResponse?) {
        // A null config does nothing. Because of take(1), only the first category is preloaded: a
        // five-item list preloads item 0, and an empty list preloads nothing.
        doAsync {
            if (data != null) {
                val model = CategoryVMViewModel()
                model.setCategoryPageCategoryList(data)
                val categoryTreesList = model.categoryPageCategoryList
                categoryTreesList?.take(1)?.forEach {
                    val dataPreLoader =
                        PreloadDataManager.getDataPreLoader(it.categoryCode.hashCode())
                    dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                        @SuppressLint("CheckResult")
                        override fun onLoadData() {
                            // ALL mode loads page 1 with "[]" and the configured page size. SERIES
                            // mode loads a product list. Any other displayMode returns without
                            // setting loadState or calling onCompleted.
                            if (DisplayModeType.ALL.type == it.displayMode) {

                                val categoryAllProductViewModel = CategoryAllProductViewModel()
                                categoryAllProductViewModel.getCategoryProduct(
                                    it.categoryCode,
                                    "[]",
                                    1,
                                    ConfigManagerDataHelper.categoryPageSize
                                ).observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(Consumer<CategoryPageResponse> { catePROResponse ->
                                        dataPreLoader.data = catePROResponse
                                        // Success stores the page response in the slot.
                                        dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                                        dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                                    })
                                    .doOnError(Consumer<Throwable> { throwable ->
                                        dataPreLoader.data = null
                                        // doOnError has already recorded the failure in the slot.
                                        // The subscriber's error consumer then only prints the
                                        // stack trace.
                                        dataPreLoader.loadState = DataPreLoader.LOADED_FAIL
                                        dataPreLoader.mDataPreLoaderResultListener?.onCompleted()

                                    })
                                    .doFinally {}
                                    .subscribe(Functions.emptyConsumer(), Consumer<Throwable> { it.printStackTrace() })

                            } else if (DisplayModeType.SERIES.type == it.displayMode) {
                                // Inside the Consumer lambdas, "it" refers to the throwable, not
                                // the category. The category's code is read before those lambdas
                                // run.
                                val categoryProductViewModel = CategoryProductViewModel()
                                categoryProductViewModel.getCategoryProduct(it.categoryCode)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(Consumer<List<*>> { products ->
                                        dataPreLoader.data = products
                                        // Stores the list as List<*>; readers of this slot must
                                        // cast it back themselves.
                                        dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                                        dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                                    })
                                    .doOnError(Consumer<Throwable> { throwable ->
                                        dataPreLoader.data = null
                                        dataPreLoader.loadState = DataPreLoader.LOADED_FAIL
                                        dataPreLoader.mDataPreLoaderResultListener?.onCompleted()

                                    })
                                    .doFinally {  }
                                    .subscribe(Functions.emptyConsumer(), Consumer<Throwable> { it.printStackTrace() })
                            }
                        }

                    })
                }
            }
        }

    }



    /**
     * Fills two slots from the account service. Slot 2 takes layout data through
     * onAccountLayoutData, and slot 3 takes user info through onUserInfoData. Each callback object
     * leaves the other method empty.
     */
    private fun preLoadAccountData() {
        doAsync {
            val dataPreLoader =
                PreloadDataManager.getDataPreLoader(2)
            dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                @SuppressLint("CheckResult")
                override fun onLoadData() {
                    // If the router returns no IAccountService, the safe call skips the request,
                    // and slot 2 gets no data or state.
                    HTAliasRouter.getInstance().getService(IAccountService::class.java)?.getLayoutData(object: IAccountResult{

                        override fun onAccountLayoutData(data: Any?) {
                            dataPreLoader.data = data
                            dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                            dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                        }

                        override fun onUserInfoData(account: Any?, orders: Any?) {
                        }

                    })
                }

            })
        }

        doAsync {
            val dataPreLoader =
                PreloadDataManager.getDataPreLoader(3)
            dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                @SuppressLint("CheckResult")
                override fun onLoadData() {
                    HTAliasRouter.getInstance().getService(IAccountService::class.java)?.getUserInfo(object: IAccountResult{

                        override fun onAccountLayoutData(data: Any?) {
                        }

                        override fun onUserInfoData(
                            account: Any?,
                            orders: Any?
                        ) {
                            // The account comes first and the orders second. Readers of slot 3
                            // must destructure the Pair in that order.
                            dataPreLoader.data = Pair(account,orders)
                            dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                            dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                        }
                    })
                }
            })
        }
    }

    /**
     * Only the category root slot is filled when the preload event arrives.
     */
    private fun preLoadDataStart(){
        preLoadCategoryData()
    }

    private fun registerConfigurationChangedObserver() {
        // The event type is Any and its payload is ignored. React Native receives
        // screen_status_changed with an empty map.
        RxBus.get().receiveEvent("main_screen_rotation", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val args = Arguments.createMap()
                ReactNativeUtils.sendEvent(reactContext, "screen_status_changed", args)
            }
            .subscribe(
                Functions.emptyConsumer<Any>()
            ).addTo(lifecycleComposite)
    }



    private fun showNpsDialog(surveyUrl: String) {
        // Returns early when appService is null or has no current activity, so no dialog is
        // created.
        appService?.currentActivity() ?: return
        // Any existing dialog is dismissed and the field is cleared before the new one is built,
        // so at most one NPS dialog is referenced. If context or appService is null, homeDialog
        // stays null.
        ThreadUtils.runOnUiThread {
            // Surrounding whitespace is stripped before the URL is handed to the web view dialog.
            val trim = surveyUrl.trim()
            val dialog = this.homeDialog
            dialog?.dismiss()
            this.homeDialog = null
            val npsDialog = context?.let { ct ->
                appService?.createWebViewDialog(
                    ct, trim, NpsType.HOME.type
                ) {
                    // The callback posts the HOME NPS type to rx_event_nps_finish, where
                    // initNpsObserver forwards it to React Native.
                    RxBus.get().sendEvent("rx_event_nps_finish", NpsType.HOME.type)
                }
            }
            // The reference is kept so the next showNpsDialog call can dismiss this dialog.
            this.homeDialog = npsDialog
            npsDialog?.show()
        }
    }



}
