/*
 * Builds DefaultShortsRepository instances for Hilt, with view-model scope recorded in the
 * metadata annotations. One shared factory is reached through a lazily initialised holder class.
 * Each get() call creates a new repository, so any reuse within a view model comes from the
 * enclosing component.
 */
package com.oplus.community.internal.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class DefaultShortsRepository_Factory implements Factory<DefaultShortsRepository> {
  @Override
  public DefaultShortsRepository get() {
    // Delegates to newInstance(), so the factory and direct creation build the repository the same
    // way.
    return newInstance();
  }

  public static DefaultShortsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultShortsRepository newInstance() {
    return new DefaultShortsRepository();
  }

  /**
   * The JVM initialises the holder class on first access to INSTANCE, which makes create() lazy
   * and thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final DefaultShortsRepository_Factory INSTANCE = new DefaultShortsRepository_Factory();
  }
}
