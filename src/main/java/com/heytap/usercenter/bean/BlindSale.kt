/*
 * Maps the blind-sale mode to its integer code, which is 1.
 */
package com.heytap.usercenter.bean

enum class BlindSale(val type: Int) {
    BLIND(1);
}
