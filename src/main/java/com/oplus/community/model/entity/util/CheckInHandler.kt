/*
 * Shows the check-in dialog fragment over the current activity instead of sending the user to a
 * route.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.oplus.community.common.BaseApp
import com.therouter.TheRouter
import com.therouter.router.Navigator

object CheckInHandler: PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator {
        // The dialog needs an AppCompatActivity's support fragment manager; any other current
        // activity shows nothing.
        val activity = BaseApp.getInstance().currentActivity as? AppCompatActivity
        if (activity != null) {
            (TheRouter.build("CheckInFragment")
                .withString("key_screen_name", "Homepage_HomepageDetails")
                .createFragment() as DialogFragment?
                )?.show(activity.supportFragmentManager.beginTransaction(), "CheckInFragment")
        }
        // A pending navigator with no target is returned whether or not the dialog appeared.
        return Navigator(null, null).pending()
    }
}
