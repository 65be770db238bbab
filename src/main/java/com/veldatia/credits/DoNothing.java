package com.veldatia.credits;

public abstract class DoNothing {

    public static void noOp() {
        // deliberately no op
    }
}
