/*
 * Holds an application context plus an enabled flag and a label. The constructor calls
 * getApplicationContext, so a null context throws.
 */
package com.calnotec;

import android.content.Context;

public class ContextHolder {
    public static volatile ContextHolder instance;
    public Context context;
    public boolean enabled;
    public String label;

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }

}
