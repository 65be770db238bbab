/*
 * Holds the state for a media preview screen: the item being shown and the media list of the album
 * it belongs to. setToPreview looks up the album whose bucketId matches the item, publishes the
 * item, then pushes that album into _switchAlbum. switchMap turns each pushed album into a new
 * repository query, so albumMedias and subAlbumMedias follow the latest album. A null album sets
 * the list to null. The selection spec must already be in the saved state, or construction fails.
 */
package com.oplus.microfiche.ui.preview

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.internal.entity.AlbumItem
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.ui.gallery.MediaSubLiveData
import com.oplus.microfiche.ui.repository.GalleryRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * PreviewViewModel
 *
 * A ViewModel that handles media item previews and album navigation.
 */
@HiltViewModel
class PreviewViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction; if the key is absent the ViewModel cannot be created and throws
     * IllegalArgumentException.
     */
    private val selectionSpec: SelectionSpec = savedStateHandle.get("com.oplus.microfiche.extra.SELECTION_SPEC")
        ?: throw IllegalArgumentException("selection spec is null")

    private val _switchAlbum: MutableLiveData<AlbumItem?> = MutableLiveData()
    /**
     * Each new album value replaces the previous source, so only the latest album's query feeds
     * albumMedias; asLiveData collects the flow only while the result is observed.
     */
    private val albumMedias =
        _switchAlbum.switchMap { album ->
            if (album != null) {
                GalleryRepository.getMediaFlow(
                    context.contentResolver,
                    selectionSpec,
                    album,
                ).asLiveData()
            } else {
                // An absent album yields a null list rather than an empty one.
                MutableLiveData(null)
            }
        }

    val subAlbumMedias = MediaSubLiveData(albumMedias)

    private val _previewMedia = MutableLiveData<MediaItem>()
    val previewMedia: LiveData<MediaItem> get() = _previewMedia

    /**
     * Sets the currently displayed preview media item
     */
    fun setPreviewMedia(mediaItem: MediaItem) {
        // Assigning value must happen on the main thread, as LiveData requires.
        _previewMedia.value = mediaItem
    }

    /**
     * Configures a media item for preview and switches to its corresponding album
     */
    fun setToPreview(mediaItem: MediaItem, albums: List<AlbumItem>) {
        // If no album has the same bucketId, for example the item has bucket 7 and the albums have
        // 3 and 5, album is null and the media list becomes null while the item is still shown.
        val album = albums.firstOrNull { it.bucketId == mediaItem.bucketId }
        // The item is published before the album switch, so observers get the item before the new
        // list.
        setPreviewMedia(mediaItem)
        switchToAlbum(album)
    }

    /**
     * Switches the current view to display content from a specified album
     */
    fun switchToAlbum(album: AlbumItem?) {
        _switchAlbum.value = album
    }
}
