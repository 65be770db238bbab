/*
 * SignalHandler whose handle method ignores every signal it is given.
 */
package com.veldatia.credits;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalListener implements SignalHandler {

    @Override
    public final void handle(Signal signal) {
    }
}
