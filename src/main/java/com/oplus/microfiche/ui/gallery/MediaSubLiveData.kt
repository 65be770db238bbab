/*
 * Gives a separate view of one media-list LiveData for each media type, filtering the list lazily
 * by type. Each filtered LiveData is cached, so repeated lookups for the same type return the same
 * instance.
 */
package com.oplus.microfiche.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.oplus.microfiche.Microfiche
import com.oplus.microfiche.internal.entity.MediaItem

class MediaSubLiveData(
    private val allMedias: LiveData<List<MediaItem>?>
) {

    private val mediaMap = LinkedHashMap<Microfiche.MediaType, LiveData<List<MediaItem>?>>()

    /**
     * A null type returns the unfiltered source. When the source list is null, the filtered list
     * is null too.
     */
    operator fun get(mediaType: Microfiche.MediaType?): LiveData<List<MediaItem>?> {
        if (mediaType == null) {
            return allMedias
        }
        return mediaMap[mediaType].let { data ->
            data ?: allMedias.map<List<MediaItem>?, List<MediaItem>?> { list ->
                list?.filter { it.mediaType == mediaType }?.toMutableList()
            }.also {
                mediaMap[mediaType] = it
            }
        }
    }
}
