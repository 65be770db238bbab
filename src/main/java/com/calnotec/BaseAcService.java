/*
 * Abstract base for token managers; it only stores the constructor's context for subclasses to
 * use.
 */
package com.calnotec;

import android.content.Context;

public abstract class BaseAcService implements TokenManager{
    public Context context;

    public BaseAcService(Context context) {
        this.context = context;

    }
}
