/*
 * Creates a new SurfaceSyncGroup labelled with the given name.
 */
package com.veldatia.credits;

import android.window.SurfaceSyncGroup;

public abstract class SurfaceSyncGroups {

    public static SurfaceSyncGroup create(String name) {
        return new SurfaceSyncGroup(name);
    }
}
