/*
 * Wraps one ContentResolver query whose filter, order and limits travel in a Bundle of query
 * arguments, with a CancellationSignal tying execute to cancel. execute blocks until the provider
 * answers, and it returns null when the provider gives no cursor. cancel may be called from
 * another thread, and a cancel made before execute makes execute fail at once.
 */
package com.oplus.microfiche.internal.util

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal

/**
 * A cancellable ContentResolver#query.
 */
internal class ContentResolverBundleQuery(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val projection: Array<String>?,
    private val queryArgs: Bundle?,
) : Query {
    /**
     * One signal per instance; a CancellationSignal stays cancelled, so this query cannot run
     * again after cancel.
     */
    private val cancellationSignal = CancellationSignal()

    override fun cancel() = cancellationSignal.cancel()

    /**
     * Cancelling while this runs makes the query throw OperationCanceledException, so callers must
     * be ready to catch it.
     */
    override fun execute(): Cursor? = contentResolver.query(uri, projection, queryArgs, cancellationSignal)
}
