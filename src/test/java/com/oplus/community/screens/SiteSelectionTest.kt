/*
 * Drives the site-selection screen under Robolectric along one path: the activity is built and set
 * up, the main looper drained, then the US site, the confirm button and the positive button of the
 * newest AlertDialog are clicked in turn, and SiteChangeUtils and the activity's finishing flag
 * are checked. The order matters because each click acts on the view or dialog the one before it
 * produced.
 */
package com.oplus.community.screens

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.oplus.community.common.ui.widget.StateLayout
import com.oplus.community.common.utils.SiteChangeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** SH4: signed out, the site choices show at once; a picked site is confirmed through the statement of use, stored, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class SiteSelectionTest {

    @Test
    fun aPickedSiteIsConfirmedAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(SiteSelectionActivity::class.java).setup().get()
        // Tasks posted to the main looper during setup must run before the state layout is read;
        // without the idle the assertion could see the state from before them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, activity.findViewById<StateLayout>(R.id.state_layout).getState())

        activity.findViewById<View>(R.id.cl_site_us).performClick()
        assertTrue(activity.findViewById<View>(R.id.cl_site_us).isSelected)
        activity.findViewById<View>(R.id.tv_site_selection_confirm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive click may post work to the main looper; idling lets the stored choices and
        // finish() take effect before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SiteChangeUtils.hasSiteOfUS() && SiteChangeUtils.hasAgreementUS())
        assertTrue(activity.isFinishing)
    }
}
