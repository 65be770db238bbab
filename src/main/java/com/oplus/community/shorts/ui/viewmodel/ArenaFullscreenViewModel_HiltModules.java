/*
 * Registers ArenaFullscreenViewModel with Hilt's view-model map in two parts. BindsModule,
 * installed in the view-model component, maps the class key to the ViewModel instance. KeyModule,
 * installed in the activity-retained component, adds the same class key to the key set with the
 * value true. Both use the same lazy class key, so the two entries match.
 */
package com.oplus.community.shorts.ui.viewmodel;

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
    topLevelClass = ArenaFullscreenViewModel.class
)
public final class ArenaFullscreenViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; this class only groups the two nested modules.
   */
  private ArenaFullscreenViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArenaFullscreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ArenaFullscreenViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArenaFullscreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value is the constant true; the class key attached to it is what records the
      // view model.
      return true;
    }
  }
}
