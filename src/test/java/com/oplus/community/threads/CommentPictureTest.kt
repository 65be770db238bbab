/*
 * Walks a signed-in reader of thread 601 through attaching a picture to a comment. The comment
 * panel opens and its image button lists options, and the gallery option starts GalleryActivity
 * for a result. The picker's permission request is answered and a grid cell tapped, and its result
 * is handed back to the thread activity. A test MediaStore provider is installed first so the
 * picker has media, and the content resolver is told what bytes the picked URI returns. The
 * attached image's aspect ratio shows that those bytes of a 64x48 bitmap are what arrived.
 */
package com.oplus.community.threads

import android.Manifest
import android.app.Application
import android.content.ContentUris
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.AppLauncher
import com.heytap.store.CommunityTestSdk
import com.oplus.community.common.BaseApp
import com.oplus.community.resources.R as Res
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.DialogCommentsBottomSheetPanelBinding
import com.oplus.community.threads.details.ui.dialog.CommentPanelDialogFragment
import com.oplus.microfiche.GalleryRepositoryTest
import com.oplus.microfiche.ui.GalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import org.robolectric.annotation.Config as RoboConfig

/**
 * T2: the comment panel's picture button offers the gallery and the camera; the gallery opens the picker, which asks for the
 * media permissions the manifest declares and, granted them, shows the device's pictures; the one tapped is attached to the comment.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decode as on a device
class CommentPictureTest {
    /**
     * Collects every fragment of this manager and of all nested child managers, each parent before
     * its children, since the comment panel is not a direct fragment of the activity.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun theGalleryOptionOpensThePickerOnTheDevicesPicturesAndTheOneTappedIsAttached() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registered under MediaStore.AUTHORITY before the thread opens, so the picker's media
        // queries reach the test provider.
        Robolectric.setupContentProvider(GalleryRepositoryTest.TestMediaStore::class.java, MediaStore.AUTHORITY)
        val thread = CommunityTestSdk.openThread(601, signIn = true)
        val threadList = thread.findViewById<RecyclerView>(R.id.article_recycler_view)
        // Each poll settles 100 ms first; more than one child means the list has rows beyond its
        // first.
        assertTrue(AppLauncher.waitFor { AppLauncher.settle(100); BaseApp.instance.isLoggedIn && threadList.childCount > 1 })

        thread.findViewById<View>(R.id.input_text).performClick()
        AppLauncher.settle(200)
        val panel = thread.supportFragmentManager.all().filterIsInstance<CommentPanelDialogFragment>().single()
        // The panel's content view wraps the data-bound layout, so the binding is looked up on its
        // first child.
        val panelView = DataBindingUtil.getBinding<DialogCommentsBottomSheetPanelBinding>((panel.contentView as ViewGroup).getChildAt(0))!!
        panelView.btnInsertImage.performClick()
        val options = AppLauncher.shownDialog(AlertDialog::class.java)!!.listView
        // Each row of the dialog's list is rendered through its adapter to read the labels in
        // order, gallery first and camera second.
        assertEquals(listOf(app.getString(Res.string.pick_image_option_gallery), app.getString(Res.string.pick_image_option_camera)),
            (0 until options.adapter.count).map { (options.adapter.getView(it, null, options) as TextView).text.toString() })
        // Position 0 is the gallery option.
        options.performItemClick(null, 0, 0)

        // The picker is started for a result, so its intent comes from the result queue and is
        // kept to route the answer back later.
        val picker = shadowOf(thread).nextStartedActivityForResult.intent
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, picker).setup().get()
        val grid = gallery.findViewById<RecyclerView>(com.oplus.microfiche.R.id.mediaList)
        // the system's answer to the picker's request: the permissions asked for are declared, and granted
        val asked = shadowOf(gallery).lastRequestedPermission!!
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), asked.requestedPermissions.toList())
        assertTrue(declared.containsAll(asked.requestedPermissions.toList()))
        // Granting in the shadow and calling onRequestPermissionsResult by hand take the place of
        // the system's dialog, which Robolectric does not show; both are needed so later
        // permission checks and the callback agree.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        gallery.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // The grid fills only after the permission callback, and exactly three cells are expected.
        assertTrue(AppLauncher.waitFor { AppLauncher.settle(50); grid.childCount == 3 })

        // the picture tapped (a 64x48 JPEG on the device) comes back to the panel, which shows the copy it made to upload
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The bytes are served for image id 3 of the external images URI, so the first cell is
        // expected to open that id; each request gets a fresh stream.
        shadowOf(app.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 3)) {
            picture.toByteArray().inputStream()
        }
        grid.getChildAt(0).performClick()
        AppLauncher.settle(100)
        // Robolectric does not pass results between activities, so the gallery's result code and
        // intent are delivered to the thread as the answer to the saved picker intent.
        shadowOf(thread).receiveResult(picker, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        val attached = panelView.flDisplayImage.ivCommentImage
        assertTrue("the picture tapped is not shown on the comment", AppLauncher.waitFor { AppLauncher.settle(50); attached.drawable != null })
        assertEquals(View.VISIBLE, panelView.flDisplayImage.root.visibility)
        // 64 / 48 is about 1.333; the 0.01 tolerance allows for rounding of the drawable's
        // intrinsic size.
        assertEquals(64f / 48, attached.drawable.intrinsicWidth.toFloat() / attached.drawable.intrinsicHeight, 0.01f)
    }
}
