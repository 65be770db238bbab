/*
 * Holds the newbie component's display state: text fields, flags picking which view variant shows,
 * the item strings, and click and scroll callbacks. Text fields default to empty strings and flags
 * to false, but showNew defaults to true.
 */
package com.heytap.store.home.component.newbie

data class NewBieEntity(
    var showNew: Boolean = true,
    var title: String? = "",
    var buttonText: String? = "",
    var desc: String? = "",
    var price: String? = "",
    var itemOne: String? = "",
    var showUseNow: Boolean? = false ,
    var showOneView: Boolean? = false ,
    var showOneViewPad: Boolean? = false ,
    var showTwoView: Boolean? = false ,
    var showMoreViews: Boolean? = false ,
    var itemLeft: String? = "",
    var itemRight: String? = "",
    var items: MutableList<String>? = mutableListOf(),
    var clickCallBack: (() -> Unit)? = null,
    var onScroll: ((isScroll: Boolean) -> Unit)? = null
)
