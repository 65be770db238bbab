/*
 * Provides the ArticleDao for Dagger by taking the AppDatabase from its provider and asking
 * DaoModule.INSTANCE for the DAO. get resolves the database on each call and passes it to
 * provideArticleDao; the factory itself caches nothing, and the Singleton scope is only recorded
 * in its metadata.
 */
package com.oplus.community.database;

import com.oplus.community.database.dao.ArticleDao;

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
public final class DaoModule_ProvideArticleDaoFactory implements Factory<ArticleDao> {
  private final Provider<AppDatabase> databaseProvider;

  private DaoModule_ProvideArticleDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ArticleDao get() {
    return provideArticleDao(databaseProvider.get());
  }

  public static DaoModule_ProvideArticleDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvideArticleDaoFactory(databaseProvider);
  }

  public static ArticleDao provideArticleDao(AppDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if DaoModule returns null, so a null
    // DAO never enters the graph.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideArticleDao(database));
  }
}
