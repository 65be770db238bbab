package com.heytap.webpro.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.heytap.webpro.R

/**
 * Must match the tag StyleFragmentManager gives the root fragment.
 */
private const val ROOT_TAG = "@webext_root_tag"

/**
 * Hosts a stack of WebProFragments. Started with the extras "\$webext_fragment" (fragment class),
 * "\$webext_uri" and "\$webext_ext_bundle", it shows the root page itself; subclasses that lay out
 * their own fragments leave those extras out.
 */
open class WebProActivity : AppCompatActivity() {
    private val styleFragmentManager by lazy { StyleFragmentManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent?.hasExtra("\$webext_fragment") == true) {
            setContentView(R.layout.activity_webpro_layout)
            styleFragmentManager.onInitInstanceState(savedInstanceState, true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!styleFragmentManager.onBackPressed()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    fun push(fragment: WebProFragment) = styleFragmentManager.push(fragment)

    fun pop(fragment: WebProFragment) = styleFragmentManager.pop(fragment)

    fun isRoot(fragment: WebProFragment) = fragment.tag == ROOT_TAG
}
