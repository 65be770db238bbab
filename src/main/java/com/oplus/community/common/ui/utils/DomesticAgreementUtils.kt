package com.oplus.community.common.ui.utils

import android.app.Activity
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.community.analytics.AnalyticsHelper
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.UserAgreementInfo
import com.oplus.community.common.ui.span.CustomSpanned
import com.oplus.community.common.utils.isAlive
import com.oplus.community.datastore.DataStore
import com.oplus.community.model.entity.util.adjustMarginForDialog
import com.oplus.community.resources.R

object DomesticAgreementUtils {

    private fun init() {
        // Analytics starts only after the user has agreed, to the full agreement or to basic
        // function, so every consent path calls this after saving its flag.
        AnalyticsHelper.init(BaseApp.instance.realApplication)
    }


    /**
     * Shows the agreement dialog on the basic function page.
     *
     * @param activity The activity that hosts the dialog.
     * @param positive An optional callback to be executed when the user agrees to the agreement.
     * @param negative An optional callback to be executed when the user disagrees with the agreement.
     */
    private fun showAgreementDialogOnBasic(
        activity: Activity,
        positive: (() -> Unit)? = null,
        negative: (() -> Unit)? = null,
    ) {
        // An earlier agreement skips the dialog, and positive runs right away.
        if (BaseApp.instance.hasAgreedUserAgreement()) {
            positive?.invoke()
        } else {
            showUserAgreementDialog(activity, {
                // The flag is written with putSync before positive runs, so code that reads it in
                // positive already sees the agreement.
                DataStore.putSync("key_agreed_user_agreement_v2", true)
                init()
                positive?.invoke()
            }, negative)
        }
    }

    /**
     * Shows the user agreement dialog on the launch page.
     * If the user agrees, initializes the necessary components and invokes the positive callback.
     * If the user disagrees, shows a dialog with basic function options.
     *
     * @param activity    The activity context in which to show the dialog.
     * @param positive    A lambda function to be executed when the user agrees to the user agreement.
     */
    private fun showAgreementDialogOnLaunch(activity: Activity, positive: () -> Unit) {
        // Agreeing to basic function earlier also counts as consent, so neither flag being set is
        // the only case that shows the dialog.
        val hasAgreeBasic = DataStore.get("key_agreed_basic_function_v2", false)
        if (!hasAgreeBasic && !BaseApp.instance.hasAgreedUserAgreement()) {
            showUserAgreementDialog(activity, {
                DataStore.putSync("key_agreed_user_agreement_v2", true)
                init()
                positive()
            }, {
                // Refusing leads to a second choice: agree, quit the whole task, or continue in
                // basic-function mode, which calls positive without the full-agreement flag.
                showAskAgain(activity, positive = {
                    DataStore.putSync("key_agreed_user_agreement_v2", true)
                    init()
                    positive()
                }, negative = {
                    activity.finishAffinity()
                }, neutral = positive)
            })
        } else {
            positive()
        }
    }

    /**
     * Shows a dialog asking the user if they want to use basic function.
     *
     * @param activity The activity context where the dialog will be shown.
     * @param title The title of the dialog. Defaults to R.string.policy_use_basic_function_title.
     * @param message The message to be displayed in the dialog. Defaults to the string created from R.string.policy_disagree_tips.
     * @param positive The callback function to be executed when the user clicks the positive button.
     * @param negative The callback function to be executed when the user clicks the negative button.
     * @param neutral The callback function to be executed when the user clicks the neutral button.
     */
    private fun showAskAgain(
        activity: Activity,
        title: String? = null,
        message: Spanned? = null,
        positive: () -> Unit,
        negative: () -> Unit,
        neutral: (() -> Unit)?
    ) {
        val content = message
            ?: CustomSpanned.fromText(activity.getString(R.string.policy_disagree_tips))
        val realTitle = title ?: activity.getString(R.string.policy_use_basic_function_title)
        // The neutral button always records basic-function consent and starts analytics before it
        // calls the caller's neutral callback.
        AgreementUtils.showPolicyDialog(
            activity,
            realTitle,
            content,
            activity.getString(R.string.policy_agree_continue),
            activity.getString(R.string.policy_disagree_quit),
            activity.getString(R.string.policy_use_basic_function),
            positive = positive,
            negative = negative,
            neutral = {
                DataStore.putSync("key_agreed_basic_function_v2", true)
                init()
                neutral?.invoke()
            }
        )
    }

