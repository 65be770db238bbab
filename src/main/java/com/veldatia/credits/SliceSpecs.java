/*
 * Creates a SliceSpec from a type string and an integer revision number.
 */
package com.veldatia.credits;

import android.app.slice.SliceSpec;

public abstract class SliceSpecs {

    public static SliceSpec newSliceSpec(String type, int revision) {
        return new SliceSpec(type, revision);
    }
}
