package com.oplus.microfiche.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.oplus.microfiche.Microfiche
import com.oplus.microfiche.internal.entity.MediaItem

class MediaSubLiveData(
    private val allMedias: LiveData<MutableList<MediaItem>?>
) {

    private val mediaMap = LinkedHashMap<Microfiche.MediaType, LiveData<MutableList<MediaItem>?>>()

    fun get(mediaType: Microfiche.MediaType?): LiveData<MutableList<MediaItem>?> {
        if (mediaType == null) {
            return allMedias
        }
        // Cache one mapped LiveData per type so that repeated calls return the same instance. A
        // null source list stays null.
        return mediaMap[mediaType].let { data ->
            data ?: allMedias.map { list ->
                list?.filter { it.mediaType == mediaType }?.toMutableList()
            }.also {
                mediaMap[mediaType] = it
            }
        }
    }
}
