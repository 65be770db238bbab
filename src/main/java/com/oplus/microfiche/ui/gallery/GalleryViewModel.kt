/*
 * Backs the media picker screen. It reads the selection spec from saved state and streams albums
 * from the repository. It also streams the media of the chosen album, mirrors the selection
 * tracker's picks into LiveData, and turns user actions into one-shot events for the screen to
 * observe. The media list follows the selected album through switchMap, so it stays null until
 * refreshSelectedAlbum or switchToAlbum sets an album. Finishing builds a PickResult from the
 * current selection, and falls back to a single passed item when nothing is selected.
 */
package com.oplus.microfiche.ui.gallery

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.oplus.community.common.BaseApp
import com.oplus.community.common.nav.Event
import com.oplus.community.resources.R as nova_community_common_R
import com.oplus.microfiche.Microfiche.MediaType
import com.oplus.microfiche.PickResult
import com.oplus.microfiche.entity.ResultMedia
import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.entity.toResultMedia
import com.oplus.microfiche.internal.entity.AlbumItem
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.ui.repository.GalleryRepository
import com.oplus.microfiche.ui.selection.MediaItemKeyProvider
import com.oplus.microfiche.ui.selection.MediaSelectionTracker
import com.oplus.microfiche.ui.selection.SelectionTracker
import com.oplus.microfiche.ui.selection.StorageStrategy
import com.oplus.microfiche.util.selectedMediasFlow
import com.oplus.microfiche.util.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GalleryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The spec must be in saved state under this key; if it is missing, construction fails with
     * IllegalArgumentException.
     */
    val selectionSpec = savedStateHandle.get<SelectionSpec>("com.oplus.microfiche.extra.SELECTION_SPEC")
        ?: throw IllegalArgumentException("selection spec is null")

    /**
     * The cast expects the builder to return a MediaSelectionTracker; any other type throws
     * ClassCastException when the ViewModel is created.
     */
    internal val selectionTracker = SelectionTracker.Builder(
        "gallery_selection_id",
        MediaItemKeyProvider(),
        StorageStrategy.createParcelableStorage(MediaItem::class.java),
        selectionSpec
    ).build() as MediaSelectionTracker<MediaItem>
    val manageVisualPermission = ObservableBoolean(false)
    var isFirst: Boolean = false
    var isNightTheme: Boolean = false

    // events
    private val _mediaClick = MutableLiveData<Event<MediaClickEvent>>()
    private val _motionPhotoClick = MutableLiveData<Event<MotionPhotoClickEvent>>()
    private val _reSelectMedia = MutableLiveData<Event<Unit>>()
    private val _switchAlbum = MutableLiveData<AlbumItem?>()
    private val _albumsBottomSheet = MutableLiveData<Event<Unit>>()
    private val _takeNewPicture = MutableLiveData<Event<Unit>>()
    /**
     * Holds null until the tracker's flow first emits; generateMediaList treats null the same as
     * an empty selection.
     */
    private val _selectedMedias = MutableLiveData<List<MediaItem>>(null)
    private val _finishSelection = MutableLiveData<Event<PickResult>>()
    val showAlbumsBottomSheet: LiveData<Event<Unit>> = _albumsBottomSheet
    val takeNewPicture: LiveData<Event<Unit>> = _takeNewPicture
    val mediaClick: LiveData<Event<MediaClickEvent>> = _mediaClick
    val motionPhotoClick: LiveData<Event<MotionPhotoClickEvent>> = _motionPhotoClick
    val reSelectMedia: LiveData<Event<Unit>> = _reSelectMedia
    val selectedMedias: LiveData<List<MediaItem>> = _selectedMedias
    val switchAlbum: LiveData<AlbumItem?> = _switchAlbum
    val finishSelection: LiveData<Event<PickResult>> get() = _finishSelection

    // businesses
    val showOriginalOption get() = selectionSpec.enableOriginal
    /**
     * Single-choice only when the cap is exactly 1; any other value counts as multi-choice.
     */
    val isSingleChoiceMode get() = selectionSpec.maxMediaCount == 1
    val chooseMultipleTypes get() = selectionSpec.mediaTypes.size > 1

    // albums
    val albums = GalleryRepository.getAlbumFlow(context.contentResolver, selectionSpec).asLiveData()
    /**
     * Re-subscribes on each album change: a non-null album maps to that album's repository flow,
     * and null maps to a LiveData holding null, so observers never keep the previous album's
     * media.
     */
    val medias = _switchAlbum.switchMap { album ->
        album?.let { GalleryRepository.getMediaFlow(context.contentResolver, selectionSpec, it).asLiveData() }
            ?: MutableLiveData<List<MediaItem>>(null)
    }

    val subMedias = MediaSubLiveData(medias)

    init {
        // Runs for the ViewModel's lifetime; postValue lets emissions arrive from any thread and
        // still reach observers on the main thread.
        viewModelScope.launch {
            selectionTracker.selectedMediasFlow.collect {
                _selectedMedias.postValue(it)
            }
        }
    }

    fun isCurrentSelected(album: AlbumItem): Boolean {
        // Matches by bucketId rather than identity, so a refreshed AlbumItem for the same bucket
        // still counts as current.
        return switchAlbum.value?.bucketId == album.bucketId
    }

    /**
     * Example: with two items selected, the passed media is ignored and two results are returned;
     * with an empty selection and a media, one result; with both empty, an empty list.
     */
    private fun generateMediaList(media: MediaItem?): List<ResultMedia> {
        var mediaList  = _selectedMedias.value?.map {
            it.toResultMedia()
        }.orEmpty().toMutableList()

        if (mediaList.isEmpty() && media != null) {
            mediaList.add(media.toResultMedia())
        }
        return mediaList
    }

    fun setResultDataAndNotifyFinish(media: MediaItem? = null) {
        // Uses setValue, so it must be called on the main thread; the original flag is always
        // false in this result.
        _finishSelection.value = Event(
            PickResult(
                original = false,
                medias = generateMediaList(media)
            )
        )
    }

    fun isMediaSelected(media: MediaItem): Boolean {
        return selectionTracker.isSelected(media)
    }

    /**
     * The callback runs in viewModelScope and is dropped if the ViewModel is cleared first; a null
     * item reports false without being checked.
     */
    fun checkIsMotionPhoto(mediaItem: MediaItem?, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            if (mediaItem == null) {
                callback(false);
                return@launch
            }
            val isMotionPhoto = mediaItem.isMotionPhoto();
            callback(isMotionPhoto)
        }
    }

    fun doTakeNewPicture() {
        _takeNewPicture.value = Event(Unit)
    }

    fun getCheckedOrder(media: MediaItem): Int {
        // The tracker returns -1 for unselected items; this maps it to Int.MIN_VALUE, a value no
        // real order can take.
        return selectionTracker.getSelectedOrder(media).takeIf { it != -1 } ?: Int.MIN_VALUE
    }

    fun manageVisualPermission() {
        // Emits the reSelectMedia event only; the manageVisualPermission ObservableBoolean field
        // is left unchanged.
        _reSelectMedia.value = Event(Unit)
    }

    fun onMediaClick(media: MediaItem, mediaType: MediaType?, viewHolder: MediaViewHolder) {
        _mediaClick.value = Event(MediaClickEvent(media, mediaType, viewHolder))
    }

    fun onMotionPhotoClick(media: MediaItem, viewHolder: MediaViewHolder) {
        _motionPhotoClick.value = Event(MotionPhotoClickEvent(media, viewHolder))
    }

    /**
     * Keeps the same bucket if the new list still contains it; otherwise, or when no album was
     * selected, it falls back to the first album. An empty list gives null, which clears the media
     * list.
     */
    fun refreshSelectedAlbum(albums: List<AlbumItem>) {
        // to keep current selected album if exists
        _switchAlbum.value?.let { currentAlbum ->
            val first = albums.firstOrNull { it.bucketId == currentAlbum.bucketId }
            _switchAlbum.value = first ?: albums.firstOrNull()
        } ?: run {
            _switchAlbum.value = albums.firstOrNull()
        }
    }

    fun showAlbumsBottomSheet() {
        _albumsBottomSheet.value = Event(Unit)
    }

    fun switchToAlbum(album: AlbumItem?) {
        _switchAlbum.value = album
    }

    /**
     * Chooses the message shown when a pick is refused: first a type-mismatch check in exclusive
     * mode, then a per-type cap check, then a generic limit message.
     */
    fun toastReachedMaxSelectableCountFor(context: Context, desiredMediaType: MediaType) {
        // exclusive mode: the desired type must match the type already selected
        if (selectionSpec.mediaTypeExclusive) {
            // Compares against the type of the first selected item only, so in exclusive mode
            // every selected item is expected to share it.
            val shouldToastVideoOrImage =
                desiredMediaType != selectionTracker.selection.firstOrNull()?.mediaType
            if (shouldToastVideoOrImage) {
                context.toast(nova_community_common_R.string.publisher_select_video_or_image_tips)
                return
            }
        }

        // Any type other than IMAGE is checked against maxVideoCount. Example: maxImageCount 9
        // with 9 images selected gives the image plural message, while 3 images gives the generic
        // limit message.
        val shouldToastMaxCountInType =
            selectionTracker.count { it.mediaType == desiredMediaType } >= if (desiredMediaType == MediaType.IMAGE) {
                selectionSpec.maxImageCount
            } else {
                selectionSpec.maxVideoCount
            }

        if (shouldToastMaxCountInType) {
            if (desiredMediaType == MediaType.IMAGE) {
                context.toast(
                    BaseApp.getInstance().getQuantityString(
                        nova_community_common_R.plurals.nova_community_publisher_select_image_limit_hints,
                        selectionSpec.maxImageCount,
                        selectionSpec.maxImageCount
                    )
                )
            } else {
                context.toast(
                    BaseApp.getInstance().getQuantityString(
                        nova_community_common_R.plurals.nova_community_publisher_select_video_hints,
                        selectionSpec.maxVideoCount,
                        selectionSpec.maxVideoCount
                    )
                )
            }
        } else {
            context.toast(nova_community_common_R.string.nova_community_media_selected_limit)
        }
    }
}
