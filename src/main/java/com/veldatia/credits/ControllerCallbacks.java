/*
 * Gives callers that hold a controller callback as a plain Object a typed reference: null stays
 * null, and an object of any other type throws ClassCastException.
 */
package com.veldatia.credits;

import android.media.MediaRouter2;

/**
 * Casts an object to {@code MediaRouter2.ControllerCallback}.
 */
public abstract class ControllerCallbacks {

    public static MediaRouter2.ControllerCallback castToControllerCallback(Object controllerCallback) {
        return (MediaRouter2.ControllerCallback) controllerCallback;
    }
}
