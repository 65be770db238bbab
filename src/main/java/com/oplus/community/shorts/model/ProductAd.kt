package com.oplus.community.shorts.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.oplus.community.internal.ShortsEnvoy

/**
 * Data class representing advertisement information for product recommendations.
 *
 * @param id The unique identifier for the product.
 * @param coverImage URL for the product's cover image.
 * @param title The product's title.
 * @param price The current price of the product.
 * @param currencyCode The currency symbol for the price.
 * @param deepLink The product detail URL.
 * @param skuList List of product SKUs.
 */
data class ProductAd(
    @SerializedName("productCode")
    val id: String,
    @SerializedName("primeImageUrl")
    val coverImage: String,
    @SerializedName("productName")
    val title: String,
    @SerializedName("nowPrice")
    val price: Long,
    @SerializedName("currencySymbol")
    val currencyCode: String,
    @SerializedName("productDetailUrl")
    val deepLink: String?,
    @SerializedName("skuList")
    val skuList: List<SkuInfo>?,
) {
    /**
     * Gets the real cover URL of the product, taken from the display SKU if available.
     * If the skuList is null or empty, returns the coverImage field.
     */
    val realCoverUrl: String? get() {
        // Copied to a local so the null/empty check smart-casts; the three derived properties
        // share this pattern.
        val skuList = skuList
        return if (!skuList.isNullOrEmpty()) {
            getDisplaySku(skuList).primeImageUrl
        } else {
            coverImage
        }
    }

    /**
     * Gets the real price of the product, taken from the display SKU if available.
     * If the skuList is null or empty, uses the price field.
     * @return the price formatted as a string.
     */
    val realPrice: String
        get() {
            val skuList = skuList
            // The display SKU's nowPrice wins over the top-level price whenever any SKU exists.
            val price = if (!skuList.isNullOrEmpty()) {
                val skuInfo = getDisplaySku(skuList)
                skuInfo.nowPrice
            } else {
                price
            }
            val localizedPrice = ShortsEnvoy.getLocalizedPrice(price, currencyCode)
            // A null localized price becomes an empty string, so callers always get a String.
            return localizedPrice ?: ""
        }

    /**
     * Gets the real title of the product.
     *
     * @return the skuName of the display SKU, or the title field if the skuList is null or empty.
     */
    val realTitle: String? get() {
        val skuList = skuList
        return if (!skuList.isNullOrEmpty()) {
            // skuName is preferred over title whenever at least one SKU exists.
            getDisplaySku(skuList).skuName
        } else {
            title
        }
    }

    /**
     * The SKU used for display. must contain at least one sku in the skuList
     * The logic is:
     *     1. Get all skus with `masterSku` = true.
     *     2. If the list is not empty, return skus[0]; otherwise return skuList[0].
     */
    private fun getDisplaySku(skuList: List<SkuInfo>):SkuInfo {
        // Picks the first SKU flagged masterSku; with none flagged, falls back to the first SKU.
        // The caller must pass a non-empty list or skuList[0] throws.
        val skus = skuList.filter { it.masterSku }
        return if (skus.isNotEmpty()) skus[0] else skuList[0]
    }

    /**
     * Unlike realPrice, this always formats the top-level price and ignores SKUs; the context
     * parameter is not read.
     */
    fun getLocalizedPrice(context: Context): String {
        return ShortsEnvoy.getLocalizedPrice(price, currencyCode) ?: ""
    }
}
