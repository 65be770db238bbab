package com.oplus.microfiche.compressor

import android.net.Uri
import androidx.annotation.MainThread
import com.oplus.microfiche.compressor.engine.compressorScope
import com.oplus.microfiche.compressor.engine.filterWithMap
import com.oplus.microfiche.compressor.engine.optionsLazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.io.Closeable

/**
 * [Compressor]: responsible for executing the compression tasks and managing the task processors.
 */
abstract class Compressor<O : Options, I : MediaInfo, Builder : Options.Builder<out O>>(
    private val predicate: ((I, Task<O, I, Builder>) -> Boolean)? = null,
) : Closeable {
    private companion object {
        private const val TAG = "MC-Compressor"
    }

    /**
     * The getter locks on this, the same monitor the setter writes under; processor bookkeeping
     * uses the separate lock instead.
     */
    @get:Synchronized
    var taskProcessorCount: Int = 1
        @MainThread
        set(processorCount) {
            // Values below 1 throw IllegalArgumentException before anything changes.
            require(processorCount >= 1) { "Max task processor count($processorCount) can't be less than 1." }
            synchronized(this) { field = processorCount }
            adjustTaskProcessorCountIfNeed()
        }

    private val lock = Any()
    /**
     * send suspends once the buffer is full, so every send runs inside a launched coroutine rather
     * than on the caller.
     */
    internal val taskChannel = Channel<Task<O, I, Builder>>(Channel.BUFFERED)

    /**
     * close() releases this only when it implements Closeable.
     */
    internal var mInternalScopeRef: CoroutineScope? = null

    private val processors = mutableListOf<Job>()

    /**
     * Adjust task processor count to match [taskProcessorCount].
     */
    private fun adjustTaskProcessorCountIfNeed() {
        synchronized(lock) {
            // Each call adds at most one processor. For example, raising the count from 1 to 3
            // gives 2 processors now and the third on the next enqueue.
            if (processors.size < taskProcessorCount)
                compressorScope.launch {
                    val self = coroutineContext[Job]
                    @Suppress("OPT_IN_USAGE")
                    for (wrapper in filterWithMap(taskChannel, predicate)) {
                        executeTask(wrapper.task, wrapper.optionsLazy)
                        if (synchronized(lock) { self !in processors }) break
                    }
                    // A retired processor also stops the producer still waiting to hand it a task.
                    coroutineContext.cancelChildren()
                }.let {
                    processors.add(it)
                }

            // Extra processors are removed from the end of the list and stop after their current
            // task, e.g. 3 processors with a count of 1 retires the last two.
            if (processors.size > taskProcessorCount) repeat(processors.size - taskProcessorCount) {
                processors.removeLastOrNull()
            }
        }
    }

    /**
     * Close the compressor and release all internal resources.
     * After closed, the compressor can not be used anymore.
     */
    override fun close() {
        (mInternalScopeRef as? Closeable)?.close()
        // Cancelling the channel drops buffered tasks and makes pending and later sends fail.
        taskChannel.cancel()
    }

    /**
     * Create a [Task] for this [Compressor] to handle.
     *
     * @param source  The source media to be compressed.
     * @param optionsBuilder Builder function for building [Options] object with all the related compression options. DSL. You can not call [Options.Builder.build] here, since the construction has happened internally.
     */
    abstract fun createTask(source: Uri, optionsBuilder: Builder.(mediaInfo: I) -> Unit): Task<O, I, Builder>

    /**
     * Enqueue a [Task].
     */
    fun enqueue(task: Task<O, I, Builder>) {
        // Runs before the send so that at least one processor is receiving.
        adjustTaskProcessorCountIfNeed()
        compressorScope.launch { taskChannel.send(task) }
    }

    /**
     * Enqueue a batch of [Task]s.
     */
    fun enqueueAll(tasks: Collection<Task<O, I, Builder>>) {
        adjustTaskProcessorCountIfNeed()
        compressorScope.launch {
            // One coroutine sends the whole batch, so the batch keeps its order.
            tasks.forEach { taskChannel.send(it) }
        }
    }

    /**
     * Execute a compression [Task] with [options].
     */
    protected abstract suspend fun executeTask(task: Task<O, I, Builder>, options: O): Result<Unit>
}
