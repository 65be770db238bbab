/*
 * Gives SplashActivity its Hilt activity component, extending AppCompatActivity directly rather
 * than a shared base activity. The constructor registers a listener whose inject() passes the
 * activity to the SplashActivity_GeneratedInjector entry point, reached through a lazily built
 * ActivityComponentManager. onCreate sets up that manager's saved-state handle holders, and
 * onDestroy clears them.
 */
package com.oplus.community.screens;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of SplashActivity that creates its activity component, injects it once the context is
 * available, and supplies Hilt-aware ViewModel factories.
 */
public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that the double-checked lazy creation in componentManager() is safe across
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private and used only by componentManager(), so creating the manager never contends with other
   * monitors held on the activity.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Only inject() reads and writes this flag.
   */
  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second stops two threads that
    // both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  Hilt_SplashActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so that injection runs when the context becomes available,
    // before subclass code in onCreate reads injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @java.lang.Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    componentManager().initSavedStateHandleHolders();
  }

  /**
   * Called at most once per instance, under componentManagerLock; a subclass may override it to
   * supply a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @java.lang.Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @java.lang.Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's activity factory; ViewModels that Hilt does not
    // provide are still built by the wrapped superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against injecting twice if inject() is called again.
    if (!injected) {
      // Set before the injector runs, so a second call returns at once even if the first injection
      // threw. The unchecked cast below assumes this object is a SplashActivity, and the
      // package-private constructor keeps subclasses inside this package.
      injected = true;
      ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @java.lang.Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point injection has already happened.
    initSavedStateHandleHolder();
  }

  @java.lang.Override
  protected void onDestroy() {
    super.onDestroy();
    // Undoes initSavedStateHandleHolders from onCreate, after the superclass has finished its own
    // teardown.
    componentManager().clearSavedStateHandleHolders();
  }
}
