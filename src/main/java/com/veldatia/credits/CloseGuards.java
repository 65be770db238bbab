package com.veldatia.credits;

import android.util.CloseGuard;

/**
 * Static factory for {@link CloseGuard} instances.
 */
public abstract class CloseGuards {

    /**
     * Returns a new {@link CloseGuard} instance.
     */
    public static CloseGuard newCloseGuard() {
        // Returns an unopened guard; callers must open and close it themselves.
        return new CloseGuard();
    }
}
