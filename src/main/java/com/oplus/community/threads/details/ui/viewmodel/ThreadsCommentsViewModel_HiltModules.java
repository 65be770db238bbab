/*
 * Registers ThreadsCommentsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule, in the ViewModelComponent, puts the view model into a map under its lazy class key.
 * KeyModule, in the ActivityRetainedComponent, adds the same class key to the key set. Because
 * both use the same @LazyClassKey, the two entries refer to the same view model class.
 */
package com.oplus.community.threads.details.ui.viewmodel;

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
    topLevelClass = ThreadsCommentsViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ThreadsCommentsViewModel_HiltModules {
  // Private constructor; the class only groups the two nested modules.
  private ThreadsCommentsViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ThreadsCommentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ThreadsCommentsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ThreadsCommentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true marks the class key as a member of the key set.
      return true;
    }
  }
}
