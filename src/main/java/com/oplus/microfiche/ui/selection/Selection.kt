/*
 * Wraps a mutable set of keys as an iterable selection whose equality, hash code and membership
 * come straight from that set. The default backing set keeps insertion order, so iteration and
 * indexOf reflect the order keys were added.
 */
package com.oplus.microfiche.ui.selection

/**
 * A LinkedHashSet default makes iteration order the add order; an unordered set passed in would
 * leave indexOf meaningless as an order.
 */
class Selection<K>(internal val mSelection: MutableSet<K> = LinkedHashSet()) : Iterable<K> {

    fun size(): Int {
        return mSelection.size
    }

    val isEmpty: Boolean
        get() = mSelection.isEmpty()

    operator fun contains(key: K?): Boolean {
        return mSelection.contains(key)
    }

    fun add(key: K & Any): Boolean {
        return mSelection.add(key)
    }

    fun remove(key: K & Any): Boolean {
        return mSelection.remove(key)
    }

    /**
     * Iterable.indexOf walks the set in iteration order, returning -1 when the key is absent.
     */
    fun indexOf(key: K & Any): Int {
        return mSelection.indexOf(key)
    }

    fun clear() {
        mSelection.clear()
    }

    /**
     * Clearing first makes this selection hold exactly the source's keys, not a merge of both.
     */
    fun copyFrom(source: Selection<K>) {
        mSelection.clear()
        mSelection.addAll(source.mSelection)
    }

    override fun iterator(): Iterator<K> {
        return mSelection.iterator()
    }

    override fun hashCode(): Int {
        return mSelection.hashCode()
    }

    /**
     * Set equality ignores order, so two selections with the same keys added differently are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is Selection<*> && isEqualTo(other)
    }

    private fun isEqualTo(other: Selection<*>): Boolean {
        return mSelection == other.mSelection
    }

    override fun toString(): String {
        // The builder is presized at roughly 28 characters per entry.
        return if (size() <= 0) "size=0, items=[]"
        else StringBuilder(size() * 28)
            .append("Selection{")
            .append("size=" + mSelection.size)
            .append(", entries=" + mSelection)
            .append("}")
            .toString()
    }
}
