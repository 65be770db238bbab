/*
 * Installs DatabaseModule into Hilt's SingletonComponent through includes, making the AppDatabase
 * binding available to the whole application graph.
 */
package com.oplus.community.database;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
    includes = DatabaseModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DatabaseModule.class
)
public final class HiltWrapper_DatabaseModule {
}
