/*
 * Returns a new SurfaceControl.Transaction on each call, with no operations queued yet.
 */
package com.veldatia.credits;

import android.view.SurfaceControl;

public abstract class SurfaceTransactionFactory {

    public static SurfaceControl.Transaction newTransaction() {
        return new SurfaceControl.Transaction();
    }
}
