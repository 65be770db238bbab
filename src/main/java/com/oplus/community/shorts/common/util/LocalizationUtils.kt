/*
 * Formats a price as localized currency text, using the first locale in the context's
 * configuration. On API 30 and above it reuses ICU number formatters from an LRU cache of at most
 * 10, keyed by locale and currency. Older versions build a locale currency NumberFormat on each
 * call.
 */
package com.oplus.community.shorts.common.util

import android.content.Context
import android.icu.math.BigDecimal
import android.icu.number.LocalizedNumberFormatter
import android.icu.number.NumberFormatter
import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.collection.LruCache
import java.util.Locale

private val formatterCache = LruCache<String, LocalizedNumberFormatter>(10)

@RequiresApi(Build.VERSION_CODES.R)
private fun getCachedFormatter(locale: Locale, currencyCode: String): LocalizedNumberFormatter {
    // The key joins locale and code, e.g. en_US_USD, so each pair gets its own formatter.
    val key = "${locale}_$currencyCode"
    return formatterCache[key] ?: NumberFormatter.withLocale(locale)
        .unit(Currency.getInstance(currencyCode))
        .also { formatterCache.put(key, it) }
}

fun formatPrice(context: Context, price: BigDecimal, currencyCode: String): String {
    val locale = context.resources.configuration.locales[0]

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getCachedFormatter(locale, currencyCode)
            .format(price)
            .toString()
    } else {
        NumberFormat.getCurrencyInstance(locale).format(price)
    }
}
