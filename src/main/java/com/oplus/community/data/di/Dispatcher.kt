/*
 * Qualifier whose enum argument tells apart CoroutineDispatcher bindings that share a type.
 */
package com.oplus.community.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
internal annotation class Dispatcher(val communityDispatchers: CommunityDispatchers)
