/*
 * Lifecycle observer base that leaves onDestroy empty, so subclasses override only the events they
 * need.
 */
package com.platform.account.webview.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the account web page's lifecycle observers.
 */
public abstract class BaseObserver implements DefaultLifecycleObserver {

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
