/*
 * Dagger factory for DefaultCommonRepository, which needs no constructor arguments and whose scope
 * metadata marks it Singleton. create() returns one factory instance kept in a nested holder
 * class, built when that holder is first loaded.
 */
package com.oplus.community.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultCommonRepository_Factory implements Factory<DefaultCommonRepository> {
  @Override
  public DefaultCommonRepository get() {
    return newInstance();
  }

  public static DefaultCommonRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCommonRepository newInstance() {
    // Each call constructs a new repository; this factory keeps no instance of its own.
    return new DefaultCommonRepository();
  }

  private static final class InstanceHolder {
    static final DefaultCommonRepository_Factory INSTANCE = new DefaultCommonRepository_Factory();
  }
}
