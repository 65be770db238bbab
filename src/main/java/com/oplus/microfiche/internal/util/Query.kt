package com.oplus.microfiche.internal.util

import android.database.Cursor

import androidx.annotation.CheckResult
import androidx.annotation.WorkerThread

/**
 * Interface for creating lazy queries.
 */
interface Query {
    /**
     * Execute the query and return the cursor.
     */
    @WorkerThread
    @CheckResult
    fun execute(): Cursor?

    /**
     * Cancel the query operation.
     */
    fun cancel()
}
