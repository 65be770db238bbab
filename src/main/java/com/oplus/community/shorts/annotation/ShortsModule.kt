/*
 * Declares a class-only marker annotation that is kept in source but not in compiled output.
 */
package com.oplus.community.shorts.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class ShortsModule
