/*
 * Entry point installed in the activity component that lets Hilt_WebBrowser inject WebBrowser's
 * fields, by casting the component to this interface and calling injectWebBrowser.
 */
package com.oplus.community.jsbridge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebBrowser.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface WebBrowser_GeneratedInjector {
  void injectWebBrowser(WebBrowser webBrowser);
}
