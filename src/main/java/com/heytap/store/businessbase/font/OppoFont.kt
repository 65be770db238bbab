/*
 * Each constant pairs a distinct name string with a font resource id in value; all three name the
 * same resource, so they differ only in the first component.
 */
package com.heytap.store.businessbase.font

import com.heytap.store.businessbase.R

/**
 * The app's text fonts: (cache name, font resource). The OPPO Sans files are not in the source,
 * so all weights use one placeholder font file.
 */
enum class OppoFont(val value: Pair<String, Int>) {
    SANS_TEXT_REGULAR_NORMAL(Pair("oppo_sans_regular", R.font.oppo_sans_placeholder)),
    SANS_TEXT_MEDIUM_500(Pair("oppo_sans_medium", R.font.oppo_sans_placeholder)),
    SANS_TEXT_BOLD(Pair("oppo_sans_bold", R.font.oppo_sans_placeholder))
}
