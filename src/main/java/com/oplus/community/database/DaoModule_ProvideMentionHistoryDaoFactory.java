/*
 * Provides the MentionHistoryDao for Dagger by resolving the AppDatabase provider and passing the
 * database to DaoModule.INSTANCE.provideMentionHistoryDao. create only stores the provider, and
 * get does the lookup each time; any single-instance reuse comes from the Singleton scope recorded
 * in the metadata, not from this class.
 */
package com.oplus.community.database;

import com.oplus.community.database.dao.MentionHistoryDao;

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
public final class DaoModule_ProvideMentionHistoryDaoFactory implements Factory<MentionHistoryDao> {
  private final Provider<AppDatabase> databaseProvider;

  private DaoModule_ProvideMentionHistoryDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MentionHistoryDao get() {
    return provideMentionHistoryDao(databaseProvider.get());
  }

  public static DaoModule_ProvideMentionHistoryDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvideMentionHistoryDaoFactory(databaseProvider);
  }

  public static MentionHistoryDao provideMentionHistoryDao(AppDatabase database) {
    // The not-null check makes a DaoModule that returns null fail at injection time with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideMentionHistoryDao(database));
  }
}
