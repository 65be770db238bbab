/*
 * Collects media-picker settings through chained setters, each returning the same builder, and
 * build() turns them into a SelectionSpec. maxSelectableCount validates the limits before storing
 * them. build fills in missing per-type limits with the overall count and enables capture only
 * when the camera feature and image type allow it. It also registers any filters in FilterStore
 * and passes on what that returns.
 */
package com.oplus.microfiche

import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.filter.Filter
import com.oplus.microfiche.filter.FilterStore
import com.oplus.microfiche.filter.MimeTypeFilter

class SelectionBuilder(private val mediaTypes: List<Microfiche.MediaType>) {
    private var maxMediaCount: Int = SelectionSpec.DEFAULT.maxMediaCount
    private var maxImageCount: Int? = null
    private var maxVideoCount: Int? = null
    /**
     * These two are internal, so code in the module can change them before build.
     */
    internal var hasFeatureCamera: Boolean = true
    private var showCapture: Boolean = SelectionSpec.DEFAULT.showCapture
    private var selectFilters: MutableSet<Filter>? = null
    private var enableOriginal: Boolean = SelectionSpec.DEFAULT.enableOriginal
    internal var mediaTypeExclusive: Boolean = true
    private var mimeTypeFilter: MimeTypeFilter? = null

    fun maxSelectableCount(all: Int, image: Int? = null, video: Int? = null): SelectionBuilder {
        // The overall limit is capped at 9, and each per-type limit must not exceed it; for
        // example, all=5 with image=6 throws.
        if (all > 9) throw IllegalArgumentException("Maximum count of media files selected at a time cannot be greater than 9")
        if (image != null && all < image) throw IllegalArgumentException("Value 'image' count cannot be greater than 'all' count.")
        if (video != null && all < video) throw IllegalArgumentException("Value 'video' count cannot be greater than 'all' count.")
        this.maxMediaCount = all
        this.maxImageCount = image
        this.maxVideoCount = video
        return this
    }

    fun showTakePicture(show: Boolean): SelectionBuilder {
        this.showCapture = show
        return this
    }

    fun addSelectFilter(filter: Filter): SelectionBuilder {
        // The set is created on the first filter, and adding an equal filter again has no effect.
        selectFilters?.add(filter) ?: run {
            selectFilters = mutableSetOf(filter)
        }
        return this
    }

    fun originalEnable(enable: Boolean): SelectionBuilder {
        this.enableOriginal = enable
        return this
    }

    /**
     * A later call replaces the earlier filter.
     */
    fun mimeTypeFilter(filter: MimeTypeFilter): SelectionBuilder {
        this.mimeTypeFilter = filter
        return this
    }

    /**
     * With maxSelectableCount(6, image = 3), the spec gets image limit 3 and video limit 6. The
     * filter arguments stay null when no filter was set.
     */
    fun build(): SelectionSpec {
        return SelectionSpec(
            mediaTypes,
            mediaTypeExclusive,
            maxMediaCount,
            maxImageCount ?: maxMediaCount,
            maxVideoCount ?: maxMediaCount,
            showCapture && hasFeatureCamera && mediaTypes.contains(Microfiche.MediaType.IMAGE),
            enableOriginal,
            selectFilters?.let { FilterStore.putSelectFilters(it) },
            mimeTypeFilter?.let { FilterStore.putMimeTypeFilter(it) }

        )
    }
}
