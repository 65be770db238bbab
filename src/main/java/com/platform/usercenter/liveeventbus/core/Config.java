/*
 * Bus-wide options set through chained calls that return the same instance. By default observers
 * are always active and auto clear is off.
 */
package com.platform.usercenter.liveeventbus.core;

/** Bus-wide settings, returned by {@link LiveEventBusCore#config()}. */
public class Config {
    boolean mLifecycleObserverAlwaysActive = true;
    boolean mAutoClear;

    public Config lifecycleObserverAlwaysActive(boolean active) {
        mLifecycleObserverAlwaysActive = active;
        return this;
    }

    public Config autoClear(boolean autoClear) {
        mAutoClear = autoClear;
        return this;
    }
}
