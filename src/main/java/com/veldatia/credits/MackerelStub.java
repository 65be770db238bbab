/*
 * Declares an empty abstract class with no fields, methods or state.
 */
package com.veldatia.credits;

public abstract class MackerelStub {
}
