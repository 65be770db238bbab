package com.heytap.store.base.core.datareport

import android.content.ComponentName

/**
 * What the system share panel that [ActivityResultFragment] opens reports back.
 */
interface ISystemShareEvent {
    /** Once the panel closes: whether it showed (the page paused under it). */
    fun panelShowResult(showed: Boolean)

    /** The app the user picked in the panel, or null when the chooser names none. */
    fun onItemClick(component: ComponentName?)
}
