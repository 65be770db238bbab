package com.heytap.store.view

import com.heytap.store.AppLauncher
import com.heytap.store.bean.HomeTab
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** S4: a shop link opens the app through Splash and lands on its screen (the category tab of Main). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StoreStubServer.shared()
        }
    }

    @Test
    fun categoryLinkOpensTheCategoryTab() {
        // an earlier start agreed to the privacy terms and chose the Indian store
        AppLauncher.agreePrivacyAndStore()
        val screen = AppLauncher.launch(AppLauncher.deepLinkIntent("https://www.shop.example/in/store/category?id=12"))
        assertTrue(screen is MainActivity)
        assertEquals(HomeTab.CATEGORY.index, (screen as MainActivity).binding.mainViewPager2.currentItem)
    }
}
