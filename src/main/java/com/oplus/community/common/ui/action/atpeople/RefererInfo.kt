/*
 * Carries the article type that a mention request starts from.
 */
package com.oplus.community.common.ui.action.atpeople

data class RefererInfo(
    @ArticleType val articleType: Int,
)
