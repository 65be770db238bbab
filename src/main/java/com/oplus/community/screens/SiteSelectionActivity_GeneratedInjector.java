/*
 * Entry point installed in the activity component through which Hilt injects
 * SiteSelectionActivity's fields; the component implements it, and injectSiteSelectionActivity
 * fills the given instance.
 */
package com.oplus.community.screens;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SiteSelectionActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SiteSelectionActivity_GeneratedInjector {
    void injectSiteSelectionActivity(SiteSelectionActivity siteSelectionActivity);
}
