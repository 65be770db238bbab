/*
 * Entry point installed in the activity component: Hilt_GalleryActivity.inject() casts that
 * component to this type and calls injectGalleryActivity to fill the activity's members.
 */
package com.oplus.community.screens;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GalleryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity arg0);
}
