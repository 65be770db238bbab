package com.platform.usercenter.sdk.verifysystembasic.di.component

import dagger.Module

/**
 * 子组件
 */
@Module(subcomponents = [VerifySystemBasicComponent::class])
object SubComponentModule
