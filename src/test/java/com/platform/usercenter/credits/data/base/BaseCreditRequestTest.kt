/*
 * Checks GetSignInfoRequest's source. Ten visit nodes, p0 to p9, are added to the chain of one
 * resumed page, and source must keep the first node and the last four, each as sid-pid:
 * "s-p0,s-p6,s-p7,s-p8,s-p9".
 */
package com.platform.usercenter.credits.data.base

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.platform.usercenter.credits.data.request.GetSignInfoRequest
import com.platform.usercenter.tech_support.visit.UcVisitAgent
import com.platform.usercenter.tech_support.visit.entity.UcVisitNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A credit request's source: the first and the last four pages of the shown visit chain, as "sid-pid". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseCreditRequestTest {
    @Test
    fun sourceKeepsFirstAndLastFourPages() {
        val agent = UcVisitAgent.Builder(ApplicationProvider.getApplicationContext<Application>()).create()
        val page = Any()
        agent.onResumePage(page)
        // The chain is looked up by the hash code of the page resumed above.
        val chainId = agent.getChainId(page.hashCode())
        repeat(10) { i -> agent.addNode(chainId, UcVisitNode().apply { sid = "s"; pid = "p$i" }) }
        assertEquals("s-p0,s-p6,s-p7,s-p8,s-p9", GetSignInfoRequest().source)
    }
}
