/*
 * Exercises BlockContentHelper the way a menu's hide action reaches it. A CommonViewModel with
 * DefaultCommonRepository is wired to a themed activity's fragment manager, and onBlockClick must
 * raise a ConfirmDialogFragment. Pressing its positive button sends the block request, and hide
 * waits for blockContentResult to change. The test then checks that the failure produced a toast
 * and that no LoadingDialogFragment is left showing. A second hide must add exactly one toast, so
 * an earlier result is not delivered again.
 */
package com.oplus.community.common.ui.helper

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.oplus.community.common.ui.fragment.ConfirmDialogFragment
import com.oplus.community.common.ui.fragment.LoadingDialogFragment
import com.oplus.community.data.repository.DefaultCommonRepository
import com.oplus.community.data.viewmodel.CommonViewModel
import com.oplus.community.model.entity.CommentDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** CC3: "hide content" from a menu asks first (ConfirmDialogFragment), then blocks behind a loading dialog; a failed block shows its error. */
@RunWith(RobolectricTestRunner::class)
class BlockContentHelperTest {

    @Test
    fun hideAsksForConfirmationThenShowsLoadingAndEachResultOnce() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val viewModel = CommonViewModel(DefaultCommonRepository())
        // No reference is kept. The dialogs and toasts checked below can only come from what this
        // construction registered on viewModel and the fragment manager.
        BlockContentHelper(activity, viewModel, activity.supportFragmentManager)

        val fm = activity.supportFragmentManager
        val looper = shadowOf(Looper.getMainLooper())
        // Polls up to 3000 times, sleeping 20 ms and idling the main looper each time, about 60
        // seconds in all. It returns without failing when done never holds, leaving the assertions
        // after it to fail.
        fun idleUntil(done: () -> Boolean) = repeat(3000) { if (!done()) { Thread.sleep(20); looper.idle() } }

        // hides a comment: confirms, then lets the block request come back
        fun hide(id: Long) {
            viewModel.onBlockClick(CommentDTO(id = id))
            // A fragment counts only while its dialog is showing, so a confirm dialog dismissed by
            // the first hide is not picked by the second. last takes the newest one.
            val shown = { f: Any -> f is ConfirmDialogFragment && f.dialog?.isShowing == true }
            idleUntil { fm.fragments.any(shown) }
            val dialog = (fm.fragments.last(shown) as ConfirmDialogFragment).requireDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            // The result is compared by identity below, so even a new result equal to the old one
            // counts as a change.
            val before = viewModel.blockContentResult.value
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { viewModel.blockContentResult.value !== before }
            // One more idle drains whatever the result's observers posted before the caller's
            // checks run.
            looper.idle()
        }

        // No server answers the block request here: its error is shown and the loading dialog closes.
        hide(7L)
        assertNotNull(ShadowToast.getLatestToast())
        assertTrue(fm.fragments.none { it is LoadingDialogFragment && (it as DialogFragment).dialog?.isShowing == true })

        // hiding another comment shows only its own result, once
        val toasts = ShadowToast.shownToastCount()
        hide(8L)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
