/*
 * Dagger map key whose KClass value becomes the key of a ViewModel binding marked @IntoMap, as
 * VerifySysVmModule does for each ViewModel.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(
  AnnotationTarget.FIELD,
  AnnotationTarget.PROPERTY_GETTER,
  AnnotationTarget.PROPERTY_SETTER,
  AnnotationTarget.FUNCTION
)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
