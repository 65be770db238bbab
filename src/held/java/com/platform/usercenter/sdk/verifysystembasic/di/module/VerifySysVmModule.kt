/*
 * Binds VerifySysViewModelFactory as the ViewModelProvider.Factory and adds SessionViewModel and
 * VerifySysBasicViewModel to a multibound map keyed by their classes. The factory can then look up
 * a ViewModel by the class it is asked to create.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class VerifySysVmModule {

  @ActivityScope
  @Binds
  abstract fun buildViewModelFactory(factory: VerifySysViewModelFactory): ViewModelProvider.Factory

  /**
   * Map entries carry no scope, so Dagger makes a new ViewModel each time an entry is requested.
   */
  @Binds
  @IntoMap
  @ViewModelKey(SessionViewModel::class)
  abstract fun provideSessionViewModel(viewModel: SessionViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(VerifySysBasicViewModel::class)
  abstract fun provideVerifySysBasicViewModel(viewModel: VerifySysBasicViewModel): ViewModel
}
