package com.oplus.community.gateway.annotation

/**
 * ORBIT Service.
 *
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class OrbitService
