/*
 * Configures the global RxHelper once at startup with three hooks. Log lines go to LogUtils, toast
 * messages are shown as bottom toasts, and errors are turned into user-facing network messages and
 * then logged.
 */
package com.heytap.store.context.initializer

import android.accounts.NetworkErrorException
import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.businessbase.utils.showBottomToast
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.util.resoure.LocalStringUtil
import io.rxjava.RxHelper
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class RxJavaApplicationInitializer : ApplicationInitializer {

    companion object : ApplicationInitializerCreator<RxJavaApplicationInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>): RxJavaApplicationInitializer {
            return RxJavaApplicationInitializer()
        }
    }

    override fun initialize(application: Application) {
        val builder = RxHelper.Builder()
        builder.setLogger {
            LogUtils.d(it)
        }
        builder.setToast {
            showBottomToast(application, it)
            LogUtils.d("RxHelper:toast:${it}")
        }
        builder.setThrowable {
            handleNetworkException(application, it)
            LogUtils.d("RxHelper:error:${it}")
        }

        // The hooks take effect only from this call, so all of them must be set on the builder
        // before it.
        RxHelper.initialize(builder)
    }

    /**
     * Only the wrapped cause is checked, not the throwable itself. A wrapper whose cause is a
     * SocketTimeoutException shows serviceError. An UnknownHostException or NetworkErrorException
     * cause shows networkError. Any other cause, or no cause, shows no toast.
     */
    private fun handleNetworkException(application: Application, it: Throwable) {
        if (it.cause != null) {
            val throwable: Throwable = it.cause!!
            if (throwable is SocketTimeoutException) {
                // If the localized string is null, the toast text falls back to an empty string.
                var localizationData = LocalStringUtil.get().getLocalString()
                showBottomToast(
                    application,
                    localizationData.serviceError?:""
                )
            } else if ((throwable is UnknownHostException)
                || (throwable is NetworkErrorException)
            ) {
                var localizationData = LocalStringUtil.get().getLocalString()
                showBottomToast(
                    application, localizationData.networkError?:""
                )
            }
        }
    }


}
