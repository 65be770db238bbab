/*
 * Builds an empty-state panel by inflating a layout into itself and filling its icon, tip text and
 * button from the constructor arguments. A text view whose string is null or empty is hidden. The
 * button's click handler is attached afterwards through setBtClickListener, which relies on init
 * having already bound the views.
 */
package com.heytap.store.businessbase.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.heytap.store.businessbase.R

class EmptyPageView(context: Context, icon: Drawable?, tipText: String?, btText: String?) : FrameLayout(context, null, -1) {
    private lateinit var ivEmpty: ImageView
    private lateinit var tvEmpty: TextView
    private lateinit var btEmpty: TextView
    init {
        initView(icon, tipText, btText)
    }

    private fun initView(icon: Drawable?, tipText: String?, btText: String?) {
        LayoutInflater.from(context).inflate(R.layout.base_empty_page_layout, this)
        ivEmpty = findViewById(R.id.iv_empty)
        tvEmpty = findViewById(R.id.tv_empty)
        btEmpty = findViewById(R.id.bt_empty)
        // A null icon leaves whatever drawable the inflated layout already gives the image view.
        icon?.run(ivEmpty::setImageDrawable)
        if (!tipText.isNullOrEmpty()) {
            tvEmpty.text = tipText
            tvEmpty.visibility = View.VISIBLE
        }else{
            tvEmpty.visibility = View.GONE
        }
        if (!btText.isNullOrEmpty()) {
            btEmpty.text = btText
            btEmpty.visibility = View.VISIBLE
        }else{
            btEmpty.visibility = View.GONE
        }
    }

    fun setBtClickListener(onClick: (() -> Unit)?) {
        // A listener is installed even when onClick is null, so the button stays clickable but
        // does nothing.
        btEmpty.setOnClickListener {
            onClick?.invoke()
        }
    }
}
