/*
 * LiveData for an event bus that hands values to an owner's observer only while the owner is at
 * observerActiveLevel() or above, and otherwise keeps the newest value for it. observe() wraps
 * each observer in a LevelObserver that is registered both as a forever observer here and as a
 * lifecycle observer of the owner. The map links each caller's observer to its wrapper, so
 * removeObserver() undoes both registrations, which ON_DESTROY also does.
 */
package androidx.lifecycle;

import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

/**
 * MutableLiveData of the community event bus: it shows the value's version, and a subclass sets
 * from which lifecycle state ({@link #observerActiveLevel()}) an owner's observers get values.
 */
public class BusLiveData<T> extends MutableLiveData<T> {

    /**
     * Keyed by the caller's observer, so a second observe() with the same observer is ignored,
     * even for another owner.
     */
    private final Map<Observer<? super T>, LevelObserver> levelObservers = new HashMap<>();

    /**
     * Makes LiveData's package-private version public, which is why the class sits in
     * androidx.lifecycle.
     */
    @Override
    public int getVersion() {
        return super.getVersion();
    }

    /** Owners at this state or above receive values. */
    protected Lifecycle.State observerActiveLevel() {
        return Lifecycle.State.STARTED;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
                || levelObservers.containsKey(observer)) {
            return;
        }
        LevelObserver wrapper = new LevelObserver(owner, observer);
        levelObservers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
        // observeForever passes on the current value at once if one was set, so a new observer
        // gets the latest event, either now or when its owner becomes active.
        observeForever(wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        LevelObserver wrapper = levelObservers.remove(observer);
        if (wrapper != null) {
            wrapper.owner.getLifecycle().removeObserver(wrapper);
            super.removeObserver(wrapper);
        } else {
            super.removeObserver(observer);
        }
    }

    /** Delivers to the observer while its owner is active; keeps the latest value until then. */
    private class LevelObserver implements Observer<T>, LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        private boolean pending;
        private T pendingValue;

        LevelObserver(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        private boolean isActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(observerActiveLevel());
        }

        @Override
        public void onChanged(T value) {
            if (isActive()) {
                observer.onChanged(value);
            } else {
                pending = true;
                pendingValue = value;
            }
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(observer);
            } else if (pending && isActive()) {
                pending = false;
                T value = pendingValue;
                pendingValue = null;
                observer.onChanged(value);
            }
        }
    }
}
