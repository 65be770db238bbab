/*
 * A typed event channel: post sends a value, observe follows an owner's lifecycle, and
 * observeForever lasts until removeObserver is called with the same observer.
 */
package com.platform.usercenter.liveeventbus.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/** One event channel of the bus: post a value, observe it. */
public interface Observable<T> {
    void post(T value);

    void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);

    void observeForever(@NonNull Observer<T> observer);

    void removeObserver(@NonNull Observer<T> observer);
}
