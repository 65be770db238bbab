/*
 * Formats price text for display; formatPriceWithUnit and formatOriginPrice build on formatPrice,
 * and the default currency symbol comes from the AppService that the router finds on first use.
 */
package com.heytap.store.businessbase.utils

import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 价格格式化：千分位、去掉无意义的小数位，前面加当前站点的货币符号。
 */
object PriceUtils {

    /**
     * Looked up once, lazily; when the router has no AppService, the default unit is null and
     * prices go out without a symbol.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /** "12345.50" -> "12,345.5", "99.00" -> "99"; text that is no number comes back as it is. */
    fun formatPrice(price: String?): String {
        val value = price?.trim()?.toBigDecimalOrNull() ?: return price ?: ""
        // Locale.ENGLISH fixes "," as the grouping sign and "." as the decimal sign whatever the
        // device locale; past two decimals DecimalFormat rounds half-even, so "0.125" -> "0.12".
        return DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.ENGLISH)).format(value)
    }

    /** The price with [unit] in front; the current store's currency symbol by default. */
    fun formatPriceWithUnit(price: String?, unit: String? = appService?.getSymbol()): String {
        return (unit ?: "") + formatPrice(price)
    }

    /** The original price, only when it is higher than the sale price; else "". */
    fun formatOriginPrice(price: String?, originPrice: String?, unit: String? = appService?.getSymbol()): String {
        val now = price?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // A missing or non-numeric original price gives ""; a non-numeric sale price counts as 0,
        // so ("abc", "50") still shows "50" with the unit.
        val origin = originPrice?.trim()?.toBigDecimalOrNull() ?: return ""
        return if (origin > now) formatPriceWithUnit(originPrice, unit) else ""
    }

    /** Symbol and amount, e.g. ("₹", 1999) -> "₹1,999"; null when there is no amount. */
    fun formatCurrencySymbolAndPrice(symbol: String?, amount: Any?): String? {
        amount ?: return null
        return formatPriceWithUnit(amount.toString(), symbol ?: "")
    }
}
