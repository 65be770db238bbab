/*
 * A FrameLayout tab that inflates one layout holding a title and an amount badge and keeps both
 * text views for its setters. Callers can set the title text, toggle the title's enabled state and
 * set the amount. The badge starts hidden and is shown only for a non-null, non-zero count.
 */
package com.heytap.store.order.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.heytap.store.order.R

class AmountTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle:Int = 0):FrameLayout(context, attrs, defStyle){
    private lateinit var contentTv: TextView
    private lateinit var amountTv: TextView

    init {
        initView()
    }
    private fun initView() {
        val convertView = LayoutInflater.from(context).inflate(R.layout.order_review_tab_widget, this, false)
        contentTv = convertView.findViewById<TextView>(R.id.widget_tab_title)
        amountTv = convertView.findViewById<TextView>(R.id.widget_tab_amount)
        amountTv.visibility = GONE
        addView(convertView)
    }

    fun setCheckStatus(enable:Boolean){
        contentTv.isEnabled = enable
    }

    fun setTabContent(content:String){
        contentTv.text = content
    }

    /**
     * Null and 0 both hide the badge and leave its earlier text as it was, while 3, for example,
     * sets the text to "3" and shows it.
     */
    fun setTabContentAmount(num:Int?){
        if (num != null && num != 0) amountTv.text = num.toString()
        amountTv.visibility = if (num==null||num == 0) GONE else VISIBLE
    }
}
