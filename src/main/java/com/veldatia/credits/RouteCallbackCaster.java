/*
 * Casts an Object to MediaRouter2.RouteCallback. A wrong type throws ClassCastException, and null
 * passes through.
 */
package com.veldatia.credits;

import android.media.MediaRouter2.RouteCallback;

public abstract class RouteCallbackCaster {

    public static RouteCallback asRouteCallback(Object routeCallback) {
        return (RouteCallback) routeCallback;
    }
}
