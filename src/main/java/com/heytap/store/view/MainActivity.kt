/*
 * Builds the bottom-tab screen as a ViewPager2 whose pages come from tabFragment for each HomeTab
 * value; only tab selection changes pages. Every launch goes through intentFor, so an existing
 * instance is reused and gets the new launch through onNewIntent, which runs the same handleIntent
 * as onCreate. handleIntent selects the tab and, when asked, opens the region popup. onCreate also
 * wires the in-app update check, the offline packages and an RxBus-driven notification permission
 * request whose denial is counted. onDestroy releases the update helper and the subscriptions held
 * in disposables.
 */
package com.heytap.store.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.heytap.store.R
import com.heytap.store.base.widget.tab.UnifiedTabItem
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.businessbase.helper.GooglePlayVersionHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.EmptyReactFragment
import com.heytap.store.databinding.ActivityHomeMainBinding
import com.heytap.store.helper.NotificationPermissionMainHelper
import com.heytap.store.impl.listener.FragmentBackPressedListener
import com.heytap.store.offlinepkg.helper.OfflinePkgHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.product.views.fragments.category.CategoryFragments
import com.heytap.store.view.fragment.DiscoverFragment
import com.heytap.store.viewmodel.MainViewModel
import com.heytap.usercenter.AccountFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * The tabbed main screen: HOME, CATEGORY, DISCOVERY and ME of [HomeTab] in a ViewPager2 under the
 * UnifiedTabLayout. Opened with a tab index (and the data for that tab); a link that names another
 * store than the current one asks for the region switch.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        private const val TAB_INDEX = "tabIndex"
        private const val DATA = "data"
        private const val SOURCE_FROM = "source_from"
        private const val STORE_VIEW_CODE = "storeViewCode"
        private const val STORE_VIEW_CODE_CHANGED = "isStoreViewCodeChanged"

        /**
         * CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task to the front and
         * finishes the activities above it. That instance then gets the extras through
         * onNewIntent, and no second instance is created.
         */
        @JvmStatic
        @JvmOverloads
        fun intentFor(context: Context, tabIndex: Int, data: String? = null): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(TAB_INDEX, tabIndex)
                .putExtra(DATA, data)

        @JvmStatic
        fun startActivity(context: Context, tabIndex: Int, sourceFrom: String?) {
            val intent = intentFor(context, tabIndex).putExtra(SOURCE_FROM, sourceFrom)
            // A non-Activity context, such as the application, has no task to start into, so
            // Android requires NEW_TASK there; an Activity starts into its own task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens Main from a link handled in [activity] (its simple name is the source). */
        @JvmStatic
        @JvmOverloads
        fun startNewActivity(
            activity: Activity,
            sourceFrom: String?,
            tabIndex: Int = HomeTab.HOME.index,
            data: String? = null,
            storeViewCode: String? = null,
            isStoreViewCodeChanged: Boolean = false
        ) {
            // Always starts from an activity, so no NEW_TASK flag is needed. handleIntent reads
            // the store extras and opens the popup only when isStoreViewCodeChanged is true and
            // the code is non-empty.
            activity.startActivity(
                intentFor(activity, tabIndex, data)
                    .putExtra(SOURCE_FROM, sourceFrom)
                    .putExtra(STORE_VIEW_CODE, storeViewCode)
                    .putExtra(STORE_VIEW_CODE_CHANGED, isStoreViewCodeChanged)
            )
        }
    }

    lateinit var binding: ActivityHomeMainBinding
    /**
     * Array order is page order: pager position i and tab layout index i both show tabs[i].
     */
    private val tabs = HomeTab.values()
    private var backListener: FragmentBackPressedListener? = null
    private val viewModel: MainViewModel by viewModels()
    private val disposables = CompositeDisposable()

    // the Me page's tips bar and the RN home ask this screen for the runtime notification permission over RxBus
    private val notificationPermissionHelper = NotificationPermissionMainHelper()
    /**
     * Registered as a field so it exists before the activity starts, which
     * registerForActivityResult requires. A denial stores a rejection count through the helper; a
     * grant does nothing here.
     */
    private val notificationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) notificationPermissionHelper.setRejectNotificationPermissionCount(
            this, HTAliasRouter.getInstance().getService(AppService::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_main)
        // With swiping off, pages change only through tab selection, which keeps the pager and the
        // tab layout on the same index.
        binding.mainViewPager2.isUserInputEnabled = false
        // With the limit equal to the tab count, each tab fragment stays alive once created, so
        // switching back does not recreate or reload it.
        binding.mainViewPager2.offscreenPageLimit = tabs.size
        binding.mainViewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = tabFragment(tabs[position])
        }
        binding.tabLayoutMain.setTabs(tabs.map { UnifiedTabItem(id = it.name, title = it.pageGroup) })
        // false jumps straight to the page, without animating through the pages in between.
        binding.tabLayoutMain.onTabSelected = { index, _ -> binding.mainViewPager2.setCurrentItem(index, false) }
        // Runs after the adapter and the tabs are set, because it selects an item on both.
        handleIntent(intent)
        // the Google Play in-app update check and the India store's automatic subscription
        GooglePlayVersionHelper.get().registerActivityResult(this, binding.root)
        viewModel.triggerAutoSubscribeIfNeeded()
        // the offline web packages: their config, then the packages the store's web pages are served from
        OfflinePkgHelper.init(this)
        // The lambda opens the system permission dialog when the helper's observer fires. The
        // subscription goes into disposables, which onDestroy clears.
        notificationPermissionHelper.initRequestNotificationPermissionObserver(disposables, viewModel) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the update check each time the screen comes back to the front; onCreate only
        // registered it.
        GooglePlayVersionHelper.get().checkAgain()
    }

    override fun onDestroy() {
        GooglePlayVersionHelper.get().clear()
        disposables.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this launch instead of the first one.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // The index is clamped to the tab range: with four tabs, 7 selects 3 and -1 selects 0. A
        // missing extra falls back to the HOME index.
        val index = intent.getIntExtra(TAB_INDEX, HomeTab.HOME.index).coerceIn(0, tabs.size - 1)
        binding.tabLayoutMain.setCurrentTab(index, false)
        binding.mainViewPager2.setCurrentItem(index, false)
        val storeViewCode = intent.getStringExtra(STORE_VIEW_CODE)
        // The popup gets the link's store code and an empty callback, so nothing more happens here
        // after the user answers.
        if (intent.getBooleanExtra(STORE_VIEW_CODE_CHANGED, false) && !storeViewCode.isNullOrEmpty()) {
            HTAliasRouter.getInstance().getService(AppService::class.java)
                ?.showChooseRegionPopupWindow(this, binding.root, storeViewCode) {}
        }
    }

    /** A tab with its own history (the Discover web page) goes back in it first. */
    fun setBackListener(listener: FragmentBackPressedListener?) {
        backListener = listener
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The listener is asked only while the Discover page is showing. If onBack returns true,
        // it went back in its own history and the activity stays. Otherwise, or with no listener,
        // default back handling runs.
        if (binding.mainViewPager2.currentItem == HomeTab.DISCOVERY.index && backListener?.onBack() == true) return
        super.onBackPressed()
    }

    /** The fragment that each bottom tab shows. */
    private fun tabFragment(tab: HomeTab): Fragment = when (tab) {
        HomeTab.HOME -> EmptyReactFragment()
        // loadPreData runs on the new instance before it is attached, so its loading starts as
        // soon as the pager creates the page.
        HomeTab.CATEGORY -> CategoryFragments().apply { loadPreData() }
        HomeTab.DISCOVERY -> DiscoverFragment()
        HomeTab.ME -> AccountFragment()
    }
}
