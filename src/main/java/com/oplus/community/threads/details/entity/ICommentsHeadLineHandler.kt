package com.oplus.community.threads.details.entity

import android.view.View
import androidx.databinding.ObservableLong
import com.oplus.community.model.entity.CircleArticle

/**
 * Interface to handle actions related to the comments head line.
 * Implement this interface to provide behavior for handling comment-based actions and UI updates.
 */
interface ICommentsHeadLineHandler {

    /**
     * Gets the details of the current thread.
     *
     * @return The [CircleArticle] object containing details of the thread.
     */
    fun getThreadDetails(): CircleArticle? {
        // Every member has a default, so implementers override only what they need. With the
        // defaults the handler has no thread details and no sort name.
        return null
    }

    /**
     * Gets the sort name for the threads.
     *
     * @return A [String] representing the sort name.
     */
    fun getSortName(): String? {
        return null
    }

    /**
     * Gets the observable comment count.
     *
     * @return An [ObservableLong] representing the comment count.
     */
    fun getCommentCount(): ObservableLong {
        // The default returns a new ObservableLong on each call with value 0, so nothing bound to
        // it ever sees an update.
        return ObservableLong()
    }

    /**
     * Shows a sort dialog for sorting the comments or threads.
     *
     * @param view The view associated with the sorting action.
     */
    fun showSortDialog(view: View) {  }

}
