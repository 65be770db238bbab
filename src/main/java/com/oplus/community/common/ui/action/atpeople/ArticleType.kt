package com.oplus.community.common.ui.action.atpeople

/**
 * The kind of article (a `CircleArticle.articleType` value) that a mention is written in.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class ArticleType
