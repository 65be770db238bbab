/*
 * Drives the app's start under Robolectric for the tests. Intents come from the package manager,
 * and create resolves one to an activity class and sets it up. settle, waitFor and shownDialog let
 * main-looper time pass while real threads get wall-clock time to post back. launch chains these
 * steps, following the activities each one starts. agreePrivacyAndStore and signIn put the shared
 * application into a started state, and dump renders a view tree as text for assertions and output
 * files.
 */
package com.heytap.store

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.util.PrivacyAgreedUtils
import com.heytap.store.util.RegionHelper
import com.heytap.user.UserService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the program the way Android would under Robolectric: the Application comes from the
 * manifest; [launch] resolves an intent through the package manager (launcher, activity class or
 * deep link), creates that activity, lets time pass, and follows the activities it starts.
 */
object AppLauncher {

    /** A later start's state: the privacy agreement given and the India store picked, on the stand-in server. */
    fun agreePrivacyAndStore() {
        // The country setting carries StoreStubServer's base URL as its apiDomain, alongside
        // India's country, language and store codes.
        PrivacyAgreedUtils.get().setPrivacyAgreed()
        RegionHelper.get().applyCountryStoreSetting(RuntimeEnvironment.getApplication(), CountryResponse(countryCode = "IN",
            languageCode = "en", storeViewCode = "in", apiDomain = StoreStubServer.shared().baseUrl()))
    }

    /** Signs in through the store's [UserService] and lets looper time pass until it has; returns whether it has. */
    fun signIn(): Boolean {
        val user = HTAliasRouter.getInstance().getService(UserService::class.java)!!
        user.login(RuntimeEnvironment.getApplication(), "", "ACCOUNT")
        // Each poll lets 100 ms of looper time pass before reading loginStatus, so values posted
        // to the main thread are seen; waitFor gives up after its 60-second default.
        return waitFor { settle(100); user.loginStatus().value == true }
    }

    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
    }

    /**
     * Restricting the intent to this package makes the link resolve only against this app's own
     * activities.
     */
    fun deepLinkIntent(uri: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(RuntimeEnvironment.getApplication().packageName)

    fun activityIntent(className: String): Intent =
        Intent().setClassName(RuntimeEnvironment.getApplication(), className)

    /** Creates the activity [intent] resolves to, then follows up to [hops] activities it starts. */
    fun launch(intent: Intent, hops: Int = 4, settleMs: Long = 8000): Activity {
        // Each step sets up one activity, then lets settleMs of looper time pass so it can start
        // the next one. Reading nextStartedActivity removes that intent from the shadow's queue,
        // and null ends the chain early. For example, with hops 4 and a launcher that starts one
        // activity, the second read returns null and that second activity is returned.
        var activity = create(intent)
        settle(settleMs)
        repeat(hops) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return activity
            activity = create(next)
            settle(settleMs)
        }
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    fun create(intent: Intent): Activity {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app) // as utilcode's manifest provider does at process start: Robolectric starts no manifest provider
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity in the manifest for $intent")
        // The manifest entry's class is cast to an Activity type; setup drives the lifecycle
        // through create, start, resume and visible.
        val cls = Class.forName(info.name) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Lets [ms] of main-looper time pass in small steps, giving background threads time to post back. */
    fun settle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        // Advances the clock 100 ms at a time and sleeps 40 ms of real time between steps. ms is
        // rounded up to whole steps, so 250 takes three steps; zero or less only runs the final
        // idle, which runs whatever is due now.
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(40)
            left -= 100
        }
        looper.idle()
    }

    /** Idles the main looper until [done] holds or [timeoutMs] pass; returns whether it holds. */
    fun waitFor(timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        // done is checked once more after the loop, so the result reflects the last state and not
        // only the timeout.
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return done()
    }

    /** Lets looper time pass until a dialog of [cls] is showing (null after [timeoutMs]). */
    fun <T : Dialog> shownDialog(cls: Class<T>, timeoutMs: Long = 60_000): T? {
        // Searches ShadowDialog's record of every dialog shown and skips those no longer showing.
        val showing = { ShadowDialog.getShownDialogs().filterIsInstance(cls).firstOrNull { it.isShowing } }
        val end = System.currentTimeMillis() + timeoutMs
        while (showing() == null && System.currentTimeMillis() < end) settle(200)
        return showing()
    }

    fun dump(view: View, depth: Int = 0, out: StringBuilder = StringBuilder()): StringBuilder {
        // Looking up an id with no resource entry throws, so runCatching turns that case into no
        // name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(view.javaClass.name)
        if (id != null) out.append(" #").append(id)
        // Each line is indented two spaces per depth and gives class, id, position within the
        // parent and size, for example 'android.widget.TextView #title [0,0 100x20] "Hi"'.
        // Visibility is added only when not VISIBLE, and a TextView's text is added in quotes.
        out.append(" [").append(view.left).append(',').append(view.top).append(' ')
            .append(view.width).append('x').append(view.height).append(']')
        if (view.visibility != View.VISIBLE) out.append(if (view.visibility == View.GONE) " GONE" else " INVISIBLE")
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
        return out
    }
}
