/*
 * Checks that LoadingDialogFragment, shown through an activity's fragment manager under the tag
 * "loading", puts up a dialog. The dialog's AppCompat title must read the nova_community_loading
 * string. The fragment is looked up again by that tag once the main looper has run the pending
 * transaction.
 */
package com.oplus.community.common.ui.fragment

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.oplus.community.resources.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingDialogFragmentTest {

    @Test
    fun showsTheLoadingDialogWithItsTitle() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup runs onCreate, because AppCompatActivity needs an
        // AppCompat theme by then.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()

        LoadingDialogFragment().show(activity.supportFragmentManager, "loading")
        // show only schedules the transaction, so without this idle findFragmentByTag would find
        // nothing.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = (activity.supportFragmentManager.findFragmentByTag("loading") as DialogFragment).requireDialog()
        assertTrue(dialog.isShowing)
        val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
        assertEquals(activity.getString(R.string.nova_community_loading), title.text.toString())
    }
}
