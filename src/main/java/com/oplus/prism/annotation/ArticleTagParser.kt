/*
 * Source-only class annotation that lists the tag names a class handles.
 */
package com.oplus.prism.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class ArticleTagParser(val tags: Array<String>)
