/*
 * Holds the display values for one product item. Every field is nullable, including the visibility
 * flags.
 */
package com.heytap.store.product.entity

data class ProductEntity (
    val coverUrl: String?,
    val video:Boolean?,
    val isTagVisible: Boolean?,
    val isColorVisible:Boolean?,
    val originPriceVisible:Boolean?,
    val name:String?,
    val desc:String?,
    val priceDisplay:String?,
    val originPriceDisplay: String?
)
