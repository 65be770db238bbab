/*
 * Returns a new Slice.Builder constructed from the given builder, a separate object rather than
 * the same instance.
 */
package com.veldatia.credits;

import android.app.slice.Slice;

public abstract class SliceBuilderCopier {

    public static Slice.Builder copySliceBuilder(Slice.Builder sliceBuilder) {
        return new Slice.Builder(sliceBuilder);
    }
}
