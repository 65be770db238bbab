/*
 * Provides the AppDatabase for Dagger from a Context qualified as ApplicationContext, delegating
 * construction to DatabaseModule.INSTANCE.providesNiaDatabase. The DAO factories in this package
 * take their database from this binding, and the factory keeps no database itself.
 */
package com.oplus.community.database;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesNiaDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvidesNiaDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The context is resolved per call; repeated get calls each ask DatabaseModule to build a
    // database.
    return providesNiaDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvidesNiaDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesNiaDatabaseFactory(contextProvider);
  }

  public static AppDatabase providesNiaDatabase(Context context) {
    // A null database from DatabaseModule is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesNiaDatabase(context));
  }
}
