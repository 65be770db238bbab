/*
 * Binds the repository interface to VerifySysBasicRepository and supplies that repository's remote
 * data source from the parent's singleton Retrofit. Both are @ActivityScope, so one subcomponent
 * instance holds a single repository and a single data source.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.sdk.verifysystembasic.api.VerifySysBasicApi
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository
import com.platform.usercenter.sdk.verifysystembasic.repository.VerifySysBasicRepository
import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(
  includes = [
    VerifySysRepositoryModule.BaseRepositoryModuleBinds::class
  ]
)
class VerifySysRepositoryModule {
  @Module
  abstract class BaseRepositoryModuleBinds {
    @ActivityScope
    @Binds
    abstract fun bindVerifySysRepository(repository: VerifySysBasicRepository?): IVerifySysBasicRepository?
  }

  @ActivityScope
  @Provides
  fun provideVerifySysDataSource(retrofit: Retrofit): RemoteVerifySysBasicDataSource {
    // Retrofit creates a proxy implementing VerifySysBasicApi, whose calls use the serverUrl base
    // set in VerifySysNetworkModule.
    val api = retrofit.create(VerifySysBasicApi::class.java)
    return RemoteVerifySysBasicDataSource(api)
  }
}
