/*
 * Holds the TAG_HIDDEN_SHED value as a compile-time string constant.
 */
package com.oplus.community.common

object ArticleTag {
    const val TAG_HIDDEN_SHED = "hiddenshed"
}
