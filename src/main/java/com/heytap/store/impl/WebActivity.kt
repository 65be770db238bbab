package com.heytap.store.impl

import android.content.Context
import android.content.Intent
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.impl.databinding.WebviewActivityBinding
import com.heytap.store.platform.tools.FragmentUtils

/**
 * The web page screen: hosts a CommonWebViewFragment that loads the URL of the "data" extra.
 */
class WebActivity : StoreBaseActivity<EmptyBaseVModel, WebviewActivityBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("data", url)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override val pageName by lazy { this.javaClass.simpleName }
    override val layoutId = R.layout.webview_activity
    override val needAppBar by lazy { true }
    override val needLoadingView: Boolean by lazy { false }

    override fun createViewModel() = EmptyBaseVModel()

    override fun onCreateActivityFragment() {
        val fragment = CommonWebViewFragment.newInstance(intent.getStringExtra("data") ?: "", intent.getStringExtra("source_from"))
        FragmentUtils.replace(supportFragmentManager, fragment, R.id.web_activity_container)
    }

    /** Closes the page (the web view asked for it, e.g. window.close or a blank page after back). */
    fun finishActivity() {
        finish()
    }
}
