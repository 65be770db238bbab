/*
 * Dagger factory for DefaultWebViewCacheRepository, which takes no dependencies. create returns
 * one shared factory with no state. Every get builds a new repository through newInstance rather
 * than reusing an earlier one.
 */
package com.oplus.community.webview.net.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DefaultWebViewCacheRepository_Factory implements Factory<DefaultWebViewCacheRepository> {
  @Override
  public DefaultWebViewCacheRepository get() {
    return newInstance();
  }

  public static DefaultWebViewCacheRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultWebViewCacheRepository newInstance() {
    return new DefaultWebViewCacheRepository();
  }

  // Initialized on the first access from create, so the single factory object exists only once it
  // is needed.
  private static final class InstanceHolder {
    static final DefaultWebViewCacheRepository_Factory INSTANCE = new DefaultWebViewCacheRepository_Factory();
  }
}
