/*
 * Reports UI failures to the data reporter as "app_platform_apm" events: failed RN pages, image
 * load errors, video errors, and pages that render few or no views. Most methods send at once on
 * the calling thread. reportViewCount counts the views of a page first and then sends the result
 * from a doAsync block.
 */
package com.heytap.store.base.core.datareport.helper

import android.view.View
import android.view.ViewGroup
import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.util.doAsync

object ReportPageHelper {

    /**
     * RN 页面加载失败上报
     */
    fun reportRnPageError(errorMsg: String?, pageName: String?) {
        val dataReporter = DataReportHelper.dataReporter
        dataReporter?.onEvent("app_platform_apm", "ui_native_error_rn_page", mapOf<String, Any>(
            "page_name" to (pageName ?: ""),
            "error_message" to (errorMsg ?: "")
        ))
    }

    /**
     * 加载图片的异常
     */
    fun reportImageLoadError(errorMessage: String?, url: String?) {
        // An image error is reported only when both the message and the URL hold non-blank text.
        // Input missing either one is dropped, so the fallbacks to "" further down never take
        // effect.
        val errorEmpty = errorMessage.isNullOrBlank()
        val urlEmpty = url.isNullOrBlank()
        if (errorEmpty || urlEmpty) return

        val dataReporter = DataReportHelper.dataReporter
        dataReporter?.onEvent("app_platform_apm", "ui_native_error_image_load_error", mapOf<String, Any>(
            "error_message" to (errorMessage ?: ""),
            "store_url" to (url ?: "")
        ))
    }

    /**
     * video 异常上报
     */
    fun reportVideoError(errorCode: String? = null, errorMessage: String?, type: String) {
        val dataReporter = DataReportHelper.dataReporter
        dataReporter?.onEvent("app_platform_apm", "ui_native_error_video_load_error", mutableMapOf<String, Any>().apply {
            this["error_message"] = errorMessage ?: ""
            this["type"] = type
            // The err_code key is included only when a code is passed. Callers that use the null
            // default send events without that key at all.
            errorCode?.let {
                this["err_code"] = it
            }
        })
    }

    /**
     * 空白页面
     */
    fun reportViewCount(pageName: String?, viewGroup: ViewGroup?, type: String, isDeepLink: Boolean, url: String, sourceFrom: String, isCache: Boolean) {
        // With no view group there is nothing to count, so no event is sent.
        if (viewGroup == null) return
        // The view tree is walked on the caller's thread, so the count reflects the tree at the
        // moment of the call; only the event is sent on the doAsync thread.
        val count = countViews(viewGroup)
        doAsync {
            val dataReporter = DataReportHelper.dataReporter
            dataReporter?.onEvent("app_platform_apm", "ui_native_error_page_empty", mapOf<String, Any>(
                "page_name" to (pageName ?: ""),
                "type" to type,
                "store_url" to url,
                "source_from" to sourceFrom,
                "store_isDeepLink" to isDeepLink,
                "isCache" to isCache,
                "count" to count
            ))
        }
    }

    /**
     * 递归统计子 View 的数量
     */
    private fun countViews(viewGroup: ViewGroup): Int {
        // Counts every descendant view but not the root itself. For a root with a ViewGroup child
        // holding three leaf views and one more leaf child: the first child adds 3 from the
        // recursion plus 1 for itself, giving 4, and the leaf adds 1, giving 5. Recursion depth
        // follows the depth of the view tree.
        var top = 0
        for (i in 0 until viewGroup.childCount) {
            val child: View = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                top += countViews(child)
            }
            top += 1
        }
        return top
    }
}
