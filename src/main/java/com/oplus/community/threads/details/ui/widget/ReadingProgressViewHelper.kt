/*
 * Drives a reading-task countdown panel. bindTo finds the close button, progress bar and label
 * inside the given view and builds the helper, and init wires the button to close(). Callers then
 * pass each tick to setProgress, which turns remaining and total milliseconds into a bar
 * percentage and a seconds label. setIsFinished(true) fills the bar and shows the finished text.
 * close hides the whole root view and then runs onClose, whether the button or the caller triggers
 * it.
 */
package com.oplus.community.threads.details.ui.widget

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.garberex.appcompat.progressbar.COUIHorizontalProgressBar
import com.oplus.community.resources.R
import java.util.concurrent.TimeUnit

/**
 * Controller for the countdown items.
 */
class ReadingProgressViewHelper private constructor(
    closeButton: ImageButton,
    private val rootView: View,
    private val progressBar: COUIHorizontalProgressBar,
    private val progressText: TextView,
    private val onClose: () -> Unit
) {
    companion object {
        fun bindTo(
            readingProgressView: View, onClose: () -> Unit
        ): ReadingProgressViewHelper {
            // The view ids come from a different R class than the string resources imported above.
            // A missing view would fail on the non-null constructor parameter.
            val closeButton = readingProgressView.findViewById<ImageButton>(com.oplus.community.shorts.R.id.buttonClose)
            val progressBar = readingProgressView.findViewById<COUIHorizontalProgressBar>(com.oplus.community.shorts.R.id.progress)
            val progressText = readingProgressView.findViewById<TextView>(com.oplus.community.shorts.R.id.progress_text)
            return ReadingProgressViewHelper(
                closeButton, readingProgressView, progressBar, progressText, onClose
            )
        }
    }

    init {
        closeButton.setOnClickListener {
            close()
        }
    }

    /**
     * The root is hidden before the callback runs, so onClose already sees the panel gone.
     */
    fun close() {
        rootView.visibility = View.GONE
        onClose()
    }

    /**
     * Set whether the task is finished.
     */
    fun setIsFinished(finished: Boolean) {
        // Passing false changes nothing, so the last progress and countdown text stay on screen.
        if (finished) {
            progressBar.setProgress(100, true)
            progressText.setText(R.string.nova_community_reading_task_finished)
        }
    }

    /**
     * Sets the progress and remaining time.
     *
     * @param remainingTime The remaining time in milliseconds.
     * @param totalTime The total time in milliseconds.
     */
    fun setProgress(remainingTime: Long, totalTime: Long) {
        // Example: remaining 2500 and total 10000 give current 7500 and progress 75, and the label
        // shows 2 + 1 = 3 seconds.
        val current = totalTime - remainingTime
        val progress = (current * 100 / totalTime).toInt()
        progressBar.setProgress(progress, true)
        progressText.text = progressText.resources.getString(
            R.string.nova_community_reading_task_countdown,
            // round up to whole seconds
            TimeUnit.MILLISECONDS.toSeconds(remainingTime) + 1
        )
    }
}
