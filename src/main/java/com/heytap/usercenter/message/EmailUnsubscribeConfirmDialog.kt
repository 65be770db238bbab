/*
 * Full-screen, bottom-centred dialog asking the user to confirm an email unsubscription. initView
 * binds the dialog to its layout, fills four observable text fields, and wires the clicks. The
 * close icon and the stay-subscribed button both dismiss and then call onStaySubscribed. The
 * unsubscribe button dismisses and then calls onConfirmUnsubscribe, so each button click runs
 * exactly one of the two callbacks.
 */
package com.heytap.usercenter.message

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ObservableField

import com.heytap.usercenter.R
import com.heytap.usercenter.databinding.DialogEmailUnsubscribeConfirmBinding

import io.core.ui.dialog.StoreBaseDialog

/**
 * 退订邮件确认弹窗
 */
class EmailUnsubscribeConfirmDialog(
    context: Context,
    private val onConfirmUnsubscribe: () -> Unit,
    private val onStaySubscribed: () -> Unit,
) : StoreBaseDialog<DialogEmailUnsubscribeConfirmBinding>(context, R.style.Dialog_Bottom_Center) {

    private val layoutId = R.layout.dialog_email_unsubscribe_confirm
    /**
     * Width and height are both MATCH_PARENT, so the window covers the screen.
     */
    private val mWith by lazy { ViewGroup.LayoutParams.MATCH_PARENT }
    private val mHeight by lazy { ViewGroup.LayoutParams.MATCH_PARENT }

    val title = ObservableField<String>()
    val content = ObservableField<String>()
    val unsubscribeButtonText = ObservableField<String>()
    val staySubscribedButtonText = ObservableField<String>()

    override fun getLayoutId() = layoutId

    override fun getWindowWidth() = mWith

    override fun getWindowHeight() = mHeight

    override fun initView() {
        // Gives the layout access to this dialog, including the ObservableFields filled just
        // below.
        binding.setDialog(this)
        title.set("Are you sure you want to unsubscribe?")
        content.set("Once you unsubscribe, you will no longer receive the latest OPPO updates, news, and exclusive deals.")
        unsubscribeButtonText.set("Unsubscribe")
        staySubscribedButtonText.set("Stay subscribed")

        binding.ivClose.setOnClickListener {
            dismiss()
            onStaySubscribed()
        }

        binding.btnUnsubscribe.setOnClickListener {
            dismiss()
            onConfirmUnsubscribe()
        }

        binding.btnStaySubscribed.setOnClickListener {
            dismiss()
            onStaySubscribed()
        }

        // 消费内容区域的点击，不做处理
        binding.clContent.setOnClickListener {}
    }
}
