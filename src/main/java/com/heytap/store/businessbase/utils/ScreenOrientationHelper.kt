/*
 * Chooses the screen orientation an activity should request, from the app type and the device
 * form. The `when` takes the first branch that matches. A SAAS app type wins over every device
 * check, then tablets, then fold devices shown in a fold window. Any other case is locked to
 * portrait. applyOrientation sets the chosen value on the activity.
 */
package com.heytap.store.businessbase.utils

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher

object ScreenOrientationHelper {

    @JvmStatic
     fun getRequestedOrientation(activity: Activity?):Int{
        return  when {
            Dispatcher.get().appType == IDispatcher.SAAS -> {
                // Brand app : support all orientations
                SCREEN_ORIENTATION_UNSPECIFIED
            }
            SplitUtils.isPad -> {
                // Tablets support all orientations
                SCREEN_ORIENTATION_UNSPECIFIED
            }
            // A fold device whose window is not a fold window falls through to portrait.
            SplitUtils.isFoldDevice && SplitUtils.isFoldWindow -> {
                // Unfolded fold screen: follow the sensor in every orientation
                SCREEN_ORIENTATION_FULL_SENSOR
            }
            else -> {
                // Default: just portrait
                SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }


    @JvmStatic
    fun applyOrientation(activity: Activity) {
        activity.requestedOrientation = getRequestedOrientation(activity)
    }

}
