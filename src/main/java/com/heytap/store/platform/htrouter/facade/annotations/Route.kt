package com.heytap.store.platform.htrouter.facade.annotations

/**
 * Marks a page or a service provider with its route path; the route tables
 * (`HTRouter$$Root$$<module>` / `HTRouter$$Providers$$<module>`) list the annotated classes.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Route(val path: String)
