/*
 * Pairs a key class with a way to write a Selection into a Bundle and read it back. The only
 * built-in form stores Parcelable keys as a list, next to the key class's canonical name.
 */
package com.oplus.microfiche.ui.selection

import android.os.Bundle
import android.os.Parcelable

/**
 * Saves a [Selection] into a [Bundle] and reads it back, keeping the selection order.
 */
abstract class StorageStrategy<K>(val type: Class<K>) {

    abstract fun asSelection(state: Bundle): Selection<K>?

    abstract fun asBundle(selection: Selection<K>): Bundle

    companion object {
        private const val SELECTION_ENTRIES = "androidx.recyclerview.selection.entries"
        private const val SELECTION_KEY_TYPE = "androidx.recyclerview.selection.type"

        fun <K : Parcelable> createParcelableStorage(type: Class<K>): StorageStrategy<K> =
            object : StorageStrategy<K>(type) {
                override fun asSelection(state: Bundle): Selection<K>? {
                    // A bundle written for another key class gives null, and MediaSelectionTracker
                    // then keeps its current keys.
                    if (state.getString(SELECTION_KEY_TYPE) != type.canonicalName) return null
                    @Suppress("DEPRECATION") val entries = state.getParcelableArrayList<K>(SELECTION_ENTRIES)
                        ?: return null
                    // Entries are added back one by one, in the order they were stored.
                    return Selection<K>().apply { entries.forEach { add(it) } }
                }

                override fun asBundle(selection: Selection<K>): Bundle = Bundle().apply {
                    putString(SELECTION_KEY_TYPE, type.canonicalName)
                    putParcelableArrayList(SELECTION_ENTRIES, ArrayList<K>(selection.toList()))
                }
            }
    }
}
