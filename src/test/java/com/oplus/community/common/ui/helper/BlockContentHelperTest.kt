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
    fun hideAsksForConfirmationThenShowsLoading() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val viewModel = CommonViewModel(DefaultCommonRepository())
        BlockContentHelper(activity, viewModel, activity.supportFragmentManager)

        viewModel.onBlockClick(CommentDTO(id = 7L))
        val fm = activity.supportFragmentManager
        repeat(3000) { if (fm.fragments.none { it is ConfirmDialogFragment }) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        val confirm = fm.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        val dialog = confirm.requireDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        // No server answers the block request here: its error is shown and the loading dialog closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(3000) { if (ShadowToast.getLatestToast() == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertNotNull(ShadowToast.getLatestToast())
        assertTrue(fm.fragments.none { it is LoadingDialogFragment && (it as DialogFragment).dialog?.isShowing == true })
    }
}
