/*
 * Returns a new Binder built with the given interface descriptor string.
 */
package com.veldatia.credits;

import android.os.Binder;

public abstract class BinderFactory {

    public static Binder createBinder(String descriptor) {
        return new Binder(descriptor);
    }
}
