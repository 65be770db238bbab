/*
 * Registers CommonViewModel with Hilt through two nested Dagger modules. BindsModule, in
 * ViewModelComponent, maps the class key to the injected instance typed as ViewModel. KeyModule,
 * in ActivityRetainedComponent, adds the same key to the key set with the value true. Both use
 * LazyClassKey, so each key is a class-name string.
 */
package com.oplus.community.data.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CommonViewModel.class
)
public final class CommonViewModel_HiltModules {
  /**
   * Private so the outer class only groups the two modules and is never instantiated.
   */
  private CommonViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CommonViewModel.class)
    public abstract ViewModel binds(CommonViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CommonViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
