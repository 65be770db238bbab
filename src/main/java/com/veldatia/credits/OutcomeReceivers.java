/*
 * Casts an untyped object to OutcomeReceiver; a wrong type throws ClassCastException, and null
 * passes through.
 */
package com.veldatia.credits;

import android.os.OutcomeReceiver;

public abstract class OutcomeReceivers {

    public static OutcomeReceiver asOutcomeReceiver(Object certOutcomeReceiver) {
        return ((OutcomeReceiver) certOutcomeReceiver);
    }
}
