/*
 * Gives CommentsDetailsActivity its Hilt activity component and injects it. The constructor
 * registers a context-available listener that calls inject. inject casts the lazily created
 * component to the generated injector and fills the activity's fields once. onCreate then sets up
 * saved-state handle holders in the component manager, and onDestroy clears them. That one manager
 * is shared by both lifecycle ends, by injection and by view model creation.
 */
package com.oplus.community.threads;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for CommentsDetailsActivity that owns its Hilt activity component and injects the activity's
 * fields once.
 */
public abstract class Hilt_CommentsDetailsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Created on the first call to componentManager, not in the constructor; the lock object only
     * guards that creation.
     */
    private volatile ActivityComponentManager componentManager;    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so any second inject call, even one made during injection,
     * does nothing.
     */
    private boolean injected = false;

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked lazy creation. The volatile field lets other threads see a fully built
        // manager, and the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Package-private, so only classes in this package, such as CommentsDetailsActivity, can
     * extend it.
     */
    Hilt_CommentsDetailsActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits until a context is available, which happens early in onCreate. That way
        // fields are set before subclass code that runs after super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        componentManager().initSavedStateHandleHolders();
    }

    /**
     * Protected and not final, so a subclass can supply a different manager; componentManager
     * calls it at most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be built; other view models fall back
        // to the super factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag makes repeated calls do nothing. The unchecked cast assumes this object is a
        // CommentsDetailsActivity.
        if (!injected) {
            injected = true;
            ((CommentsDetailsActivity_GeneratedInjector) generatedComponent()).injectCommentsDetailsActivity(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point injection has already happened.
        initSavedStateHandleHolder();
    }

    /**
     * Clears the holders set up in onCreate after the superclass has finished its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
