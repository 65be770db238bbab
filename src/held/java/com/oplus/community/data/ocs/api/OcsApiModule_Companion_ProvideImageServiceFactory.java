/*
 * Dagger factory that supplies the ImageService by calling the provider method on OcsApiModule's
 * companion object, with no dependencies. create() returns one shared factory from a nested holder
 * class that Java initializes on first use, and each get() delegates to the static
 * provideImageService.
 */
package com.oplus.community.data.ocs.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class OcsApiModule_Companion_ProvideImageServiceFactory implements Factory<ImageService> {
  @Override
  public ImageService get() {
    return provideImageService();
  }

  public static OcsApiModule_Companion_ProvideImageServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageService provideImageService() {
    // checkNotNullFromProvides throws if the companion method returns null, so callers never
    // receive a null service.
    return Preconditions.checkNotNullFromProvides(OcsApiModule.Companion.provideImageService());
  }

  private static final class InstanceHolder {
    static final OcsApiModule_Companion_ProvideImageServiceFactory INSTANCE = new OcsApiModule_Companion_ProvideImageServiceFactory();
  }
}
