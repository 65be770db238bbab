/*
 * Hosts a recommended-list screen: it reads an SPU id string from the Intent into the view model,
 * starts the global presenter's start-data load, logs an impression event, then commits
 * RecommendListFragment into the container. As a plain AppCompatActivity, it gets its view model
 * from the default factory.
 */
package com.oplus.community.threads

import android.content.Context
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commitNow
import androidx.fragment.app.replace
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.getContextForStoreSDK
import com.oplus.community.logevent.SDKLogEventUtils
import com.oplus.community.shorts.R
import com.oplus.community.threads.recommends.fragment.RecommendListFragment
import com.oplus.community.threads.recommends.viewmodel.RecommendListViewModel

class RecommendListActivity : AppCompatActivity() {

    private val viewModel: RecommendListViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_list)
        initData()
        // Runs after initData, so the SPU id is already stored when the fragment is added.
        supportFragmentManager.commitNow {
            replace<RecommendListFragment>(R.id.container, "RecommendListFragment")
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase.getContextForStoreSDK())
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun initData() {
        // The id is null when the extra is missing and is stored as read.
        viewModel.recommendSpu = intent.getStringExtra("com.oplus.community.shorts.Extras.KEY_SPU_ID")
        BaseApp.instance.globalPresenter.loadStartData()
        // Logged on each onCreate, including recreation after a configuration change, since
        // initData runs every time without checking savedInstanceState.
        SDKLogEventUtils.logEvent(
            "influence_thread_list_impression",
            "screen_name" to "Influence"
        )
    }
}
