/*
 * Builds WorkManager input Data that stores the worker class's qualified name under a fixed key,
 * then applies any extra entries from the block.
 */
package com.oplus.community.common.worker

import androidx.work.CoroutineWorker
import androidx.work.Data
import kotlin.reflect.KClass

private const val WORKER_CLASS_NAME = "RouterWorkerDelegateClassName"

fun KClass<out CoroutineWorker>.delegatedData(block: (Data.Builder.() -> Unit)? = null): Data = Data.Builder().apply {
    putString(WORKER_CLASS_NAME, qualifiedName)
    block?.invoke(this)
}.build()
