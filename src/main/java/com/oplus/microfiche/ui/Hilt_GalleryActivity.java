/*
 * Hooks GalleryActivity into Hilt. A listener added in either constructor runs inject() once the
 * context is available. The component manager is created lazily and shared under a lock.
 * Saved-state holders are set up after super.onCreate and cleared after super.onDestroy. The
 * default view-model factory is wrapped so Hilt can build this activity's view models.
 */
package com.oplus.microfiche.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GalleryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  Hilt_GalleryActivity() {
    _initHiltInternal();
  }

  Hilt_GalleryActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection runs when ComponentActivity.onCreate dispatches
    // context availability, before subclass code after super.onCreate reads injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager that
   * another thread published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  @Override
  public final ActivityComponentManager componentManager() {
    // Fast path: avoid taking the lock once the component manager has been created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check under the lock keeps two racing threads from each creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initSavedStateHandleHolder() {
    // Hilt 2.60: the component manager keeps the saved-state holders of the activity's view models.
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  protected void inject() {
    // The flag makes inject() run at most once, and it is set before injecting, so a re-entrant
    // call during injection does nothing.
    if (!injected) {
      injected = true;
      ((GalleryActivity_GeneratedInjector) generatedComponent())
          .injectGalleryActivity((GalleryActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }
}
