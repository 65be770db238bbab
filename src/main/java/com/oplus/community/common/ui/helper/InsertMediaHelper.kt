package com.oplus.community.common.ui.helper

import android.net.Uri

/**
 * 是否是google相册的Uri
 */
fun Uri.isGoogleAlbumUri(): Boolean {
    // Matched by substring of the full Uri string, so any Uri containing this authority prefix
    // counts.
    return this.toString().contains("content://com.google.android.apps.photos.contentprovider")
}
