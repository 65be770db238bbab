/*
 * Prepares the text of the dialog that offers to keep the current region or switch to the one
 * identified by storeViewCode. init fills the observable fields: title, content and the confirm
 * label with the current country name are set at once. The cancel label is set later, once the
 * asynchronous region list returns a match. privacyText joins a lead-in sentence with tappable
 * terms and privacy policy labels, each opening WebActivity on a legal URL built from
 * storeViewCode.
 */
package com.heytap.store.viewmodel

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.ObservableField
import com.binaryfork.spanny.Spanny
import com.heytap.store.AppEnvironment
import com.heytap.store.R
import com.heytap.store.config.BuildConfig
// import com.heytap.store.impl.WebActivity
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.impl.WebActivity
import com.heytap.store.util.RegionHelper

class ChooseRegionVModel(context: Context, val storeViewCode: String) : BaseViewModel() {

    val title = ObservableField<String>()
    val content = ObservableField<String>()
    val confirmButtonText = ObservableField<String>()
    val cancelButtonText = ObservableField<String>()
    var privacyText = ObservableField<Spanny>()
    var isSelected: Boolean = false
    var clickable = ObservableField<Boolean>()

    init {
        clickable.set(false)
        title.set(ResourcesUtils.getString(R.string.choose_region_dialog_title))
        content.set(ResourcesUtils.getString(R.string.choose_region_dialog_content))
        confirmButtonText.set("${ResourcesUtils.getString(R.string.choose_region_dialog_current_button)} (${RegionHelper.get().currentCountryName})")
        getNewCountryName { countryName ->
            cancelButtonText.set("${ResourcesUtils.getString(R.string.choose_region_dialog_continue_button)} $countryName")
        }
        privacyText.set(
            getUserTermsContent(
                context,
                ResourcesUtils.getString(R.string.choose_region_dialog_privacy_text)
            )
        )
    }

    private fun getNewCountryName(callback: (String) -> Unit) {
        // The callback runs once for each region with a matching storeViewCode, so the last match
        // wins. A null list or no match leaves the cancel label unset.
        RegionHelper.get().getRegionsAsync { regionList ->
            regionList?.forEach {
                if (it.storeViewCode == storeViewCode) {
                    // A region with a null name still yields a label, ending in an empty country
                    // name.
                    val newCountryName = it.name.orEmpty()
                    callback(newCountryName)
                }
            }
        }
    }

    /**
     * 根据url返回SpanUrl网址,并设置点击后的样式
     *
     * @param url Spannable上可点击的url
     */
    private fun getTermsClickableSpan(context: Context, url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startActivity(context, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The colour and underline are set after the defaults, so they replace the
                // standard link style.
                super.updateDrawState(ds)
                ds.color = ResourcesUtils.getColor(R.color.color_general_setting_terms)
                ds.isUnderlineText = true
            }
        }
    }

    /**
     * 获取地区切换隐私协议内容
     *
     * @param context  上下文
     * @param content 富文本内容
     */
    private fun getUserTermsContent(context: Context, content: String): Spanny {
        // The parts are appended in reading order with single spaces between them: the content,
        // the linked terms label, the joining word and the linked policy label.
        return Spanny(content)
            .append(" ")
            .append(ResourcesUtils.getString(R.string.choose_region_dialog_privacy_terms),
                getTermsClickableSpan(
                    context,
                    AppEnvironment.LEGAL_HOST + "/" + storeViewCode + BuildConfig.USER_AGREEMENT
                )
            )
            .append(" ")
            .append(ResourcesUtils.getString(R.string.choose_region_dialog_and))
            .append(" ")
            .append(ResourcesUtils.getString(R.string.choose_region_dialog_privacy_policy),
                getTermsClickableSpan(
                    context,
                    AppEnvironment.LEGAL_HOST + "/" + storeViewCode + BuildConfig.PRIVACY_POLICY
                )
            )
    }
}
