/*
 * Installs DaoModule into Hilt's SingletonComponent by including it in a module marked InstallIn,
 * so its DAO bindings are available application-wide.
 */
package com.oplus.community.database;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
    includes = DaoModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DaoModule.class
)
public final class HiltWrapper_DaoModule {
}
