/*
 * Throws an IllegalArgumentException with no message on every call, so it never returns normally.
 */
package com.veldatia.credits;

public abstract class Preconditions2 {
    public static void throwIllegalArgument(Object argument) {
        throw new IllegalArgumentException();
    }
}
