/*
 * Static wrapper that opens a credential-protected storage context and refuses on releases before
 * Build.VERSION_CODES.N, whose Context lacks that method.
 */
package com.oplus.compat.content;

import android.content.Context;
import android.os.Build;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;

/**
 * Compat wrapper over the hidden Context APIs.
 */
public class ContextNative {

    /**
     * Not instantiable; only the static method is used.
     */
    private ContextNative() {
    }

    public static Context createCredentialProtectedStorageContext(Context context) throws UnSupportedApiVersionException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Callers must catch this checked exception instead of reaching a missing method on
            // older releases.
            throw new UnSupportedApiVersionException("not supported before N");
        }
        return context.createCredentialProtectedStorageContext();
    }
}
