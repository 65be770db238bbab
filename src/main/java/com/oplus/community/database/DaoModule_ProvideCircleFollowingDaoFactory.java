/*
 * Provides the CircleFollowingDao for Dagger: get resolves the AppDatabase from the stored
 * provider and hands it to provideCircleFollowingDao, which delegates to DaoModule.INSTANCE. The
 * factory holds no DAO of its own; the Singleton scope appears only in ScopeMetadata.
 */
package com.oplus.community.database;

import com.oplus.community.database.dao.CircleFollowingDao;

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
public final class DaoModule_ProvideCircleFollowingDaoFactory implements Factory<CircleFollowingDao> {
  private final Provider<AppDatabase> databaseProvider;

  private DaoModule_ProvideCircleFollowingDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CircleFollowingDao get() {
    // The database is looked up on every get, so the provider decides whether the same AppDatabase
    // is reused.
    return provideCircleFollowingDao(databaseProvider.get());
  }

  public static DaoModule_ProvideCircleFollowingDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvideCircleFollowingDaoFactory(databaseProvider);
  }

  public static CircleFollowingDao provideCircleFollowingDao(AppDatabase database) {
    // A null result from DaoModule is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideCircleFollowingDao(database));
  }
}
