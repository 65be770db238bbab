/*
 * Provides the UserDao for Dagger: create stores the AppDatabase provider, and get resolves it and
 * calls provideUserDao, which asks DaoModule.INSTANCE for the DAO. No DAO is cached in the
 * factory; the Singleton scope is declared only in the metadata.
 */
package com.oplus.community.database;

import com.oplus.community.database.dao.UserDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaoModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final Provider<AppDatabase> databaseProvider;

  private DaoModule_ProvideUserDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    // Resolving the database inside get means creating the factory does not open the database.
    return provideUserDao(databaseProvider.get());
  }

  public static DaoModule_ProvideUserDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvideUserDaoFactory(databaseProvider);
  }

  public static UserDao provideUserDao(AppDatabase database) {
    // Rejects a null DAO from DaoModule with a NullPointerException before it reaches any injected
    // class.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideUserDao(database));
  }
}
