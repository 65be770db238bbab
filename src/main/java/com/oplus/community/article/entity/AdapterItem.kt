/*
 * Item contract for list diffing, where the view type defaults to 0 and both comparisons fall back
 * to equals.
 */
package com.oplus.community.article.entity

interface AdapterItem {
    fun getItemViewType(): Int = 0
    fun areItemsTheSame(otherItem: AdapterItem): Boolean = this == otherItem
    fun areContentsTheSame(otherItem: AdapterItem): Boolean = this == otherItem
}
