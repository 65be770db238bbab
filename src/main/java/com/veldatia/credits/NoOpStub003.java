/*
 * Offers one static method that takes nothing and has no effect when called.
 */
package com.veldatia.credits;

public abstract class NoOpStub003 {
    public static void noOp() {
    }
}
