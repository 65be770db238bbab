/*
 * Keeps the picked keys in a Selection and reports every change to the registered observers.
 * Item-level onItemStateChanged comes first, then onSelectionChanged once per call, with
 * onSelectionCleared or onSelectionRestored for bulk changes. The predicate is asked before any
 * key changes state, and it decides whether picks replace each other. The keys and the
 * original-image flag are saved together under a key built from selectionId and read back through
 * StorageStrategy.
 */
package com.oplus.microfiche.ui.selection

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView
import com.oplus.microfiche.entity.SelectionSpec

/**
 * The picker's selection: keys in the order they were picked, checked against the predicate, saved and
 * restored through the storage strategy, with observers told of every change.
 */
class MediaSelectionTracker<K>(
    private val selectionId: String,
    private val keyProvider: ItemKeyProvider<K>,
    private val selectionPredicate: SelectionPredicate<K>,
    private val storage: StorageStrategy<K>,
    override val selectionSpec: SelectionSpec,
) : SelectionTracker<K>(), OriginalImageSupport {

    override val selection: Selection<K> = Selection()

    /**
     * Saved and restored together with the keys, but changing it notifies no SelectionObserver.
     */
    override val originalChecked: ObservableBoolean = ObservableBoolean(false)

    private val observers = ArrayList<SelectionObserver<K>>()

    /**
     * Overrides nothing, so adapter data changes leave the selection as it is.
     */
    override val adapterDataObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {}

    override fun isSelected(key: K?): Boolean = selection.contains(key)

    override fun setItemsSelected(keys: Iterable<K>, selected: Boolean): Boolean {
        var changed = false
        keys.forEach { key ->
            if (key != null && selectionPredicate.canSetStateForKey(key, selected)) {
                // The add or remove sits before the || so that it still runs once changed is
                // already true.
                changed = (if (selected) selection.add(key) else selection.remove(key)) || changed
                // Sent for every key the predicate allows, while onSelectionChanged follows only
                // once at the end, and only if some key changed.
                notifyItemStateChanged(key, selected)
            }
        }
        if (changed) notifySelectionChanged()
        return changed
    }

    override fun select(key: K & Any): Boolean {
        // Returns false with no callbacks for a key that is already picked or that the predicate
        // refuses.
        if (selection.contains(key) || !selectionPredicate.canSetStateForKey(key, true)) return false
        // With a predicate that refuses multiple picks, picking B while A is selected first clears
        // A, with its callbacks, and then adds B.
        if (!selectionPredicate.canSelectMultiple() && hasSelection()) {
            clearSelection()
        }
        selection.add(key)
        notifyItemStateChanged(key, true)
        notifySelectionChanged()
        return true
    }

    override fun deselect(key: K & Any): Boolean {
        if (!selection.contains(key) || !selectionPredicate.canSetStateForKey(key, false)) return false
        selection.remove(key)
        notifyItemStateChanged(key, false)
        notifySelectionChanged()
        return true
    }

    override fun hasSelection(): Boolean = !selection.isEmpty

    override fun clearSelection(): Boolean {
        if (!hasSelection()) return false
        // Copied before clearing so each removed key can still be reported; during that callback,
        // isSelected already returns false for it.
        val old = selection.toList()
        selection.clear()
        old.forEach { notifyItemStateChanged(it, false) }
        observers.forEach { it.onSelectionCleared() }
        notifySelectionChanged()
        return true
    }

    override fun onRestoreInstanceState(state: Bundle?) {
        // Without a bundle under this tracker's key, the current state stays untouched. If the
        // strategy cannot read the bundle, the keys are kept but the original flag is still
        // restored.
        val bundle = state?.getBundle(extraKey) ?: return
        storage.asSelection(bundle)?.let { restoreSelection(it) }
        originalChecked.set(bundle.getBoolean(EXTRA_ORIGINAL_CHECKED, false))
    }

    override fun onSaveInstanceState(state: Bundle) {
        // Nothing is written when there is nothing to keep, so a later restore finds no bundle.
        if (selection.isEmpty && !originalChecked.get()) return
        state.putBundle(extraKey, storage.asBundle(selection).apply {
            putBoolean(EXTRA_ORIGINAL_CHECKED, originalChecked.get())
        })
    }

    override fun addObserver(observer: SelectionObserver<K>) {
        observers.add(observer)
    }

    override fun removeObserver(observer: SelectionObserver<K>) {
        observers.remove(observer)
    }

    /**
     * There are no per-item callbacks here; observers learn of the change only through
     * onSelectionRestored and onSelectionChanged.
     */
    override fun restoreSelection(selection: Selection<K>) {
        this.selection.copyFrom(selection)
        observers.forEach { it.onSelectionRestored() }
        notifySelectionChanged()
    }

    override fun copySelection(dest: Selection<K>) {
        dest.copyFrom(selection)
    }

    override fun count(predicate: (K) -> Boolean): Int = selection.count(predicate)

    override fun count(): Int = selection.size()

    /**
     * The value comes straight from Selection.indexOf; CheckableButton.setCheckedOrder shows a
     * number only for values above 0.
     */
    override fun getSelectedOrder(key: K & Any): Int = selection.indexOf(key)

    /**
     * Example: selectionId media gives androidx.recyclerview.selection:media, so trackers with
     * different ids do not overwrite each other in one Bundle.
     */
    private val extraKey: String get() = "$SELECTION_KEY_PREFIX:$selectionId"

    private fun notifyItemStateChanged(key: K, selected: Boolean) {
        observers.forEach { it.onItemStateChanged(key, selected) }
    }

    private fun notifySelectionChanged() {
        observers.forEach { it.onSelectionChanged() }
    }

    private companion object {
        const val SELECTION_KEY_PREFIX = "androidx.recyclerview.selection"
        const val EXTRA_ORIGINAL_CHECKED = "original_checked"
    }
}
