/*
 * Exposes a static method with an empty body, so calling it has no effect.
 */
package com.veldatia.credits;

public abstract class PrimroseNoOps {

    public static void noOp() {
    }
}
