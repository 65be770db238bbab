/*
 * Registers StickerGridViewModel with Hilt in two parts. BindsModule puts the view model into the
 * view-model component's map, and KeyModule adds its class to the key set held in the
 * activity-retained component. Both use a lazy class key, so each map key is a class-name string
 * kept in the two LazyMapKey classes that follow.
 */
package com.oplus.community.sticker.ui.viewmodels;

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
    topLevelClass = StickerGridViewModel.class
)
public final class StickerGridViewModel_HiltModules {
  /**
   * Only a holder; the nested modules are what Dagger reads.
   */
  private StickerGridViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the Hilt view-model map under its class key.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StickerGridViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StickerGridViewModel vm);
  }

  /**
   * Key-set entry letting the Hilt factory recognise this class as a Hilt view model.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StickerGridViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is not used; only the key's presence counts.
      return true;
    }
  }
}
