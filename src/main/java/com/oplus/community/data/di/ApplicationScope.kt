/*
 * Qualifier marking the application-lifetime CoroutineScope that CoroutineScopesModule provides.
 */
package com.oplus.community.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
internal annotation class ApplicationScope
