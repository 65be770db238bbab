/*
 * Drives the notify-me dialog from a data-bound NotifyMeVModel. setData copies the action's texts
 * into it, initView wires the radios, the close button and the submit button, and submit checks
 * the input and calls the subscribe observable. A successful reply swaps the dialog's content for
 * the success layout inside the same dialog, so the dismiss listener, and with it onClosed, still
 * runs when that page is closed.
 */
package com.heytap.store.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.home.R
import com.heytap.store.home.databinding.DialogNotifyMeBinding
import com.heytap.store.home.databinding.DialogNotifyMeSuccessBinding
import com.heytap.store.home.enums.SubscribeType
import com.heytap.store.home.viewmodels.NotifyMeSuccessVModel
import com.heytap.store.home.viewmodels.NotifyMeVModel
import io.core.ui.dialog.StoreBaseDialog
import io.reactivex.internal.functions.Functions

/**
 * "Notify me" of a coming product (home operate cells): the user leaves a phone number (SMS) or an
 * email, which is sent to the subscribe API; on success the dialog shows the success page.
 * [onClosed] runs when it is dismissed.
 */
class NotifyMeDialog(context: Context, private val onClosed: () -> Unit) :
    StoreBaseDialog<DialogNotifyMeBinding>(context) {

    private val vModel = NotifyMeVModel()
    /**
     * Kept for the promoId it carries at submit time; it is null until setData runs, and then no
     * promo id is sent.
     */
    private var action: ActionResponse? = null

    override fun getLayoutId(): Int = R.layout.dialog_notify_me

    fun setData(action: ActionResponse) {
        this.action = action
        vModel.title.set(action.text)
        vModel.subTitle.set(action.summaryText)
    }

    fun showDialog() {
        show()
    }

    override fun initView() {
        setOnDismissListener { onClosed() }
        binding.data = vModel
        binding.errorTip.visibility = View.GONE
        binding.radioSms.setOnClickListener { check(true) }
        binding.radioEmail.setOnClickListener { check(false) }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSureButton.setOnClickListener { submit() }
    }

    /**
     * Sets both flags together so exactly one of SMS and email is checked after any tap.
     */
    private fun check(sms: Boolean) {
        vModel.smsChecked.set(sms)
        vModel.emailChecked.set(!sms)
    }

    @SuppressLint("CheckResult")
    private fun submit() {
        // Whitespace-only input counts as empty and shows the error tip without sending a request.
        val input = binding.editInput.text?.toString()?.trim().orEmpty()
        if (input.isEmpty()) {
            binding.errorTip.visibility = View.VISIBLE
            return
        }
        binding.errorTip.visibility = View.GONE
        val sms = vModel.smsChecked.get()
        // The one input goes in the third argument, with the prefix, for SMS and in the first
        // argument for email; the other pair is null.
        vModel.subscribeObservable(
            if (sms) null else input,
            if (sms) SubscribeType.SMS.type else SubscribeType.EMAIL.type,
            if (sms) input else null,
            if (sms) vModel.prefix.get() else null,
            action?.params?.get("promoId")?.toString()
        ).subscribe({
            // Either a true success flag or ret 1 counts as subscribed.
            if (it.success == true || it.ret == 1) {
                showSuccess()
            } else {
                vModel.errorTip.set(it.errMsg)
                binding.errorTip.visibility = View.VISIBLE
            }
        }, Functions.emptyConsumer())
    }

    private fun showSuccess() {
        val success: DialogNotifyMeSuccessBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_notify_me_success, null, false)
        success.data = NotifyMeSuccessVModel()
        success.tvSuccessButton.setOnClickListener { dismiss() }
        setContentView(success.root)
    }
}
