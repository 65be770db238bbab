/*
 * Supplies DefaultGuideRepository instances, which need no dependencies. create always returns the
 * same factory object, while get and newInstance construct a fresh repository on each call. The
 * scope metadata records the view-model scope.
 */
package com.oplus.community.shorts.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class DefaultGuideRepository_Factory implements Factory<DefaultGuideRepository> {
  @Override
  public DefaultGuideRepository get() {
    return newInstance();
  }

  public static DefaultGuideRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultGuideRepository newInstance() {
    return new DefaultGuideRepository();
  }

  /**
   * The holder class is initialized on the first create call; JVM class loading guarantees this
   * field is assigned only once.
   */
  private static final class InstanceHolder {
    static final DefaultGuideRepository_Factory INSTANCE = new DefaultGuideRepository_Factory();
  }
}
