/*
 * Dagger factory, with no scope and no qualifier, that builds DefaultCircleFollowingRepository
 * around a CircleFollowingDao. create() keeps the DAO provider, and each get() reads one DAO from
 * it and passes it to newInstance, which runs the constructor, so repeated calls return separate
 * repository objects.
 */
package com.oplus.community.data.repository;

import com.oplus.community.database.dao.CircleFollowingDao;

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
public final class DefaultCircleFollowingRepository_Factory implements Factory<DefaultCircleFollowingRepository> {
  // Supplies the DAO argument; it is consulted on every get(), not once when the factory is
  // created.
  private final Provider<CircleFollowingDao> circleFollowingDaoProvider;

  private DefaultCircleFollowingRepository_Factory(
      Provider<CircleFollowingDao> circleFollowingDaoProvider) {
    this.circleFollowingDaoProvider = circleFollowingDaoProvider;
  }

  @Override
  public DefaultCircleFollowingRepository get() {
    return newInstance(circleFollowingDaoProvider.get());
  }

  public static DefaultCircleFollowingRepository_Factory create(
      Provider<CircleFollowingDao> circleFollowingDaoProvider) {
    return new DefaultCircleFollowingRepository_Factory(circleFollowingDaoProvider);
  }

  public static DefaultCircleFollowingRepository newInstance(
      CircleFollowingDao circleFollowingDao) {
    // The DAO is passed to the constructor unchanged, with no null check here.
    return new DefaultCircleFollowingRepository(circleFollowingDao);
  }
}
