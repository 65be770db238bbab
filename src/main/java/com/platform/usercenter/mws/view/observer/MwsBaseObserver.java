/*
 * Empty overrides of onCreate and onDestroy, so subclasses may override them without calling
 * super; other steps keep DefaultLifecycleObserver's empty defaults.
 */
package com.platform.usercenter.mws.view.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * An observer of the web fragment's lifecycle; subclasses override the steps they need.
 */
public abstract class MwsBaseObserver implements DefaultLifecycleObserver {
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
