/*
 * Runs the app's start as a JUnit test and saves what appears. System properties choose the
 * intent, and AppLauncher starts it and follows the activities it opens. The final activity's
 * decor view, with any dialog or popup that is showing, is drawn into a bitmap and written as a
 * PNG. Its view tree is dumped as text beside it. Native graphics mode makes draw produce real
 * pixels.
 */
package com.heytap.store

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.heytap.store.stub.StoreStubServer
import com.oplus.community.api.navigation.destination
import com.oplus.community.api.navigation.navigate
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program: `mvn -B test-compile surefire:test -Dtest=StartApp`.
 * The stand-in server runs first; Robolectric creates the Application from the manifest; the
 * network gets the internet capability a device's network has; the launcher activity starts (or
 * `-Dstart.activity=<class>`, or `-Dstart.uri=<deep link>` or a community link), and the activities it opens
 * are followed.
 * Writes target/start/screen.png and target/start/views.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Has the server running once for the class, before the test method starts the app.
            StoreStubServer.shared()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A community link, opened as a store page's bridge (showCommunitySDKDetail) opens it: the community's Destination. */
    private fun communityIntent(uri: String): Intent {
        // A null destination means the community SDK has no page for the link either, so the test
        // stops with an error. Otherwise the started intent is taken from the shadow application's
        // queue.
        destination(Uri.parse(uri)) { launchMode = Intent.FLAG_ACTIVITY_NEW_TASK }?.navigate(app)
            ?: error("no activity in the manifest and no community page for $uri")
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun start() {
        val uri = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }
        val activityClass = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
        CommunityTestSdk.online()
        val intent = when {
            // A deep link that one of the manifest's activities resolves is used as it is; only
            // otherwise is it tried as a community link. A blank property counts as unset.
            uri != null -> AppLauncher.deepLinkIntent(uri).takeIf { app.packageManager.resolveActivity(it, 0) != null }
                ?: communityIntent(uri)
            activityClass != null -> AppLauncher.activityIntent(activityClass)
            else -> AppLauncher.launcherIntent()
        }
        val activity = AppLauncher.launch(intent)
        val root = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        // A view not yet laid out has zero size, which createBitmap rejects, so each side is at
        // least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // a dialog or popup the screen shows (the region picker, the region switch) is drawn over it, at the bottom
        val overlays = listOfNotNull(
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.rootView
        )
        overlays.forEach { view ->
            canvas.save()
            // Overlays are aligned to the bottom: a 600-pixel dialog over a 2000-pixel screen is
            // drawn from y 1400, and one taller than the screen starts at 0.
            canvas.translate(0f, (root.height - view.height).coerceAtLeast(0).toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "views.txt").writeText(
            activity.javaClass.name + "\n" + AppLauncher.dump(root) + overlays.joinToString("") { "-- over it:\n" + AppLauncher.dump(it) }
        )
        println("StartApp: ${activity.javaClass.name} -> ${File(out, "screen.png").absolutePath}")
    }
}
