/*
 * The mobile-data toast is only a notice: the download is handed to the core DownloadUtils in
 * every case.
 */
package com.heytap.store.util

import com.blankj.utilcode.util.NetworkUtils
import com.heytap.store.R
import com.heytap.store.businessbase.utils.showBottomToast
import com.heytap.store.platform.tools.ContextGetterUtils

/**
 * Downloads asked for by a web page: on mobile data the user is told that the download uses it.
 */
object DownloadUtils {

    fun checkCellularNetworkAndDownloadFile(url: String) {
        if (NetworkUtils.isMobileData()) {
            val context = ContextGetterUtils.getApp()
            showBottomToast(context, context.getString(R.string.str_download_mobile_data))
        }
        // Fully qualified because that class has the same name as this object.
        com.heytap.store.base.core.util.DownloadUtils.downloadFile(url)
    }
}
