/*
 * Marker annotation for classes, kept in source only and discarded at compilation.
 */
package com.oplus.community.log.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class LogInterface
