/*
 * Defines the contract of a selection tracker: it holds a Selection of keys, changes it through
 * select, deselect, bulk and clear calls, saves and restores it through a Bundle, and notifies
 * registered observers. A SelectionPredicate decides whether a key may change state and whether
 * several keys may be selected at once. Builder gathers the id, key provider, storage strategy and
 * spec, takes its default predicate from the spec, and builds a MediaSelectionTracker. Selection
 * order is exposed per key for numbering selected items.
 */
package com.oplus.microfiche.ui.selection

import android.os.Bundle

import androidx.annotation.RestrictTo
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.util.Utils

abstract class SelectionTracker<K> {

    /**
     * The getter is restricted to library scope, so only the selection library itself should reach
     * the adapter observer.
     */
    @get:RestrictTo(RestrictTo.Scope.LIBRARY)
    protected abstract val adapterDataObserver: RecyclerView.AdapterDataObserver

    abstract val selection: Selection<K>

    abstract val selectionSpec: SelectionSpec

    abstract fun isSelected(key: K?): Boolean

    abstract fun setItemsSelected(keys: Iterable<K>, selected: Boolean): Boolean

    abstract fun select(key: K & Any): Boolean

    abstract fun deselect(key: K & Any): Boolean

    abstract fun hasSelection(): Boolean

    abstract fun clearSelection(): Boolean

    abstract fun onRestoreInstanceState(state: Bundle?)

    abstract fun onSaveInstanceState(state: Bundle)

    abstract fun addObserver(observer: SelectionObserver<K>)

    abstract fun removeObserver(observer: SelectionObserver<K>)

    protected abstract fun restoreSelection(selection: Selection<K>)

    abstract fun copySelection(dest: Selection<K>)

    abstract fun count(predicate: (K) -> Boolean): Int

    abstract fun count(): Int

    /**
     * Returns the position of a key within the selection's add order.
     */
    abstract fun getSelectedOrder(key: K & Any): Int

    companion object {
        const val TAG = "SelectionTracker"
        const val SELECTION_CHANGED_MARKER = "Selection-Changed"
    }

    /**
     * Consulted before a key's state changes; returning false from canSetStateForKey keeps the key
     * in its current state.
     */
    abstract class SelectionPredicate<K> {

        abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean

        abstract fun canSelectMultiple(): Boolean
    }

    abstract class SelectionObserver<K> {

        open fun onItemStateChanged(key: K, selected: Boolean) {
        }

        open fun onSelectionChanged() {
        }

        open fun onSelectionRefresh() {
        }

        open fun onSelectionRestored() {
        }

        /**
         * Internal and empty, so subclasses outside this module cannot react to a cleared
         * selection through it.
         */
        internal fun onSelectionCleared() {
        }
    }

    class Builder<K>(
        private val selectionId: String,
        private val keyProvider: ItemKeyProvider<K>,
        private val storage: StorageStrategy<K>,
        private val selectionSpec: SelectionSpec
    ) {
        private var mSelectionPredicate: SelectionPredicate<K>

        init {
            // Trimming first rejects blank ids, so "  " fails just like "" with an
            // IllegalArgumentException.
            require(selectionId.trim().isNotEmpty()) { "Argument selectionId can not be empty." }
            // The spec supplies the default predicate; withSelectionPredicate replaces it if
            // called before build.
            mSelectionPredicate = Utils.createSelectionPredicate(selectionSpec)
        }

        fun withSelectionPredicate(predicate: SelectionPredicate<K>): Builder<K> {
            mSelectionPredicate = predicate
            return this
        }

        /**
         * Each call builds a fresh tracker from the current fields, so a predicate set later
         * affects only trackers built afterwards.
         */
        fun build(): SelectionTracker<K> {
            return MediaSelectionTracker(
                selectionId,
                keyProvider,
                mSelectionPredicate,
                storage,
                selectionSpec
            )
        }
    }
}
