/*
 * Dagger factory for DefaultCircleJoinedListRepository, which takes no constructor arguments; its
 * scope metadata marks it as ViewModel scoped. create() hands back one shared factory held in a
 * nested holder class, built when that holder is first loaded, while get() and newInstance()
 * construct a fresh repository on each call.
 */
package com.oplus.community.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultCircleJoinedListRepository_Factory implements Factory<DefaultCircleJoinedListRepository> {
  @Override
  public DefaultCircleJoinedListRepository get() {
    return newInstance();
  }

  public static DefaultCircleJoinedListRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCircleJoinedListRepository newInstance() {
    return new DefaultCircleJoinedListRepository();
  }

  private static final class InstanceHolder {
    static final DefaultCircleJoinedListRepository_Factory INSTANCE = new DefaultCircleJoinedListRepository_Factory();
  }
}
