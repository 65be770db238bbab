/*
 * Dagger factory for DefaultGlobalRepository, which needs no constructor arguments and whose scope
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
public final class DefaultGlobalRepository_Factory implements Factory<DefaultGlobalRepository> {
  @Override
  public DefaultGlobalRepository get() {
    return newInstance();
  }

  public static DefaultGlobalRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultGlobalRepository newInstance() {
    // Each call constructs a new repository; this factory keeps no instance of its own.
    return new DefaultGlobalRepository();
  }

  private static final class InstanceHolder {
    static final DefaultGlobalRepository_Factory INSTANCE = new DefaultGlobalRepository_Factory();
  }
}
