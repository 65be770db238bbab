/*
 * A full-width popup that shows a title, two title/content sections and a confirm button, and
 * closes from either its close or its confirm button. The constructor builds the content view,
 * fills every text from the app service's localized strings, and then sets size, focus and
 * animation. Showing it through showAtLocation dims the host activity to 0.7 alpha, and dismiss
 * restores 1. Keep showing and closing on these two methods so that the dim and the restore stay
 * paired.
 */
package com.heytap.store.order.views.widgets

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.setActivityAlpha
import com.heytap.store.order.R
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter

class DescriptionPopup(parent: ViewGroup) : PopupWindow(parent) {

    private lateinit var btClose: ImageView
    private lateinit var btConfirm: TextView

    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    init {
        initView()
        initListener()
    }

    private fun initListener() {
        btClose.setOnClickListener { dismiss() }
        btConfirm.setOnClickListener { dismiss() }
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        // At this point contentView is still the parent passed to the PopupWindow(View)
        // constructor, so its context is used to inflate. The content view is replaced at the end
        // of this method.
        val convertView =
            LayoutInflater.from(contentView.context).inflate(
                R.layout.order_description_popup_layout,
                null
            )
        btClose = convertView.findViewById(R.id.close_button)
        btConfirm = convertView.findViewById(R.id.confirm_button)

        convertView.findViewById<TextView>(R.id.popup_title).text=appService?.getLocalString()?.publishingYourReviews
        convertView.findViewById<TextView>(R.id.profile_description_title).text=appService?.getLocalString()?.profilePublic
        convertView.findViewById<TextView>(R.id.profile_description_content).text=appService?.getLocalString()?.orderReviewProfileContent
        convertView.findViewById<TextView>(R.id.anonymous_description_title).text=appService?.getLocalString()?.anonymousReviewProfileTitle
        convertView.findViewById<TextView>(R.id.anonymous_description_content).text=appService?.getLocalString()?.anonymousReviewProfileContent
        btConfirm.text=appService?.getLocalString()?.confirm

        contentView = convertView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets the popup take key events such as back, and a back press closes it
        // through the dismiss override, which restores the alpha.
        isFocusable = true
        animationStyle = com.heytap.store.businessbase.R.style.BasePopupAnimation

    }


    /**
     * Restores full opacity before the super call, so any dismissal that goes through this
     * override undoes the dim.
     */
    override fun dismiss() {
        val context = contentView.context
        context.setActivityAlpha(1f)
        super.dismiss()
    }

    /**
     * Dims the host before showing the popup. Other show methods such as showAsDropDown are not
     * overridden here and do not dim.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        val context = contentView.context
        context.setActivityAlpha(0.7f)
        super.showAtLocation(parent, gravity, x, y)
    }
}
