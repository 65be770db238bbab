/*
 * Builds CartActivity from its own intentFor and runs it to the resumed state with Robolectric. It
 * then finds the CartFragment it hosts and checks that the fragment's WebView was last given a URL
 * ending in /store/cart. Only the requested URL is checked, not a loaded page.
 */
package com.heytap.store.view

import androidx.test.core.app.ApplicationProvider
import com.heytap.store.view.fragment.CartFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** W2: the cart opens its web page, the store's cart URL. */
@RunWith(RobolectricTestRunner::class)
class CartActivityTest {

    @Test
    fun cartOpensTheStoreCartPage() {
        val intent = CartActivity.intentFor(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CartFragment>().first()
        val loaded = shadowOf(fragment.mWebView).lastLoadedUrl
        assertTrue("cart url: $loaded", loaded!!.endsWith("/store/cart"))
    }
}
