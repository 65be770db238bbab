package com.oplus.community.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's own start (the Application from the manifest) starts the community SDK: BaseApp is
 * installed with the SDK config and one presenter for the process.
 */
@RunWith(RobolectricTestRunner::class)
class CommunitySdkStartTest {

    @Test
    fun theApplicationStartsTheCommunitySdk() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(BaseApp.isInitialized)
        assertSame(app, BaseApp.instance.realApplication)
        assertTrue(Config.getInstance() is SDKOpInConfig)
        val presenter = BaseApp.getGlobalPresenter()
        assertTrue(presenter is SDKGlobalPresenter)
        assertSame(presenter, BaseApp.getGlobalPresenter())
    }
}
