/*
 * Helpers that name pages for analytics reports. They take the page name from a StoreBaseActivity
 * or fall back to a given default, and map bottom-tab indexes to HomeTab page groups. They also
 * handle the push-notification extras of an Intent, either reporting a landing page straight away
 * or copying the extras into a Fragment's arguments for later use.
 */
package com.heytap.store.businessbase.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.datareport.helper.ReportPushHelper
import com.heytap.store.businessbase.HomeTab

object ObusReportUtil {

    /**
     * 获取来源名称, 非StoreBaseActivity时使用默认名称
     */
    fun getSourceName(activity: Activity, defaultName: String): String {
        // Any Activity that is not a StoreBaseActivity gets defaultName unchanged.
        return if (activity is StoreBaseActivity<*, *>) activity.pageName
        else defaultName
    }

    /**
     * Accepts a nullable Context. A null context, or one that is not a StoreBaseActivity such as
     * an Application, returns defaultName.
     */
    fun getSourceName(context: Context?, defaultName: String): String {
        var sourceName: String = defaultName
        if (context is StoreBaseActivity<*, *>) {
            sourceName = context.pageName
        }
        return sourceName
    }

    /**
     *  根据Tab下标获取上报的页面组名称
     *      = 0 首页
     *      = 1 分类
     *      = 2 发现
     *      = 3 我的
     */
    fun getPageName(index: Int = 0): String {
        // For example, index 2 yields HomeTab.DISCOVERY's group. Out-of-range values such as 4 or
        // -1 fall back to the home group, the same as 0.
        return when (index) {
            0 -> HomeTab.HOME.pageGroup
            1 -> HomeTab.CATEGORY.pageGroup
            2 -> HomeTab.DISCOVERY.pageGroup
            3 -> HomeTab.ME.pageGroup
            else -> HomeTab.HOME.pageGroup
        }
    }

    /**
     *  所有页面接入埋点push_msg_landingpage，上报数据，用于跟踪push消息是否到达目标页面
     *  此方法是使用在Activity直接点击通知进入情况
     */
    fun reportPushMsgLandingPageForActivity(intent: Intent, context: Context) {
        val source = intent.getStringExtra("source_from")
        // Only the exact extra "PUSH_SERVICE" triggers a report; a missing or different
        // source_from reports nothing. A missing message_id is sent as an empty string.
        if (source == "PUSH_SERVICE") {
            // If the context is not a StoreBaseActivity, the landing page is reported as
            // "ObusReportUtil".
            getSourceName(context, "ObusReportUtil").let {
                ReportPushHelper.reportMsgLandingPage(
                    source,
                    it,
                    intent.getStringExtra("message_id") ?: ""
                )
            }
        }
    }

    /**
     *  所有页面接入埋点push_msg_landingpage，上报数据，用于跟踪push消息是否到达目标页面
     *  此方法是使用在Fragment直接点击通知进入情况
     *  如果是推送消息，需要使用此方法进行参数传递
     */
    fun reportPushMsgLandingPageFragment(intent: Intent, fragment: Fragment): Fragment {
        val contents = intent.getStringExtra("source_from")
        // A null or blank source_from leaves the fragment untouched. Any other source is copied
        // into its arguments, but message_id is copied only for "PUSH_SERVICE".
        if (!contents.isNullOrBlank()) {
            // When the fragment has no arguments, a new Bundle is attached to it before being
            // filled.
            val args = if (fragment.arguments == null) Bundle().also { fragment.arguments = it } else fragment.arguments
            args?.apply {
                putString("source_from", contents)
                if (contents == "PUSH_SERVICE") {
                    putString("message_id", intent.getStringExtra("message_id"))
                }
            }
        }
        // Returns the same fragment instance, so the call can wrap fragment creation inline.
        return fragment
    }
}
