/*
 * Empty Dagger module that includes CoroutineScopesModule and installs it into Hilt's
 * SingletonComponent, so the bindings declared there become available application-wide.
 */
package com.oplus.community.data.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = CoroutineScopesModule.class
)
@Module(
    includes = {
        CoroutineScopesModule.class
    }
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HiltWrapper_CoroutineScopesModule {
}
