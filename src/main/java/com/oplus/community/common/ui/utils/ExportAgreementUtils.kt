/*
 * Builds three COUIAlertDialogBuilder dialogs and hands each to the shared show helper, which
 * makes them non-cancelable and shows them only while the activity is alive. The two agreement
 * dialogs put rich text with tappable links into a text view from AgreementUtils, while the site
 * dialog uses a plain title and message. Answers come back only through the button callbacks.
 */
package com.oplus.community.common.ui.utils

import android.app.Activity
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AlertDialog
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.community.common.ui.span.CustomSpanned
import com.oplus.community.common.utils.isAlive
import com.oplus.community.datastore.DataStore
import com.oplus.community.model.entity.util.adjustMarginForDialog
import com.oplus.community.resources.R

/**
 * The agreement dialogs of the export (non-domestic) app: the user agreement, the statement of use
 * shown at site selection, and the warning when a signed-in US user switches to the global site.
 */
object ExportAgreementUtils {

    /** Agreeing records the agreement and runs [positive]; declining only closes the dialog. */
    fun showAgreementDialog(activity: Activity, positive: () -> Unit) {
        val contentTextView = AgreementUtils.createTextView(activity)
        // LinkMovementMethod makes the links in the spanned text respond to taps.
        contentTextView.movementMethod = LinkMovementMethod()
        contentTextView.text = CustomSpanned.fromText(activity.getString(R.string.policy_content_tips))
        show(activity, COUIAlertDialogBuilder(activity)
            .setTitle(R.string.user_agreement_dialog)
            .setView(contentTextView)
            .setPositiveButton(R.string.policy_agree_continue) { _, _ ->
                DataStore.putSync("key_agreed_user_agreement_v2", true)
                // The agreement flag is put before positive is invoked.
                positive.invoke()
            }
            .setNegativeButton(R.string.policy_disagree, null))
    }

    /** [callback] gets true when the user agrees to [content], false when not. */
    fun showStatementUseDialog(activity: Activity, content: CharSequence, callback: (Boolean) -> Unit) {
        val contentTextView = AgreementUtils.createTextView(activity)
        contentTextView.movementMethod = LinkMovementMethod()
        contentTextView.text = CustomSpanned.fromText(content.toString())
        show(activity, COUIAlertDialogBuilder(activity)
            .setTitle(R.string.user_agreement_dialog)
            .setView(contentTextView)
            .setPositiveButton(R.string.policy_agree_continue) { _, _ -> callback(true) }
            .setNegativeButton(R.string.policy_disagree) { _, _ -> callback(false) })
    }

    /** A signed-in US user who picks the global site is told that it signs them out; true keeps US. */
    fun showReselectGlobalSiteDialog(activity: Activity, callback: (Boolean) -> Unit) {
        show(activity, COUIAlertDialogBuilder(activity)
            .setTitle(R.string.nova_community_site_selection_logout_for_register_us_title)
            .setMessage(R.string.nova_community_site_selection_logout_for_register_us_content)
            .setPositiveButton(R.string.nova_community_site_selection_logout_for_register_us_confirm) { _, _ -> callback(true) }
            .setNegativeButton(R.string.nova_community_site_selection_logout_for_register_us_cancel) { _, _ -> callback(false) })
    }

    private fun show(activity: Activity, builder: AlertDialog.Builder) {
        // Non-cancelable means back presses and outside taps are ignored, so the dialog ends only
        // through one of its buttons.
        val dialog = builder.setCancelable(false).create()
        // When the activity is no longer alive, the built dialog is dropped unshown and none of
        // its callbacks ever run.
        if (activity.isAlive()) {
            // The window margins are set before show, so the first drawn frame already uses them.
            adjustMarginForDialog(activity, dialog.window)
            dialog.show()
        }
    }
}
