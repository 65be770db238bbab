/*
 * Builds the homepage privacy dialog's state from the dialog texts that AppService supplies, and
 * exposes the title and styled content as observable fields for binding. The button, close and
 * link actions only forward to callbacks that the host sets, and each is skipped while its
 * callback is null.
 */
package com.heytap.store.home.viewmodels

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.databinding.ObservableField

import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.ResourcesUtils

/**
 * <pre>
 *     desc   : 首页隐私弹窗 viewmodel
 * </pre>
 */
class DialogPrivacyVModel : BaseViewModel() {

    /**
     * First resolved during construction by the buttonText initializer; when it is null, every
     * text falls back to an empty string.
     */
    private val appService by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }

    val title: ObservableField<String> = ObservableField()
    val content: ObservableField<SpannableString> = ObservableField()
    var buttonText = appService?.getDialog()?.privacyButtonText ?: ""
    var isCloseBtnVisible = true

    var buttonFunc: ((buttonText: String) -> Unit)? = null
    var closeFunc: (() -> Unit)? = null
    var linkFunc: (() -> Unit)? = null

    init {
        title.set(appService?.getDialog()?.privacyTitle ?: "")
        // The link span reads linkFunc at click time, so a callback assigned after construction
        // still works.
        content.set(
            getSpanText(
                appService?.getDialog()?.privacyDesc ?: "",
                appService?.getDialog()?.privacyLinkText ?: ""
            )
        )
    }

    fun actionButton() {
        buttonFunc?.invoke(buttonText)
    }


    fun actionClose() {
        closeFunc?.invoke()
    }

    fun getSpanText(content: String, clickText: String): SpannableString {
        val spannableString = SpannableString(content)
        // Only the first occurrence is styled; e.g. content "Read the policy" with clickText
        // "policy" gives start 9, end 15, while an empty clickText gives a zero-length span at 0.
        val start = content.indexOf(clickText)
        // link text not present in the description: nothing to highlight
        if (start < 0) {
            return spannableString
        }
        val end = start + clickText.length

        //click
        val click = object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkFunc?.invoke()
            }
        }
        // Both spans cover the same range with EXCLUSIVE_EXCLUSIVE, so text inserted at either
        // edge stays unstyled.
        spannableString.setSpan(click, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //color
        spannableString.setSpan(
            ForegroundColorSpan(ResourcesUtils.getColor(R.color.color_007fff)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

}
