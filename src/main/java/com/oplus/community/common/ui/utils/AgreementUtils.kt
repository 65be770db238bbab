/*
 * Shows the user agreement and policy dialogs, and Config.isDomesticApp() picks the domestic or
 * the export flow. Both agreement flows wrap the caller's positive callback, so the store service
 * is set up before the caller's code runs. Policy dialogs put clickable content in a padded text
 * view, and they are shown only while the activity is still alive.
 */
package com.oplus.community.common.ui.utils

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.entity.UserAgreementInfo
import com.oplus.community.common.utils.isAlive
import com.oplus.community.model.entity.util.adjustMarginForDialog
import com.oplus.community.resources.R

object AgreementUtils {

    private fun initStore() {
        // The store service starts only while the agreement is not yet recorded as agreed; if
        // storeService is null, nothing starts.
        if (!BaseApp.instance.hasAgreedUserAgreement()) {
            BaseApp.instance.storeService?.initService()
        }
    }

    fun createTextView(activity: Activity): TextView = AppCompatTextView(activity).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(activity.getColor(R.color.color_text_primary))
        // The horizontal margin becomes left and right padding only; top and bottom padding stay
        // zero.
        activity.resources.getDimensionPixelOffset(R.dimen.nova_community_horizontal_margin).also {
            setPadding(it, 0, it, 0)
        }
    }

    fun showAgreementDialog(
        activity: Activity,
        onLaunch: Boolean = false,
        positive: () -> Unit,
        negative: (() -> Unit)? = null,
    ) {
        if (Config.isDomesticApp()) {
            DomesticAgreementUtils.showAgreementDialog(activity, onLaunch = onLaunch, positive = {
                initStore()
                positive.invoke()
            }, negative = negative)
        } else {
            // The export flow takes no onLaunch or negative callback, so both are dropped here.
            ExportAgreementUtils.showAgreementDialog(activity, positive = {
                initStore()
                positive.invoke()
            })
        }
    }

    fun showPolicyDialog(
        activity: Activity,
        title: String?,
        content: CharSequence,
        positiveString: String?,
        negativeString: String?,
        neutralString: String?,
        positive: (() -> Unit)?,
        negative: (() -> Unit)?,
        neutral: (() -> Unit)?,
    ) {
        createTextView(activity).apply {
            // LinkMovementMethod lets link spans in the content respond to taps.
            movementMethod = LinkMovementMethod()
            text = content
        }.let { content ->
            COUIAlertDialogBuilder(activity)
                .setView(content)
                .setCancelable(false).apply {
                    positiveString?.let { setPositiveButton(it) { _, _ -> positive?.invoke() } }
                    negativeString?.let { setNegativeButton(it) { _, _ -> negative?.invoke() } }
                    neutralString?.let { setNeutralButton(it) { _, _ -> neutral?.invoke() } }
                }
                .apply {
                    title?.let { setTitle(it) }
                }
                .create()
        }.takeIf { activity.isAlive() }?.apply {
            adjustMarginForDialog(activity, window)
        }?.show()
    }

    fun showUserAgreementUpdateDialog(
        activity: Activity,
        userAgreementInfo: UserAgreementInfo,
        positive: () -> Unit,
        negative: () -> Unit,
        neutral: () -> Unit,
    ) {
        // Outside the domestic app no update dialog appears and none of the callbacks run.
        if (Config.isDomesticApp()) {
            DomesticAgreementUtils.showUserAgreementUpdateDialog(
                activity, userAgreementInfo,
                positive, negative, neutral
            )
        }
    }
}
