/*
 * Both reads take the activity list from ActivityHelper and treat its last entry as the current
 * page.
 */
package com.heytap.store.util

import android.app.Activity
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.activitylifecycle.ActivityHelper

/**
 * The page the user is on and the one before it, for reports: a shop page's own page name,
 * else the activity's class name; "" when there is none.
 */
object PageUtils {
    fun getCurrentPage(): String = pageName(ActivityHelper.allActivity().lastOrNull())

    /**
     * Drops the last entry first, so [A, B] gives A; with one activity or none it gives "".
     */
    fun getPreviousPage(): String = pageName(ActivityHelper.allActivity().dropLast(1).lastOrNull())

    private fun pageName(activity: Activity?): String = when (activity) {
        null -> ""
        is StoreBaseActivity<*, *> -> activity.pageName
        else -> activity.javaClass.simpleName
    }
}
