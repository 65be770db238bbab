/*
 * Supplies DefaultArenaRepository instances, which need no dependencies. create returns one shared
 * factory, while get and newInstance build a new repository on every call. The scope metadata
 * records the view-model scope.
 */
package com.oplus.community.shorts.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class DefaultArenaRepository_Factory implements Factory<DefaultArenaRepository> {
  @Override
  public DefaultArenaRepository get() {
    return newInstance();
  }

  public static DefaultArenaRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultArenaRepository newInstance() {
    return new DefaultArenaRepository();
  }

  /**
   * INSTANCE is built only when this holder class is first loaded, which JVM class initialization
   * does once, on the first create call.
   */
  private static final class InstanceHolder {
    static final DefaultArenaRepository_Factory INSTANCE = new DefaultArenaRepository_Factory();
  }
}
