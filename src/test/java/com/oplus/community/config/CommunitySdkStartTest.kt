/*
 * Asserts that the Application Robolectric creates from the manifest has already set up the
 * community SDK before the test body runs. BaseApp must report itself initialized, wrap that very
 * Application, and hold an SDKOpInConfig. Nothing is started here, so a failure points at the
 * app's own start path.
 */
package com.oplus.community.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.internal.ShortsEnvoy
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's own start (the Application from the manifest) starts the community SDK: BaseApp is
 * installed with the SDK config and one presenter for the process, and it finds the store's module.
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
        // A second call returning the same object shows the global presenter is created once and
        // then reused.
        assertSame(presenter, BaseApp.getGlobalPresenter())
        // The store's module (StoreShortsModule, found as GeneratedShortsModule) serves the SDK: prices come from the store.
        assertTrue(OPRequestUtils.isFromStore())
        // Any non-null price for 1999 with the euro sign passes. The format is not checked.
        assertNotNull(ShortsEnvoy.getLocalizedPrice(1999, "€"))
    }
}
