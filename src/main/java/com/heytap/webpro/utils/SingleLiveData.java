/*
 * Wraps each observer so a value set once is delivered at most once in total. setValue raises a
 * pending flag, and the first wrapped observer to run clears it atomically and passes the value
 * on. A redelivery, such as an owner becoming active again, then finds the flag down and is
 * dropped.
 */
package com.heytap.webpro.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that delivers each value once, to one observer.
 */
public class SingleLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, t -> {
            // compareAndSet lets exactly one wrapper win, so with several observers only the first
            // one called receives each value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag must be raised before super.setValue, which dispatches to observers
        // synchronously; postValue also reaches this through setValue.
        mPending.set(true);
        super.setValue(value);
    }
}
