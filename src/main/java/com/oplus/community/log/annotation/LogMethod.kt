/*
 * Source-only function annotation that carries an event name and its parameter names.
 */
package com.oplus.community.log.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class LogMethod(
    val eventName: String,
    val eventParams: Array<String>
)
