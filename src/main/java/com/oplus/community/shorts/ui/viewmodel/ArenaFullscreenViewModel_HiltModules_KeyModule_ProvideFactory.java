/*
 * Exposes KeyModule.provide as a Boolean factory carrying the key-set qualifier. create returns
 * one shared instance held in a lazily loaded holder class, and get boxes the constant result of
 * provide on each call.
 */
package com.oplus.community.shorts.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ArenaFullscreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing true yields Boolean.TRUE, so every call returns the same object.
    return provide();
  }

  public static ArenaFullscreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArenaFullscreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ArenaFullscreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArenaFullscreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
