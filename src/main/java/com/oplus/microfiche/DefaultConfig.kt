/*
 * Holds a fixed default cap of nine selected items.
 */
package com.oplus.microfiche

internal object DefaultConfig {
    const val MAXIMUM_SELECTED_COUNT = 9
}
