/*
 * Holds one circle list item's url, label, nullable selection flag and listener; every field is
 * mutable.
 */
package com.heytap.store.product.entity

import com.heytap.store.product.listener.OnCircleItemListener

data class RcyCircleListItemEntity(
    var url: String? = null,
    var optLabel: String? = null,
    var isSelect: Boolean? = false,
    var onCircleItemListener: OnCircleItemListener? = null
)