    /**
     * Shows the user agreement dialog.
     *
     * @param activity The activity context.
     * @param positive The callback function to be executed when the user agrees.
     * @param negative The callback function to be executed when the user disagrees.
     */
    private fun showUserAgreementDialog(
        activity: Activity,
        positive: (() -> Unit)?,
        negative: (() -> Unit)? = null,
    ) {
        val processedText = activity.getString(R.string.policy_content_tips)
        val realText = CustomSpanned.fromText(processedText)
        val contentTextView = AgreementUtils.createTextView(activity)
        // LinkMovementMethod lets the links in the spanned agreement text be tapped.
        contentTextView.movementMethod = LinkMovementMethod()
        contentTextView.text = realText

        val dialog = COUIAlertDialogBuilder(activity)
            .setTitle(R.string.user_agreement_dialog)
            .setView(contentTextView)
            .setPositiveButton(R.string.policy_agree_continue) { _, _ -> positive?.invoke() }
            .setNegativeButton(R.string.policy_disagree) { _, _ -> negative?.invoke() }
            .setCancelable(false)
            .create()
        // The dialog is built either way but shown only while the activity is alive, so if the
        // activity is gone no callback ever runs.
        if (activity.isAlive()) {
            adjustMarginForDialog(activity, dialog.window)
            dialog.show()
        }
    }

    /**
     * Displays the agreement dialog based on the current context.
     *
     * @param activity The activity in which the dialog will be shown.
     * @param onLaunch Indicates whether the dialog is being shown on launch or not.
     * @param positive A lambda function to be executed when the user agrees to the agreement.
     * @param negative An optional lambda function to be executed when the user disagrees with the agreement.
     */
    fun showAgreementDialog(
        activity: Activity,
        onLaunch: Boolean = false,
        positive: () -> Unit,
        negative: (() -> Unit)?
    ) {
        // The launch flow can end in finishAffinity and offers basic mode, while the other flow
        // only reports agree or disagree.
        if (onLaunch) {
            showAgreementDialogOnLaunch(activity, positive)
        } else {
            showAgreementDialogOnBasic(activity, positive, negative)
        }
    }

    fun showUserAgreementUpdateDialog(
        activity: Activity,
        userAgreementInfo: UserAgreementInfo,
        positive: () -> Unit,
        negative: () -> Unit,
        neutral: () -> Unit,
    ) {
        val contentTextView = AgreementUtils.createTextView(activity)
        contentTextView.movementMethod = LinkMovementMethod()
        val firstDialog = userAgreementInfo.firstDialog
        val message = firstDialog?.message ?: ""
        // A missing first-dialog message becomes an empty string, so the dialog still shows, only
        // with blank content.
        val spannedHtml = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        contentTextView.text = spannedHtml.transformATag()
        val builder = COUIAlertDialogBuilder(activity)
            .setView(contentTextView)
            .setPositiveButton(R.string.policy_agree_continue) { _, _ ->
                DataStore.putSync("key_agreed_user_agreement_v2", true)
                init()
                positive.invoke()
            }
            .setNegativeButton(R.string.policy_disagree) { _, _ ->
                showAskAgain(
                    activity,
                    title = userAgreementInfo.secondDialog?.title,
                    message = userAgreementInfo.secondDialog?.message?.let {
                        // The second dialog's HTML message is converted the same way; if it is
                        // null, showAskAgain uses its default text.
                        val spannedHtml2 = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                        spannedHtml2.transformATag()
                    },
                    positive = {
                        DataStore.putSync("key_agreed_user_agreement_v2", true)
                        init()
                        positive.invoke()
                    },
                    negative = { negative.invoke() },
                    neutral = neutral
                )
            }
            .setCancelable(false)
        // The title is set only when it is non-empty, so a blank title never leaves an empty
        // header.
        userAgreementInfo.firstDialog?.title?.takeIf { it.isNotEmpty() }?.let { builder.setTitle(it) }
        val dialog = builder.create()
        if (activity.isAlive()) {
            adjustMarginForDialog(activity, dialog.window)
            dialog.show()
        }
    }
}
