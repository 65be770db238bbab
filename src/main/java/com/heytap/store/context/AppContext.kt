/*
 * The application class registers a fixed list of startup initializers and prepares the process
 * before and during creation. attachBaseContext runs first and gives every process other than the
 * main one its own WebView data directory suffix. onCreate then starts the community SDK with a
 * presenter created once per process and initializes its WebView cache component. It also
 * schedules a check that ends the process if the app is still in the background four seconds
 * later. me() returns the global instance cast to this class, and unbindService ignores
 * IllegalArgumentException.
 */
package com.heytap.store.context

import android.app.Application
import android.content.Context
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.webkit.WebView
import androidx.startup.AppInitializer

import com.heytap.store.base.core.StoreBaseApplication
import com.heytap.store.config.BuildConfig
import com.heytap.store.context.initializer.AccountSdkInitializer
import com.heytap.store.context.initializer.AnalyticsInitializer
import com.heytap.store.context.initializer.CacheApplicationInitializer
import com.heytap.store.context.initializer.EnvironmentSwitcherInitializer
import com.heytap.store.context.initializer.FirebaseInitializer
import com.heytap.store.context.initializer.GlobalObserverApplicationInitializer
import com.heytap.store.context.initializer.GooglePlayReviewInitializer
import com.heytap.store.context.initializer.HTPlatformInitializer
import com.heytap.store.context.initializer.HttpApplicationInitializer
import com.heytap.store.context.initializer.LanguageApplicationInitializer
import com.heytap.store.context.initializer.OPushInitializer
import com.heytap.store.context.initializer.PreLoaderInitializer
import com.heytap.store.context.initializer.RxJavaApplicationInitializer
import com.heytap.store.context.initializer.ViewLayerApplicationInitializer
import com.heytap.store.lifecycle.AppLifecycleObserver
import com.heytap.store.platform.tools.LogUtils
import com.oplus.community.common.BaseApp
import com.oplus.community.common.CustomStartInitHelper
import com.oplus.community.common.repository.GlobalPresenter
import com.oplus.community.config.SDKGlobalPresenter
import com.oplus.community.config.SDKOpInConfig
import com.oplus.community.webview.WebViewCacheInitializer
import kotlin.system.exitProcess

open class AppContext : StoreBaseApplication() {

    companion object {
        @JvmStatic
        fun me(): AppContext {
            // The cast throws ClassCastException if the registered application is not this class
            // or a subclass.
            return StoreBaseApplication.get() as AppContext
        }
    }

    override fun applicationInitializer() {
        // These are added after whatever the base class registers, in the order listed.
        super.applicationInitializer()
        addInitializer(CacheApplicationInitializer.create())
        addInitializer(LanguageApplicationInitializer.create())
        addInitializer(EnvironmentSwitcherInitializer.create())
        addInitializer(FirebaseInitializer.create())
        addInitializer(ViewLayerApplicationInitializer.create())
        addInitializer(HTPlatformInitializer.create())
        addInitializer(RxJavaApplicationInitializer.create())
        addInitializer(HttpApplicationInitializer.create())
        addInitializer(AccountSdkInitializer.create())
        addInitializer(AnalyticsInitializer.create())
        addInitializer(GlobalObserverApplicationInitializer.create())
        addInitializer(GooglePlayReviewInitializer.create())
        addInitializer(OPushInitializer.create())
        addInitializer(PreLoaderInitializer.create())
    }

    override fun attachBaseContext(base: Context?) {
        // This runs before super, because a WebView data directory suffix only takes effect if it
        // is set before the process first uses WebView.
        setProcessWebViewData(base)
        super.attachBaseContext(base)
    }

    private fun setProcessWebViewData(context: Context?) {
        try {
            // Application.getProcessName needs API 28, so older devices keep the shared default
            // directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                if (processName.isNullOrEmpty()) {
                    return
                }
                // The main process keeps the default directory, so only secondary processes get a
                // suffix.
                if (processName == context?.packageName) {
                    return
                }
                // The part after the first colon is used, with any further colons changed to
                // underscores, so "pkg:web:x" gives "web_x", and a name with no colon is used
                // whole.
                WebView.setDataDirectorySuffix(
                    processName.substringAfter(
                        ':',
                        processName
                    ).replace(':', '_')
                )
            }
        } catch (e: Exception) {
            // Any failure is only printed, and startup continues with the default directory.
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        BlockTask().start()
        super.onCreate()
        // The SDK starts after super.onCreate, using a helper that tracks app state, the gateway
        // URL from BuildConfig and a lambda that always returns the same lazy presenter.
        BaseApp.newInstanceForSDK(
            CustomStartInitHelper(this).also { it.trackerAppState() },
            SDKOpInConfig(BuildConfig.COMMUNITY_GATEWAY_URL),
            null,
        ) { communityPresenter }
        // The community web cache's startup initializer reads the Config that the SDK start installs.
        AppInitializer.getInstance(this).initializeComponent(WebViewCacheInitializer::class.java)
        // This is scheduled last, so the delay counts from the end of onCreate.
        checkBackgroundStart()
    }

    /** One presenter for the process: newInstanceForSDK reads it through the lambda on every use. */
    private val communityPresenter: GlobalPresenter by lazy { SDKGlobalPresenter() }

    private fun checkBackgroundStart() {
        // The check runs on the main thread 4000 ms later. If the lifecycle observer still reports
        // background, the process is killed and the JVM is told to exit.
        Handler(Looper.getMainLooper()).postDelayed({
            // Still in the background after the delay: started without UI, so kill the process
            if (AppLifecycleObserver.isInBackground) {
                LogUtils.d("AppContext","App started in background (no UI), killing process.")
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
        }, 4000)
    }

    override fun unbindService(conn: ServiceConnection) {
        try {
            // Only IllegalArgumentException is caught and printed, so unbinding a connection the
            // system rejects does not crash, and other exceptions still propagate.
            super.unbindService(conn)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
