package com.oplus.community.threads.details.entity

import com.oplus.community.shorts.model.ProductAd

/**
 * `ArticleAdvertising` is a data class representing advertisement content in article view
 *
 * @property productAd The product advertisement content
 */
data class ArticleAdvertising(
    val productAd: ProductAd
)
