/*
 * Builds a DateFormats for a locale on the first read through Config.newDateFormats, then returns
 * the cached instance.
 */
package com.oplus.community.common.localization

import com.oplus.community.common.Config
import com.oplus.community.common.net.util.OPRequestUtils
import java.util.Locale
import kotlin.Lazy

internal class DateFormatLazy(private val local: Locale) : Lazy<DateFormats> {
    private var cached: DateFormats? = null

    override val value: DateFormats get() {
        val f = cached
        if (f != null) return f

        val ret: DateFormats = Config.newDateFormats(local)
        cached = ret
        return ret
    }

    override fun isInitialized(): Boolean = cached != null
}

/**
 * The default locale is chosen at each call: English when OPRequestUtils.isFromStore() is true,
 * otherwise the device locale.
 */
fun dateFormats(local : Locale = (if (OPRequestUtils.isFromStore()) Locale.ENGLISH else Locale.getDefault())): Lazy<DateFormats> = DateFormatLazy(local)
