/*
 * Two purchase modes, each holding a code string equal to its constant name.
 */
package com.heytap.store.home.component.product

enum class BankType(val type: String) {
    /**
     * 即时购
     * */
    INSTANT("INSTANT"),

    /**
     * 顺返购
     * */
    CASHBACK("CASHBACK"),
}
