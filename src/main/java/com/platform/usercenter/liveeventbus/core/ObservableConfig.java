package com.platform.usercenter.liveeventbus.core;

/**
 * @link Observable config
 * <p> returned by {@link LiveEventBusCore#config(String)}
 *
 */
public class ObservableConfig {
    boolean mLifecycleObserverAlwaysActive;
    boolean mAutoClear;

    /**
     * Sets whether the livedata is cleared automatically.
     */
    public ObservableConfig autoClear(boolean autoClear){
        mAutoClear = autoClear;
        return this;
    }
    /**
     * Sets whether observers are always considered active.
     */
    public ObservableConfig lifecycleObserverAlwaysActive(boolean active) {
        mLifecycleObserverAlwaysActive = active;
        return this;
    }
}
