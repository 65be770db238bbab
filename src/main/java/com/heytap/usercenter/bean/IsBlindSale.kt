/*
 * Two-valued sale flag whose integer codes 0 and 1 separate presale from blind.
 */
package com.heytap.usercenter.bean

enum class IsBlindSale(val type: Int) {
    PRE_SALE(0),//预售
    BLIND(1);//盲售
}
