package com.platform.usercenter.sdk.verifysystembasic.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

/**
 * @description Scope within an {@link android.app.Activity}.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ActivityScope {


}
