/*
 * Entry point installed on the singleton component whose one method injects a MallAppContext;
 * SingletonC implements it, so the application object is filled from root bindings.
 */
package com.heytap.store.context;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MallAppContext.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MallAppContext_GeneratedInjector {
  void injectMallAppContext(MallAppContext mallAppContext);
}
