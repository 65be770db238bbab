/*
 * Hands callers the numeric error code stored in an aconfig storage read exception.
 */
package com.veldatia.credits;

import android.os.flagging.AconfigStorageReadException;

public abstract class AconfigStorageErrors {

    public static int errorCodeOf(AconfigStorageReadException ex) {
        return ex.getErrorCode();
    }
}
