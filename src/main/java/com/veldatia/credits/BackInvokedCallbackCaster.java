/*
 * Casts an Object to OnBackInvokedCallback. Any other type throws ClassCastException, and null
 * passes through.
 */
package com.veldatia.credits;

import android.window.OnBackInvokedCallback;

public abstract class BackInvokedCallbackCaster {

    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
