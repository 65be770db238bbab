/*
 * Dagger factory that builds a DefaultImageRepository from an application Context and an
 * ImageService. It keeps the two providers passed to create(), and on each get() it pulls one
 * value from each and passes them to newInstance, so every call yields a new repository object.
 * newInstance also lets generated code construct the repository directly from values it already
 * holds.
 */
package com.oplus.community.data.ocs.repository;

import android.content.Context;

import com.oplus.community.data.ocs.api.ImageService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultImageRepository_Factory implements Factory<DefaultImageRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageService> serviceProvider;

  private DefaultImageRepository_Factory(Provider<Context> contextProvider,
      Provider<ImageService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DefaultImageRepository get() {
    // The Context is fetched before the service, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static DefaultImageRepository_Factory create(Provider<Context> contextProvider,
      Provider<ImageService> serviceProvider) {
    return new DefaultImageRepository_Factory(contextProvider, serviceProvider);
  }

  public static DefaultImageRepository newInstance(Context context, ImageService service) {
    return new DefaultImageRepository(context, service);
  }
}
