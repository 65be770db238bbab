/*
 * Empty Dagger module that includes CacheServerModule and installs it into Hilt's
 * SingletonComponent, so the bindings declared there become available application-wide.
 */
package com.oplus.community.common.ui.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = CacheServerModule.class
)
@Module(
    includes = {
        CacheServerModule.class
    }
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HiltWrapper_CacheServerModule {
}
