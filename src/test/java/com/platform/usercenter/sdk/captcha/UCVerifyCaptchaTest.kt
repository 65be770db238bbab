/*
 * Opens the captcha dialog as a caller does and checks what the caller's Handler receives. Setup
 * asks UCVerifyCaptcha to start UCCaptchaDialogActivity3, builds the activity Robolectric recorded
 * as started, and finds its DialogFragment tagged "captcha". Results arrive as Handler messages on
 * the main looper, so each test idles the looper before reading results.
 */
package com.platform.usercenter.sdk.captcha

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.platform.usercenter.member.captcha.CaptchaPageResponse
import com.platform.usercenter.member.captcha.R
import com.platform.usercenter.member.captcha.UCCaptchaConstants
import com.platform.usercenter.member.captcha.UCCaptchaDialogActivity3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A4: the captcha dialog opens from UCVerifyCaptcha, and the page's answer (or a cancel) comes back to the caller. */
@RunWith(RobolectricTestRunner::class)
class UCVerifyCaptchaTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private val results = mutableListOf<UCVerifyCaptcha.UCCaptchaVerifyResult>()
    private lateinit var dialog: DialogFragment

    @Before
    fun openDialog() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Messages with other what codes are consumed, since the callback returns true, but they
        // are not recorded.
        val handler = Handler(Looper.getMainLooper()) { msg: Message ->
            if (msg.what == UCVerifyCaptcha.MSG_WHAT_UC_CAPTCHA_CALLBACK) results += msg.obj as UCVerifyCaptcha.UCCaptchaVerifyResult
            true
        }
        // dialogSize is JSON nested as a string inside the response, hence the escaped quotes;
        // only dialogHeight, 300, is given.
        val size = CaptchaPageResponse.parserJson("""{"html":"x","dialogSize":"{\"dialogHeight\":300}"}""")!!.dialogSize
        UCVerifyCaptcha.getVerifyCaptcha().startCaptchaDialogActivity(app, handler, size, "<html><body>captcha</body></html>", true)
        val controller = Robolectric.buildActivity(UCCaptchaDialogActivity3::class.java, shadowOf(app).nextStartedActivity)
        // The theme is set before setup() creates the activity, since AppCompat widgets need an
        // AppCompat theme when the activity is created.
        controller.get().setTheme(com.heytap.store.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        dialog = controller.get().supportFragmentManager.findFragmentByTag("captcha") as DialogFragment
    }

    @Test
    fun pageAnswerComesBackToTheCaller() {
        val webView = dialog.dialog!!.findViewById<RelativeLayout>(R.id.web_container)!!.getChildAt(0) as WebView
        val answer = """{"success":true,"result":"ticket-1"}"""
        // The answer goes in as the prompt's message; the url and default value are empty, and the
        // result receiver does nothing.
        shadowOf(webView).webChromeClient!!.onJsPrompt(webView, "", answer, "", JsPromptResult(JsResult.ResultReceiver { }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, results.size)
        assertTrue(results[0].success)
        assertEquals(answer, results[0].result)
    }

    @Test
    fun closingTheDialogReportsCancel() {
        dialog.dialog!!.findViewById<android.view.View>(R.id.dialog_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UCCaptchaConstants.KEY_CAPTCHA_VERIFY_FAIL_REASON_CANCLE, results.single().failReson)
    }
}
