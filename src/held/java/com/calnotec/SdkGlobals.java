/*
 * Holds a shared, never-null Marker instance and a nullable, deprecated static slot for a legacy
 * page handle.
 */
package com.calnotec;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SdkGlobals {
    @NotNull
    public static final Marker marker = new Marker();

    public static final class Marker {
    }

    @Nullable
    @Deprecated
    public static LegacyHandle legacyPage;
}
