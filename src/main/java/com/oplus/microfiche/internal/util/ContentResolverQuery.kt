/*
 * Works like the Bundle form but passes a SQL-style selection, its arguments and a sort-order
 * string. execute and cancel share the instance's CancellationSignal, so a cancel from another
 * thread aborts a running execute with OperationCanceledException.
 */
package com.oplus.microfiche.internal.util

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal

/**
 * A cancellable ContentResolver#query with a plain selection and sort order.
 */
internal class ContentResolverQuery(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val projection: Array<String>?,
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val sortOrder: String?,
) : Query {
    /**
     * The signal is never replaced, so after cancel every later execute fails too.
     */
    private val cancellationSignal = CancellationSignal()

    override fun cancel() = cancellationSignal.cancel()

    override fun execute(): Cursor? =
        contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)
}
