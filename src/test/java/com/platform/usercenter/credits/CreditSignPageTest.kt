/*
 * Checks the daily sign-in page against the server's data with a signed-in user. After agreeing to
 * privacy and signing in, the test gives the active network the internet capability, prepares the
 * credit SDK and opens two sign pages through UCCreditAgent. Helper lambdas read the balance text,
 * the sign button and the days that the page's private mCreditList marks signed. Signing in on the
 * first page must raise its balance and mark today. Signing in on the second page, which is still
 * enabled, must leave its button disabled with the same balance and today marked.
 */
package com.platform.usercenter.credits

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import com.garberex.appcompat.button.COUIButton
import com.heytap.store.AppLauncher
import com.heytap.store.AppLauncher.waitFor
import com.heytap.usercenter.helper.CreditSdk
import com.platform.usercenter.credits.ui.CreditSignMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Calendar

/**
 * C1: signed in, the daily sign-in page that the credit SDK opens shows the credit server's balance, today's credit and the
 * days signed; a sign-in adds today's credit and marks today; a second one the same day, from a page opened before it, is
 * refused, and that page then shows the day signed.
 */
@RunWith(RobolectricTestRunner::class)
class CreditSignPageTest {

    @Test
    fun signPageShowsTheServersDaysAndASignInChangesThem() {
        AppLauncher.agreePrivacyAndStore()
        assertTrue(AppLauncher.signIn())
        val app = RuntimeEnvironment.getApplication()
        // online (Robolectric's default network lacks the internet capability, which the page asks of it)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CreditSdk.ensure(app)
        // Each call starts the activity and builds it from the next started intent, so two calls
        // give two separate pages.
        fun open(): CreditSignMainActivity {
            UCCreditAgent.startCreditSignActivity(app, null)
            return AppLauncher.create(shadowOf(app).nextStartedActivity) as CreditSignMainActivity
        }
        val page = open()
        val other = open()
        val balance = { a: CreditSignMainActivity -> a.findViewById<TextView>(R.id.credits_score).text.toString() }
        val button = { a: CreditSignMainActivity -> a.findViewById<COUIButton>(R.id.activity_credit_main_sign_btn) }
        // the page's calendar: which days of the month it marks signed
        val marked = { a: CreditSignMainActivity ->
            @Suppress("UNCHECKED_CAST")
            (a.javaClass.getDeclaredField("mCreditList").apply { isAccessible = true }.get(a) as List<CreditSignMainActivity.SignEntity>)
                .filter { it.isSigned == 1 }.map { it.date }
        }
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        // Day-of-month strings, which match SignEntity.date. On the 1st, yesterday falls in the
        // previous month, e.g. "31".
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.get(Calendar.DAY_OF_MONTH).toString()

        // stand-in data: 320 credits, signed yesterday, so today earns the second day's 5
        assertTrue(waitFor { AppLauncher.settle(100); balance(page) == "320" && balance(other) == "320" })
        assertEquals("5", page.findViewById<TextView>(R.id.credits_sign_status).text.toString())
        assertFalse(today in marked(page))
        // (the calendar shows one month: on the 1st, yesterday is the last one's)
        assertTrue(today == "1" || yesterday in marked(page))

        button(page).performClick()
        // 320 + 5 = 325 after the sign-in.
        assertTrue(waitFor { AppLauncher.settle(100); balance(page) == "325" })
        // Once today is signed, the button is disabled.
        assertFalse(button(page).isEnabled)
        assertTrue(today in marked(page))

        // the other page still offers the sign-in: the server refuses it (signed today), and the page reloads the day signed
        assertTrue(button(other).isEnabled)
        button(other).performClick()
        // Only the button state is awaited; the balance check below shows that the refused sign-in
        // added nothing.
        assertTrue(waitFor { AppLauncher.settle(100); !button(other).isEnabled })
        assertEquals("325", balance(other))
        assertTrue(today in marked(other))
    }
}
