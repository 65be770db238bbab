/*
 * Dagger factory, with no scope and no qualifier, that builds DefaultArticleDraftsRepository
 * around an ArticleDao. create() stores the DAO provider, and each get() reads one DAO from it and
 * passes it to newInstance, which calls the constructor, so every call returns a new repository.
 */
package com.oplus.community.data.repository;

import com.oplus.community.database.dao.ArticleDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultArticleDraftsRepository_Factory implements Factory<DefaultArticleDraftsRepository> {
  private final Provider<ArticleDao> articleDaoProvider;

  private DefaultArticleDraftsRepository_Factory(Provider<ArticleDao> articleDaoProvider) {
    this.articleDaoProvider = articleDaoProvider;
  }

  @Override
  public DefaultArticleDraftsRepository get() {
    return newInstance(articleDaoProvider.get());
  }

  public static DefaultArticleDraftsRepository_Factory create(
      Provider<ArticleDao> articleDaoProvider) {
    return new DefaultArticleDraftsRepository_Factory(articleDaoProvider);
  }

  // Lets callers that already hold an ArticleDao build the repository without going through a
  // provider.
  public static DefaultArticleDraftsRepository newInstance(ArticleDao articleDao) {
    return new DefaultArticleDraftsRepository(articleDao);
  }
}
