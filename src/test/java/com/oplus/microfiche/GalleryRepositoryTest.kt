package com.oplus.microfiche

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.ui.repository.GalleryRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** SH5: the picker lists the albums of the device's pictures (this test's own, in MediaStore), newest first after "All", with their counts. */
@RunWith(RobolectricTestRunner::class)
class GalleryRepositoryTest {

    /** The device's media provider, holding three pictures in two folders. */
    class TestMediaStore : ContentProvider() {
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER, _display_name TEXT, _data TEXT)")
            listOf("1" to "Camera", "1" to "Camera", "2" to "Screenshots").forEachIndexed { i, (bucket, name) ->
                execSQL("INSERT INTO files VALUES (?, ?, ?, 'image/jpeg', 1, 100, ?, ?, NULL)", arrayOf(i + 1, bucket, name, i, "IMG_$i.jpg"))
            }
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            db.query("files", projection, selection, args, null, null, sort)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun theAlbumsOfTheDevicePicturesAreListed() {
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
        val albums = runBlocking { GalleryRepository.getAlbumFlow(resolver, SelectionSpec.DEFAULT).first() }
        assertEquals(listOf("All" to 3L, "Screenshots" to 1L, "Camera" to 2L), albums.map { it.getAlbumName() to it.count })
    }
}
