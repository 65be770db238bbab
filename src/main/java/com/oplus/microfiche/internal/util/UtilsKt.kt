package com.oplus.microfiche.internal.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.widget.CompoundButton

import com.oplus.community.resources.R
import com.oplus.microfiche.internal.entity.AlbumItem
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.widget.CheckableButton
import com.oplus.microfiche.internal.widget.NotifyClosableCheckable
import com.oplus.microfiche.ui.gallery.GalleryViewModel

const val GALLERY_SELECTION_ID = "gallery_selection_id"

/**
 * @return Check current build version is before Android Q
 */
fun beforeAndroidQ() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

/**
 * @return Check current build version is before Android R
 */
fun beforeAndroidR() = Build.VERSION.SDK_INT < Build.VERSION_CODES.R

/**
 * @return Check current build version is before Android T
 */
fun beforeAndroidT() = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU

private fun GalleryViewModel.canSelectMedia(
    mediaItem: MediaItem,
    block: (() -> Unit)? = null
): Boolean {
    // Runs block only when selection is refused, then returns the same result, so the caller can
    // show feedback and branch on one call.
    selectionTracker.canSelectMedia(selectionSpec, mediaItem).let { canSelect ->
        return canSelect.apply { if (canSelect.not()) block?.invoke() }
    }
}

/**
 * Create virtual all-albums item.
 * Cover from the first album, count from total.
 *
 * @param albums item list.
 * @return an [AlbumItem] represents the virtual all-albums item
 */
fun createAllAlbumItem(albums: List<AlbumItem>): AlbumItem {
    // Takes the cover of the first album, if any.
    val cover = albums.firstOrNull()?.coverUri ?: Uri.parse("")

    // Sums the count of all albums.
    val count = albums.fold(0L) { acc, item -> acc + item.count }

    // The "-1" id marks the virtual all-albums item. With no albums the cover is an empty Uri and
    // the count is 0; counts of 3 and 5 give 8.
    return AlbumItem(
        "-1",
        cover,
        "All",
        count
    )
}

/**
 * Create a query [Bundle].
 *
 * @param selection the `WHERE` expression to filter out unwanted data.
 * @param selectionArgs the `?` to be replaced in [selection].
 * @param sortOrder the sort of order to query the result.
 * @param pageOffset the offset value for paging.
 * @param pageLimit the limit value for paging.
 * @return the query [Bundle], else null if best to pass null.
 */
fun createContentResolverQueryBundle(
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    pageOffset: Int? = null,
    pageLimit: Int? = null
): Bundle? {
    // When every argument is null there is nothing to put in a Bundle, so null is returned rather
    // than an empty Bundle.
    if (selection == null &&
        selectionArgs == null &&
        sortOrder == null &&
        pageOffset == null &&
        pageLimit == null
    ) {
        return null
    }
    return Bundle().apply {
        // Only non-null arguments are added, so an absent key leaves that part of the query unset.
        selection?.let { putString(ContentResolver.QUERY_ARG_SQL_SELECTION, it) }
        selectionArgs?.let { putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, it) }
        sortOrder?.let { putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, it) }
        pageOffset?.let { putInt(ContentResolver.QUERY_ARG_OFFSET, it) }
        pageLimit?.let { putInt(ContentResolver.QUERY_ARG_LIMIT, it) }
    }
}

/**
 * Get the checkbox check handler for [mediaItem].
 *
 * @param context context.
 * @param viewModel the [GalleryViewModel] manage application data.
 * @param mediaItem the [MediaItem] need to get handler.
 * @return the checkbox check handler.
 */
fun getCheckHandler(
    context: Context,
    viewModel: GalleryViewModel,
    mediaItem: MediaItem
): (CompoundButton, Boolean) -> Unit = { button, isChecked ->
    if (isChecked) {
        // A refused selection shows the max-count toast and unchecks the button without a
        // callback, so this handler does not run again with false.
        if (viewModel.canSelectMedia(mediaItem) {
                viewModel.toastReachedMaxSelectableCountFor(context, mediaItem.mediaType)
            }.not()
        ) {
            // The media can't be selected, cancel checking.
            if (button is NotifyClosableCheckable) button.setChecked(false, false)
        } else {
            // The item is selected before getCheckedOrder is read, so the order shown includes
            // this item.
            viewModel.selectionTracker.select(mediaItem)
            // And select successfully, display the position.
            if (button is CheckableButton) {
                button.setCheckedOrder(viewModel.getCheckedOrder(mediaItem))
            }
        }
    } else {
        viewModel.selectionTracker.deselect(mediaItem)
    }
}

/**
 * Get done menu text.
 */
fun getDoneMenuText(context: Context, selectedCount: Int, maxCount: Int): String = if (selectedCount == 0) {
    // With nothing selected the text has no count; otherwise it shows the selected and max counts,
    // as in 2 and 9.
    context.getString(R.string.nova_community_button_done_empty)
} else {
    context.getString(
        R.string.nova_community_button_done_selected,
        selectedCount,
        maxCount
    )
}

/**
 * Get a humanized duration value.
 *
 * @param millis value in ms.
 * @return humanized duration string.
 */
fun humanReadableDuration(millis: Long): String {
    // Whole seconds are passed, so the remainder is dropped: 61999 ms becomes 61 s and shows as
    // 1:01.
    return DateUtils.formatElapsedTime(millis / 1000)
}
