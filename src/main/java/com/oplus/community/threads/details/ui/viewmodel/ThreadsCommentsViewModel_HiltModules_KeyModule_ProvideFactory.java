/*
 * Dagger factory for KeyModule's boolean binding under the HiltViewModelMap.KeySet qualifier. It
 * holds no state, so create hands out one shared instance. get boxes the result of provide, which
 * delegates to KeyModule.provide.
 */
package com.oplus.community.threads.details.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ThreadsCommentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThreadsCommentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThreadsCommentsViewModel_HiltModules.KeyModule.provide();
  }

  // Built lazily on the first create call; the JVM initializes this holder class once, so every
  // caller gets the same object.
  private static final class InstanceHolder {
    static final ThreadsCommentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThreadsCommentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
