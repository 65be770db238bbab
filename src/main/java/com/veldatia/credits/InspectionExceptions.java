/*
 * Builds a fresh UninitializedPropertyMapException and returns it without throwing it, so the
 * caller decides whether to throw it.
 */
package com.veldatia.credits;

import android.view.inspector.InspectionCompanion;

public abstract class InspectionExceptions {

    public static InspectionCompanion.UninitializedPropertyMapException
            newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
