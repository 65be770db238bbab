/*
 * Hosts a comments-details screen: it reads a CommentsParamsSet from the launching Intent into a
 * Hilt-provided view model, then places CommentsDetailsFragment in the container. The params are
 * set before the fragment is committed, so they are already in the view model when the fragment is
 * added.
 */
package com.oplus.community.threads

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.commitNow
import androidx.fragment.app.replace
import com.oplus.community.common.utils.getContextForStoreSDK
import com.oplus.community.shorts.R
import com.oplus.community.threads.common.entity.CommentsParamsSet
import com.oplus.community.threads.details.ui.fragment.CommentsDetailsFragment
import com.oplus.community.threads.details.ui.viewmodel.CommentsDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommentsDetailsActivity : Hilt_CommentsDetailsActivity() {
    private val viewModel: CommentsDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comments_details)
        initData()
        // commitNow runs the transaction synchronously, and replace leaves a single fragment in
        // the container even when onCreate runs again after recreation.
        supportFragmentManager.commitNow {
            replace<CommentsDetailsFragment>(R.id.container, "CommentsDetailsFragment")
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context goes through getContextForStoreSDK before it is attached, so this
        // activity resolves resources and services through whatever that returns.
        super.attachBaseContext(newBase.getContextForStoreSDK())
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is sent through the back dispatcher, so registered back callbacks handle
        // it like a Back press.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun initData() {
        // API 33 adds the class-typed getParcelableExtra, and older versions use the untyped
        // overload; either yields null when the extra is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            viewModel.commentsParamsSet = intent.getParcelableExtra("key_comments_params_set", CommentsParamsSet::class.java)
        else
            viewModel.commentsParamsSet = intent.getParcelableExtra("key_comments_params_set")
    }
}
