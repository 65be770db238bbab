package com.veldatia.credits;

public abstract class NoOps {

    public static void noOp() {
        // deliberately no op
    }
}
