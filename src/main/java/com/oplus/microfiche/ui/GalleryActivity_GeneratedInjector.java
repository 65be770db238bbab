/*
 * Hilt entry point that the activity component implements; Hilt_GalleryActivity.inject() casts the
 * component to it to fill GalleryActivity's injected members.
 */
package com.oplus.microfiche.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GalleryActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
