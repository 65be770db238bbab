package com.oplus.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The community's web view (the web browser page's layout holds one). */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle,
) : WebView(context, attrs, defStyleAttr)
