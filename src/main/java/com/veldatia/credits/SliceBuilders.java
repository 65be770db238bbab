/*
 * Starts a Slice.Builder for the given Uri and SliceSpec, passing both to the platform
 * constructor.
 */
package com.veldatia.credits;

import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.net.Uri;

public abstract class SliceBuilders {

    public static Slice.Builder newBuilder(Uri uri, SliceSpec sliceSpec) {
        return new Slice.Builder(uri, sliceSpec);
    }
}
