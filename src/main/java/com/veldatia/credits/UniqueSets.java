package com.veldatia.credits;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public abstract class UniqueSets {

    /*
     * Returns a set of the given objects, but rejects duplicates.
     *
     * @throws IllegalArgumentException if duplicates are encountered
     */
    public static Set uniqueSetOf(Object[] objects) {
        // Initial capacity matches the input length; an empty array yields an empty unmodifiable
        // set.
        Set set = new HashSet(objects.length);
        for (Object obj : objects) {
            // A null element throws NullPointerException before the duplicate check, so the set
            // never holds null.
            Objects.requireNonNull(obj);
            // add returns false when an equal element is already present, so {"a", "b", "a"} fails
            // on the third element; nothing is returned in that case.
            if (!set.add(obj)) {
                throw new IllegalArgumentException("duplicate element: " + obj);
            }
        }
        // Callers get a read-only view; any attempt to modify it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableSet(set);
    }
}
