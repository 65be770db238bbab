/*
 * Declares operations the host supplies for sharing a link, formatting a price, opening a product
 * page and loading product info through a callback.
 */
package com.oplus.community.api.provider

import android.content.Context

interface CommunityDataProvider {
    fun shareLink(context: Context, shareTitle: String?, shareUrl: String?)
    fun getLocalizedPrice(price: Long, currencySymbol: String): String
    fun openProductDetailPage(context: Context, url: String)
    fun loadSpuInfo(productCodes: Array<String>, callback: (json: String?) -> Unit)
}
